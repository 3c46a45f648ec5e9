/*
 * Chooses and applies the app's language. A stored preference wins, and with none saved the device
 * locale gives ar if it is Arabic and en otherwise. setStartLanguage writes that fallback into
 * preferences, then setLocale pushes the locale into the JVM default and into the resources of
 * both the given context and the application.
 */
package ae.quavivik.smiles.utils

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

object LocaleHelper {

    @JvmStatic
    val appLanguage: String
        get() {
            var systemLanguage =
                SharedPreferencesManager.getInstance().appLanguage // saved language, or the system language if none is saved

            // Any other device language, for example fr, falls back to en.
            when (systemLanguage) {
                null -> systemLanguage =
                    if (Locale.getDefault().language.equals("ar", ignoreCase = true)) "ar" else "en" //check the system language
            }
            return systemLanguage
        }

    @JvmStatic
    fun setLocale(language: String?, context: Context) {
        try {
            // From API 24 up both update paths run, and below that only the legacy one does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                updateResources(context, language)
            }

            updateResourcesLegacy(context, language)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setStartLanguage(context: Context) {
        var systemLanguage = Locale.getDefault().language //check the system language
        // Only a missing preference is filled in. A saved choice is kept and applied again.
        if (SharedPreferencesManager.getInstance().appLanguage == null) {
            SharedPreferencesManager.getInstance().appLanguage =
                if (systemLanguage.equals("ar", ignoreCase = true)) "ar" else "en"
        }
        setLocale(SharedPreferencesManager.getInstance().appLanguage, context)
    }


    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String?) {

        val locale = Locale(language)
        Locale.setDefault(locale)

        val configuration = Configuration()
        configuration.setLocale(locale)

        val resources: Resources = context.resources
        resources.updateConfiguration(configuration, resources.displayMetrics)

        context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLegacy(context: Context, language: String?) {

        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources: Resources = context.resources

        val configuration = Configuration()
        configuration.locale = locale

        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        // The application context's resources are updated too, so strings loaded through it follow
        // the same locale as the given context.
        context.applicationContext.resources.updateConfiguration(
            configuration,
            context.applicationContext.resources.displayMetrics
        )
    }
}
