/*
 * Shows the details of one points conversion between two loyalty programs. onCreate inflates the
 * layout, injects the presenter through a component built with this activity as its view, binds
 * the views and then runs initUI. If the launching intent carries a ConversionHistoryItem under
 * "ConversionHistoryItemKey", that item fills the screen at once. Otherwise the intent's
 * transaction ID and partner codes go to the presenter, and its success callback fills the screen
 * from the response's transaction. setTransactionDetailsUIData is the single method that writes
 * the bound text views, and onDestroy disposes the presenter.
 */
package ae.quavivik.smiles.blockchain.conversionhistory;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.conversionhistory.component.DaggerConversionDetailsComponent;
import ae.quavivik.smiles.blockchain.conversionhistory.module.ConversionDetailsMvpModule;
import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionDetailsContract$View;
import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionDetailsPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.blockchain.ConversionDetailsResponse;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryItem;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.utils.DateValidator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Serves as the view of the details contract: the presenter reports back through
 * onLoadingTransactionDetailsSuccess or onLoadingTransactionDetailsFailure, and both end in
 * setTransactionDetailsUIData.
 */
public class ConversionDetailsActivity extends BaseActivity implements ConversionDetailsContract$View {

    @Inject
    ConversionDetailsPresenter conversionDetailsPresenter;

    @BindView(R.id.transaction_sub_type_text_view)
    AppCompatTextView transactionSubTypeTextView;
    @BindView(R.id.pending_status_alert)
    AppCompatTextView pendingStatusAlert;
    @BindView(R.id.status_pending_text_view)
    AppCompatTextView pendingTextView;
    @BindView(R.id.status_failed_text_view)
    AppCompatTextView failedTextView;
    @BindView(R.id.status_successful_text_view)
    AppCompatTextView successfulTextView;

    @BindView(R.id.source_text_view)
    AppCompatTextView sourceTextView;
    @BindView(R.id.target_text_view)
    AppCompatTextView targetTextView;
    @BindView(R.id.target_points_text_view)
    AppCompatTextView targetPointsTextView;
    @BindView(R.id.source_points_text_view)
    AppCompatTextView sourcePointsTextView;
    @BindView(R.id.transaction_number_text_view)
    AppCompatTextView transactionNumberTextView;
    @BindView(R.id.date_text_view)
    AppCompatTextView dateTextView;

    /**
     * These three values are set only on the path where the intent has no parcelled item, and they
     * are then handed to the presenter's load call.
     */
    private String sourceTransactionID;

    private String sourcePartnerCode;

