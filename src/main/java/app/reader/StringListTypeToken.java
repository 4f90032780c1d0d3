package app.reader;

import java.util.List;

/**
 * The anonymous-style subclass keeps the List<String> type argument available at runtime for Gson
 * deserialisation.
 */
public class StringListTypeToken extends e.d.b.e0.a<List<String>> {

    /**
     * The PrefsManager argument is accepted but not used.
     */
    public StringListTypeToken(PrefsManager prefsManager) {
    }
}
