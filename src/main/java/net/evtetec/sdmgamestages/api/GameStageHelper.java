/*
 * Routes every stage query and change to one of two places. When KubeJS is loaded it uses KubeJS's
 * per-player Stages. Otherwise it uses a StageData list kept in the player's persistent NBT. On
 * that fallback path each change loads a fresh StageData, edits it, saves it back and then fires
 * the matching GameStagesEvent, so listeners see stored state. The KubeJS path fires none of these
 * events.
 */
package net.evtetec.sdmgamestages.api;

import dev.latvian.mods.kubejs.stages.Stages;

import java.util.List;

import net.minecraft.class_1657;
import net.evtetec.sdmgamestages.SDMGameStages;
import net.evtetec.sdmgamestages.common.data.StageData;
import net.evtetec.sdmgamestages.utils.IDataSaver;

public class GameStageHelper {

    // Players implement IDataSaver at runtime through the player mixins
    public static boolean hasStage(String stage, class_1657 player){
        if(SDMGameStages.isKubeJSLoaded()){
            return Stages.get(player).has(stage);
        }

        // With no saved entry, StageData.of yields an empty list, so the answer is false.
        StageData data = StageData.of((IDataSaver) player);
        return data.hasStage(stage);
    }

    public static void addStage(String stage, class_1657 player){
        if(SDMGameStages.isKubeJSLoaded()){
            Stages.get(player).add(stage);
            return;
        }

        StageData data = StageData.of((IDataSaver) player);
        data.addStage(stage);
        // Saving before the event means a listener reading stages already sees the new one.
        data.save((IDataSaver) player);

        GameStagesEvent.ADD.invoker().invoke(player, stage);
    }

    public static void removeStage(String stage, class_1657 player){
        if(SDMGameStages.isKubeJSLoaded()){
            Stages.get(player).remove(stage);
            return;
        }

        StageData data = StageData.of((IDataSaver) player);
        data.removeStage(stage);
        data.save((IDataSaver) player);

        GameStagesEvent.REMOVE.invoker().invoke(player, stage);
    }

    public static void clearStage(class_1657 player){
        if(SDMGameStages.isKubeJSLoaded()){
            Stages.get(player).clear();
            return;
        }

        StageData data = StageData.of((IDataSaver) player);
        data.UNLOCK_STAGES.clear();
        data.save((IDataSaver) player);

        GameStagesEvent.CLEAR.invoker().invoke(player);
    }

    public static List<String> getStages(class_1657 player){
        if(SDMGameStages.isKubeJSLoaded()){
            // Stream.toList gives an unmodifiable copy, while the fallback returns the list of a
            // freshly loaded StageData, so edits to either result are never stored.
            return Stages.get(player).getAll().stream().toList();
        }

        return StageData.of((IDataSaver) player).UNLOCK_STAGES;
    }


}
