// Stand-in for com.unity3d.ads.metadata.MetaData (Unity Ads): metadata such as "gdpr.consent"
// that the app hands to Unity Ads. commit() keeps the entries in the app's preferences; the Unity
// Ads SDK is not in this build.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private static final String PREFS = "com.unity3d.ads.metadata.standin";

    private final Context context;
    private final Map<String, Object> entries = new LinkedHashMap<>();
    private String category;

    public MetaData(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public synchronized boolean set(String key, Object value) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        entries.put(category == null ? key : category + "." + key, value);
        return true;
    }

    public synchronized Object get(String key) {
        return entries.get(category == null ? key : category + "." + key);
    }

    public synchronized Map<String, Object> getData() {
        return new LinkedHashMap<>(entries);
    }

    public synchronized void commit() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }
}
