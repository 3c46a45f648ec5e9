/*
 * Builds ChatBotComponent instances. The Builder collects a ChatBotMvpModule and an AppComponent,
 * both required, and build() hands them to ChatBotComponentImpl. Each injection creates a
 * ChatBotPresenter from the AppComponent's SMB repository and the module's view, then stores it in
 * the HelpAndSupportActivity. The view is reached through a memoised provider, so one component
 * returns the same view object on every injection, while every injection builds a new presenter.
 */
package ae.quavivik.smiles.livechat.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.helpandsupport.HelpAndSupportActivity;
import ae.quavivik.smiles.helpandsupport.HelpAndSupportActivity_MembersInjector;
import ae.quavivik.smiles.livechat.di.module.ChatBotMvpModule;
import ae.quavivik.smiles.livechat.di.module.ChatBotMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.livechat.mvp.ChatBotPresenter;
import ae.quavivik.smiles.livechat.mvp.LiveChatContract$View;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerChatBotComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ChatBotMvpModule chatBotMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatBotMvpModule(ChatBotMvpModule chatBotMvpModule) {
      // A null module is rejected here with a NullPointerException instead of surfacing later in
      // build().
      this.chatBotMvpModule = Preconditions.checkNotNull(chatBotMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatBotComponent build() {
      // Both setters must have been called first; a missing one makes checkBuilderRequirement
      // throw IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(chatBotMvpModule, ChatBotMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ChatBotComponentImpl(chatBotMvpModule, appComponent);
    }
  }

  private static final class ChatBotComponentImpl implements ChatBotComponent {
    /**
     * Self reference given to SwitchingProvider so that get() can read chatBotMvpModule from this
     * instance.
     */
    private final ChatBotComponentImpl chatBotComponentImpl = this;

    private Provider<LiveChatContract$View> provideViewProvider;

    private final ChatBotMvpModule chatBotMvpModule;

    private final AppComponent appComponent;

    private ChatBotComponentImpl(ChatBotMvpModule chatBotMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.chatBotMvpModule = chatBotMvpModuleParam;
      initialize(chatBotMvpModuleParam, appComponentParam);

    }

    private ChatBotPresenter chatBotPresenter() {
      // A null repository from AppComponent throws here through checkNotNullFromComponent rather
      // than reaching the presenter constructor.
      return new ChatBotPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatBotMvpModule chatBotMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the result of the first get(), so the module's view is fetched once per
      // component however many injections follow.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<LiveChatContract$View>(chatBotComponentImpl, 0));
    }

    @Override
    public void injectHelpAndSupportActivity(HelpAndSupportActivity helpAndSupportActivity) {
      injectHelpAndSupportActivity2(helpAndSupportActivity);
    }

    @CanIgnoreReturnValue
    private HelpAndSupportActivity injectHelpAndSupportActivity2(
        HelpAndSupportActivity instance) {
      // Only the presenter field is set, and a fresh presenter is built on each call.
      HelpAndSupportActivity_MembersInjector.injectLiveChatPresenter(instance, chatBotPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ChatBotComponentImpl chatBotComponentImpl;

      private final int id;

      SwitchingProvider(ChatBotComponentImpl chatBotComponentImpl, int id) {
        this.chatBotComponentImpl = chatBotComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0, the view binding, is the only case; any other id ends in the AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.livechat.mvp.LiveChatContract$View
          return (T) ChatBotMvpModule_ProvideViewFactory.provideView(chatBotComponentImpl.chatBotMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
