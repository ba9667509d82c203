package net.evtetec.sdmgamestages;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Path;
import java.util.*;

import net.evtetec.sdmgamestages.api.*;
import net.evtetec.sdmgamestages.utils.IDataSaver;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.DedicatedServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameStagesTest {
	@TempDir
	Path world;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	DedicatedServer server;

	/**
	 * Lazy start lets a test null server to restart on the same world; reset drops earlier output.
	 */
	List<String> run(String... lines) throws Exception {
		if (server == null)
			server = new DedicatedServer(world, new PrintStream(out, true), "Steve");
		out.reset();
		for (String line : lines)
			server.execute(line);
		return out.toString().lines().toList();
	}

	List<String> stages() {
		return GameStageHelper.getStages(server.player("Steve"));
	}

	@Test
	void loadsTheModWithItsMixinsAndEntryPoints() throws Exception {
		run();
		IDataSaver player = (IDataSaver) server.player("Steve");
		// Passes only if two calls return different objects.
		assertNotSame(player.getSDMPersistentData(), player.getSDMPersistentData());
		assertFalse(FabricLoader.getInstance().isModLoaded("kubejs"));
		// Throws if no client entry point is declared or it cannot be constructed.
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0).onInitializeClient();
	}

	@Test
	void addsAWordAndAQuotedPhrase() throws Exception {
		assertEquals(List.of("Stage 'mining' have been added!", "Stage 'iron age' have been added!"),
				run("sdmgamestages add Steve mining", "sdmgamestages add Steve \"iron age\""));
		assertEquals(List.of("mining", "iron age"), stages());
	}

	@Test
	void removesAStageAddedTwice() throws Exception {
		run("sdmgamestages add Steve mining", "sdmgamestages add Steve mining");
		assertEquals(List.of("Stage 'mining' have been deleted!"), run("sdmgamestages remove Steve mining"));
		assertFalse(GameStageHelper.hasStage("mining", server.player("Steve")));
	}

	@Test
	void clearsAllStages() throws Exception {
		run("sdmgamestages add Steve mining", "sdmgamestages add Steve farming");
		assertEquals(List.of("Stages have been deleted!"), run("sdmgamestages clear Steve"));
		assertEquals(List.of(), stages());
	}

	@Test
	void refusesPlayersAndUnknownNames() throws Exception {
		// Player-level input (level 0) matches no permitted node; Nobody parses as a name but no
		// such player exists.
		assertEquals(List.of("Unknown or incomplete command", "No player was found"),
				run("Steve: sdmgamestages add Steve mining", "sdmgamestages add Nobody mining"));
		assertEquals(List.of(), stages());
	}

	@Test
	void eventsSeeTheSavedChange() throws Exception {
		List<String> seen = new ArrayList<>();
		GameStagesEvent.ADD.register((player, stage) -> seen.add(stage + GameStageHelper.getStages(player)));
		GameStagesEvent.REMOVE.register((player, stage) -> seen.add(stage + GameStageHelper.getStages(player)));
		GameStagesEvent.CLEAR.register(player -> seen.add("clear" + GameStageHelper.getStages(player)));
		run("sdmgamestages add Steve a", "sdmgamestages remove Steve a", "sdmgamestages add Steve b", "sdmgamestages clear Steve");
		// Each entry holds the list read inside the listener: a[a] means ADD fires after storing,
		// a[] means REMOVE fires after removal.
		assertEquals(List.of("a[a]", "a[]", "b[b]", "clear[]"), seen);
	}

	@Test
	void keepsStagesOverARespawnAndARestart() throws Exception {
		// kill swaps in a new player object via COPY_FROM; stop writes Steve.dat, which the next
		// run's fresh server loads.
		run("sdmgamestages add Steve mining", "kill Steve");
		assertEquals(List.of("mining"), stages());
		server.stop();
		server = null;
		run();
		assertEquals(List.of("mining"), stages());
	}
}
