/*
 * Lets the user trade points for raffle tickets by stepping an arc control through the redemption
 * ranges of a ScratchCard passed in the launching intent. onCreate reads the card, injects the
 * presenter, binds the views, attaches the arc listener and then sets the starting selection.
 * Every arc step updates selectedPointsValue, selectedRTValue and the four labels. The proceed
 * button opens a confirmation dialog, and its positive action sends those two values to the
 * presenter. A success reply opens a summary screen whose OK result also closes this screen.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.ScratchCard;
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.TicketRedemptionRange;
import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsRequest;
import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.playwin.di.component.DaggerRedeemPointsComponent;
import ae.quavivik.smiles.playwin.di.module.RedeemPointsMvpModule;
import ae.quavivik.smiles.playwin.mvp.RedeemPointsContract;
import ae.quavivik.smiles.playwin.mvp.RedeemPointsPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.triggertrap.seekarc.SeekArc;

import java.util.Collections;

public class RedeemPointsActivity extends BaseActivity implements RedeemPointsContract.View {

    @BindView(R.id.used_points)
    TextView usedPoints;
    @BindView(R.id.raffle_tickets)
    TextView raffleTickets;
    @BindView(R.id.available_points)
    TextView availablePoints;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.rt)
    TextView rt;
    @BindView(R.id.seekArc)
    SeekArc seekArc;
    @BindView(R.id.proceedButton)
    Button proceedButton;
    RedeemPointsPresenter redeemPointsPresenter;

    /**
     * Read from the intent in onCreate. If it is null, both init methods leave the arc and labels
     * untouched.
     */
    private ScratchCard scratchCard;
    /**
     * The current selection, copied from one redemption range. Both values stay 0 when nothing is
     * affordable, which keeps the proceed button disabled.
     */
    private long selectedPointsValue = 0;
    private int selectedRTValue = 0;

    /**
     * Selects the cheapest range when at least one range fits the available points. Otherwise it
     * zeroes the selection and disables the arc and the button. The labels are written in both
     * cases. With a null card or a null or empty range list, nothing changes.
     */
    private void initSeekArcValues() {
        if (scratchCard != null && scratchCard.getTicketRedemptionRanges() != null && !scratchCard.getTicketRedemptionRanges().isEmpty()) {
            // Sorts the card's own list in place by ascending points. The arc listener indexes
            // this same list, so arc positions run from cheapest to dearest only after this step
            // has run.
            Collections.sort(scratchCard.getTicketRedemptionRanges(), (o1, o2) -> Integer.compare(o1.getPoints(), o2.getPoints()));
            if (scratchCard.getPointsAvailable() > 0) {
                seekArc.setProgress(0);
                int seekArcMax = getSeekArcMax();
                // Example: with ranges of 100, 250 and 500 points and 300 available, the result
                // here is 1, so index 0 (100 points) is selected. With 50 available the result is
                // -1 and everything is disabled.
                if (seekArcMax >= 0) {
                    selectedPointsValue = scratchCard.getTicketRedemptionRanges().get(0).getPoints();
                    selectedRTValue = scratchCard.getTicketRedemptionRanges().get(0).getTickets();
                    seekArc.setEnabled(true);
                    // Also requires non-zero points and tickets, so a range with 0 tickets leaves
                    // the button off.
                    proceedButton.setEnabled(selectedPointsValue > 0 && selectedRTValue > 0 && scratchCard.getPointsAvailable() >= selectedPointsValue);
                } else {
                    selectedPointsValue = 0;
                    selectedRTValue = 0;
                    seekArc.setEnabled(false);
                    proceedButton.setEnabled(false);
                }
            } else {
                selectedPointsValue = 0;
                selectedRTValue = 0;
                seekArc.setEnabled(false);
                proceedButton.setEnabled(false);
            }

            availablePoints.setText(ValidationHelper.formatNumber(scratchCard.getPointsAvailable()));

            usedPoints.setText(ValidationHelper.formatNumber(selectedPointsValue));
            raffleTickets.setText(ValidationHelper.formatNumber(selectedRTValue));

            points.setText(ValidationHelper.formatNumber(selectedPointsValue));
            rt.setText(ValidationHelper.formatNumber(selectedRTValue));
        }
    }

    /**
     * Scans from the dearest range down and returns the index of the first range whose points do
     * not exceed the balance, or -1 if none do. It relies on the ascending sort and the null
     * checks done by its caller.
     */
    private int getSeekArcMax() {
        int result = -1;

        for (int i = scratchCard.getTicketRedemptionRanges().size() - 1; i >= 0; i--) {
            TicketRedemptionRange ticketRedemptionRange = scratchCard.getTicketRedemptionRanges().get(i);
            if (ticketRedemptionRange.getPoints() <= scratchCard.getPointsAvailable()) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * Sets up the toolbar and, when the card has a range list, the arc listener that maps a drag
     * to one range.
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.redeem_points);
        if (scratchCard != null && scratchCard.getTicketRedemptionRanges() != null) {
            seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
                @Override
                public void onProgressChanged(SeekArc seekArc, int selectedItem, boolean b) {
                    // Acts only when the third argument is true, and checks the card again before
                    // indexing its ranges.
                    if (b && scratchCard != null && scratchCard.getTicketRedemptionRanges() != null) {
                        // Snap the arc to the step of the nearest redemption range
                        int max = 100 / Math.max(1, scratchCard.getTicketRedemptionRanges().size() - 1);
                        // Example: 5 ranges give a step of 100 / 4 = 25; progress 60 gives
                        // 60 / 25 = 2.4, which rounds to index 2 and snaps to 50.
                        int index = Math.min(Math.round((float) selectedItem / max), scratchCard.getTicketRedemptionRanges().size() - 1);
                        seekArc.setProgress(max * index);
                        selectedPointsValue = scratchCard.getTicketRedemptionRanges().get(index).getPoints();
                        selectedRTValue = scratchCard.getTicketRedemptionRanges().get(index).getTickets();
                        // Ranges above the available balance can still be reached on the arc; this
                        // check is what stops them from being redeemed.
                        proceedButton.setEnabled(selectedPointsValue > 0 && selectedRTValue > 0 && scratchCard.getPointsAvailable() >= selectedPointsValue);

                        usedPoints.setText(ValidationHelper.formatNumber(selectedPointsValue));
                        raffleTickets.setText(ValidationHelper.formatNumber(selectedRTValue));

                        points.setText(ValidationHelper.formatNumber(selectedPointsValue));
                        rt.setText(ValidationHelper.formatNumber(selectedRTValue));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onStopTrackingTouch(SeekArc seekArc) {

                }
            });
        }
    }

    /**
     * Asks for confirmation before any points are spent. The message shows the selected points and
     * tickets, and only the positive button goes on to purchaseTickets.
     */
    @OnClick(R.id.proceedButton)
    void showConfirmationDialog() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
        warningDialogFragment.onNegative(v -> warningDialogFragment.dismissAllowingStateLoss());
        // Dismisses the dialog first, then starts the purchase, so the dialog is gone before a
        // reply can arrive.
        warningDialogFragment.onPositive(v -> {
            warningDialogFragment.dismissAllowingStateLoss();
            purchaseTickets();
        });
        String description = String.format(getString(R.string.redeem_points_confirm), ValidationHelper.formatNumber(selectedPointsValue), ValidationHelper.formatNumber(selectedRTValue));
        warningDialogFragment.setPositiveText(getString(R.string.continueS));
        warningDialogFragment.hideTitle();
        warningDialogFragment.setMessage(description);
        // Skips showing once the activity is finishing or destroyed. The catch covers a show
        // attempted after the activity's state has been saved.
        if (!isDestroyed() && !isFinishing()) {
            try {
                warningDialogFragment.show(supportFragmentManager, warningDialogFragment.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the current selection and the stored msisdn to the presenter. The outcome comes back
     * through onPurchaseTicketsSuccess or onPurchaseTicketsFailure.
     */
    private void purchaseTickets() {
        PurchaseTicketsRequest purchaseTicketsRequest = new PurchaseTicketsRequest();
        purchaseTicketsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        purchaseTicketsRequest.setPoints(selectedPointsValue);
        purchaseTicketsRequest.setTickets(selectedRTValue);
        redeemPointsPresenter.purchaseTickets(purchaseTicketsRequest);
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_points);
        Intent intent = getIntent();
        // The card must be read before initUI and initSeekArcValues, because both depend on it.
        scratchCard = intent.getParcelableExtra("SCRATCH_CARD_KEY");
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection sets redeemPointsPresenter, which purchaseTickets and onDestroy both use.
        DaggerRedeemPointsComponent.builder()
                .redeemPointsMvpModule(new RedeemPointsMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectRedeemPointsActivity(this);
        // Views must be bound before initUI and initSeekArcValues write to them.
        ButterKnife.bind(this);
        initUI();
        initSeekArcValues();
    }

    @Override
    public void onPurchaseTicketsSuccess(PurchaseTicketsResponse purchaseTicketsResponse) {
        // Status 1 opens the summary as a success and -1 opens it as a failure. Any other status
        // changes nothing on screen.
        if (purchaseTicketsResponse.getPurchaseStatus() == 1) {
            openSummaryPoints(purchaseTicketsResponse, true);
        } else if (purchaseTicketsResponse.getPurchaseStatus() == -1) {
            openSummaryPoints(purchaseTicketsResponse, false);
        }
    }

    /**
     * Logs the outcome with the points reported by the response and the tickets chosen here. It
     * then opens the summary with the response, the success flag and the balance text exactly as
     * displayed, which is already formatted.
     */
    private void openSummaryPoints(PurchaseTicketsResponse response, boolean status) {
        FenraNexHelper.logPlayAndWin(0, status,response.getRedeemedPoints(),selectedRTValue,0,0,0,0,0);
        Intent intent = new Intent(RedeemPointsActivity.this, PointsSummaryActivity.class);
        intent.putExtra("PURCHASE_TICKETS_OUTPUT", response);
        intent.putExtra("PAYMENT_SUCCESS", status);
        intent.putExtra("TOTAL_POINT", availablePoints.getText().toString());
        // Request code 133 is the value onActivityResult matches on.
        startActivityForResult(intent, 133);
    }


    @Override
    public void onPurchaseTicketsFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before injection has run.
        if (redeemPointsPresenter != null) {
            redeemPointsPresenter.dispose();
        }
    }

    @Override
    public void logOut() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the summary returns RESULT_OK, passes that result on to this screen's caller and
        // closes this screen as well.
        if (requestCode == 133 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen on the toolbar's up button but still hands the item to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
