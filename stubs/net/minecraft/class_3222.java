// Stand-in for Minecraft's ServerPlayer (intermediary class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
	@Override
	protected void method_5652(class_2487 tag) {
		super.method_5652(tag);
	}

	@Override
	protected void method_5749(class_2487 tag) {
		super.method_5749(tag);
	}
}
