/*
 * Adapts CBDCreditCardFormMvpModule.provideView to Dagger's Factory interface, either as an
 * instance bound to one module or through the static provideView that the component calls
 * directly. The ActivityScope annotation only records scope metadata, and caching is done by the
 * component's DoubleCheck.
 */
package ae.quavivik.smiles.cbdcreditcard.di.module;

import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardFormContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CBDCreditCardFormMvpModule_ProvideViewFactory implements Factory<CBDCreditCardFormContract$View> {
  private final CBDCreditCardFormMvpModule module;

  public CBDCreditCardFormMvpModule_ProvideViewFactory(CBDCreditCardFormMvpModule module) {
    this.module = module;
  }

  @Override
  public CBDCreditCardFormContract$View get() {
    return provideView(module);
  }

  // Throws NullPointerException when the module returns null, so a null view surfaces at the first
  // lookup rather than later.
  public static CBDCreditCardFormContract$View provideView(CBDCreditCardFormMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
