/*
 * Callbacks the presenter uses to deliver a fetched URL or an error message.
 */
package ae.quavivik.smiles.switchtoetisalat.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

public interface SwitchToEtisalatContract$View extends BaseView {

        void loadURL(String url);

        void onSwitchToEtisalatURLFailure(String msg);
    }
