// Stand-in for Minecraft's Player (intermediary class_1657).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
	@Override
	protected void method_5652(class_2487 tag) {
		super.method_5652(tag);
	}

	@Override
	protected void method_5749(class_2487 tag) {
		super.method_5749(tag);
	}
}
