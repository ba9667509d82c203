/*
 * Converts an object's state to a value of type T and restores it from one.
 */
package net.evtetec.sdmgamestages.utils;

import net.minecraft.class_2520;

public interface SDMNBTSerialize<T extends class_2520> {

    T serialize();
    void deserialize(T data);

}
