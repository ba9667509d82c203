// Stand-in for Minecraft's dedicated server, the mod's start: calls the "main" entry points, fires
// the command registration with its dispatcher and runs command lines, from standard input in main.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class DedicatedServer {
	private static boolean modsInitialized;
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final Map<String, class_3222> players = new LinkedHashMap<>();
	private final Path playerData;
	private final PrintStream out;

	/** Starts with the named players, each loaded from its save data if it has one. */
	public DedicatedServer(Path world, PrintStream out, String... names) throws Exception {
		if (!modsInitialized) {
			modsInitialized = true;
			FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		}
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED);
		playerData = world.resolve("playerdata");
		this.out = out;
		for (String name : names) {
			class_3222 player = new class_3222();
			Path file = playerData.resolve(name + ".dat");
			if (Files.exists(file))
				try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
					// Minecraft keeps player files as compressed NBT through NbtIo; this stub uses
					// Java serialization of the tag object.
					player.method_5651((class_2487) in.readObject());
				}
			players.put(name, player);
		}
	}

	public static void main(String[] args) throws Exception {
		DedicatedServer server = new DedicatedServer(Path.of("world"), System.out, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine())
			server.execute(line);
		server.stop();
	}

	public class_3222 player(String name) {
		return players.get(name);
	}

	/** Runs "kill <player>", a command as the console (level 4), or "<player>: <command>" (level 0). */
	public void execute(String line) {
		String[] byPlayer = line.split(": ", 2);
		boolean asPlayer = byPlayer.length == 2 && players.containsKey(byPlayer[0]);
		try {
			if (!asPlayer && line.startsWith("kill "))
				respawn(line.substring(5));
			else
				dispatcher.execute(asPlayer ? byPlayer[1] : line, new class_2168(asPlayer ? 0 : 4, players, out));
		} catch (CommandSyntaxException e) {
			out.println(e.getMessage());
		}
	}

	private void respawn(String name) throws CommandSyntaxException {
		class_3222 oldPlayer = players.get(name);
		if (oldPlayer == null)
			throw new CommandSyntaxException("No player was found");
		class_3222 newPlayer = new class_3222();
		// Only COPY_FROM fires here; Minecraft with Fabric API also fires death events and
		// AFTER_RESPAWN, which this kill skips.
		ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, newPlayer, false);
		players.put(name, newPlayer);
	}

	public void stop() throws IOException {
		Files.createDirectories(playerData);
		for (Map.Entry<String, class_3222> player : players.entrySet())
			try (ObjectOutputStream file = new ObjectOutputStream(Files.newOutputStream(playerData.resolve(player.getKey() + ".dat")))) {
				// Minecraft also autosaves players while running; this stub writes them only in
				// stop.
				file.writeObject(player.getValue().method_5647(new class_2487()));
			}
	}
}
