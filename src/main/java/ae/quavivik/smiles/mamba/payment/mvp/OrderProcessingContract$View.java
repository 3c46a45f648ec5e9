/*
 * Declares the callbacks that an order-processing screen receives, one success and one failure for
 * each of tracking status, confirm status, pause, resume and cancel. Each success gets its typed
 * response, and each failure gets only an error message string.
 */
package ae.quavivik.smiles.mamba.payment.mvp;

import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface OrderProcessingContract$View extends BaseView {

    void onOrderTrackingStatusSuccess(OrderTrackingStatusResponse trackingStatusResponse);

    void onOrderTrackingStatusFailure(String errorMsg);

    void onOrderConfirmStatusSuccess(OrderConfirmStatusResponse confirmStatusResponse);

    void onOrderConfirmStatusFailure(String errorMsg);

    void onOrderPauseSuccess(OrderPauseResponse orderPauseResponse);

    void onOrderPauseStatusFailure(String errorMsg);

    void onOrderResumeSuccess(OrderResumeResponse orderResumeResponse);

    void onOrderResumeFailure(String errorMsg);

    void onOrderCancelSuccess(OrderCancelResponse response);

    void onOrderCancelFailure(String errorMsg);

}
