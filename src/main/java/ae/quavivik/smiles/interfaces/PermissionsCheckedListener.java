/*
 * Two callbacks that each receive the Dexter MultiplePermissionsReport, one for checked and one
 * for denied.
 */
package ae.quavivik.smiles.interfaces;

import com.karumi.dexter.MultiplePermissionsReport;

public interface PermissionsCheckedListener {
    void afterPermissionsChecked(MultiplePermissionsReport report);
    void afterPermissionsDenied(MultiplePermissionsReport report);
}
