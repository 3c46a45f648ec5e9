/*
 * Builds the object graph that gives a GiftPreviewActivity its presenter. A caller gets a Builder,
 * supplies both an AppComponent and a GiftPreviewActivityMvpModule, then calls build. The
 * component it returns injects an activity by creating a new GiftPreviewPresenter from the
 * AppComponent's SMB repository and a view taken from the module. The view is looked up once per
 * component through a caching provider and shared by every presenter that component creates.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftPreviewActivity;
import ae.quavivik.smiles.gifting.GiftPreviewActivity_MembersInjector;
import ae.quavivik.smiles.gifting.di.module.GiftPreviewActivityMvpModule;
import ae.quavivik.smiles.gifting.di.module.GiftPreviewActivityMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.gifting.mvp.GiftPreviewContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftPreviewPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerGiftPreviewComponent {
    /**
     * Each call returns a new, empty Builder, so values set for one component never carry over to
     * another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private GiftPreviewActivityMvpModule giftPreviewActivityMvpModule;

        private Builder() {
        }

        /**
         * A null argument throws a NullPointerException here, so the error shows up at the call
         * site rather than in build; calling the setter again replaces the earlier value.
         */
        public Builder appComponent(AppComponent appComponent2) {
            this.appComponent = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        public Builder giftPreviewActivityMvpModule(GiftPreviewActivityMvpModule giftPreviewActivityMvpModule2) {
            this.giftPreviewActivityMvpModule = Preconditions.checkNotNull(giftPreviewActivityMvpModule2);
            return this;
        }

        /**
         * Both setters must have run first: a missing module or AppComponent makes
         * checkBuilderRequirement throw an IllegalStateException naming that class, and the module
         * is checked first. Each call creates a separate component with its own view cache.
         */
        public GiftPreviewComponent build() {
            Preconditions.checkBuilderRequirement(this.giftPreviewActivityMvpModule, GiftPreviewActivityMvpModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new GiftPreviewComponentImpl(this.giftPreviewActivityMvpModule, this.appComponent);
        }
    }

    private static final class GiftPreviewComponentImpl implements GiftPreviewComponent {
        private final AppComponent appComponent;
        private final GiftPreviewActivityMvpModule giftPreviewActivityMvpModule;
        private final GiftPreviewComponentImpl giftPreviewComponentImpl;
        /**
         * Assigned once in initialize and read by giftPreviewPresenter; it wraps the view lookup
         * so the module is asked for the view only on first use.
         */
        private Provider<GiftPreviewContract$View> provideViewProvider;

        /**
         * Chooses a binding by numeric id: only id 0, the view, exists here, and any other id
         * throws AssertionError. It reads the module field when get runs, not when the provider is
         * created.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GiftPreviewComponentImpl giftPreviewComponentImpl;
            private final int id;

            SwitchingProvider(GiftPreviewComponentImpl giftPreviewComponentImpl2, int i) {
                this.giftPreviewComponentImpl = giftPreviewComponentImpl2;
                this.id = i;
            }

            @Override
            public T get() {
                if (this.id == 0) {
                    return (T) GiftPreviewActivityMvpModule_ProvideViewFactory.provideView(this.giftPreviewComponentImpl.giftPreviewActivityMvpModule);
                }
                throw new AssertionError(this.id);
            }
        }

        /**
         * The module field is set before initialize, and SwitchingProvider later reads that field
         * through this component.
         */
        private GiftPreviewComponentImpl(GiftPreviewActivityMvpModule giftPreviewActivityMvpModule2, AppComponent appComponent2) {
            this.giftPreviewComponentImpl = this;
            this.appComponent = appComponent2;
            this.giftPreviewActivityMvpModule = giftPreviewActivityMvpModule2;
            initialize(giftPreviewActivityMvpModule2, appComponent2);
        }

        /**
         * Creates a new presenter on every call. If getSMBRepository returns null, a
         * NullPointerException is thrown. The view comes from the cached provider, so all
         * presenters from one component share a single view instance.
         */
        private GiftPreviewPresenter giftPreviewPresenter() {
            return new GiftPreviewPresenter(Preconditions.checkNotNullFromComponent(this.appComponent.getSMBRepository()), this.provideViewProvider.get());
        }

        private void initialize(GiftPreviewActivityMvpModule giftPreviewActivityMvpModule2, AppComponent appComponent2) {
            // DoubleCheck runs the wrapped lookup at most once, even when get is called from
            // several threads, and then returns the stored view on every later call.
            this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider(this.giftPreviewComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private GiftPreviewActivity injectGiftPreviewActivity2(GiftPreviewActivity giftPreviewActivity) {
            GiftPreviewActivity_MembersInjector.injectGiftPreviewPresenter(giftPreviewActivity, giftPreviewPresenter());
            return giftPreviewActivity;
        }

        @Override
        public void injectGiftPreviewActivity(GiftPreviewActivity giftPreviewActivity) {
            injectGiftPreviewActivity2(giftPreviewActivity);
        }
    }
}
