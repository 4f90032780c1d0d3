/*
 * Reads and writes reader settings in the "reader_preferences" SharedPreferences file through a
 * lazily created singleton. When the store is missing or a read fails, each load returns a
 * default, and each save returns without writing when the store is missing. loadSettings gathers
 * six values into one ReaderSettings and hands an unexpected failure to ErrorHandler. The defaults
 * used here (font 18, line spacing 8, paragraph spacing 16, night mode and full screen off) match
 * what resetToDefaults writes.
 */
package app.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solvetix.hl.MyApp;
import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.bean.reader.ReaderTheme;

/**
 * 阅读器偏好设置管理类
 * 使用SharedPreferences存储和读取阅读器设置
 */
public class ReaderPreferences {
    
    /**
     * Volatile, like the other singletons, so the unlocked check in getInstance never sees a
     * partly built instance.
     */
    public static volatile ReaderPreferences instance;
    public SharedPreferences preferences;
    
    public ReaderPreferences() {
        // If MyApp.instance is null when the singleton is first built, preferences stays null for
        // the life of the instance, because getInstance never rebuilds it, and every later call
        // finds the store not ready.
        Context context = MyApp.instance;
        if (context != null) {
            try {
                preferences = context.getSharedPreferences("reader_preferences", Context.MODE_PRIVATE);
                // errorHandler is set only when the preferences open, so it is null whenever
                // preferences is null.
                errorHandler = ErrorHandler.getInstance(context);
            } catch (Exception e) {
                Log.e("ReaderPreferences", "Error initializing SharedPreferences", e);
                preferences = null;
            }
        } else {
            Log.e("ReaderPreferences", "MyApp instance is null, cannot initialize SharedPreferences");
        }
    }
    
    public ErrorHandler errorHandler;
    
    public static ReaderPreferences getInstance() {
        if (instance == null) {
            synchronized (ReaderPreferences.class) {
                if (instance == null) {
                    instance = new ReaderPreferences();
                }
            }
        }
        return instance;
    }
    
    public float loadFontSize() {
        if (!isPreferencesReady()) {
            return 18.0f;
        }
        
        try {
            // The accepted range is 14 to 26 inclusive; a stored 30 loads as 18, even though
            // saveFontSize would have clamped it to 26.
            float fontSize = preferences.getFloat("font_size", 18.0f);
            
            if (fontSize < 14.0f || fontSize > 26.0f) {
                Log.w("ReaderPreferences", "Font size out of range: " + fontSize + ", using default");
                fontSize = 18.0f;
            }
            
            return fontSize;
        } catch (Exception e) {
            Log.e("ReaderPreferences", "Error getting font size", e);
            return 18.0f;
        }
    }
    
    public void saveFontSize(float fontSize) {
        if (!isPreferencesReady()) {
            return;
        }
        
        // Out-of-range sizes are clamped rather than rejected: 10 is saved as 14 and 30 as 26.
        if (fontSize < 14.0f) {
            fontSize = 14.0f;
        } else if (fontSize > 26.0f) {
            fontSize = 26.0f;
        }
        
        try {
            // apply updates the in-memory values at once and writes to disk in the background.
            preferences.edit().putFloat("font_size", fontSize).apply();
            Log.d("ReaderPreferences", "Font size saved: " + fontSize);
        } catch (Exception e) {
            Log.e("ReaderPreferences", "Error saving font size", e);
        }
    }
    
    public ReaderTheme loadTheme() {
        if (!isPreferencesReady()) {
            return ReaderSettings.DEFAULT_THEME;
        }
        
        try {
            // The theme is stored as its enum ordinal, so reordering ReaderTheme's constants
            // changes which theme a stored value maps to.
            int themeOrdinal = preferences.getInt("theme", ReaderSettings.DEFAULT_THEME.ordinal());
            
            ReaderTheme theme = ReaderTheme.fromOrdinal(themeOrdinal);
            
            // A null from fromOrdinal falls back to the default theme.
            if (theme == null) {
                theme = ReaderSettings.DEFAULT_THEME;
            }
            
            return theme;
        } catch (Exception e) {
            Log.e("ReaderPreferences", "Error getting theme", e);
            return ReaderSettings.DEFAULT_THEME;
        }
    }
    
