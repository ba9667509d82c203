// Stand-in for Minecraft's LivingEntity (intermediary class_1309).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	@Override
	protected void method_5652(class_2487 tag) {
	}

	@Override
	protected void method_5749(class_2487 tag) {
	}
}
