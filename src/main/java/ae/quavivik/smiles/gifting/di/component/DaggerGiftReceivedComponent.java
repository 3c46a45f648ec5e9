/*
 * Wires a GiftReceivedActivity to its presenter. The Builder collects an AppComponent and a
 * GiftReceivedActivityMvpModule, and build refuses to continue unless both are present. When the
 * component is asked to inject an activity, it creates a new GiftReceivedPresenter. That presenter
 * combines the SMB repository exposed by AppComponent with a view from the module. The view is
 * fetched lazily the first time it is needed and then reused for the lifetime of the component
 * instance.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftReceivedActivity;
import ae.quavivik.smiles.gifting.GiftReceivedActivity_MembersInjector;
import ae.quavivik.smiles.gifting.di.module.GiftReceivedActivityMvpModule;
import ae.quavivik.smiles.gifting.di.module.GiftReceivedActivityMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.gifting.mvp.GiftReceivedContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftReceivedPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerGiftReceivedComponent {
    /**
     * Returns a new Builder each time, with both dependencies unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private GiftReceivedActivityMvpModule giftReceivedActivityMvpModule;

        private Builder() {
        }

        /**
         * Passing null fails immediately with a NullPointerException. A second call overwrites the
         * stored AppComponent.
         */
        public Builder appComponent(AppComponent appComponent2) {
            this.appComponent = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        /**
         * The module must also be non-null. It is kept only until build passes it to the component
         * constructor.
         */
        public Builder giftReceivedActivityMvpModule(GiftReceivedActivityMvpModule giftReceivedActivityMvpModule2) {
            this.giftReceivedActivityMvpModule = Preconditions.checkNotNull(giftReceivedActivityMvpModule2);
            return this;
        }

        /**
         * Fails with an IllegalStateException that names the first dependency left unset, checking
         * the module before AppComponent. Two builds from one Builder give two components that
         * hold the same module but keep separate view caches.
         */
        public GiftReceivedComponent build() {
            Preconditions.checkBuilderRequirement(this.giftReceivedActivityMvpModule, GiftReceivedActivityMvpModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new GiftReceivedComponentImpl(this.giftReceivedActivityMvpModule, this.appComponent);
        }
    }

    private static final class GiftReceivedComponentImpl implements GiftReceivedComponent {
        private final AppComponent appComponent;
        private final GiftReceivedActivityMvpModule giftReceivedActivityMvpModule;
        private final GiftReceivedComponentImpl giftReceivedComponentImpl;
        /**
         * Set in initialize. Every presenter this component creates gets its view from here, so
         * they all receive the same object.
         */
        private Provider<GiftReceivedContract$View> provideViewProvider;

        /**
         * Id 0 is the only binding this provider knows; it calls the module's view factory. Any
         * other id is rejected with AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GiftReceivedComponentImpl giftReceivedComponentImpl;
            private final int id;

            SwitchingProvider(GiftReceivedComponentImpl giftReceivedComponentImpl2, int i) {
                this.giftReceivedComponentImpl = giftReceivedComponentImpl2;
                this.id = i;
            }

            @Override
            public T get() {
                if (this.id == 0) {
                    return (T) GiftReceivedActivityMvpModule_ProvideViewFactory.provideView(this.giftReceivedComponentImpl.giftReceivedActivityMvpModule);
                }
                throw new AssertionError(this.id);
            }
        }

        /**
         * Stores the dependencies before initialize, so the provider created there has a complete
         * component to read from when it is first used.
         */
        private GiftReceivedComponentImpl(GiftReceivedActivityMvpModule giftReceivedActivityMvpModule2, AppComponent appComponent2) {
            this.giftReceivedComponentImpl = this;
            this.appComponent = appComponent2;
            this.giftReceivedActivityMvpModule = giftReceivedActivityMvpModule2;
            initialize(giftReceivedActivityMvpModule2, appComponent2);
        }

        /**
         * A fresh presenter is built on each injection. A null repository from AppComponent causes
         * a NullPointerException, while the view is the cached instance shared across calls.
         */
        private GiftReceivedPresenter giftReceivedPresenter() {
            return new GiftReceivedPresenter(Preconditions.checkNotNullFromComponent(this.appComponent.getSMBRepository()), this.provideViewProvider.get());
        }

        private void initialize(GiftReceivedActivityMvpModule giftReceivedActivityMvpModule2, AppComponent appComponent2) {
            // The DoubleCheck wrapper makes sure the module's view factory runs at most once per
            // component, even when several threads call get concurrently.
            this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider(this.giftReceivedComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private GiftReceivedActivity injectGiftReceivedActivity(GiftReceivedActivity giftReceivedActivity) {
            GiftReceivedActivity_MembersInjector.injectGiftReceivedPresenter(giftReceivedActivity, giftReceivedPresenter());
            return giftReceivedActivity;
        }

        @Override
        public void injectGiftReceiveActivity(GiftReceivedActivity giftReceivedActivity) {
            injectGiftReceivedActivity(giftReceivedActivity);
        }
    }
}
