/*
 * Injects the presenter field of SmilesSubscriptionFragment. The instance method takes a presenter
 * from the provider passed to the constructor and hands it to the static setter. The setter
 * assigns the field directly, so other generated code can call it without an injector instance.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription;

import ae.quavivik.smiles.smilessubscription.mvp.SmilesSubscriptionPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SmilesSubscriptionFragment_MembersInjector implements MembersInjector<SmilesSubscriptionFragment> {
  private final Provider<SmilesSubscriptionPresenter> smilesSubscriptionPresenterProvider;

  public SmilesSubscriptionFragment_MembersInjector(
      Provider<SmilesSubscriptionPresenter> smilesSubscriptionPresenterProvider) {
    this.smilesSubscriptionPresenterProvider = smilesSubscriptionPresenterProvider;
  }

  @Override
  public void injectMembers(SmilesSubscriptionFragment instance) {
    // get runs on every injection, so what each fragment receives depends on how the presenter
    // binding is scoped.
    injectSmilesSubscriptionPresenter(instance, smilesSubscriptionPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription.SmilesSubscriptionFragment.smilesSubscriptionPresenter")
  public static void injectSmilesSubscriptionPresenter(SmilesSubscriptionFragment instance,
      SmilesSubscriptionPresenter smilesSubscriptionPresenter) {
    // Direct assignment compiles only because the field is non-private and visible from this
    // package.
    instance.smilesSubscriptionPresenter = smilesSubscriptionPresenter;
  }
}
