/*
 * Supplies a GiftSentActivity with a presenter. The Builder requires both an AppComponent and a
 * GiftSentMvpModule before build will create a component. Injection creates a new
 * GiftSentPresenter each time. Its repository comes from AppComponent, and its view comes from the
 * module through a provider that caches the first view it produces.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftSentActivity;
import ae.quavivik.smiles.gifting.GiftSentActivity_MembersInjector;
import ae.quavivik.smiles.gifting.di.module.GiftSentMvpModule;
import ae.quavivik.smiles.gifting.di.module.GiftSentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.gifting.mvp.GiftSentContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftSentPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerGiftSentComponent {
    /**
     * Each call starts a fresh Builder with no dependencies set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private GiftSentMvpModule giftSentMvpModule;

        private Builder() {
        }

        /**
         * Throws NullPointerException on null; repeated calls keep the last value.
         */
        public Builder appComponent(AppComponent appComponent2) {
            this.appComponent = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        /**
         * The module is rejected if null and is handed unchanged to the component built from it.
         */
        public Builder giftSentMvpModule(GiftSentMvpModule giftSentMvpModule2) {
            this.giftSentMvpModule = Preconditions.checkNotNull(giftSentMvpModule2);
            return this;
        }

        /**
         * Throws IllegalStateException when the module or AppComponent was never set, checking the
         * module first. Otherwise it returns a new component with its own view cache.
         */
        public GiftSentComponent build() {
            Preconditions.checkBuilderRequirement(this.giftSentMvpModule, GiftSentMvpModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new GiftSentComponentImpl(this.giftSentMvpModule, this.appComponent);
        }
    }

    private static final class GiftSentComponentImpl implements GiftSentComponent {
        private final AppComponent appComponent;
        private final GiftSentMvpModule giftSentMvpModule;
        private final GiftSentComponentImpl giftSentComponentImpl;
        /**
         * Holds the cached view binding; it is created in initialize, so it is non-null once the
         * constructor returns.
         */
        private Provider<GiftSentContract$View> provideViewProvider;

        /**
         * Maps id 0 to the module's view factory; no other id is valid, and any other value throws
         * AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GiftSentComponentImpl giftSentComponentImpl;
            private final int id;

            SwitchingProvider(GiftSentComponentImpl giftSentComponentImpl2, int i) {
                this.giftSentComponentImpl = giftSentComponentImpl2;
                this.id = i;
            }

            @Override
            public T get() {
                if (this.id == 0) {
                    return (T) GiftSentMvpModule_ProvideViewFactory.provideView(this.giftSentComponentImpl.giftSentMvpModule);
                }
                throw new AssertionError(this.id);
            }
        }

        /**
         * The module is stored before initialize runs, because the view provider later reads it
         * through this component.
         */
        private GiftSentComponentImpl(GiftSentMvpModule giftSentMvpModule2, AppComponent appComponent2) {
            this.giftSentComponentImpl = this;
            this.appComponent = appComponent2;
            this.giftSentMvpModule = giftSentMvpModule2;
            initialize(giftSentMvpModule2, appComponent2);
        }

        /**
         * Each call yields a new presenter. A null from getSMBRepository raises a
         * NullPointerException, and the view is the single instance cached for this component.
         */
        private GiftSentPresenter giftSentPresenter() {
            return new GiftSentPresenter(Preconditions.checkNotNullFromComponent(this.appComponent.getSMBRepository()), this.provideViewProvider.get());
        }

        private void initialize(GiftSentMvpModule giftSentMvpModule2, AppComponent appComponent2) {
            // DoubleCheck limits the module's view factory to one call per component, which is
            // safe under concurrent access.
            this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider(this.giftSentComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private GiftSentActivity injectGiftSentActivity2(GiftSentActivity giftSentActivity) {
            GiftSentActivity_MembersInjector.injectGiftSentPresenter(giftSentActivity, giftSentPresenter());
            return giftSentActivity;
        }

        @Override
        public void injectGiftSentActivity(GiftSentActivity giftSentActivity) {
            injectGiftSentActivity2(giftSentActivity);
        }
    }
}
