/*
 * Shows a bottom sheet asking how to proceed with a reorder, offering two buttons wired through
 * ButterKnife. Keeping the same order reports to the ReorderBottomSheetListener given to
 * newInstance and then closes the sheet. Going back to the menu closes the sheet and logs an
 * analytics event through the host BaseActivity.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.interfaces.ReorderBottomSheetListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReorderConfirmationSheetFragment extends BottomSheetDialogFragment {
    /**
     * The listener is held only in this instance, not in the arguments. A sheet created by the
     * empty constructor has none, so its keep-same button just closes it.
     */
    private ReorderBottomSheetListener listener = null;

    public ReorderConfirmationSheetFragment() {
        // Required empty public constructor
    }

    public static ReorderConfirmationSheetFragment newInstance(ReorderBottomSheetListener reOrderBottomSheetListener) {
        ReorderConfirmationSheetFragment fragment = new ReorderConfirmationSheetFragment();
        fragment.setListener(reOrderBottomSheetListener);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @OnClick(R.id.btn_backto_menu)
    void onBtnDoMoreClick(){
        // The sheet closes before logging, so a failing log cannot keep it open. Any exception
        // from logEvent is printed and swallowed, and hosts that are not a BaseActivity log
        // nothing.
        dismiss();
        try {
            if (getActivity() != null && getActivity() instanceof BaseActivity){
                ((BaseActivity) getActivity()).logEvent("food_order_add_more",new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_keep_same)
    void onBtnOkayClick(){
        // The listener runs before dismiss, while the sheet is still attached.
        if (listener != null)
            listener.onReOrderSheetResponse();
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottom_sheet_reorder, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setListener(ReorderBottomSheetListener listener){
        this.listener = listener;
    }
}
