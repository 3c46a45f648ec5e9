/*
 * Dagger factory that builds an AnalyticsManager from five analytics and logging dependencies. The
 * constructor only stores the providers. Each get() takes one instance from every provider and
 * passes them to AnalyticsModule.providesAnalyticsManager. Nothing is cached here, so every get()
 * builds through the module again, and a null result from the module raises NullPointerException.
 */
package ae.quavivik.smiles.analytics.di;

import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.norvevik.f.analytics.FirebaseAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<HiAnalyticsInstance> hiAnalyticsProvider;

  private final Provider<AppEventsLogger> loggerProvider;

  private final Provider<AdjustHelper.Companion> adjustHelperProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public AnalyticsModule_ProvidesAnalyticsManagerFactory(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<HiAnalyticsInstance> hiAnalyticsProvider, Provider<AppEventsLogger> loggerProvider,
      Provider<AdjustHelper.Companion> adjustHelperProvider, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.hiAnalyticsProvider = hiAnalyticsProvider;
    this.loggerProvider = loggerProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Java evaluates arguments left to right, so the Firebase provider is asked first and the
    // crashlytics provider last.
    return providesAnalyticsManager(analyticsProvider.get(), hiAnalyticsProvider.get(), loggerProvider.get(), adjustHelperProvider.get(), crashlyticsProvider.get());
  }

  public static AnalyticsManager providesAnalyticsManager(
      FirebaseAnalytics instance,
      HiAnalyticsInstance instance2,
      AppEventsLogger instance3, AdjustHelper.Companion instance4,
      FirebaseCrashlytics instance5) {
    // The numbered parameters are positional: instance is the FirebaseAnalytics, instance2 the
    // Huawei instance, instance3 the Facebook logger, instance4 the Adjust companion and instance5
    // crashlytics.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesAnalyticsManager(instance, instance2, instance3, instance4, instance5));
  }
}
