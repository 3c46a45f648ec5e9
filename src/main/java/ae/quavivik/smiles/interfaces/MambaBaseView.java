/*
 * BaseView extended with a callback for reporting a MambaError.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.MambaError;

public interface MambaBaseView extends BaseView {
    void onMambaError(MambaError mambaError);
}
