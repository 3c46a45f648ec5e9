/*
 * Builds and runs the cart injection graph. A caller gets a Builder, supplies a CartMvpModule and
 * an AppComponent, and calls build to get a CartComponent. Injecting a CartBottomSheetFragment
 * then creates a new CartPresenter from the app's repository and the module's view, and places it
 * in the fragment. The view is obtained once per component and reused. A new presenter is made on
 * every injection.
 */
package ae.quavivik.smiles.mamba.cart.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment;
import ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment_MembersInjector;
import ae.quavivik.smiles.mamba.cart.di.module.CartMvpModule;
import ae.quavivik.smiles.mamba.cart.di.module.CartMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.cart.mvp.CartContract$View;
import ae.quavivik.smiles.mamba.cart.mvp.CartPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCartComponent {
  private DaggerCartComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both builder fields must be set before build. The setters reject null at once, and build
     * names whichever one was never supplied.
     */
    private CartMvpModule cartMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cartMvpModule(CartMvpModule cartMvpModule) {
      this.cartMvpModule = Preconditions.checkNotNull(cartMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CartComponent build() {
      Preconditions.checkBuilderRequirement(cartMvpModule, CartMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CartComponentImpl(cartMvpModule, appComponent);
    }
  }

  private static final class CartComponentImpl implements CartComponent {
    private final CartMvpModule cartMvpModule;

    private final AppComponent appComponent;

    /**
     * Reference to this component, handed to SwitchingProvider so it can reach the module.
     */
    private final CartComponentImpl cartComponentImpl = this;

    private Provider<CartContract$View> provideViewProvider;

    private CartComponentImpl(CartMvpModule cartMvpModuleParam,
        AppComponent appComponentParam) {
      this.cartMvpModule = cartMvpModuleParam;
      this.appComponent = appComponentParam;
      initialize(cartMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CartMvpModule cartMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first result, so the module's provideView runs at most once per
      // component, even across several injections.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<CartContract$View>(cartComponentImpl, 0));
    }

    private CartPresenter cartPresenter() {
      // checkNotNullFromComponent throws if AppComponent returns null for the repository, so the
      // presenter is never built with a null repository.
      return new CartPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectCartBottomSheetFragment(CartBottomSheetFragment cartBottomSheetFragment) {
      injectCartBottomSheetFragment2(cartBottomSheetFragment);
    }

    @CanIgnoreReturnValue
    private CartBottomSheetFragment injectCartBottomSheetFragment2(
        CartBottomSheetFragment instance) {
      // The fresh presenter is stored in the fragment's field through the fragment's members
      // injector.
      CartBottomSheetFragment_MembersInjector.injectCartPresenter(instance, cartPresenter());
      return instance;
    }

    /**
     * Maps an id to the binding it produces. Id 0 is the view from CartMvpModule, and any other id
     * raises an AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CartComponentImpl cartComponentImpl;

      private final int id;

      SwitchingProvider(CartComponentImpl cartComponentImpl, int id) {
        this.cartComponentImpl = cartComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.cart.mvp.CartContract$View 
          return (T) CartMvpModule_ProvideViewFactory.provideView(cartComponentImpl.cartMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
