/*
 * Wraps ConversionHistoryMvpModule.provideView in Dagger's Factory interface. get() delegates to
 * the static provideView, which checks the module's result for null.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.module;

import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionHistoryContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversionHistoryMvpModule_ProvideViewFactory implements Factory<ConversionHistoryContract$View> {
  private final ConversionHistoryMvpModule instance;

  public ConversionHistoryMvpModule_ProvideViewFactory(ConversionHistoryMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public ConversionHistoryContract$View get() {
    return provideView(instance);
  }

  // Called directly by the component's SwitchingProvider; a null view from the module makes
  // checkNotNullFromProvides throw NullPointerException.
  public static ConversionHistoryContract$View provideView(ConversionHistoryMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
