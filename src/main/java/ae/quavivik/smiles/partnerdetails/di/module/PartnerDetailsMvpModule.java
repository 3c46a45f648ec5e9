/*
 * Supplies the view object given at construction as the component's PartnerDetailsContract$View
 * binding.
 */
package ae.quavivik.smiles.partnerdetails.di.module;

import ae.quavivik.smiles.partnerdetails.mvp.PartnerDetailsContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class PartnerDetailsMvpModule {

    private final PartnerDetailsContract$View view;

    /**
     * A null view is accepted here but rejected when the component first asks for it.
     */
    public PartnerDetailsMvpModule(PartnerDetailsContract$View view) {
        this.view = view;
    }

    @Provides
    PartnerDetailsContract$View provideView() {
        return view;
    }
}
