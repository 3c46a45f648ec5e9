/*
 * Gives a GiftingDetailsActivity its presenter. A caller chains the Builder's two setters, for
 * AppComponent and for GiftingDetailsMvpModule, and then calls build, which checks that both were
 * supplied. On each injection the component creates a new GiftingDetailsPresenter. It passes in
 * the SMB repository from AppComponent and a view from the module. The view is created once per
 * component by a caching provider, so repeated injections through one component share it.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftingDetailsActivity;
import ae.quavivik.smiles.gifting.GiftingDetailsActivity_MembersInjector;
import ae.quavivik.smiles.gifting.di.module.GiftingDetailsMvpModule;
import ae.quavivik.smiles.gifting.di.module.GiftingDetailsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.gifting.mvp.GiftingDetailsContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftingDetailsPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerGiftingDetailsComponent {
    /**
     * Starts a new Builder; nothing is shared between Builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private GiftingDetailsMvpModule giftingDetailsMvpModule;

        private Builder() {
        }

        /**
         * Null is rejected right away with a NullPointerException, and later calls overwrite
         * earlier ones.
         */
        public Builder appComponent(AppComponent appComponent2) {
            this.appComponent = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        /**
         * Rejects a null module the same way; the stored module becomes the source of the view
         * binding.
         */
        public Builder giftingDetailsMvpModule(GiftingDetailsMvpModule giftingDetailsMvpModule2) {
            this.giftingDetailsMvpModule = Preconditions.checkNotNull(giftingDetailsMvpModule2);
            return this;
        }

        /**
         * An unset module or AppComponent produces an IllegalStateException naming the missing
         * class, with the module checked first. A successful call always yields a new component.
         */
        public GiftingDetailsComponent build() {
            Preconditions.checkBuilderRequirement(this.giftingDetailsMvpModule, GiftingDetailsMvpModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new GiftingDetailsComponentImpl(this.giftingDetailsMvpModule, this.appComponent);
        }
    }

    private static final class GiftingDetailsComponentImpl implements GiftingDetailsComponent {
        private final AppComponent appComponent;
        private final GiftingDetailsMvpModule giftingDetailsMvpModule;
        private final GiftingDetailsComponentImpl giftingDetailsComponentImpl;
        /**
         * Filled in by initialize; giftingDetailsPresenter reads the view from it on each call.
         */
        private Provider<GiftingDetailsContract$View> provideViewProvider;

        /**
         * A single-binding dispatcher: id 0 asks the module for the view, and any other id throws
         * AssertionError. It reads the module when get is called.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GiftingDetailsComponentImpl giftingDetailsComponentImpl;
            private final int id;

            SwitchingProvider(GiftingDetailsComponentImpl giftingDetailsComponentImpl2, int i) {
                this.giftingDetailsComponentImpl = giftingDetailsComponentImpl2;
                this.id = i;
            }

            @Override
            public T get() {
                if (this.id == 0) {
                    return (T) GiftingDetailsMvpModule_ProvideViewFactory.provideView(this.giftingDetailsComponentImpl.giftingDetailsMvpModule);
                }
                throw new AssertionError(this.id);
            }
        }

        /**
         * Dependencies are stored before initialize, so that the provider built there can reach
         * the module through this component.
         */
        private GiftingDetailsComponentImpl(GiftingDetailsMvpModule giftingDetailsMvpModule2, AppComponent appComponent2) {
            this.giftingDetailsComponentImpl = this;
            this.appComponent = appComponent2;
            this.giftingDetailsMvpModule = giftingDetailsMvpModule2;
            initialize(giftingDetailsMvpModule2, appComponent2);
        }

        /**
         * Constructs a new presenter each time. A null repository from AppComponent throws a
         * NullPointerException, and the view is the cached, shared one.
         */
        private GiftingDetailsPresenter giftingDetailsPresenter() {
            return new GiftingDetailsPresenter(Preconditions.checkNotNullFromComponent(this.appComponent.getSMBRepository()), this.provideViewProvider.get());
        }

        private void initialize(GiftingDetailsMvpModule giftingDetailsMvpModule2, AppComponent appComponent2) {
            // Wrapping the provider in DoubleCheck means the view factory runs once per component,
            // and later get calls return the same view, including under concurrent access.
            this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider(this.giftingDetailsComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private GiftingDetailsActivity injectGiftingDetailsActivity2(GiftingDetailsActivity giftingDetailsActivity) {
            GiftingDetailsActivity_MembersInjector.injectGiftingDetailsPresenter(giftingDetailsActivity, giftingDetailsPresenter());
            return giftingDetailsActivity;
        }

        @Override
        public void injectGiftingDetailsActivity(GiftingDetailsActivity giftingDetailsActivity) {
            injectGiftingDetailsActivity2(giftingDetailsActivity);
        }
    }
}
