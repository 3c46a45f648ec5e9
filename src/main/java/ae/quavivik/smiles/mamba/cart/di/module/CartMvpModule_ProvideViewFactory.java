/*
 * Wraps a CartMvpModule as a Factory of the cart view. Both get and the static provideView call
 * the module's provideView and pass the result through Dagger's non-null check. As a result, a
 * module built with a null view throws when the view is requested instead of injecting null.
 */
package ae.quavivik.smiles.mamba.cart.di.module;

import ae.quavivik.smiles.mamba.cart.mvp.CartContract$View;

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
    "rawtypes"
})
public final class CartMvpModule_ProvideViewFactory implements Factory<CartContract$View> {
  private final CartMvpModule module;

  public CartMvpModule_ProvideViewFactory(CartMvpModule module) {
    this.module = module;
  }

  @Override
  public CartContract$View get() {
    return provideView(module);
  }

  public static CartMvpModule_ProvideViewFactory create(CartMvpModule module) {
    return new CartMvpModule_ProvideViewFactory(module);
  }

  public static CartContract$View provideView(CartMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
