package app.util;

public class FormatUtils {
    /**
     * The count as is below 10000, else in 万 with one decimal: 12345 gives "1.2万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Uses the default locale's number format. 15000 gives 1.5万, and 19999 rounds to 2.0万.
        return String.format("%.1f万", count / 10000.0);
    }
}
