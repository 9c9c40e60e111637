/*
 * Turns the stored region preference into a Locale and answers each region question by comparing
 * that Locale's language and country. There is no cached state: every check rereads the
 * preference, so a changed region takes effect on the next call.
 */
package app.region;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Reads the region stored under "lang_reg_pref", such as "EN-AU" or "VI": the part before "-" is
 * the language, the part after it the country. Empty or missing reads as "EN".
 */
public class RegionHelper {

    public static Locale getAppLocale(Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString("lang_reg_pref", "");
        if (value.isEmpty()) {
            value = "EN";
        }
        // The limit of 2 keeps any further dashes in the country part. "EN-AU" gives ["EN","AU"],
        // while "VI" gives ["VI"] and so an empty country.
        String[] parts = value.split("-", 2);
        // Only the language is lowercased here, so "IN-ID" becomes language "in" with country
        // "ID".
        return new Locale(parts[0].toLowerCase(Locale.ROOT), parts.length > 1 ? parts[1] : "");
    }

    /**
     * Builds a new RegionAppConfig on each call, so no instance is shared between callers.
     */
    public static RegionAppConfig createRegionConfig(Context context) {
        return new RegionAppConfig();
    }

    public static boolean isVietnamese(Context context) {
        return is(context, "vi", "");
    }

    public static boolean isChinese(Context context) {
        return is(context, "zh", "");
    }

    public static boolean isPhilippinesEnglish(Context context) {
        return is(context, "en", "PH");
    }

    public static boolean isMalaysiaEnglish(Context context) {
        return is(context, "en", "MY");
    }

    public static boolean isIndonesianLanguage(Context context) {
        return is(context, "in", "ID");
    }

    public static boolean isIndonesiaEnglish(Context context) {
        return is(context, "en", "ID");
    }

    public static boolean isSouthAfrica(Context context) {
        return is(context, "en", "ZA");
    }

    public static boolean isAustralia(Context context) {
        return is(context, "en", "AU");
    }

    /**
     * Both parts must match exactly. "EN" alone has an empty country, so it matches none of the
     * checks for English with a country. "VI-VN" is not counted as Vietnamese, because that check
     * wants an empty country.
     */
    private static boolean is(Context context, String language, String country) {
        Locale locale = getAppLocale(context);
        return locale.getLanguage().equals(language) && locale.getCountry().equals(country);
    }
}
