/*
 * Declares the callbacks a presenter uses to push order-tracking results into its screen, on top
 * of what BaseView already requires. Eight operations come as a success and failure pair, and the
 * failure side takes only a message string. The scratch-and-win dialog has a single callback with
 * no failure counterpart.
 */
package ae.quavivik.smiles.mamba.ordertracking.mvp;

import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse;
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.interfaces.BaseView;

import java.util.ArrayList;

import org.norvevik.g.maps.model.LatLng;

public interface OrderTrackingContract$View extends BaseView {
    void onChangeOrderTypeFailure(String message);

    void onChangeOrderTypeSuccess(boolean booleanValue);

    void onGetPathDriverToDeliveryFailure(String message);

    /**
     * Receives the driver-to-delivery path as a list of map coordinates.
     */
    void onGetPathDriverToDeliverySuccess(ArrayList<LatLng> arrayList);

    void onLiveChatDetailsFailure(String message);

    void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse, String chatbotType);

    void onOrderConfirmStatusFailure(String message);

    void onOrderConfirmStatusSuccess(OrderConfirmStatusResponse orderConfirmStatusResponse, boolean booleanValue);

    void onOrderDetailsFailure(String message);

    void onOrderDetailsSuccess(OrderDetailsResponse orderDetailsResponse);

    void onOrderRatingFailure(String message);

    void onOrderRatingSuccess(OrderRatingResponse orderRatingResponse);

    void onOrderTrackingStatusFailure(String message);

    void onOrderTrackingStatusSuccess(OrderTrackingStatusResponse orderTrackingStatusResponse);

    void onSubmitRatingFailure(String message);

    /**
     * Hands over both the submit result and an OrderRatingResponse, so the implementer has the
     * rating data alongside the submission outcome.
     */
    void onSubmitRatingSuccess(SubmitRatingResponse submitRatingResponse, OrderRatingResponse orderRatingResponse);

    void showScratchWinDialog(ScratchWinResponse scratchWinResponse);
}
