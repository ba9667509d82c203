/*
 * Client entry point; its initializer is empty, so no client-side setup runs.
 */
package net.evtetec.sdmgamestages.client;

import net.fabricmc.api.ClientModInitializer;

public class SDMGameStagesClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {

	}
}
