/*
 * Dagger factory that supplies a Huawei HiAnalyticsInstance from AnalyticsModule, built from the
 * application-qualified Context. On each call, get() reads the Context provider and delegates to
 * the static method. That method wraps the module call in checkNotNullFromProvides, so a null
 * instance fails with NullPointerException instead of being injected.
 */
package ae.quavivik.smiles.analytics.di;

import android.content.Context;

import com.huawei.hms.analytics.HiAnalyticsInstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsModule_ProvidesHuaweiHiAnalyticsFactory implements Factory<HiAnalyticsInstance> {
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvidesHuaweiHiAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HiAnalyticsInstance get() {
    return providesHuaweiHiAnalytics(contextProvider.get());
  }

  public static HiAnalyticsInstance providesHuaweiHiAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesHuaweiHiAnalytics(context));
  }
}
