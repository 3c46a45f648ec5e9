/*
 * Callbacks that report the result of a points conversion to the screen.
 */
package ae.quavivik.smiles.blockchain.convert.mvp;

import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface ConvertContract$View extends BaseView {
    void onConversionSuccess(ConvertTransactionResponse response);

    void onConversionFailure(String errorMessage);
}
