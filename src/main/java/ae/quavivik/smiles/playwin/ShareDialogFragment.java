/*
 * Shows a titleless dialog saying a deal was redeemed or purchased, with share and "not now"
 * buttons whose listeners the caller supplies. The factory methods store flags, an int bonus and
 * optionally an estimated saving in the arguments. onCreateView reads these back, binds the views
 * and runs initUI. The saved branch of initUI shows the saved-amount layout and a highlighted
 * share message, while the other branch shows the earn-points label. Listeners take effect only if
 * set before the view is created, because initUI attaches them once.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.CustomTypefaceSpan;
import ae.quavivik.smiles.util.Util;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShareDialogFragment extends DialogFragment {

    /**
     * Also used by ShareActivity as the key for its int bonus extra. The factories here store the
     * bonus under "SHARING_BONUS_KEY" instead.
     */
    public static String SHARING_BONUS_KEY_NUMBER = "SHARING_BONUS_KEY_NUMBER";

    /**
     * When still null at initUI, the matching button gets no listener from this class.
     */
    private View.OnClickListener onNegative;

    private View.OnClickListener onPositive;

    @BindView(R.id.redeemMessage)
    TextView redeemMessage;

    @BindView(R.id.shareMessage)
    TextView shareMessage;

    @BindView(R.id.earn_points)
    TextView earnPoints;

    @BindView(R.id.saved_layout)
    LinearLayout savedLayout;

    @BindView(R.id.saved_approx_aed)
    TextView savedApproxAED;

    @BindView(R.id.notNowButton)
    Button notNowButton;

    @BindView(R.id.shareButton)
    Button shareButton;

    /**
     * Read from REDEEM_FLAG_KEY. Selects "deal redeemed" over "purchased deal" and the redemption
     * template over the discount template.
     */
    private boolean couponFlag;

    /**
     * Read from SHOW_SAVED_FLAG. When true, the saved-amount layout and share message are shown
     * instead of the earn-points label.
     */
    private boolean redeemed;

    /**
     * Filled only when the arguments have IS_BONUS_NUMBER false.
     */
    private String sharingBonus;

    private boolean isBonusNumber;

    private int sharingBonusNumber;

    private View rootView;

    private String estimatedSavings;

    public ShareDialogFragment() {
    }

    /**
     * Sets IS_BONUS_NUMBER to true so onCreateView reads the bonus as an int. Without an estimated
     * saving, the saved-amount text keeps its layout content.
     */
    public static ShareDialogFragment newInstanceWitNumber(boolean showSavedFlag, int sharingBonus, boolean redeemFlag) {
        ShareDialogFragment f = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_SAVED_FLAG", showSavedFlag);
        args.putInt("SHARING_BONUS_KEY", sharingBonus);
        args.putBoolean("REDEEM_FLAG_KEY", redeemFlag);
        args.putBoolean("IS_BONUS_NUMBER", true);
        f.setArguments(args);
        return f;
    }

    /**
     * Same as the overload above, plus the estimated saving shown in the saved branch when it is
     * non-empty.
     */
    public static ShareDialogFragment newInstanceWitNumber(boolean showSavedFlag, int sharingBonus, boolean redeemFlag, String estimatedSavings) {
        ShareDialogFragment f = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_SAVED_FLAG", showSavedFlag);
        args.putInt("SHARING_BONUS_KEY", sharingBonus);
        args.putBoolean("REDEEM_FLAG_KEY", redeemFlag);
        args.putBoolean("IS_BONUS_NUMBER", true);
        args.putString("ESTIMATED_SAVINGS_KEY", estimatedSavings);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The feature is requested on the new dialog before any content is set, which
        // Window.requestFeature requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_share, container);
        // Arguments are read after inflation but before binding and initUI. Both factories supply
        // them, so getArguments() is non-null on those paths.
        redeemed = getArguments().getBoolean("SHOW_SAVED_FLAG");
        isBonusNumber = getArguments().getBoolean("IS_BONUS_NUMBER", false);
        if (isBonusNumber) {
            // The factories store an int under this key, so the numeric read is the one that
            // matches them.
            sharingBonusNumber = getArguments().getInt("SHARING_BONUS_KEY", 0);
        } else {
            sharingBonus = getArguments().getString("SHARING_BONUS_KEY");
        }
        couponFlag = getArguments().getBoolean("REDEEM_FLAG_KEY");
        estimatedSavings = getArguments().getString("ESTIMATED_SAVINGS_KEY");
        isBonusNumber = getArguments().getBoolean("IS_BONUS_NUMBER");
        ButterKnife.bind(this, rootView);

        initUI();

        return rootView;
    }

    /**
     * Must be called before the view is created. A listener set later is never attached to the
     * button.
     */
    public void onNegative(View.OnClickListener listener) {
        this.onNegative = listener;
    }

    public void onPositive(View.OnClickListener listener) {
        this.onPositive = listener;
    }

    private void initUI() {
        if (onNegative != null) {
            notNowButton.setOnClickListener(onNegative);
        }

        if (onPositive != null) {
            shareButton.setOnClickListener(onPositive);
        }

        redeemMessage.setText(couponFlag ? R.string.deal_redeemed : R.string.purchased_deal);

        if (redeemed) {
            earnPoints.setVisibility(View.GONE);
            savedLayout.setVisibility(View.VISIBLE);

            if (estimatedSavings != null && !estimatedSavings.isEmpty()) {
                // The saving is passed through Util.removeZeroDecimals before being inserted into
                // the saved_approx_aed template.
                savedApproxAED.setText(String.format(getString(R.string.saved_approx_aed), Util.removeZeroDecimals(estimatedSavings)));
            }

            if (isBonusNumber) {
                if (sharingBonusNumber > 0) {
                    shareMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.steelGrey));
                    shareMessage.setText(String.format(couponFlag ? getString(R.string.redemption_share) : getString(R.string.discount_share),
                            String.valueOf(sharingBonusNumber)));

                    // Highlight the text from the '+' sign to the end
                    SpannableString spannableString = new SpannableString(shareMessage.getText());
                    // As in ShareActivity, the formatted message must contain '+'. From there to
                    // the end it gets the dark colour and, below, the bold font.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.darkGrey)), shareMessage.getText().toString().indexOf('+'), shareMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Typeface tf = ResourcesCompat.getFont(getActivity(), R.font.lato_bold);
                    spannableString.setSpan(new CustomTypefaceSpan("", tf), shareMessage.getText().toString().indexOf('+'), shareMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    shareMessage.setText(spannableString);
                } else {
                    shareMessage.setVisibility(View.GONE);
                }
            } else {
                if (sharingBonus != null && !sharingBonus.isEmpty()) {
                    shareMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.steelGrey));
                    shareMessage.setText(String.format(couponFlag ? getString(R.string.redemption_share) : getString(R.string.discount_share),
                            sharingBonus));

                    SpannableString spannableString = new SpannableString(shareMessage.getText());
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.darkGrey)), shareMessage.getText().toString().indexOf('+'), shareMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Typeface tf = ResourcesCompat.getFont(getActivity(), R.font.lato_bold);
                    spannableString.setSpan(new CustomTypefaceSpan("", tf), shareMessage.getText().toString().indexOf('+'), shareMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    shareMessage.setText(spannableString);
                } else {
                    shareMessage.setVisibility(View.GONE);
                }
            }
        } else {
            // Outside the saved state, the saved-amount layout is hidden and the earn-points label
            // carries the bonus.
            savedLayout.setVisibility(View.GONE);
            if (isBonusNumber) {
                if (sharingBonusNumber > 0) {
                    earnPoints.setVisibility(View.VISIBLE);
                    earnPoints.setText(String.format(getString(R.string.share_earn_points), String.valueOf(sharingBonusNumber)));
                } else {
                    // With no bonus, the message is hidden but the earn-points label stays visible
                    // with its layout text.
                    shareMessage.setVisibility(View.GONE);
                    earnPoints.setVisibility(View.VISIBLE);
                }
            } else {
                if (sharingBonus != null && !sharingBonus.isEmpty()) {
                    earnPoints.setVisibility(View.VISIBLE);
                    earnPoints.setText(String.format(getString(R.string.share_earn_points), sharingBonus));
                } else {
                    shareMessage.setVisibility(View.GONE);
                    earnPoints.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
