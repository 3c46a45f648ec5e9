/*
 * Sets a CartBottomSheetFragment's cartPresenter field from a CartPresenter provider. create wraps
 * the provider in a new injector. injectMembers asks the provider for a presenter on each call and
 * passes it to the static injectCartPresenter, which assigns the field directly.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.mamba.cart.mvp.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartBottomSheetFragment_MembersInjector implements MembersInjector<CartBottomSheetFragment> {
  private final Provider<CartPresenter> cartPresenterProvider;

  public CartBottomSheetFragment_MembersInjector(Provider<CartPresenter> cartPresenterProvider) {
    this.cartPresenterProvider = cartPresenterProvider;
  }

  public static MembersInjector<CartBottomSheetFragment> create(Provider<CartPresenter> cartPresenterProvider) {
    return new CartBottomSheetFragment_MembersInjector(cartPresenterProvider);
  }

  @Override
  public void injectMembers(CartBottomSheetFragment instance) {
    // The provider is asked at each injection, not when the injector is built, so each fragment
    // instance gets whatever the provider returns at that moment.
    injectCartPresenter(instance, cartPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment.cartPresenter")
  public static void injectCartPresenter(CartBottomSheetFragment instance,
      CartPresenter cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }
}
