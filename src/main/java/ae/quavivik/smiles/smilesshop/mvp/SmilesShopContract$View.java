/*
 * Callbacks through which the shop presenter delivers either a URL to load or a failure message.
 */
package ae.quavivik.smiles.smilesshop.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

public interface SmilesShopContract$View extends BaseView {
        void onGetTravelPartnerUrlFailure(String failureMsg);
        void loadURL(String url);
    }
