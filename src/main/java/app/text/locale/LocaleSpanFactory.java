/*
 * Static factory that builds a text LocaleSpan from the given locale list.
 */
package app.text.locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

public final class LocaleSpanFactory {
    public static LocaleSpan createLocaleSpan(LocaleList locales) {
       return new LocaleSpan(locales);
    }
}
