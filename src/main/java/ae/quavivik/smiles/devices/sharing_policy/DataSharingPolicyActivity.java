/*
 * Activity of the data sharing policy screen. onCreate inflates the layout, then builds its Dagger
 * component from the application's AppComponent plus a module holding this activity as the view.
 * It then injects the presenter, binds the accept button and sets up the toolbar.
 */
package ae.quavivik.smiles.devices.sharing_policy;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.devices.sharing_policy.dagger.DaggerDataSharingPolicyComponent;
import ae.quavivik.smiles.devices.sharing_policy.dagger.DataSharingPolicyModule;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * Shows the data sharing policy of drop-shipped devices. Accepting returns RESULT_OK to the
 * purchase screen; backing out returns RESULT_CANCELED.
 */
public class DataSharingPolicyActivity extends BaseActivity implements DataSharingPolicyContract$View {

    @Inject
    DataSharingPolicyPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_sharing_policy);
        // Injection runs after setContentView and before ButterKnife.bind. The application object
        // must be an AppControl, or the cast throws ClassCastException.
        DaggerDataSharingPolicyComponent.builder()
                .appComponent(((AppControl) getApplication()).getAppComponent())
                .dataSharingPolicyModule(new DataSharingPolicyModule(this))
                .build()
                .inject(this);
        ButterKnife.bind(this);
        initToolBar();
        setToolBarTitle(R.string.data_sharing_policy);
    }

    @OnClick(R.id.btn_accept)
    void onAcceptClick() {
        // The result is set before finish, so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(DataSharingPolicyContract$Presenter presenter) {
        mBasePresenter = presenter;
    }

    @Override
    public void showProgressbar() {
        super.showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        super.hideProgressDialog();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the back dispatcher, so it ends the screen the same way a
        // back press does; returning true marks the event as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
