/*
 * Shows a bottom sheet that asks the user to confirm a pickup at a restaurant location and reports
 * the answer to a listener. newInstance stores the location in the arguments bundle and sets the
 * listener on the instance. onCreateView binds the views, reads the location back and writes it
 * into the text view through initUi. Each button tells the listener true or false and then
 * dismisses the sheet.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.BottomSheetConfirmPickUpListener;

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

public class BottomSheetConfirmOrderPickUp extends BottomSheetDialogFragment {
    @BindView(R.id.tv_restaurant_location)
    TextView tvRestaurantLocation;
    /**
     * Starts empty so that initUi shows a blank label when there are no arguments; with arguments
     * present, getString replaces it, with null if the key is absent.
     */
    private String restaurantLocation = "";

    private BottomSheetConfirmPickUpListener listener = null;

    public BottomSheetConfirmOrderPickUp() {
    }

    /**
     * The location travels in the arguments under extra_location, while the listener is set
     * directly on the new instance.
     */
    public static BottomSheetConfirmOrderPickUp newInstance(String location, BottomSheetConfirmPickUpListener listener) {
        BottomSheetConfirmOrderPickUp bottomSheetFragment = new BottomSheetConfirmOrderPickUp();
        Bundle args = new Bundle();
        args.putString("extra_location", location);
        bottomSheetFragment.setArguments(args);
        bottomSheetFragment.setListener(listener);
        return bottomSheetFragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    public void initUi() {
        tvRestaurantLocation.setText(restaurantLocation);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The sheet is dismissed even when no listener is set; the null check only skips the callback.
     */
    @OnClick(R.id.btn_cancel)
    void onBtnCancelPressed() {
        if (listener != null) {
            listener.onPickUpSheetSelection(false);
        }
        dismiss();
    }

    @OnClick(R.id.btn_okay)
    void onBtnOkayClick() {
        if (listener != null) {
            listener.onPickUpSheetSelection(true);
        }
        dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_confirm_order_pickup, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            restaurantLocation = getArguments().getString("extra_location");
        }
        initUi();
        return view;
    }

    public void setListener(BottomSheetConfirmPickUpListener listener) {
        this.listener = listener;
    }
}
