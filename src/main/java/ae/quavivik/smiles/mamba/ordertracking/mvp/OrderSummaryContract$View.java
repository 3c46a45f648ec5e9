/*
 * Callbacks for the order summary screen, adding to those inherited from ReOrderContract$View.
 * Each request the presenter makes has a success callback that receives the response and a failure
 * callback that receives a message to display. The requests are live chat details, order details,
 * order rating, rating submission and abandoned cart.
 */
package ae.quavivik.smiles.mamba.ordertracking.mvp;

import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.mamba.orderhistory.mvp.ReOrderContract$View;

public interface OrderSummaryContract$View extends ReOrderContract$View {
    /**
     * The second argument is filled by the presenter with the food chatbot type read from shared
     * preferences.
     */
    void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse, String foodLiveChatBotName);

    void onLiveChatDetailsFailure(String errorMessage);

    void onOrderDetailsSuccess(OrderDetailsResponse orderDetailsResponse);

    void onOrderDetailsFailure(String errorMessage);

    void onOrderRatingSuccess(OrderRatingResponse orderRatingResponse);

    void onOrderRatingFailure(String errorMessage);

    /**
     * Besides the submit response, this receives the rating data the submission was built from and
     * the chosen rating value, which is 0.0 when none was given.
     */
    void onSubmitRatingSuccess(SubmitRatingResponse submitRatingResponse,OrderRatingResponse response, double rate);

    void onSubmitRatingFailure(String errorMessage);

    void onAbandonedCartSuccess(GetAbandonedCartResponse getAbandonedCartResponse);

    void onAbandonedCartFailure(String errorMessage);
}