    private String targetPartnerCode;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion_details);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection has to come before initUI, because initUI may call conversionDetailsPresenter
        // straight away.
        DaggerConversionDetailsComponent.builder().conversionDetailsMvpModule(new ConversionDetailsMvpModule(this)).appComponent(appComponent).build().injectConversionDetailsActivity(this);
        // Binding runs after setContentView so the ids can be found in the inflated layout, and
        // before initUI because rendering writes to these fields.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set only once injection in onCreate has run, so the check keeps onDestroy
        // from throwing when that never happened.
        if (conversionDetailsPresenter != null) {
            conversionDetailsPresenter.dispose();
        }
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(getString(R.string.conversion_details));
        // A parcelled item means the caller already has the data and no network load is needed; a
        // null result falls back to the ID and partner-code extras.
        ConversionHistoryItem transactionHistoryItem = getIntent().getParcelableExtra("ConversionHistoryItemKey");
        if (transactionHistoryItem == null) {
            sourceTransactionID = getIntent().getStringExtra("KEY_SOURCE_TRANSACTION_ID");
            sourcePartnerCode = getIntent().getStringExtra("KEY_SOURCE_PARTNER_CODE");
            targetPartnerCode = getIntent().getStringExtra("KEY_TARGET_PARTNER_CODE");
            conversionDetailsPresenter.loadTransactionDetails(sourceTransactionID, sourcePartnerCode, targetPartnerCode);
        } else {
            setTransactionDetailsUIData(transactionHistoryItem);
        }
    }

    @Override
    public void onLoadingTransactionDetailsSuccess(ConversionDetailsResponse conversionDetailsResponse) {
        // The response wraps a ConversionHistoryItem, so the same renderer serves both the intent
        // path and the loaded path.
        setTransactionDetailsUIData(conversionDetailsResponse.getTransaction());
    }

    @Override
    public void onLoadingTransactionDetailsFailure(String errorMessage) {
        // The error message is not shown. The screen is filled from the intent's item if one
        // exists, and the renderer ignores null, which leaves the views as the layout defines
        // them.
        ConversionHistoryItem transactionHistoryItem = getIntent().getParcelableExtra("ConversionHistoryItemKey");
        setTransactionDetailsUIData(transactionHistoryItem);
    }

    @Override
    public void logOut() {

    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing the home button through the back dispatcher lets any registered back
            // callbacks run before the activity closes.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing for null, so callers can pass an intent extra or response field without
     * checking it first.
     */
    private void setTransactionDetailsUIData(ConversionHistoryItem transactionHistoryItem) {
        if (transactionHistoryItem != null) {
            // The two-placeholder string resource receives the source and target program names in
            // that order.
            transactionSubTypeTextView.setText(getString(R.string.placeholder_to_placeholder,
                    transactionHistoryItem.getSourceLoyaltyProgram(),
                    transactionHistoryItem.getTargetLoyaltyProgram()));

            // Each label is the program name, a space, then its unit type.
            sourceTextView.setText(transactionHistoryItem.getSourceLoyaltyProgram() + " " + transactionHistoryItem.getSourceUnitType());
            targetTextView.setText(transactionHistoryItem.getTargetLoyaltyProgram() + " " + transactionHistoryItem.getTargetUnitType());


            // Each raw points value passes through Util.removeNonNumericCharacters before the
            // space and the matching unit type are appended: source points take the source unit
            // and converted points take the target unit.
            sourcePointsTextView.setText(Util.removeNonNumericCharacters(transactionHistoryItem.getPointsSource()) + " " + transactionHistoryItem.getSourceUnitType());
            targetPointsTextView.setText(Util.removeNonNumericCharacters(transactionHistoryItem.getPointsConverted()) + " " + transactionHistoryItem.getTargetUnitType());

            // The transaction date is formatted for the app language kept in shared preferences,
            // not for the device locale.
            dateTextView.setText(DateValidator.getInstance().getConversionHistoryDateTime(transactionHistoryItem.getTransactionDate(), SharedPreferencesManager.getInstance().getAppLanguage()));

            transactionNumberTextView.setText(transactionHistoryItem.getReferenceCode());

            // Matching is exact and case-sensitive: "successful" and "pending" are lowercase,
            // while "FAILED" is uppercase. Any other value, such as "failed", falls to default and
            // leaves all four status views as they were. Each matched case sets every view, so
            // exactly one status label shows, and only "pending" also shows the alert.
            switch (transactionHistoryItem.getStatus()) {
                case "successful":
                    successfulTextView.setVisibility(View.VISIBLE);
                    pendingTextView.setVisibility(View.GONE);
                    failedTextView.setVisibility(View.GONE);
                    pendingStatusAlert.setVisibility(View.GONE);
                    break;
                case "pending":
                    successfulTextView.setVisibility(View.GONE);
                    pendingTextView.setVisibility(View.VISIBLE);
                    failedTextView.setVisibility(View.GONE);
                    pendingStatusAlert.setVisibility(View.VISIBLE);
                    break;
                case "FAILED":
                    successfulTextView.setVisibility(View.GONE);
                    pendingTextView.setVisibility(View.GONE);
                    failedTextView.setVisibility(View.VISIBLE);
                    pendingStatusAlert.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }
    }


}
