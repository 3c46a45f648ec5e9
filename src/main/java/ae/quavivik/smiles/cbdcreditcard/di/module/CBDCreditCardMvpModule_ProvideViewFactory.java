/*
 * Exposes CBDCreditCardMvpModule's view through Dagger's Factory: get delegates to the static
 * provideView with the stored module, and the component calls that static method itself. Nothing
 * is cached here, so repeated calls ask the module each time.
 */
package ae.quavivik.smiles.cbdcreditcard.di.module;

import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardContract$View;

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
public final class CBDCreditCardMvpModule_ProvideViewFactory implements Factory<CBDCreditCardContract$View> {
  private final CBDCreditCardMvpModule module;

  public CBDCreditCardMvpModule_ProvideViewFactory(CBDCreditCardMvpModule module) {
    this.module = module;
  }

  @Override
  public CBDCreditCardContract$View get() {
    return provideView(module);
  }

  // checkNotNullFromProvides turns a null returned by the module into a NullPointerException at
  // lookup time.
  public static CBDCreditCardContract$View provideView(CBDCreditCardMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
