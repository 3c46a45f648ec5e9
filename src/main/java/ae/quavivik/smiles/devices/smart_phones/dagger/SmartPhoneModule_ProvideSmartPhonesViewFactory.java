/*
 * Exposes SmartPhoneModule's view as a Factory of the view contract. The instance get() delegates
 * to the static provideSmartPhonesView, which calls the module and throws a NullPointerException
 * on null.
 */
package ae.quavivik.smiles.devices.smart_phones.dagger;

import ae.quavivik.smiles.devices.smart_phones.SmartPhonesContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SmartPhoneModule_ProvideSmartPhonesViewFactory implements Factory<SmartPhonesContract$View> {
  private final SmartPhoneModule module;

  public SmartPhoneModule_ProvideSmartPhonesViewFactory(SmartPhoneModule module) {
    this.module = module;
  }

  @Override
  public SmartPhonesContract$View get() {
    return provideSmartPhonesView(module);
  }

  public static SmartPhonesContract$View provideSmartPhonesView(SmartPhoneModule instance) {
    // The component calls this static form directly when building the presenter, so a null view
    // stops the fragment's injection at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartPhonesView());
  }
}
