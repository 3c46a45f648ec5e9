package ae.quavivik.smiles.devices.devices_tab.di.module;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import app.ui.view.BaseViewContract;

@dagger.Module
@DisableInstallInCheck
public class DevicesTabCategoriesMvpModule
{

    private final BaseViewContract view;

    public DevicesTabCategoriesMvpModule(BaseViewContract view)
    {
        this.view = view;
    }

    @Provides BaseViewContract provideView()
    {
        return view;
    }
}
