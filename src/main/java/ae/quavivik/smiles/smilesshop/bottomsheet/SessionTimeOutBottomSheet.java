/*
 * Bottom sheet offering reload or cancel after a shop session times out. Every way out calls the
 * listener's onClosed: a back press or outside tap through onCancel, the cancel button, and the
 * reload button. Reload then calls onReloadClicked, so the host's open flag is cleared before a
 * new load starts. The view binding wires the buttons to btnReloadClicked and btnCancel.
 */
package ae.quavivik.smiles.smilesshop.bottomsheet;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.SmilesShopTimeoutListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SessionTimeOutBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.btn_reload)
    Button btnReload;

    private SmilesShopTimeoutListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.session_timeout_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or a tap outside the sheet ends here.
        super.onCancel(dialog);
        if (listener != null)
            listener.onClosed();
    }

    @OnClick
    public void btnCancel() {
        // dismissAllowingStateLoss closes the sheet even after the host has saved its state.
        // Dismissing this way does not run onCancel, so onClosed is called here directly.
        dismissAllowingStateLoss();
        if (listener != null)
            listener.onClosed();
    }

    @OnClick
    public void btnReloadClicked() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClosed();
            listener.onReloadClicked();
        }
    }

    public static SessionTimeOutBottomSheet newInstance(SmilesShopTimeoutListener listener) {
        SessionTimeOutBottomSheet bottomSheet = new SessionTimeOutBottomSheet();
        // The arguments bundle is empty and the listener is held only in a field. Each callback
        // checks it for null, so a sheet with no listener set still closes quietly.
        bottomSheet.setArguments(new Bundle());
        bottomSheet.setListener(listener);
        return bottomSheet;
    }

    public void setListener(SmilesShopTimeoutListener listener) {
        this.listener = listener;
    }
}
