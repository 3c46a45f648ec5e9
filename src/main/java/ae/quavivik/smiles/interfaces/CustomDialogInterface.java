/*
 * Button callbacks for a dialog. Each receives the dialog, the clicked view and a device id
 * string.
 */
package ae.quavivik.smiles.interfaces;

import android.app.Dialog;
import android.view.View;

public interface CustomDialogInterface {
    void onPositive(Dialog dialog, View view, String deviceId);

    void onNegative(Dialog dialog, View view, String deviceId);

    void onResend(Dialog dialog, View view, String deviceId);
}
