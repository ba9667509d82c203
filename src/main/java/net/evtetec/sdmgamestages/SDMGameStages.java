/*
 * Registers the player-copy hook from ModEvents and a sdmgamestages command tree whose add, remove
 * and clear subcommands resolve a target player and pass it to GameStageHelper. GameStageHelper
 * then works on either KubeJS stages or the mod's own stored list. The command callback is only
 * registered inside onInitialize, and Fabric calls registerCommands once it builds the dispatcher.
 * Each executor sends one feedback line to the command source and returns 1 as its result.
 */
package net.evtetec.sdmgamestages;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.evtetec.sdmgamestages.api.GameStageHelper;
import net.evtetec.sdmgamestages.common.events.ModEvents;

public class SDMGameStages implements ModInitializer {

	@Override
	public void onInitialize() {
		ModEvents.init();

		CommandRegistrationCallback.EVENT.register(this::registerCommands);
	}

	/**
	 * This is not cached; every GameStageHelper call asks again, so the loader's answer picks the
	 * storage backend for each single operation.
	 */
	public static boolean isKubeJSLoaded() {
		return FabricLoader.getInstance().isModLoaded("kubejs");
	}

	/**
	 * The tree is a literal sdmgamestages followed by add and remove, which take a player argument
	 * and then a stage string, and by clear, which takes only a player. Each subcommand is only
	 * offered to sources for which method_9259(2) holds. StringArgumentType.string() accepts one
	 * word or a quoted string, so a stage name with spaces must be quoted.
	 */
	private void registerCommands(CommandDispatcher<class_2168> dispatcher, class_7157 commandBuildContext, class_2170.class_5364 commandSelection){
		dispatcher.register(
				class_2170.method_9247("sdmgamestages")
						.then(class_2170.method_9247("add").requires((source) -> source.method_9259(2))
								.then(class_2170.method_9244("player", class_2186.method_9305())
										.then(class_2170.method_9244("stage", StringArgumentType.string()).executes(this::executeAddCommand))))

						.then(class_2170.method_9247("remove").requires((source) -> source.method_9259(2))
								.then(class_2170.method_9244("player", class_2186.method_9305())
										.then(class_2170.method_9244("stage", StringArgumentType.string()).executes(this::executeRemoveCommand))))
						.then(class_2170.method_9247("clear").requires((source) -> source.method_9259(2))
								.then(class_2170.method_9244("player", class_2186.method_9305())
										.executes(this::executeClearCommand)))
		);
	}

	/**
	 * Adding a stage the player already holds stores nothing new, and the command still reports
	 * success.
	 */
	private int executeAddCommand(CommandContext<class_2168> context) throws CommandSyntaxException {
		// A CommandSyntaxException thrown while resolving the player argument propagates out
		// before any stage is touched.
		class_3222 player = class_2186.method_9315(context, "player");
		String stage = StringArgumentType.getString(context, "stage");
		GameStageHelper.addStage(stage, player);

		System.out.println(GameStageHelper.getStages(player));
		context.getSource().method_9226(() -> class_2561.method_43470("Stage '" + stage + "' have been added!"), false);
		return 1;
	}

	/**
	 * Removing a stage the player does not hold changes nothing, yet the same message is still
	 * sent.
	 */
	private int executeRemoveCommand(CommandContext<class_2168> context) throws CommandSyntaxException {
		class_3222 player = class_2186.method_9315(context, "player");
		String stage = StringArgumentType.getString(context, "stage");
		GameStageHelper.removeStage(stage, player);
		context.getSource().method_9226(() -> class_2561.method_43470("Stage '" + stage + "' have been deleted!"), false);
		return 1;
	}

	private int executeClearCommand(CommandContext<class_2168> context) throws CommandSyntaxException {
		class_3222 player = class_2186.method_9315(context, "player");
		// The message goes out before the stages are cleared, within the same call.
		context.getSource().method_9226(() -> class_2561.method_43470("Stages have been deleted!"), false);
		GameStageHelper.clearStage(player);
		return 1;
	}
}
