/*
 * Declares the Dagger component that takes AppComponent as a dependency and LiveChatMvpModule as
 * its module, and injects the presenter into a LiveChatActivity.
 */
package ae.quavivik.smiles.livechat.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.di.module.LiveChatMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {LiveChatMvpModule.class})
public interface LiveChatComponent {
    void injectLiveChatActivity(LiveChatActivity liveChatActivity);
}
