/*
 * Dialog that shows a welcome bonus amount, passed in through newInstance as the BONUS_AMOUNT_KEY
 * argument, inside two format strings. onCreateView inflates the layout, reads the amount, binds
 * the views and runs initUI. Any OK listener given through onPositive is attached there.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.home.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WelcomePointDialog extends DialogFragment {

    @BindView(R.id.earn_points)
    TextView earnPoints;
    @BindView(R.id.redeemMessage)
    TextView redeemMessage;
    @BindView(R.id.okButton)
    Button okButton;

    private String bonusAmount;

    private View rootView;

    private View.OnClickListener onPositive;

    public static WelcomePointDialog newInstance(String bonusAmount) {
        WelcomePointDialog fragment = new WelcomePointDialog();
        Bundle args = new Bundle();
        args.putString("BONUS_AMOUNT_KEY", bonusAmount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_welcome_points_dialog, container);
        // The amount lives in the arguments bundle, so the value is still there when the fragment
        // is recreated.
        bonusAmount = getArguments().getString("BONUS_AMOUNT_KEY");
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void initUI() {
        // A null or empty amount leaves both texts as they are in the layout; an amount such as
        // "500" is passed as the format argument of each string.
        if(bonusAmount != null && !bonusAmount.isEmpty()) {
            earnPoints.setText(String.format(getString(R.string.earn_points), bonusAmount));
            redeemMessage.setText(String.format(getString(R.string.welcome_gift_credited), bonusAmount));
        }
        if(onPositive != null) {
            okButton.setOnClickListener(onPositive);
        }
    }


    /**
     * Must be called before the view is created, because initUI is the only place the listener is
     * attached to OK.
     */
    public void onPositive(View.OnClickListener callback) {
        this.onPositive = callback;
    }
}
