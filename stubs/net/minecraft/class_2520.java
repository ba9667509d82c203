// Stand-in for Minecraft's Tag (intermediary class_2520): the common type of NBT values.
package net.minecraft;

import java.io.Serializable;

public interface class_2520 extends Serializable {
}
