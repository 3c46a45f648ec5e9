/*
 * Shows a titleless dialog that reports how a share turned out and what bonus it earned. A factory
 * puts the bonus into the argument bundle, either as an int with IS_BONUS_NUMBER set or as free
 * text. onCreateView reads those arguments, binds the views through ButterKnife and then calls
 * initUI, which picks the texts and what is visible. The OK listener must be registered through
 * onPositive before the view is created, because initUI attaches it only at that point.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShareSuccessDialogFragment extends DialogFragment {

    @BindView(R.id.saved_layout)
    LinearLayout savedLayout;

    @BindView(R.id.earn_points)
    TextView earnPoints;

    @BindView(R.id.smilesPintsTxt)
    TextView smilesPintsTxt;

    @BindView(R.id.okButton)
    Button okButton;

    private View rootView;

    /**
     * Only one source of bonus data is filled in: either this string or the
     * sharingBonus/shareRewardsType pair, chosen by isBonusNumber in onCreateView.
     */
    private String sharingBonusString;

    private int sharingBonus;

    private String shareRewardsType;

    private boolean isBonusNumber;

    private View.OnClickListener onPositive;

    private void initUI() {

        // The string factory does not put this key in its bundle, so getBoolean returns false in
        // that case.
        final boolean isFromGamification = getArguments().getBoolean("IS_FROM_GAMIFICATION");

        if(isFromGamification){
            smilesPintsTxt.setVisibility(View.VISIBLE);
        }else {
            smilesPintsTxt.setVisibility(View.GONE);
        }

        // Without a registered listener the OK button gets no click handler from this class.
        if (onPositive != null) {
            okButton.setOnClickListener(onPositive);
        }

        if (isBonusNumber) {
            // A zero or negative bonus hides the whole saved section; for example, the activity
            // passes 0 after the bonus is refused.
            if (sharingBonus > 0) {
                earnPoints.setText(String.format(getString(R.string.earn_points), String.valueOf(sharingBonus)));
                // The layout's default label stays when no reward type was supplied, as with the
                // two-argument factory.
                if (shareRewardsType != null && !shareRewardsType.isEmpty()) {
                    smilesPintsTxt.setText(shareRewardsType);
                }
                smilesPintsTxt.setVisibility(View.VISIBLE);
            } else {
                savedLayout.setVisibility(View.GONE);
            }
        } else {
            if (sharingBonusString != null && !sharingBonusString.isEmpty()) {
                // Worked example: "50 Smiles points" splits into ["50", "Smiles", "points"], so
                // earnPoints shows 50 through share_earn and smilesPintsTxt gets "Smiles points",
                // the text after the first space.
                final String[] sharingArray = sharingBonusString.trim().split(" ");
                if (sharingArray != null && sharingArray.length > 1) {
                    earnPoints.setText(String.format(getString(R.string.share_earn), sharingArray[0]));
                    smilesPintsTxt.setText(sharingBonusString.trim().substring(sharingBonusString.trim().indexOf(" ")).trim());
                    smilesPintsTxt.setVisibility(View.VISIBLE);
                } else {
                    // A single word, such as "Shared", is shown as is, without the share_earn
                    // format.
                    earnPoints.setText(sharingBonusString);

                    if(isFromGamification){
                        smilesPintsTxt.setVisibility(View.VISIBLE);
                    }else {
                        smilesPintsTxt.setVisibility(View.GONE);
                    }
                }
            } else {
                // Null or empty bonus text hides the saved section.
                savedLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * IS_BONUS_NUMBER and IS_FROM_GAMIFICATION are left unset, so both read as false.
     */
    public static ShareSuccessDialogFragment newInstance(String sharingBonusString) {

        Bundle args = new Bundle();
        args.putString("SHARING_BONUS_KEY", sharingBonusString);

        ShareSuccessDialogFragment fragment = new ShareSuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the bonus as numeric; no reward type is stored, so initUI keeps the default label.
     */
    public static ShareSuccessDialogFragment newInstanceWithNumber(int sharingBonusString, boolean isFromGamification) {

        Bundle args = new Bundle();
        args.putInt("SHARING_BONUS_KEY", sharingBonusString);

        args.putBoolean("IS_FROM_GAMIFICATION", isFromGamification);
        args.putBoolean("IS_BONUS_NUMBER", true);

        ShareSuccessDialogFragment fragment = new ShareSuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; this must happen before the dialog's content view is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_share_success, container);

        // The arguments are read before binding and initUI, because initUI relies on these fields.
        isBonusNumber = getArguments().getBoolean("IS_BONUS_NUMBER", false);
        if (isBonusNumber) {
            sharingBonus = getArguments().getInt("SHARING_BONUS_KEY", 0);
			shareRewardsType = getArguments().getString("SHARE_REWARDS_TYPE_KEY");
        } else {
            sharingBonusString = getArguments().getString("SHARING_BONUS_KEY");
        }
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }


    /**
     * Has an effect only if called before onCreateView, since the listener is attached there.
     */
    public void onPositive(View.OnClickListener onPositiveListener) {
        onPositive = onPositiveListener;
    }

	/**
	 * Works like the two-argument overload and also stores a reward-type label for smilesPintsTxt.
	 */
	public static ShareSuccessDialogFragment newInstanceWithNumber(int sharingBonusString, String shareRewardsType, boolean isFromGamification) {

        Bundle args = new Bundle();
        args.putInt("SHARING_BONUS_KEY", sharingBonusString);

        args.putBoolean("IS_FROM_GAMIFICATION", isFromGamification);

        args.putString("SHARE_REWARDS_TYPE_KEY", shareRewardsType);
        args.putBoolean("IS_BONUS_NUMBER", true);

        ShareSuccessDialogFragment fragment = new ShareSuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
