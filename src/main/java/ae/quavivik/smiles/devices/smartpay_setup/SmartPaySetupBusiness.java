/*
 * Requests smart-pay confirmation from the digital repository and reduces the reply to one value.
 * That value is the response's message when it has one, otherwise the whole response, and the
 * presenter tells the two apart by type.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import ae.quavivik.smiles.core.models.devices.SmartPayConfirmationRequest;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

public class SmartPaySetupBusiness {

    DigitalRepository mDigitalRepository;
    private final String mCategoryId;

    public SmartPaySetupBusiness(DigitalRepository digitalRepository, String categoryId) {
        mDigitalRepository = digitalRepository;
        mCategoryId = categoryId;
    }

    public Observable<Object> getSmartPayConfirmation()
    {
        // A new default-constructed request is sent on every call, so no state from one request
        // carries into the next.
        return mDigitalRepository.getSmartPayConfirmation(new SmartPayConfirmationRequest()).map(smartPayConfirmationResponse -> {
            // Any non-null message wins over the response, and the presenter then shows that
            // message as an error.
            if (smartPayConfirmationResponse.getResponseMessage() != null)
                return smartPayConfirmationResponse.getResponseMessage();
            else return smartPayConfirmationResponse;
        });
    }
}
