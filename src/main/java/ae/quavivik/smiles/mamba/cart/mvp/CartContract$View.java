/*
 * Declares the callbacks through which CartPresenter reports cart, payment, offer and inline item
 * results to the screen. Progress, logout and error hooks come from MambaBaseView.
 */
package ae.quavivik.smiles.mamba.cart.mvp;

import ae.quavivik.smiles.core.models.mamba.cart.CartDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.cart.UpdateCartItemRequest;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.AddInlineCartResponse;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface CartContract$View extends MambaBaseView {
    void onCartDetailsSuccess(CartDetailsResponse cartDetailsResponse);

    void onCartDetailsFailure(String error);

    void onAddressError(CartDetailsResponse cartDetailsResponse);

    void onRestaurantClosedError(CartDetailsResponse cartDetailsResponse);

    /**
     * Can arrive just before a create-payment success or failure callback for the same response,
     * when that response carries a non-empty cart status code.
     */
    void onCartItemOutOfStockOrPriceChange(CartStatusDetails cartItemOutOfStockDetails);

    void onCreatePaymentSuccess(CreatePaymentResponse createPaymentResponse);

    void onCreatePaymentFailure(String error);

    /**
     * Receives back the unchanged update request whose BOGO validation failed.
     */
    void onOfferLimitReached(UpdateCartItemRequest updateCartItemRequest);

    void onExclusiveOfferLimitReached(ValidateExclusiveOfferResponse validateExclusiveOfferResponse);

    void onAddInlineItemSuccess(AddInlineCartResponse addInlineCartResponse);

    void onAddInlineItemFailure(String error);
}
