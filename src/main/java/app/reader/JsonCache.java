/*
 * Stores objects as JSON strings in the app's private SharedPreferences file, named after the
 * package, through one lazily created shared instance. put serializes with Gson and writes with
 * apply; get reads the string back and parses it into the requested class, giving null when
 * nothing usable is stored.
 */
package app.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solvetix.hl.MyApp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonCache {
    /**
     * volatile makes the double-checked locking in getInstance work, so no thread sees a partly
     * built instance.
     */
    public static volatile JsonCache instance;
    public SharedPreferences prefs;

    public JsonCache() {
        // MyApp.instance must already be set when getInstance is first called.
        prefs = MyApp.instance.getSharedPreferences(MyApp.instance.getPackageName(), Context.MODE_PRIVATE);
    }

    public static JsonCache getInstance() {
        if (instance == null) {
            synchronized (JsonCache.class) {
                if (instance == null) {
                    instance = new JsonCache();
                }
            }
        }
        return instance;
    }

    public <T> T get(String key, Class<T> cls) {
        String json = prefs.getString(key, "");
        // A missing key and a stored empty string both come back as null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            // Only a parse failure of type JsonSyntaxException is turned into null; any other exception propagates.
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException exception) {
            // Stored value cannot be parsed into the requested type
        }
        return null;
    }

    public <T> void put(String key, T obj) {
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        prefs.edit().putString(key, json).apply();
    }
}
