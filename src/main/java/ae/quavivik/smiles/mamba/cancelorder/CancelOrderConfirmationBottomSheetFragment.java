/*
 * Asks the user to confirm or decline cancelling an order and reports the answer through
 * CancelOrderInterface. The callback comes from the host context in onAttach or from setCallBack.
 * Each answer, and cancelling the dialog, calls the callback and then dismisses the sheet.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.CancelOrderInterface;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CancelOrderConfirmationBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * The generated binding assigns both fields, each from its own id.
     */
    @BindView(R.id.noCancelTv)
    AppCompatTextView cancelTv, noCancelTv;
    private CancelOrderInterface callBack;

    public static CancelOrderConfirmationBottomSheetFragment newInstance() {
        CancelOrderConfirmationBottomSheetFragment fragment = new CancelOrderConfirmationBottomSheetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    /**
     * A host that implements CancelOrderInterface becomes the callback; the click handlers below
     * expect it to be set either here or through setCallBack.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CancelOrderInterface) {
            callBack = (CancelOrderInterface) context;
        }
    }


    @OnClick(R.id.cancelTv)
    void onCancelOrderClick() {
        callBack.onCancelOrderClick();
        dismiss();
    }

    @OnClick(R.id.noCancelTv)
    void onNoCancelOrderClick() {
        callBack.onNoCancelOrderClick();
        dismiss();
    }

    /**
     * Closing the dialog by cancelling it reports onCancelSheetDismissed rather than either
     * answer.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        callBack.onCancelSheetDismissed();
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_cancel_order_confirmation, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
    }

    /**
     * A later call replaces the callback set in onAttach, and a later onAttach with a matching
     * host replaces this one.
     */
    public void setCallBack(CancelOrderInterface callBack) {
        this.callBack = callBack;
    }

}
