package ae.quavivik.smiles.kt.presentation.offersummary.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class VoucherSummaryViewModel_HiltModules$BindsModule {
}
