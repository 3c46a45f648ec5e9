/*
 * Shows a bottom sheet with a subscription banner's title and HTML description, plus two buttons:
 * one notifies a listener and closes the sheet, the other only closes it. newInstance puts the
 * banner in the arguments bundle under SUBSCRIPTION_BANNER and sets the listener directly on the
 * field. onCreateView then inflates the layout, binds the views, reads the banner back from the
 * arguments and fills the text views through initUi.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.restaurantbogosubscription.SubscriptionBanner;
import ae.quavivik.smiles.interfaces.BogoSubscriptionEligiblityListener;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetBogoSubscriptionEligibility extends BottomSheetDialogFragment {

    private SubscriptionBanner subscriptionBanner;
    private BogoSubscriptionEligiblityListener listener = null;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    private void initUi() {
        // With no banner, for example when there were no arguments, the texts from the inflated
        // layout stay as they are.
        if (subscriptionBanner == null) return;
        tvTitle.setText(subscriptionBanner.getSubscriptionTitle());

        // The Html.fromHtml form that takes a mode flag exists only from API 24 (N), so older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvMsg.setText(Html.fromHtml(subscriptionBanner.getSubscriptionDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvMsg.setText(Html.fromHtml(subscriptionBanner.getSubscriptionDescription()));
        }
    }

    public static BottomSheetBogoSubscriptionEligibility newInstance(SubscriptionBanner subscriptionBanner, BogoSubscriptionEligiblityListener listener) {

        BottomSheetBogoSubscriptionEligibility fragment = new BottomSheetBogoSubscriptionEligibility();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putParcelable("SUBSCRIPTION_BANNER", subscriptionBanner);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_okay)
    void onBtnOkayClick() {
        // The listener may be null, for instance when null was passed to newInstance, and the
        // sheet still closes.
        if (listener != null) {
            listener.onBogoSubsContinueClicked();
        }
        dismiss();
    }

    @OnClick(R.id.btn_backto_menu)
    void onBtnDoMoreClick() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_bogo_subs_eligibility, container, false);

        // Binding has to come before initUi, because initUi writes to tvTitle and tvMsg.
        ButterKnife.bind(this, view);

        if (getArguments() != null)
            subscriptionBanner = getArguments().getParcelable("SUBSCRIPTION_BANNER");
        initUi();
        return view;
    }

    public void setListener(BogoSubscriptionEligiblityListener listener) {
        this.listener = listener;
    }

}
