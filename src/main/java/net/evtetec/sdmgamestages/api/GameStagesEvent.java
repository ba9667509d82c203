/*
 * Declares three Fabric array-backed events that GameStageHelper fires, on its non-KubeJS path
 * only, after a stage is added, after one is removed and after all are cleared. Each invoker loops
 * over the registered listeners in array order. An exception from one listener skips the remaining
 * ones and propagates to the helper's caller.
 */
package net.evtetec.sdmgamestages.api;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;

public class GameStagesEvent {
    public static Event<StageAdd> ADD = EventFactory.createArrayBacked(StageAdd.class,
            listeners -> (player, stage) -> {
                for (StageAdd listener : listeners) {
                    listener.invoke(player, stage);
                }
            });

    public static Event<StageRemove> REMOVE = EventFactory.createArrayBacked(StageRemove.class,
            listeners -> (player, stage) -> {
                for (StageRemove listener : listeners) {
                    listener.invoke(player, stage);
                }
            });

    public static Event<StageClear> CLEAR = EventFactory.createArrayBacked(StageClear.class,
            listeners -> player -> {
                for (StageClear listener : listeners) {
                    listener.invoke(player);
                }
            });

    public interface StageAdd {
        void invoke(class_1657 player, String stage);
    }

    public interface StageRemove {
        void invoke(class_1657 player, String stage);
    }

    public interface StageClear {
        void invoke(class_1657 player);
    }
}
