/*
 * Adapts ConversionDetailsMvpModule.provideView to Dagger's Factory interface. Both get() and the
 * static provideView call the module and reject a null result.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.module;

import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionDetailsContract$View;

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
public final class ConversionDetailsMvpModule_ProvideViewFactory implements Factory<ConversionDetailsContract$View> {
  private final ConversionDetailsMvpModule instance;

  public ConversionDetailsMvpModule_ProvideViewFactory(ConversionDetailsMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public ConversionDetailsContract$View get() {
    return provideView(instance);
  }

  // Static, so a component can call the module without a factory instance;
  // checkNotNullFromProvides throws NullPointerException when the module returns null.
  public static ConversionDetailsContract$View provideView(ConversionDetailsMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