    public void saveTheme(ReaderTheme theme) {
        if (!isPreferencesReady()) {
            return;
        }
        
        try {
            // A null theme is saved as the default rather than rejected.
            if (theme == null) {
                theme = ReaderSettings.DEFAULT_THEME;
            }
            preferences.edit().putInt("theme", theme.ordinal()).apply();
            Log.d("ReaderPreferences", "Theme saved: " + theme.getName());
        } catch (Exception e) {
            Log.e("ReaderPreferences", "Error saving theme", e);
        }
    }
    
    public ReaderSettings loadSettings() {
        try {
            // Each value is read on its own with its own fallback, so one unreadable key falls
            // back to its default without affecting the others.
            float fontSize = loadFontSize();
            ReaderTheme theme = loadTheme();
            
            boolean isNightMode = false;
            if (isPreferencesReady()) {
                try {
                    isNightMode = preferences.getBoolean("night_mode", false);
                } catch (Exception e) {
                    Log.e("ReaderPreferences", "Error getting night mode", e);
                }
            }
            
            int lineSpacing = 8;
            if (isPreferencesReady()) {
                try {
                    lineSpacing = preferences.getInt("line_spacing", 8);
                } catch (Exception e) {
                    Log.e("ReaderPreferences", "Error getting line spacing", e);
                }
            }
            
            int paragraphSpacing = 16;
            if (isPreferencesReady()) {
                try {
                    paragraphSpacing = preferences.getInt("paragraph_spacing", 16);
                } catch (Exception e) {
                    Log.e("ReaderPreferences", "Error getting paragraph spacing", e);
                }
            }
            
            boolean fullScreen = false;
            if (isPreferencesReady()) {
                try {
                    fullScreen = preferences.getBoolean("full_screen", false);
                } catch (Exception e) {
                    Log.e("ReaderPreferences", "Error getting full screen mode", e);
                }
            }
            
            return new ReaderSettings(fontSize, theme, isNightMode, lineSpacing, paragraphSpacing, fullScreen);
        } catch (Exception e) {
            Log.e("ReaderPreferences", "Error getting reader settings", e);
            if (errorHandler != null) {
                // recoverSettings also resets the stored values, so the next load reads defaults.
                return errorHandler.recoverSettings(e);
            }
            return new ReaderSettings();
        }
    }
    
    public void saveLastReadNovel(int novelId) {
        if (!isPreferencesReady()) {
            return;
        }
        // Unlike the other saves, this write and the one in saveLastReadChapter are not wrapped in
        // a try block.
        preferences.edit().putInt("last_read_novel", novelId).apply();
    }
    
    public void saveLastReadChapter(int chapterId) {
        if (!isPreferencesReady()) {
            return;
        }
        preferences.edit().putInt("last_read_chapter", chapterId).apply();
    }
    
    public int loadReadingPosition(int chapterId) {
        // A missing store or a non-positive chapter id yields position 0.
        if (!isPreferencesReady() || chapterId <= 0) {
            return 0;
        }
        
        try {
            // Positions are stored one key per chapter; example: chapter 42 uses
            // "reading_position_42".
            String key = "reading_position_" + chapterId;
            return preferences.getInt(key, 0);
        } catch (Exception e) {
            Log.e("ReaderPreferences", "Error getting reading position for chapter " + chapterId, e);
            return 0;
        }
    }
    
    public final boolean isPreferencesReady() {
        if (preferences == null) {
            // Logs on every call while the store is missing, not just the first.
            Log.e("ReaderPreferences", "SharedPreferences is not initialized");
            return false;
        }
        return true;
    }
    
    public void resetToDefaults() {
        if (!isPreferencesReady()) {
            return;
        }
        
        try {
            // All six keys go through one editor and one apply, so they are written together; the
            // last-read and reading position keys are left untouched.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat("font_size", 18.0f);
            editor.putInt("theme", ReaderSettings.DEFAULT_THEME.ordinal());
            editor.putBoolean("night_mode", false);
            editor.putInt("line_spacing", 8);
            editor.putInt("paragraph_spacing", 16);
            editor.putBoolean("full_screen", false);
            editor.apply();
            Log.d("ReaderPreferences", "Reader settings reset to default");
        } catch (Exception e) {
            Log.e("ReaderPreferences", "Error resetting settings to default", e);
        }
    }
    
}
