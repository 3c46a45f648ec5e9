/*
 * Sets SmilesShopActivity's presenter field from a Provider. injectMembers calls get once per call
 * and hands the result to the static injectSmilesShopPresenter, which writes the field directly.
 * The field must therefore stay non-private and reachable from this package.
 */
package ae.quavivik.smiles.smilesshop;

import ae.quavivik.smiles.smilesshop.mvp.SmilesShopPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SmilesShopActivity_MembersInjector implements MembersInjector<SmilesShopActivity> {
  private final Provider<SmilesShopPresenter> smilesShopPresenterProvider;

  public SmilesShopActivity_MembersInjector(Provider<SmilesShopPresenter> smilesShopPresenterProvider) {
    this.smilesShopPresenterProvider = smilesShopPresenterProvider;
  }

  public static MembersInjector<SmilesShopActivity> create(Provider<SmilesShopPresenter> smilesShopPresenterProvider) {
    return new SmilesShopActivity_MembersInjector(smilesShopPresenterProvider);
  }

  @Override
  public void injectMembers(SmilesShopActivity instance) {
    // Nothing is cached here. Whether each call yields a new or a shared presenter depends on the
    // provider.
    injectSmilesShopPresenter(instance, smilesShopPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.smilesshop.SmilesShopActivity.smilesShopPresenter")
  public static void injectSmilesShopPresenter(SmilesShopActivity instance, SmilesShopPresenter smilesShopPresenter) {
    instance.smilesShopPresenter = smilesShopPresenter;
  }
}
