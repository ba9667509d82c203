/*
 * Holds a player's unlocked stage names as an ordered list. It converts that list to and from a
 * compound with a "stages" string list, stored under "sdmgamestages" inside the IDataSaver
 * persistent compound. Callers load with of, mutate, then call save. Nothing reaches the player
 * until save replaces the whole entry.
 */
package net.evtetec.sdmgamestages.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.evtetec.sdmgamestages.utils.IDataSaver;
import net.evtetec.sdmgamestages.utils.SDMNBTSerialize;

public class StageData implements SDMNBTSerialize<class_2487> {

    /**
     * Stays free of duplicates only while entries come through addStage; deserialize adds whatever
     * the saved list holds.
     */
    public List<String> UNLOCK_STAGES = new ArrayList<>();

    /**
     * Calling getPersistentData may create an empty compound on the player; with no
     * "sdmgamestages" entry the result is an empty list.
     */
    public static StageData of(IDataSaver player){
        StageData data = new StageData();

        if(player.getPersistentData().method_10545("sdmgamestages")) {
            data.deserialize(player.getPersistentData().method_10562("sdmgamestages"));
        }
        return data;
    }

    /**
     * Overwrites the new player's entry with the old one's. If the old player had none, the new
     * player gets an empty stage list instead of keeping its own.
     */
    public static void copy(class_1657 oldPlayer, class_1657 newPlayer){
        StageData dataOld = of((IDataSaver) oldPlayer);
        dataOld.save((IDataSaver) newPlayer);
    }

    /**
     * A stage already held is not stored again.
     */
    public void addStage(String stage){
        if(!hasStage(stage))
            UNLOCK_STAGES.add(stage);
    }

    public boolean hasStage(String stage){
        for (String unlockStage : UNLOCK_STAGES) {
            if(Objects.equals(unlockStage, stage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first match is removed; because addStage skips duplicates, there is normally just
     * one.
     */
    public void removeStage(String stage){
        int index = -1;
        for(int i = 0; i < UNLOCK_STAGES.size(); i++){
            if(UNLOCK_STAGES.get(i).equals(stage)){
                index = i;
                break;
            }
        }
        if(index != -1)
            UNLOCK_STAGES.remove(index);
    }

    @Override
    public class_2487 serialize(){
        class_2487 nbt = new class_2487();
        class_2499 tags = new class_2499();
        for(String unlockStage : UNLOCK_STAGES){
            tags.add(class_2519.method_23256(unlockStage));
        }

        nbt.method_10566("stages", tags);
        return nbt;
    }

    @Override
    public void deserialize(class_2487 nbt){
        // Clearing first makes this replace the list rather than append to it.
        UNLOCK_STAGES.clear();
        class_2499 tags = (class_2499) nbt.method_10580("stages");

        for(class_2520 tag : tags){
            class_2519 stageTag = (class_2519) tag;
            UNLOCK_STAGES.add(stageTag.method_10714());
        }

    }

    public void save(IDataSaver player){
        // The whole entry is replaced, so stages dropped from the list also vanish from storage.
        player.getPersistentData().method_10566("sdmgamestages", serialize());
    }
}
