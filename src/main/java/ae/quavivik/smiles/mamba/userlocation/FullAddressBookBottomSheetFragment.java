/*
 * Shows a bottom sheet inflated from bottom_sheet_full_address_book in the app's bottom sheet
 * theme. Binding the view wires the OK button to onOkButtonClick, which closes the sheet.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FullAddressBookBottomSheetFragment extends BottomSheetDialogFragment {

    private void initUI() {

    }

    public static FullAddressBookBottomSheetFragment newInstance() {
        FullAddressBookBottomSheetFragment fragment = new FullAddressBookBottomSheetFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_full_address_book, container, false);

        ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    @OnClick(R.id.ok_button)
    void onOkButtonClick() {
        // The state-loss variant lets OK close the sheet even after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
