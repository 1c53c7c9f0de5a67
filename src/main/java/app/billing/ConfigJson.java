package app.billing;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads config JSON into models with Gson, taking the class first. Empty input and input that is
 * not valid for the class both give null, so callers fall back to their defaults.
 */
public final class ConfigJson {
    private final Gson gson;

    public ConfigJson(Gson gson) {
        this.gson = gson;
    }

    public <T> T fromJson(Class<T> clazz, String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            return null;
        }
    }
}
