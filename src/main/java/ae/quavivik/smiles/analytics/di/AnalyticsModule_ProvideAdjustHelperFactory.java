/*
 * Dagger factory that supplies the AdjustHelper companion object from AnalyticsModule; get() and
 * the static provideAdjustHelper() both call the module again each time, and a null return throws
 * NullPointerException through checkNotNullFromProvides.
 */
package ae.quavivik.smiles.analytics.di;

import ae.quavivik.smiles.analytics.adjust.AdjustHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideAdjustHelperFactory implements Factory<AdjustHelper.Companion> {
  @Override
  public AdjustHelper.Companion get() {
    return provideAdjustHelper();
  }

  public static AdjustHelper.Companion provideAdjustHelper() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAdjustHelper());
  }
}
