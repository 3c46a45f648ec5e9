package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.mamba.cart.mvp.CartPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartBottomSheetFragment_MembersInjector implements MembersInjector<CartBottomSheetFragment> {
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment.cartPresenter")
  public static void injectCartPresenter(CartBottomSheetFragment instance,
      CartPresenter cartPresenter) {
    // Writes the field directly, so cartPresenter must stay non-private and this class must stay
    // in the fragment's package.
    instance.cartPresenter = cartPresenter;
  }
}
