/*
 * Callback contract the bill payment presenter reports to, on top of BaseView. It has a success
 * and failure pair for each of three requests: video tutorial, linked payment accounts and user
 * CBD details.
 */
package ae.quavivik.smiles.billpayment.mvp;

import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface BillPaymentFragmentContract$View extends BaseView {

    void onloadVideoTutorialSuccess(GetVideoTutorialResponse getVideoTutorialResponse);

    /**
     * Receives null when the request threw an error or returned no response; otherwise it receives
     * the response that carried a message.
     */
    void onloadVideoTutorialFailure(GetVideoTutorialResponse getVideoTutorialResponse);

    void onGetPaymentLinkedAccountsSuccess(PaymentLinkedAccountResponse paymentLinkedAccountResponse);

    void onGetPaymentLinkedAccountsFailure(String message);

    void onGetUserCBDDetailsSuccess(UserCBDDetailsResponse userCBDDetailsResponse);

    void onGetUserCBDDetailsFailure(String message);
}
