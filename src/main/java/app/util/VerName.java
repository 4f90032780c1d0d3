package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VerName {
    /**
     * The app's version name from its package info; empty when the package is not found.
     */
    public static String getVerName(Context context) {
        try {
            // Flags 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns empty rather than null, so callers can show the result as is.
            return "";
        }
    }
}
