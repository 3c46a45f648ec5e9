/*
 * Builds the object graph that injects the favourite-restaurant fragment. The Builder takes an
 * AppComponent and an MVP module, and build() fails unless both are set. inject gives the fragment
 * a new presenter built from the app component's SMB repository and the view from the module. The
 * view comes from a DoubleCheck provider, so the module's provideView runs at most once per
 * component instance and later presenters share that view.
 */
package ae.quavivik.smiles.mamba.favoritetab.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.favoritetab.FavouriteRestaurantFragment;
import ae.quavivik.smiles.mamba.favoritetab.FavouriteRestaurantFragment_MembersInjector;
import ae.quavivik.smiles.mamba.favoritetab.di.module.FavouriteRestaurantMvpModule;
import ae.quavivik.smiles.mamba.favoritetab.di.module.FavouriteRestaurantMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.favoritetab.mvp.FavoriteRestaurantPresenter;
import ae.quavivik.smiles.mamba.favoritetab.mvp.FavouriteRestaurantFragmentContract$View;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerFavouriteRestaurantFragmentComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class FavouriteRestaurantFragmentComponentImpl implements FavouriteRestaurantFragmentComponent {
        private final AppComponent appComponent;
        private final FavouriteRestaurantFragmentComponentImpl favouriteRestaurantFragmentComponentImpl;
        private final FavouriteRestaurantMvpModule favouriteRestaurantMvpModule;
        /**
         * Assigned in initialize; wrapped in DoubleCheck so repeated get calls return the first
         * view produced.
         */
        private Provider<FavouriteRestaurantFragmentContract$View> provideViewProvider;

        /**
         * Builds a new presenter on every call; a null repository from the app component makes
         * checkNotNullFromComponent throw.
         */
        private FavoriteRestaurantPresenter favoriteRestaurantPresenter() {
            return new FavoriteRestaurantPresenter(Preconditions.checkNotNullFromComponent(this.appComponent.getSMBRepository()), this.provideViewProvider.get());
        }

        /**
         * Gives the provider id 0, the only id SwitchingProvider handles; the module field it
         * reads is set before this runs in the constructor.
         */
        private void initialize(FavouriteRestaurantMvpModule favouriteRestaurantMvpModuleParam, AppComponent appComponentParam) {
            this.provideViewProvider = DoubleCheck.provider(new FavouriteRestaurantFragmentComponentImpl.SwitchingProvider<>(this.favouriteRestaurantFragmentComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private FavouriteRestaurantFragment injectFavouriteRestaurantFragment(FavouriteRestaurantFragment instance) {
            FavouriteRestaurantFragment_MembersInjector.injectFavoriteRestaurantPresenter(instance, this.favoriteRestaurantPresenter());
            return instance;
        }

        @Override
        public void inject(FavouriteRestaurantFragment fragment) {
            this.injectFavouriteRestaurantFragment(fragment);
        }

        private FavouriteRestaurantFragmentComponentImpl(FavouriteRestaurantMvpModule favouriteRestaurantMvpModuleParam, AppComponent appComponentParam) {
            // Self reference handed to SwitchingProvider so it can read the module when get is
            // called.
            this.favouriteRestaurantFragmentComponentImpl = this;
            this.appComponent = appComponentParam;
            this.favouriteRestaurantMvpModule = favouriteRestaurantMvpModuleParam;
            this.initialize(favouriteRestaurantMvpModuleParam, appComponentParam);
        }

        /**
         * Maps an integer id to one binding; only 0 is handled, and any other id throws
         * AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final FavouriteRestaurantFragmentComponentImpl favouriteRestaurantFragmentComponentImpl;
            private final int id;

            SwitchingProvider(FavouriteRestaurantFragmentComponentImpl favouriteRestaurantFragmentComponentImplParam, int idParam) {
                this.favouriteRestaurantFragmentComponentImpl = favouriteRestaurantFragmentComponentImplParam;
                this.id = idParam;
            }

            @Override
            public T get() {
                if (this.id != 0) {
                    throw new AssertionError(this.id);
                } else {
                    return (T) FavouriteRestaurantMvpModule_ProvideViewFactory.provideView(this.favouriteRestaurantFragmentComponentImpl.favouriteRestaurantMvpModule);
                }
            }
        }
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FavouriteRestaurantMvpModule favouriteRestaurantMvpModule;

        private Builder() {
        }

        /**
         * A null argument is rejected at once, before build.
         */
        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if the module or app component was
         * never supplied.
         */
        public FavouriteRestaurantFragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.favouriteRestaurantMvpModule, FavouriteRestaurantMvpModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new FavouriteRestaurantFragmentComponentImpl(this.favouriteRestaurantMvpModule, this.appComponent);
        }

        public Builder favouriteRestaurantMvpModule(FavouriteRestaurantMvpModule favouriteRestaurantMvpModuleParam) {
            // Null is rejected here, so build only checks that this setter was called.
            this.favouriteRestaurantMvpModule = Preconditions.checkNotNull(favouriteRestaurantMvpModuleParam);
            return this;
        }
    }
}
