// Stand-in for KubeJS's Stages: each player's stages, kept in memory, each stage once.
package dev.latvian.mods.kubejs.stages;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1657;

public class Stages {
	private static final Map<class_1657, Stages> PLAYERS = new WeakHashMap<>();
	private final Collection<String> stages = new LinkedHashSet<>();

	public static Stages get(class_1657 player) {
		return PLAYERS.computeIfAbsent(player, p -> new Stages());
	}

	public boolean has(String stage) {
		return stages.contains(stage);
	}

	public boolean add(String stage) {
		return stages.add(stage);
	}

	public boolean remove(String stage) {
		return stages.remove(stage);
	}

	public void clear() {
		stages.clear();
	}

	public Collection<String> getAll() {
		return stages;
	}
}
