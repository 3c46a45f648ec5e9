/*
 * Callbacks the sort presenter uses to hand the screen either the sorting list or an error
 * message.
 */
package ae.quavivik.smiles.mamba.sort.mvp;

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface SortContract$View extends MambaBaseView {
    void onGetSortingListSuccess(SortingListResponse response);
    void onGetSortingListFailure(String error);

}
