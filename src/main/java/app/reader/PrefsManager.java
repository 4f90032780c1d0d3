package app.reader;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solvetix.hl.MyApp;

public class PrefsManager {
    public static volatile PrefsManager instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Gson gson;

    public PrefsManager() {
        // The preferences file is named after the package and opened in private mode.
        this.prefs = MyApp.instance.getSharedPreferences(MyApp.instance.getPackageName(), Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        this.gson = new Gson();
    }

    public static PrefsManager getInstance() {
        // Double-checked lazy creation; the field is volatile, so no thread sees a partly built
        // instance.
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

}
