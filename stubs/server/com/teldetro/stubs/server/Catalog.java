// Stand-in for the app's backend: the content read from the data folder (init meta, static keys, categories, sounds, deep links)
package com.teldetro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Read once at start; nothing here changes afterwards, so it is shared by every request.
 */
final class Catalog {

    static final class Category {
        final int id;
        final JsonElement name;
        final List<Sound> sounds = new ArrayList<>();

        Category(int id, JsonElement name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Sound {
        final int id;
        final JsonElement name;
        final int categoryId;
        final boolean free;
        final String soundFile;
        final String imageFile;

        Sound(int id, JsonElement name, int categoryId, boolean free, String soundFile, String imageFile) {
            this.id = id;
            this.name = name;
            this.categoryId = categoryId;
            this.free = free;
            this.soundFile = soundFile;
            this.imageFile = imageFile;
        }
    }

    private final JsonObject initMeta;
    private final JsonObject initData;
    private final Map<String, Map<String, String>> staticKeys = new LinkedHashMap<>();
    private final List<Category> categories = new ArrayList<>();
    private final Map<Integer, Sound> sounds = new LinkedHashMap<>();
    private final List<Integer> newSounds = new ArrayList<>();
    private final JsonObject deepLinks;

    /**
     * "{backend_url}" in a static-key text becomes this server's base URL, so links such as
     * PRIVACY_POLICY_URL point at its cdn folder whatever the port.
     */
    Catalog(Path dataDir, String baseUrl) throws IOException {
        JsonObject init = read(dataDir.resolve("init.json")).getAsJsonObject();
        initMeta = init.getAsJsonObject("meta");
        initData = init.has("data") ? init.getAsJsonObject("data") : new JsonObject();

        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir.resolve("statickeys"), "*.json")) {
            for (Path file : files) {
                String lang = file.getFileName().toString().replace(".json", "");
                Map<String, String> keys = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : read(file).getAsJsonObject().entrySet())
                    keys.put(e.getKey(), e.getValue().getAsString().replace("{backend_url}", baseUrl));
                staticKeys.put(lang, Collections.unmodifiableMap(keys));
            }
        }
        if (!staticKeys.containsKey("en"))
            throw new IOException("statickeys/en.json is missing");

        for (JsonElement c : read(dataDir.resolve("categories.json")).getAsJsonObject().getAsJsonArray("categories")) {
            JsonObject co = c.getAsJsonObject();
            Category category = new Category(co.get("id").getAsInt(), co.get("name"));
            for (JsonElement s : co.getAsJsonArray("sounds")) {
                JsonObject so = s.getAsJsonObject();
                Sound sound = new Sound(so.get("id").getAsInt(), so.get("name"), category.id,
                        so.get("is_free").getAsInt() == 1, so.get("sound").getAsString(), so.get("image").getAsString());
                if (sounds.put(sound.id, sound) != null)
                    throw new IOException("duplicate sound id " + sound.id);
                category.sounds.add(sound);
            }
            categories.add(category);
        }

        for (JsonElement id : read(dataDir.resolve("new_sounds.json")).getAsJsonArray()) {
            if (!sounds.containsKey(id.getAsInt()))
                throw new IOException("new_sounds.json names unknown sound " + id);
            newSounds.add(id.getAsInt());
        }

        deepLinks = read(dataDir.resolve("deeplinks.json")).getAsJsonObject();
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    JsonObject initMeta() {
        return initMeta.deepCopy();
    }

    JsonObject initData() {
        return initData.deepCopy();
    }

    /**
     * The served language for a device language such as "tr", "TR" or "tr-TR"; "en" when there is
     * no key file for it.
     */
    String servedLanguage(String language) {
        String code = language(language);
        return code != null && staticKeys.containsKey(code) ? code : "en";
    }

    /** The bare lower-case language code, or null for an empty value. */
    static String language(String language) {
        if (language == null || language.trim().isEmpty())
            return null;
        return language.trim().split("[-_]")[0].toLowerCase(Locale.ROOT);
    }

    /** The key map of a served language, or null. */
    Map<String, String> staticKeys(String lang) {
        return staticKeys.get(lang);
    }

    /** The {code,name} entry of meta.languages, or a bare one when the template does not list it. */
    JsonObject userLanguage(String lang) {
        JsonElement languages = initMeta.get("languages");
        if (languages != null && languages.isJsonArray()) {
            for (JsonElement l : languages.getAsJsonArray()) {
                if (lang.equals(l.getAsJsonObject().get("code").getAsString()))
                    return l.getAsJsonObject().deepCopy();
            }
        }
        JsonObject bare = new JsonObject();
        bare.addProperty("code", lang);
        bare.addProperty("name", lang);
        return bare;
    }

    List<Category> categories() {
        return categories;
    }

    Category category(int id) {
        for (Category c : categories) {
            if (c.id == id)
                return c;
        }
        return null;
    }

    Sound sound(int id) {
        return sounds.get(id);
    }

    List<Sound> allSounds() {
        return new ArrayList<>(sounds.values());
    }

    List<Sound> newSounds() {
        List<Sound> list = new ArrayList<>();
        for (int id : newSounds)
            list.add(sounds.get(id));
        return list;
    }

    /** The deeplinks.json entry for a tracker or network name, or null. */
    JsonObject deepLink(String name) {
        JsonElement entry = name == null ? null : deepLinks.get(name);
        return entry != null && entry.isJsonObject() ? entry.getAsJsonObject() : null;
    }

    /** A name given as a plain string or as {lang: text}; English when the language is missing. */
    static String localized(JsonElement name, String lang) {
        if (name.isJsonPrimitive())
            return name.getAsString();
        JsonObject names = name.getAsJsonObject();
        if (names.has(lang))
            return names.get(lang).getAsString();
        if (names.has("en"))
            return names.get("en").getAsString();
        return names.entrySet().iterator().next().getValue().getAsString();
    }

    /**
     * Paths are relative to meta.base_song_file_url and base_song_image_url. A paid sound has an
     * empty sound_url unless the device is premium.
     */
    static JsonObject soundJson(Sound sound, String lang, boolean premium) {
        JsonObject o = new JsonObject();
        o.addProperty("id", sound.id);
        o.addProperty("name", localized(sound.name, lang));
        o.addProperty("song_group_id", sound.categoryId);
        o.addProperty("is_free", sound.free ? 1 : 0);
        o.addProperty("small_image_url", sound.imageFile);
        o.addProperty("medium_image_url", sound.imageFile);
        o.addProperty("sound_url", sound.free || premium ? sound.soundFile : "");
        return o;
    }

    static JsonArray soundsJson(List<Sound> list, String lang, boolean premium) {
        JsonArray a = new JsonArray();
        for (Sound s : list)
            a.add(soundJson(s, lang, premium));
        return a;
    }
}
