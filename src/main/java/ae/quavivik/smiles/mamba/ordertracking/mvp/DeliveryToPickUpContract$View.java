/*
 * Callbacks for an order tracking status request: the response on success, or a message to show on
 * failure.
 */
package ae.quavivik.smiles.mamba.ordertracking.mvp;

import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface DeliveryToPickUpContract$View extends BaseView {

    void onOrderTrackingStatusSuccess(OrderTrackingStatusResponse statusResponse);

    void onOrderTrackingStatusFailure(String errorMessage);
}
