/*
 * Connects a GiftMessageActivity to a GiftingMessagePresenter. The Builder collects an
 * AppComponent and a GiftingMessageMvpModule, and build rejects the request unless both are set.
 * Each injection creates a new presenter from the AppComponent's SMB repository and a view
 * supplied by the module. A caching provider obtains that view once per component, and every
 * presenter created by the same component reuses it.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftMessageActivity;
import ae.quavivik.smiles.gifting.GiftMessageActivity_MembersInjector;
import ae.quavivik.smiles.gifting.di.module.GiftingMessageMvpModule;
import ae.quavivik.smiles.gifting.di.module.GiftingMessageMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.gifting.mvp.GiftingMessageContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftingMessagePresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerGiftingMessageComponent {
    /**
     * Returns a new, empty Builder on every call.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private GiftingMessageMvpModule giftingMessageMvpModule;

        private Builder() {
        }

        /**
         * Throws NullPointerException for null input; setting it again replaces the previous
         * AppComponent.
         */
        public Builder appComponent(AppComponent appComponent2) {
            this.appComponent = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        /**
         * Also rejects null; build later passes this module to the component.
         */
        public Builder giftingMessageMvpModule(GiftingMessageMvpModule giftingMessageMvpModule2) {
            this.giftingMessageMvpModule = Preconditions.checkNotNull(giftingMessageMvpModule2);
            return this;
        }

        /**
         * Throws IllegalStateException naming whichever dependency is missing, checking the module
         * before AppComponent. Each successful call produces a distinct component with its own
         * view cache.
         */
        public GiftingMessageComponent build() {
            Preconditions.checkBuilderRequirement(this.giftingMessageMvpModule, GiftingMessageMvpModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new GiftingMessageComponentImpl(this.giftingMessageMvpModule, this.appComponent);
        }
    }

    private static final class GiftingMessageComponentImpl implements GiftingMessageComponent {
        private final AppComponent appComponent;
        private final GiftingMessageMvpModule giftingMessageMvpModule;
        private final GiftingMessageComponentImpl giftingMessageComponentImpl;
        /**
         * Created in initialize; it holds the lazily obtained view that every presenter from this
         * component shares.
         */
        private Provider<GiftingMessageContract$View> provideViewProvider;

        /**
         * Only id 0 is mapped, to the module's view factory; any other id throws AssertionError.
         * The module is read when get is called, not when the provider is built.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GiftingMessageComponentImpl giftingMessageComponentImpl;
            private final int id;

            SwitchingProvider(GiftingMessageComponentImpl giftingMessageComponentImpl2, int i) {
                this.giftingMessageComponentImpl = giftingMessageComponentImpl2;
                this.id = i;
            }

            @Override
            public T get() {
                if (this.id == 0) {
                    return (T) GiftingMessageMvpModule_ProvideViewFactory.provideView(this.giftingMessageComponentImpl.giftingMessageMvpModule);
                }
                throw new AssertionError(this.id);
            }
        }

        /**
         * Assigns the module before initialize, so the provider created there can read it later
         * through this component.
         */
        private GiftingMessageComponentImpl(GiftingMessageMvpModule giftingMessageMvpModule2, AppComponent appComponent2) {
            this.giftingMessageComponentImpl = this;
            this.appComponent = appComponent2;
            this.giftingMessageMvpModule = giftingMessageMvpModule2;
            initialize(giftingMessageMvpModule2, appComponent2);
        }

        /**
         * Builds a new presenter per call. A null from getSMBRepository throws
         * NullPointerException, and the view comes from the per-component cache.
         */
        private GiftingMessagePresenter giftingMessagePresenter() {
            return new GiftingMessagePresenter(Preconditions.checkNotNullFromComponent(this.appComponent.getSMBRepository()), this.provideViewProvider.get());
        }

        private void initialize(GiftingMessageMvpModule giftingMessageMvpModule2, AppComponent appComponent2) {
            // DoubleCheck guarantees at most one call to the module's view factory per component,
            // even with concurrent callers.
            this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider(this.giftingMessageComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private GiftMessageActivity injectGiftMessageActivity2(GiftMessageActivity giftMessageActivity) {
            GiftMessageActivity_MembersInjector.injectGiftingMessagePresenter(giftMessageActivity, giftingMessagePresenter());
            return giftMessageActivity;
        }

        @Override
        public void injectGiftMessageActivity(GiftMessageActivity giftMessageActivity) {
            injectGiftMessageActivity2(giftMessageActivity);
        }
    }
}
