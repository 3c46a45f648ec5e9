/*
 * Shows a bottom sheet that asks the user to confirm or cancel removing a membership, and hands
 * the choice back to the caller. The caller builds it with newInstance, registers listeners
 * through onPositive and onNegative, and then shows it. onCreateView inflates the layout and binds
 * both buttons, so a tap reaches onConfirmButtonClick or onCancelButtonClick, which pass the
 * clicked view to the stored listener.
 */
package ae.quavivik.smiles.blockchain.removemembership;

import ae.quavivik.smiles.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RemoveMembershipBottomSheetFragment extends BottomSheetDialogFragment {

    private View.OnClickListener onPositive;
    private View.OnClickListener onNegative;

    public RemoveMembershipBottomSheetFragment() {
    }

    private void initUI() {

    }


    /**
     * A later call replaces the earlier listener. Passing null makes the confirm tap do nothing,
     * because the click handler skips a null listener.
     */
    public void onPositive(View.OnClickListener onPositive) {
        this.onPositive = onPositive;
    }

    public void onNegative(View.OnClickListener onNegative) {
        this.onNegative = onNegative;
    }

    @OnClick(R.id.cancel_button)
    void onCancelButtonClick(View v){
        if(onNegative != null){
            this.onNegative.onClick(v);
        }
    }

    @OnClick(R.id.confirm_button)
    void onConfirmButtonClick(View v){
        if(onPositive != null){
            this.onPositive.onClick(v);
        }
    }

    public static RemoveMembershipBottomSheetFragment newInstance() {
        RemoveMembershipBottomSheetFragment fragment = new RemoveMembershipBottomSheetFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_remove_membership_confirm, container, false);
        // This must follow inflate, since binding looks up both buttons inside this view.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

}
