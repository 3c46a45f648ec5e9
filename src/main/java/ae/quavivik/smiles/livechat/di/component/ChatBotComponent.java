/*
 * Declares the Dagger component that draws shared bindings from AppComponent and the view from
 * ChatBotMvpModule, and fills the presenter field of a HelpAndSupportActivity.
 */
package ae.quavivik.smiles.livechat.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.helpandsupport.HelpAndSupportActivity;
import ae.quavivik.smiles.livechat.di.module.ChatBotMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {ChatBotMvpModule.class})
public interface ChatBotComponent {
    void injectHelpAndSupportActivity(HelpAndSupportActivity helpAndSupportActivity);
}
