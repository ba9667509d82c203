/*
 * Exposes an object's persistent data; the KeyData accessor returns a new instance on each call
 * unless overridden.
 */
package net.evtetec.sdmgamestages.utils;

import net.minecraft.class_2487;
import net.evtetec.sdmcore.utils.serializer.data.KeyData;

public interface IDataSaver {
    class_2487 getPersistentData();
    default KeyData getSDMPersistentData(){
        return new KeyData();
    }
}
