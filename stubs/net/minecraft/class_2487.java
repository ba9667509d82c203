// Stand-in for Minecraft's CompoundTag (intermediary class_2487): named tags.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
	private final Map<String, class_2520> tags = new HashMap<>();

	public class_2520 method_10566(String key, class_2520 tag) {
		return tags.put(key, tag);
	}

	public boolean method_10545(String key) {
		return tags.containsKey(key);
	}

	public class_2487 method_10562(String key) {
		return tags.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	public class_2520 method_10580(String key) {
		return tags.get(key);
	}
}
