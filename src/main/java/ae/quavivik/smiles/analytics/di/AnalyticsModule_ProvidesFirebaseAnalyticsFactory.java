/*
 * Dagger factory that supplies the FirebaseAnalytics type from AnalyticsModule, using the
 * application-qualified Context. Every get() fetches a Context from the provider and calls the
 * module again; no instance is kept here. The static method can also be called directly, and it
 * throws NullPointerException if the module returns null.
 */
package ae.quavivik.smiles.analytics.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.norvevik.f.analytics.FirebaseAnalytics;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvidesFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(contextProvider.get());
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesFirebaseAnalytics(context));
  }
}
