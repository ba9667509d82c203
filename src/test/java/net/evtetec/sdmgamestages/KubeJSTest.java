/*
 * With KubeJS counted as installed, checks that stage commands still change what GameStageHelper
 * reports, while the mod's own ADD and REMOVE events stay silent and the player's persistent data
 * gets no sdmgamestages entry.
 */
package net.evtetec.sdmgamestages;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.evtetec.sdmgamestages.api.*;
import net.evtetec.sdmgamestages.utils.IDataSaver;
import net.minecraft.class_3222;
import net.minecraft.server.DedicatedServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs with stubs/kubejs on the class path, so that KubeJS counts as installed. */
class KubeJSTest {
	@Test
	void handsStagesToKubeJS(@TempDir Path world) throws Exception {
		DedicatedServer server = new DedicatedServer(world, System.out, "Steve");
		// These listeners fail the test if the mod fires its own ADD or REMOVE events.
		GameStagesEvent.ADD.register((player, stage) -> fail());
		GameStagesEvent.REMOVE.register((player, stage) -> fail());
		class_3222 player = server.player("Steve");
		server.execute("sdmgamestages add Steve mining");
		assertEquals(List.of("mining"), GameStageHelper.getStages(player));
		server.execute("sdmgamestages remove Steve mining");
		assertFalse(GameStageHelper.hasStage("mining", player));
		assertFalse(((IDataSaver) player).getPersistentData().method_10545("sdmgamestages"));
	}
}
