/*
 * Callbacks through which the presenter hands voucher-list and video-tutorial results to the
 * screen. The base view supplies the spinner, logout and generic-message calls that the presenter
 * also uses.
 */
package ae.quavivik.smiles.couponsandvouchers.mvp;

import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.GetVouchersListResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface CouponsAndVouchersContract$View extends BaseView {
    void onGetVouchersListSuccess(GetVouchersListResponse response);

    /**
     * Receives either the server's response message or the view's own generic error message.
     */
    void onGetVouchersListFailure(String errorMessage);

    void onloadVideoTutorialSuccess(GetVideoTutorialResponse getVideoTutorialResponse);

    /**
     * Receives null when the response is missing or the request fails, so implementations must
     * handle null.
     */
    void onloadVideoTutorialFailure(GetVideoTutorialResponse getVideoTutorialResponse);
}
