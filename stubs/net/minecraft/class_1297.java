// Stand-in for Minecraft's Entity (intermediary class_1297): save (method_5647) and load
// (method_5651) go through addAdditionalSaveData (method_5652) and readAdditionalSaveData (method_5749).
// LivingEntity, Player and ServerPlayer each declare both again, as each one's mixin injects there.
package net.minecraft;

public abstract class class_1297 {
	public class_2487 method_5647(class_2487 tag) {
		method_5652(tag);
		return tag;
	}

	public void method_5651(class_2487 tag) {
		method_5749(tag);
	}

	protected abstract void method_5652(class_2487 tag);

	protected abstract void method_5749(class_2487 tag);
}
