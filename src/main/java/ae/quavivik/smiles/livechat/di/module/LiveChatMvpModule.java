/*
 * Dagger module holding a view supplied through its constructor and providing it as
 * LiveChatContract$View; the caller builds it and passes it to the component builder.
 */
package ae.quavivik.smiles.livechat.di.module;

import ae.quavivik.smiles.livechat.mvp.LiveChatContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module
public class LiveChatMvpModule {

    private final LiveChatContract$View view;

    public LiveChatMvpModule(LiveChatContract$View view) {
        this.view = view;
    }

    @Provides
    LiveChatContract$View provideView() {
        return view;
    }

}
