/*
 * Hilt module that builds the analytics clients from the application context and wires them into
 * the AnalyticsManagerImpl bound as AnalyticsManager. No provider is scoped, so every injection
 * calls getInstance or newLogger again and constructs a fresh manager, which is harmless because
 * the manager holds no state of its own. Crashlytics comes from AnalyticsModuleInitializer rather
 * than straight from the library and may be null.
 */
package ae.quavivik.smiles.analytics.di

import ae.quavivik.smiles.analytics.AnalyticsModuleInitializer
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManagerImpl
import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import org.norvevik.f.analytics.FirebaseAnalytics

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    /**
     * Hands out the AdjustHelper companion object itself, so the manager can call its methods
     * through an injectable type.
     */
    @Provides
    fun provideAdjustHelper(): AdjustHelper.Companion {
        return AdjustHelper
    }

    @Provides
    fun providesAnalyticsManager(
        firebaseAnalytics: FirebaseAnalytics,
        hiAnalytics: HiAnalyticsInstance,
        appEventsLogger: AppEventsLogger,
        adjustHelper: AdjustHelper.Companion,
        firebaseCrashlytics: FirebaseCrashlytics?
    ): AnalyticsManager {
        return AnalyticsManagerImpl(
            firebaseAnalytics,
            hiAnalytics,
            appEventsLogger,
            adjustHelper,
            firebaseCrashlytics
        )
    }

    @Provides
    fun providesFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    fun providesHuaweiHiAnalytics(@ApplicationContext context: Context): HiAnalyticsInstance {
        return HiAnalytics.getInstance(context)
    }

    @Provides
    fun providesFBEventLog(@ApplicationContext context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    /**
     * Yields null when no initializer interface is registered on
     * AnalyticsModuleInitializer.instance, or when it holds no Crashlytics instance; the manager
     * then skips every Crashlytics call.
     */
    @Provides
    fun providesFirebaseCrashlytics(): FirebaseCrashlytics? {
        val analyticsInitializerInterface =
            AnalyticsModuleInitializer.instance.analyticsInitializerInterface
        return analyticsInitializerInterface?.firebaseCrashlytics
    }
}
