/*
 * Callbacks the welcome presenter uses to report a mega-promo purchase, either the response or an
 * error message.
 */
package ae.quavivik.smiles.welcome.mvp;

import ae.quavivik.smiles.core.models.welcome.buymegapromo.BuyMegaPromoResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface WelcomeContract$View extends BaseView {
    void onBuyMegaPromoSuccess(BuyMegaPromoResponse response);

    void onBuyMegaPromoFailure(String errorMsg);
}
