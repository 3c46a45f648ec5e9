/*
 * Builds LiveChatComponent instances. The Builder requires a LiveChatMvpModule and an AppComponent
 * and passes both to LiveChatComponentImpl. Injecting a LiveChatActivity creates a
 * LiveChatPresenter from the AppComponent's SMB repository and the module's view and assigns it to
 * the activity. The view goes through a memoised provider, so repeated injections from one
 * component share one view object but each receives its own presenter.
 */
package ae.quavivik.smiles.livechat.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.LiveChatActivity_MembersInjector;
import ae.quavivik.smiles.livechat.di.module.LiveChatMvpModule;
import ae.quavivik.smiles.livechat.di.module.LiveChatMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.livechat.mvp.LiveChatContract$View;
import ae.quavivik.smiles.livechat.mvp.LiveChatPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerLiveChatComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LiveChatMvpModule liveChatMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder liveChatMvpModule(LiveChatMvpModule liveChatMvpModule) {
      // checkNotNull throws NullPointerException at once for a null module.
      this.liveChatMvpModule = Preconditions.checkNotNull(liveChatMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LiveChatComponent build() {
      // build() fails with IllegalStateException when either liveChatMvpModule(...) or
      // appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(liveChatMvpModule, LiveChatMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LiveChatComponentImpl(liveChatMvpModule, appComponent);
    }
  }

  private static final class LiveChatComponentImpl implements LiveChatComponent {
    /**
     * Passed to SwitchingProvider so it can reach liveChatMvpModule when the view is first
     * requested.
     */
    private final LiveChatComponentImpl liveChatComponentImpl = this;

    private Provider<LiveChatContract$View> provideViewProvider;

    private final LiveChatMvpModule liveChatMvpModule;

    private final AppComponent appComponent;

    private LiveChatComponentImpl(LiveChatMvpModule liveChatMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.liveChatMvpModule = liveChatMvpModuleParam;
      initialize(liveChatMvpModuleParam, appComponentParam);

    }

    private LiveChatPresenter liveChatPresenter() {
      // checkNotNullFromComponent throws if AppComponent returns a null repository, so the
      // presenter never receives null from here.
      return new LiveChatPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LiveChatMvpModule liveChatMvpModuleParam,
        final AppComponent appComponentParam) {
      // Wrapping in DoubleCheck means the view is read from the module only on the first get() and
      // cached afterwards.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<LiveChatContract$View>(liveChatComponentImpl, 0));
    }

    @Override
    public void injectLiveChatActivity(LiveChatActivity liveChatActivity) {
      injectLiveChatActivity2(liveChatActivity);
    }

    @CanIgnoreReturnValue
    private LiveChatActivity injectLiveChatActivity2(LiveChatActivity instance) {
      // Builds a new presenter for each activity passed in; nothing else on the activity is
      // touched.
      LiveChatActivity_MembersInjector.injectLiveChatPresenter(instance, liveChatPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LiveChatComponentImpl liveChatComponentImpl;

      private final int id;

      SwitchingProvider(LiveChatComponentImpl liveChatComponentImpl, int id) {
        this.liveChatComponentImpl = liveChatComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is bound; any other id throws AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.livechat.mvp.LiveChatContract$View
          return (T) LiveChatMvpModule_ProvideViewFactory.provideView(liveChatComponentImpl.liveChatMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
