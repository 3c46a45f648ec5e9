/*
 * Static factory that wraps an array of locales in an Android LocaleList.
 */
package app.text.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListFactory {
    public static LocaleList createLocaleList(Locale[] localeArray) {
        return new LocaleList(localeArray);
    }
}
