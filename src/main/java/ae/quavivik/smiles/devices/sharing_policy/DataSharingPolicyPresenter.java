package ae.quavivik.smiles.devices.sharing_policy;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the data sharing policy screen. The view comes in through the constructor; the
 * business object arrives later through method injection.
 */
public class DataSharingPolicyPresenter implements DataSharingPolicyContract$Presenter {

    private DataSharingPolicyContract$View mView;
    private DataSharingPolicyBusiness dataSharingPolicyBusiness;
    private CompositeDisposable subscriptions;

    @Inject
    public DataSharingPolicyPresenter(DataSharingPolicyContract$View view) {
        mView = view;
        subscriptions = new CompositeDisposable();
    }

    @Inject
    public void DataSharingPolicyBusiness(DataSharingPolicyBusiness dataSharingPolicyBusiness) {
        this.dataSharingPolicyBusiness = dataSharingPolicyBusiness;
    }

    @Inject
    public void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }
}
