/*
 * Carries the generic type List<String> for Gson, which type erasure would otherwise lose.
 */
package app.reader;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
}
