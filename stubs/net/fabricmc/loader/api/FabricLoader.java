// Stand-in for Fabric Loader: knows the mods from every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;

import com.google.gson.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(new JsonParser().parse(reader).getAsJsonObject());
				}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/**
	 * Fabric Loader also counts built-in mods such as minecraft; here only class-path
	 * fabric.mod.json files do.
	 */
	public boolean isModLoaded(String id) {
		return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id));
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		// Only plain class names work here; Fabric Loader also takes adapter objects.
		for (String name : names(mod -> mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints").get(key) : null)) {
			try {
				entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create entry point " + name, e);
			}
		}
		return entrypoints;
	}

	/** The mixin configs that the mods name, for the launcher. */
	public List<String> getMixinConfigs() {
		return names(mod -> mod.get("mixins"));
	}

	private List<String> names(Function<JsonObject, JsonElement> field) {
		List<String> names = new ArrayList<>();
		for (JsonObject mod : mods) {
			JsonElement element = field.apply(mod);
			if (element != null)
				for (JsonElement name : element.getAsJsonArray())
					names.add(name.getAsString());
		}
		return names;
	}
}
