/*
 * Keeps the language code in the settings and applies it to a Context's resources. setLanguage
 * only saves the code, and setAppLanguage then switches locale and layout direction, e.g. "ar"
 * gives right-to-left. An unset setting reads as "en".
 */
package com.NORTAZA.beautystation.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The app language, "ar" or "en", kept in the setting "language". */
public class LanguageManager {
    private static final String KEY_LANGUAGE = "language";

    public static String getLanguage(Context context) {
        return DataManager.getStringSetting(context, KEY_LANGUAGE, "en");
    }

    public static String getUsedLanguage(Context context) {
        return getLanguage(context);
    }

    public static void setLanguage(Context context, String language) {
        DataManager.setStringSetting(context, KEY_LANGUAGE, language);
    }

    public static void setAppLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(getLanguage(context));
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Changes only the Resources of the context passed in.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
