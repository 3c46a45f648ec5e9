/*
 * Supplies the ChatBotMvpModule view binding. Both get() and the static provideView call the
 * module's provideView and pass the result through checkNotNullFromProvides, so a module built
 * with a null view fails with a NullPointerException on first use instead of handing null on to
 * the presenter.
 */
package ae.quavivik.smiles.livechat.di.module;

import ae.quavivik.smiles.livechat.mvp.LiveChatContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ChatBotMvpModule_ProvideViewFactory implements Factory<LiveChatContract$View> {
  private final ChatBotMvpModule module;

  public ChatBotMvpModule_ProvideViewFactory(ChatBotMvpModule module) {
    this.module = module;
  }

  @Override
  public LiveChatContract$View get() {
    return provideView(module);
  }

  public static LiveChatContract$View provideView(ChatBotMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
