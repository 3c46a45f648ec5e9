/*
 * Wires a FavouritesFragment to its presenter. A Builder collects the fragment's MVP module and
 * the app-wide AppComponent, checks that both are set, and builds a private component. Each
 * injection builds a fresh FavouritesFragmentPresenter from the AppComponent's SMB repository and
 * a view taken from the module. The view comes through a SwitchingProvider wrapped in DoubleCheck,
 * so the module's provideView runs at most once per component and later presenters share that one
 * view.
 */
package ae.quavivik.smiles.wishlist.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.wishlist.FavouritesFragment;
import ae.quavivik.smiles.wishlist.FavouritesFragmentPresenter;
import ae.quavivik.smiles.wishlist.FavouritesFragment_MembersInjector;
import ae.quavivik.smiles.wishlist.di.module.FavouritesFragmentMvpModule;
import ae.quavivik.smiles.wishlist.di.module.FavouritesFragmentMvpModule_ProvideViewFactory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ui.view2.SmilesViewOne;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFavouritesFragmentComponent {
  // Each call starts an empty builder, so components built from separate builders share no view.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FavouritesFragmentMvpModule favouritesFragmentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder favouritesFragmentMvpModule(
        FavouritesFragmentMvpModule favouritesFragmentMvpModule) {
      // A null argument fails here at once with a NullPointerException, not later at build time.
      this.favouritesFragmentMvpModule = Preconditions.checkNotNull(favouritesFragmentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the class if either setter was never called; calling a
     * setter twice just keeps the last value.
     */
    public FavouritesFragmentComponent build() {
      Preconditions.checkBuilderRequirement(favouritesFragmentMvpModule, FavouritesFragmentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FavouritesFragmentComponentImpl(favouritesFragmentMvpModule, appComponent);
    }
  }

  private static final class FavouritesFragmentComponentImpl implements FavouritesFragmentComponent {
    /**
     * Self-reference handed to SwitchingProvider; as a field initializer it is set before the
     * constructor body runs initialize.
     */
    private final FavouritesFragmentComponentImpl favouritesFragmentComponentImpl = this;

    /**
     * Assigned once in initialize and read on every injection; caches the view after its first
     * use.
     */
    private Provider<SmilesViewOne> provideViewProvider;

    private final FavouritesFragmentMvpModule favouritesFragmentMvpModule;

    private final AppComponent appComponent;

    private FavouritesFragmentComponentImpl(
        FavouritesFragmentMvpModule favouritesFragmentMvpModuleParam, AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.favouritesFragmentMvpModule = favouritesFragmentMvpModuleParam;
      // Runs after both fields are assigned, so the provider finds the module whenever it is first
      // asked for a view.
      initialize(favouritesFragmentMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FavouritesFragmentMvpModule favouritesFragmentMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first value from SwitchingProvider id 0, so provideView is called
      // once for this component even when several threads ask at the same time.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(favouritesFragmentComponentImpl, 0));

    }

    private FavouritesFragmentPresenter favouritesFragmentPresenter() {
      // Builds a new presenter per call, reading the repository before the view; a null repository
      // from AppComponent fails with NullPointerException.
      return new FavouritesFragmentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @Override
    public void injectFavouritesFragment(FavouritesFragment favouritesFragment) {
      injectFavouritesFragment2(favouritesFragment);
    }

    @CanIgnoreReturnValue
    private FavouritesFragment injectFavouritesFragment2(FavouritesFragment instance) {
      // Sets the fragment's presenter; injecting the same fragment twice replaces it with a second
      // presenter that shares the same view.
      FavouritesFragment_MembersInjector.injectFavouritesFragmentPresenter(instance, favouritesFragmentPresenter());
      return instance;
    }

    /**
     * Static accessor through which SwitchingProvider reaches the module held by this component.
     */
    static FavouritesFragmentMvpModule getFavouritesFragmentMvpModule(
        FavouritesFragmentComponentImpl favouritesFragmentComponentImpl) {
      return favouritesFragmentComponentImpl.favouritesFragmentMvpModule;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FavouritesFragmentComponentImpl favouritesFragmentComponentImpl;

      private final int id;

      SwitchingProvider(FavouritesFragmentComponentImpl favouritesFragmentComponentImpl,
          int id) {
        this.favouritesFragmentComponentImpl = favouritesFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks the binding: 0 is the only one defined, and any other id throws an
        // AssertionError carrying that id.
        switch (id) {
          case 0:
          return (T) FavouritesFragmentMvpModule_ProvideViewFactory.provideView(FavouritesFragmentComponentImpl.getFavouritesFragmentMvpModule(favouritesFragmentComponentImpl));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
