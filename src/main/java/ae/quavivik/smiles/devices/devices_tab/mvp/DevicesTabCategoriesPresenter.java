/*
 * Presenter that passes its repository and view to BaseActivityPresenter and adds a way to release
 * the inherited subscriptions.
 */
package ae.quavivik.smiles.devices.devices_tab.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.disposables.CompositeDisposable;

import app.ui.view.BaseViewContract;

public class DevicesTabCategoriesPresenter extends BaseActivityPresenter {
    private BaseViewContract view;

    public DevicesTabCategoriesPresenter(DigitalRepository mDigitalRepository, BaseViewContract view){
        super(mDigitalRepository,view);
        this.view = view;
    }

    public void dispose(){
        // A disposed CompositeDisposable also disposes anything added to it later, so call this
        // only once the presenter's work is over.
        if (null != compositeDisposable){
            compositeDisposable.dispose();
        }
    }


}
