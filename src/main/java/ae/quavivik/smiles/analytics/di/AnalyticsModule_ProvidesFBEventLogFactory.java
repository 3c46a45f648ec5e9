/*
 * Dagger factory that supplies a Facebook AppEventsLogger built by AnalyticsModule from the
 * application Context, as the qualifier metadata records. On every call, get() takes a Context
 * from the stored provider and passes it to the static method, which rejects a null result with
 * NullPointerException.
 */
package ae.quavivik.smiles.analytics.di;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsModule_ProvidesFBEventLogFactory implements Factory<AppEventsLogger> {
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvidesFBEventLogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    return providesFBEventLog(contextProvider.get());
  }

  public static AppEventsLogger providesFBEventLog(Context context) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesFBEventLog(context));
  }
}
