/*
 * Shows a bottom sheet asking the user to confirm a switch between delivery and pickup. onAttach
 * takes the host as the callback. onCreateView binds the views and reads the menu item type from
 * the arguments, then initUI builds the title and button texts from that type. Either button
 * reports the type to the callback and then dismisses the sheet.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * switch between delivery and pick up confirmation prompts.
 */
public class SwitchTabConfirmationBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.switchTitle)
    AppCompatTextView switchTitle;
    @BindView(R.id.switchButton)
    AppCompatTextView switchButton;
    /**
     * Set only when the attaching context implements SwitchTabCallBack. Both click handlers call
     * it without a check, so the host must implement it.
     */
    private SwitchTabCallBack switchTabCallBack;

    /**
     * This value is kept when the fragment has no arguments.
     */
    private String menuItemType = "PICK_UP";

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof SwitchTabCallBack) {
            switchTabCallBack = (SwitchTabCallBack) context;
        }
    }

    @OnClick(R.id.cancelButton)
    void onCancel() {
        // The callback runs before dismiss, so the host learns the choice while the sheet is still
        // attached.
        switchTabCallBack.onCancelClick(menuItemType);
        dismiss();

    }

    @OnClick(R.id.switchButton)
    void onContinueButtonClick() {
        switchTabCallBack.onSwitchClick(menuItemType);
        dismiss();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_switch_tab_confirmation, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // When arguments exist they must carry a menuItemType string, because initUI switches
            // on this value and cannot take null.
            menuItemType = getArguments().getString("menuItemType");
        }
        // This runs after ButterKnife.bind so that switchButton and switchTitle are already set
        // when initUI uses them.
        initUI();
        return view;

    }

    private void initUI() {
        String stringToSwitch = "";
        String stringToSwitchTitle = "";
        // With no activity, both texts stay empty strings, and the views are still cleared to them
        // below.
        if (getActivity() != null) {
            // Only "PICK_UP" selects the pickup wording. Every other value, such as a delivery
            // type, falls to the default branch and uses the delivery wording.
            switch (menuItemType) {
                case "PICK_UP":
                    stringToSwitchTitle = getString(R.string.switch_tab_title, getString(R.string.pickup));
                    stringToSwitch = getString(R.string.switch_to_, getString(R.string.pickup));
                    break;
                default:
                    stringToSwitchTitle = getString(R.string.switch_tab_title, getString(R.string.delivery));
                    stringToSwitch = getString(R.string.switch_to_, getString(R.string.delivery));
            }
        }

        switchButton.setText(stringToSwitch);
        switchTitle.setText(stringToSwitchTitle);
    }
}
