/*
 * Gives static access to the module's view and rejects a null result.
 */
package ae.quavivik.smiles.devices.smart_phone_detail.dagger;

import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhonesDetailsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartPhoneDetailsModule_ProvideSmartPhonesDetailsViewFactory implements Factory<SmartPhonesDetailsContract$View> {
  @Override
  public SmartPhonesDetailsContract$View get() {
    return provideSmartPhonesDetailsView(null);
  }

  /**
   * The component calls this with its own module. If that module was constructed with a null view,
   * checkNotNullFromProvides throws NullPointerException here during injection instead of handing
   * the presenter a null view.
   */
  public static SmartPhonesDetailsContract$View provideSmartPhonesDetailsView(
      SmartPhoneDetailsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartPhonesDetailsView());
  }
}
