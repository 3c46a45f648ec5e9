/*
 * Drives the order rating sheet: it fetches live-chat details for an order and submits the user's
 * ratings and feedback, reporting each outcome to the view. Both requests stop silently unless the
 * stored MSISDN, auth token and device id are all non-empty. They run on the IO scheduler, deliver
 * on the main thread and are held in one shared CompositeDisposable that dispose clears. Each
 * request raises the Espresso idling counter on start and lowers it on termination. Submission
 * flattens the item ratings into submit objects through the two private helpers.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.mvp

import ae.quavivik.smiles.base.BaseActivityPresenter
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderItemRating
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.OrderRatingSubmit
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.data.DigitalRepository
import ae.quavivik.smiles.util.EspressoIdlingResource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OrderTrackRatingPresenter constructor(
    private val digitalRepository: DigitalRepository,
    private val viewOrderContract: OrderTrackRatingContract.View
) : BaseActivityPresenter(digitalRepository, viewOrderContract) {
    /**
     * Nullable, but every use goes through a safe call; once disposed, RxJava disposes any later
     * subscription as soon as it is added, so the presenter is not reusable after dispose.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Returns a submit object for the first rating option whose id equals the selected score, or
     * null when nothing matches or the list is null.
     */
    private fun getMatchedRatingObject(
        selectedUserRating: Double,
        ratingList: List<Rating>?,
        ratingType: String?
    ): OrderRatingSubmit? {
        ratingList?.let {
            for (rating in it) {
                // Exact double comparison: a score of 4.0 matches id 4, while 4.5 matches no
                // integer id and the item is dropped.
                if (selectedUserRating == rating.id.toDouble()) {
                    val orderRatingSubmit = OrderRatingSubmit()
                    orderRatingSubmit.ratingFeedback = rating.ratingFeedback
                    orderRatingSubmit.userRating = selectedUserRating
                    orderRatingSubmit.ratingType = ratingType
                    return orderRatingSubmit
                }
            }
        }
        return null
    }

    private fun getSelectedRatingList(orderRatingResponse: OrderRatingResponse?): ArrayList<OrderRatingSubmit> {
        val getSelectedRatingList: ArrayList<OrderRatingSubmit> = ArrayList<OrderRatingSubmit>()
        orderRatingResponse?.orderRating?.let {
            for (orderItemRating: OrderItemRating in it) {
                // Scores of zero or below mean the item was not rated and are left out of the
                // request.
                if (orderItemRating.userRating > 0.0) {
                    val matchedRatingObject: OrderRatingSubmit? =
                        getMatchedRatingObject(
                            orderItemRating.userRating,
                            orderItemRating.rating,
                            orderItemRating.ratingType
                        )
                    // Unmatched scores are skipped rather than sent, so the list can be shorter
                    // than the number of rated items, or empty.
                    if (matchedRatingObject != null) {
                        getSelectedRatingList.add(matchedRatingObject)
                    }
                }
            }
        }
        return getSelectedRatingList
    }

    /**
     * True only for the one error code checked here, compared case-insensitively; in that case the
     * view is logged out and callers skip their own result callbacks.
     */
    override fun checkLogoutErrorCode(errorCode: String?): Boolean {
        if (errorCode == null || !errorCode.equals("0000252", ignoreCase = true)) {
            return false
        }
        view.logOut()
        return true
    }

    override fun dispose() {
        compositeDisposable?.let {
            it.dispose()
        }
    }

    override fun getLiveChatDetails(orderId: String?, orderNumber: String?) {
        // No progress dialog and no callback fire on this early return, so the view gets no
        // failure notice.
        if (SharedPreferencesManager.getInstance().getMsisdn().length == 0 || SharedPreferencesManager.getInstance().authToken.length == 0 || SharedPreferencesManager.getInstance().deviceId.length == 0) {
            return
        }
        val liveChatRequest = LiveChatRequest()
        liveChatRequest.orderId = orderId
        liveChatRequest.orderNumber = orderNumber
        liveChatRequest.chatbotType = SharedPreferencesManager.getInstance().getFoodLiveChatBotType()

        // Counted before the request so UI tests wait for it; the matching decrement happens on
        // termination.
        EspressoIdlingResource.increment()
        view.showProgressDialog()
        val observable =
            digitalRepository.getChatBotDetails(liveChatRequest)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate {
                    // Guards against lowering the counter below idle if it was already reset.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement()
                    }
                }
        compositeDisposable?.add(observable.subscribe({ chatDetailsResponse ->
            view.hideProgressDialog()

            // A non-null responseMessage is treated as a server-side failure even when the
            // response object exists.
            if (chatDetailsResponse != null && chatDetailsResponse.responseMessage == null) {
                viewOrderContract.onLiveChatDetailsSuccess(
                    chatDetailsResponse,
                    SharedPreferencesManager.getInstance().getFoodLiveChatBotType()
                )
            } else {
                viewOrderContract.onLiveChatDetailsFailure(view.genericErrorMessage)
            }
        })
        { view.hideProgressDialog();viewOrderContract.onLiveChatDetailsFailure(view.genericErrorMessage) })
    }

    override fun submitOrderRating(orderRatingResponse: OrderRatingResponse?, userFeedback: String) {
        if (SharedPreferencesManager.getInstance().getMsisdn().length == 0 || SharedPreferencesManager.getInstance().authToken.length == 0 || SharedPreferencesManager.getInstance().deviceId.length == 0) {
            return
        }
        // A null response does nothing at all, not even a failure callback.
        orderRatingResponse?.run {
            view.showProgressDialog()

            val submitRatingRequest = SubmitRatingRequest()
            // A null orderDetails leaves the order and restaurant fields null in the request.
            submitRatingRequest.orderId = orderDetails?.orderId
            submitRatingRequest.restaurantId = orderDetails?.restaurantId
            submitRatingRequest.restaurantName = orderDetails?.restaurantName
            submitRatingRequest.accuralPointsAllowed = isAccuralPointsAllowed
            submitRatingRequest.itemLevelRatingEnabled = itemLevelRatingEnabled
            // Built from the same response, e.g. items scored 5.0 and 0.0 yield one entry, for the
            // 5.0 item.
            submitRatingRequest.orderRating = getSelectedRatingList(orderRatingResponse)
            submitRatingRequest.userFeedback = userFeedback

            EspressoIdlingResource.increment()
            val observable =
                digitalRepository.submitOrderRating(submitRatingRequest)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .doOnTerminate {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement()
                        }
                    }
            compositeDisposable?.add(observable.subscribe({ submitOrderRatingResponse ->
                view.hideProgressDialog()
                // A logout code ends the flow after logOut, with neither success nor failure sent
                // to the view.
                submitOrderRatingResponse?.run {
                    if (!checkLogoutErrorCode(this.errorCode)) {
                        if (null == this.responseMessage) {
                            viewOrderContract.onSubmitRatingSuccess(this)
                        } else {
                            // The server's message is passed through as-is instead of the generic
                            // message.
                            viewOrderContract.onSubmitRatingFailure(this.responseMessage)
                        }
                    }
                } ?: run {
                    // A null response body falls back to the generic error message.
                    viewOrderContract.onSubmitRatingFailure(view.genericErrorMessage)
                }
            })
            { view.hideProgressDialog();viewOrderContract.onSubmitRatingFailure(view.genericErrorMessage) })
        }
    }
}
