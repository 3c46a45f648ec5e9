/*
 * Shows a bottom sheet that cannot be cancelled and offers two choices, placing the order or
 * removing the voucher. Each click forwards to the host's OnProceedPaymentClick callback and then
 * dismisses the sheet. The callback is captured in onAttach, so if the host context does not
 * implement the interface, both buttons only close the sheet.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class CashVoucherCoverTotalBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.text_view_title)
    TextView textViewTitle;

    @BindView(R.id.textview_description)
    TextView textViewSubTitle;

    @BindView(R.id.textview_remove_voucher)
    TextView textViewRemoveVoucher;

    @BindView(R.id.textview_place_order)
    TextView textViewPlaceOrder;

    private OnProceedPaymentClick paymentClick;


    private void initUI() {

        getActivity();
    }

    public static CashVoucherCoverTotalBottomSheet newInstance() {
        CashVoucherCoverTotalBottomSheet fragment = new CashVoucherCoverTotalBottomSheet();
        Bundle argument = new Bundle();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the context does not implement the interface, paymentClick stays null, and the
        // click handlers check for that.
        if (context instanceof OnProceedPaymentClick) {
            paymentClick = (OnProceedPaymentClick) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottom_sheet_cash_voucher_covers_total, container, false);
        ButterKnife.bind(this, view);
        // Back presses and taps outside no longer close the sheet, so it closes only through one
        // of the two buttons.
        setCancelable(false);
        initUI();
        return view;
    }

    @OnClick(R.id.textview_place_order)
    void onPlaceOrderClick() {
        if (paymentClick != null) {
            paymentClick.onPlaceOrderClick();
        }
        // Allowing state loss lets the dismissal go ahead even after the host's state has been
        // saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.textview_remove_voucher)
    void onRemoveVoucherClick() {
        if (paymentClick != null) {
            paymentClick.onRemoveClick();
        }
        dismissAllowingStateLoss();
    }

    /**
     * The interface is package-private, so only hosts in this package can implement it.
     */
    interface OnProceedPaymentClick {
        void onPlaceOrderClick();

        void onRemoveClick();
    }
}
