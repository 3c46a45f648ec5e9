/*
 * Creates presenters for injection. get pulls the view from its provider and passes it to the
 * constructor through newInstance, which can also be called directly. It only constructs the
 * presenter; the business object and the listener setup are added later by member injection.
 */
package ae.quavivik.smiles.devices.sucess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuccessPurchasePresenter_Factory implements Factory<SuccessPurchasePresenter> {
  private final Provider<SuccessPurchaseContract$View> viewProvider;

  public SuccessPurchasePresenter_Factory(Provider<SuccessPurchaseContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SuccessPurchasePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SuccessPurchasePresenter newInstance(SuccessPurchaseContract$View view) {
    return new SuccessPurchasePresenter(view);
  }
}
