/*
 * Hooks Fabric's player-copy event so stage data follows a player onto the new entity, even after
 * death.
 */
package net.evtetec.sdmgamestages.common.events;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.evtetec.sdmgamestages.common.data.StageData;

public class ModEvents {

    public static void init(){

        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> StageData.copy(oldPlayer, newPlayer));
    }

}
