/*
 * Bottom sheet that confirms a change of pickup branch. newInstance stores the chosen
 * RestaurantModel as a Parcelable argument, initUI sets fixed title, message and button texts, and
 * the switch button hands the restaurant back through ChangeBranchCallBack before dismissing. The
 * callback comes from the host context in onAttach, so the host activity must implement
 * ChangeBranchCallBack.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SwitchBranchConfirmationBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set only in onAttach and stays null when the host does not implement the callback.
     */
    private ChangeBranchCallBack switchTabCallBack;

    @BindView(R.id.switchTitle)
    AppCompatTextView switchTitle;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;
    @BindView(R.id.switchButton)
    AppCompatTextView switchButton;


    public SwitchBranchConfirmationBottomSheetFragment() {
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    private void initUI() {
        // All three texts come from resources, not arguments, so every instance shows the same
        // wording.
        switchTitle.setText(R.string.are_you_sure_you_want_to_change_the_pickup_location);
        textViewMessage.setText(R.string.if_you_change_the_branch_you_will_lose_all_the_items_in_your_cart);
        switchButton.setText(R.string.change_location);

    }


    public static SwitchBranchConfirmationBottomSheetFragment newInstance(RestaurantModel restaurantModel) {
        SwitchBranchConfirmationBottomSheetFragment fragment = new SwitchBranchConfirmationBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable("SELECTED_RESTAURANT", restaurantModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check means a host that does not implement the callback leaves the field
        // unset instead of causing a ClassCastException.
        if (context instanceof ChangeBranchCallBack) {
            switchTabCallBack = (ChangeBranchCallBack) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_switch_tab_confirmation, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @OnClick(R.id.cancelButton)
    void onCancel() {
        dismiss();
    }

    @OnClick(R.id.switchButton)
    void onContinueButtonClick() {
        // The restaurant is read from the arguments at click time, so it is still there after
        // recreation; the callback runs before the sheet is dismissed.
        switchTabCallBack.onChangeClick((RestaurantModel) getArguments().getParcelable("SELECTED_RESTAURANT"));
        dismiss();
    }
}
