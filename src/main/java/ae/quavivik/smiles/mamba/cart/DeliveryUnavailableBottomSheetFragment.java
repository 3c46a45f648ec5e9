/*
 * Shows a bottom sheet saying delivery is unavailable for an address, offering to cancel or to
 * change location. onCreateView binds the views, reads the address from the arguments under
 * "ADDRESS_KEY" and shows it. Both buttons close the sheet, and change location also opens the
 * location update screen.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.addressbook.ui.UpdateUserLocationActivityV2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.apache.commons.lang3.StringUtils;

public class DeliveryUnavailableBottomSheetFragment extends BottomSheetDialogFragment {

    private String address;

    @BindView(R.id.address_text)
    TextView addressText;

    private void initUI() {
        // A null or empty address leaves the address view with the text from the layout.
        if (!StringUtils.isEmpty(address)) {
            addressText.setText(address);
        }
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @OnClick(R.id.cancel_button)
    void onCancelButtonClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.change_location_button)
    void onChageLocationButtonClick() {
        // The sheet is dismissed first. If the fragment is no longer attached to an activity by
        // then, no screen is started.
        dismissAllowingStateLoss();
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), UpdateUserLocationActivityV2.class);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_delivery_unavailable, container, false);
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            address = getArguments().getString("ADDRESS_KEY");
        }

        initUI();
        return rootView;
    }
}
