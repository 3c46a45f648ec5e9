/*
 * Puts a presenter into the activity. injectMembers takes a value from the provider and passes it
 * to injectPresenter, which writes the activity's package-visible field directly. That direct
 * write is why the field is not private.
 */
package ae.quavivik.smiles.devices.sucess;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SuccessPurchaseActivity_MembersInjector implements MembersInjector<SuccessPurchaseActivity> {
  private final Provider<SuccessPurchasePresenter> presenterProvider;

  public SuccessPurchaseActivity_MembersInjector(Provider<SuccessPurchasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SuccessPurchaseActivity instance) {
    // The provider is asked on every call, so whether activities share a presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.sucess.SuccessPurchaseActivity.presenter")
  public static void injectPresenter(SuccessPurchaseActivity instance,
      SuccessPurchasePresenter presenter) {
    instance.presenter = presenter;
  }
}
