// Stand-in for Fabric Loader: reads fabric.mod.json from the class path and runs its entrypoints once.
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private static boolean booted;

    public static List<JsonObject> modJsons() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        for (JsonObject mod : modJsons()) {
            for (String name : entrypoints(mod, "main")) create(name, ModInitializer.class).onInitialize();
        }
        for (JsonObject mod : modJsons()) {
            // Client entrypoints always run here; Fabric Loader runs them only in a client
            // environment.
            for (String name : entrypoints(mod, "client")) create(name, ClientModInitializer.class).onInitializeClient();
        }
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            // Only plain class-name strings work here; Fabric Loader also takes adapter objects
            // and member references written with ::.
            for (JsonElement element : entrypoints.getAsJsonArray(kind)) names.add(element.getAsString());
        }
        return names;
    }

    private static <T> T create(String className, Class<T> type) {
        try {
            return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
