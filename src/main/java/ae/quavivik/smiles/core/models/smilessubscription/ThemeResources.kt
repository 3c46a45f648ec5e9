package ae.quavivik.smiles.core.models.smilessubscription

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Server-driven texts and images of the subscription screens (subscribe, order summary, manage
 * and cancel subscription, gift cards). Texts with "%s" are format strings the screens fill in.
 */
@Parcelize
data class ThemeResources(
    @Expose @SerializedName("authorizeCardDesc") val authorizeCardDesc: String? = null,
    @Expose @SerializedName("authorizeCardIconUrl") val authorizeCardIconUrl: String? = null,
    @Expose @SerializedName("authorizeCardTitle") val authorizeCardTitle: String? = null,
    @Expose @SerializedName("autoRenewSubscriptionDesc") val autoRenewSubscriptionDesc: String? = null,
    @Expose @SerializedName("autoRenewSubscriptionSubTitle") val autoRenewSubscriptionSubTitle: String? = null,
    @Expose @SerializedName("autoRenewSubscriptionTitle") val autoRenewSubscriptionTitle: String? = null,
    @Expose @SerializedName("cancelSubscriptionButtonText") val cancelSubscriptionButtonText: String? = null,
    @Expose @SerializedName("cancelSubscriptionDescText") val cancelSubscriptionDescText: String? = null,
    @Expose @SerializedName("cancelSubscriptionSubTitle") val cancelSubscriptionSubTitle: String? = null,
    @Expose @SerializedName("cancellationLandingBenefitTitle") val cancellationLandingBenefitTitle: String? = null,
    @Expose @SerializedName("cancellationLandingDesc") val cancellationLandingDesc: String? = null,
    @Expose @SerializedName("cancellationLandingReason") val cancellationLandingReason: ArrayList<String>? = null,
    @Expose @SerializedName("cancellationLandingSubTitle") val cancellationLandingSubTitle: String? = null,
    @Expose @SerializedName("cancellationLandingTitle") val cancellationLandingTitle: String? = null,
    @Expose @SerializedName("cancellationNoteText") val cancellationNoteText: String? = null,
    @Expose @SerializedName("changePaymentMethodText") val changePaymentMethodText: String? = null,
    @Expose @SerializedName("foodSegementRedirectionName") val foodSegementRedirectionName: String? = null,
    @Expose @SerializedName("giftCardDescription") val giftCardDescription: String? = null,
    @Expose @SerializedName("giftCardTitle") val giftCardTitle: String? = null,
    @Expose @SerializedName("lifestyleImageUrl") val lifestyleImageUrl: String? = null,
    @Expose @SerializedName("lifestyleLogoUrl") val lifestyleLogoUrl: String? = null,
    @Expose @SerializedName("lifestyleNonEligibleImageUrl") val lifestyleNonEligibleImageUrl: String? = null,
    @Expose @SerializedName("lifestyleSegementRedirectionName") val lifestyleSegementRedirectionName: String? = null,
    @Expose @SerializedName("lifestyleShortTitle") val lifestyleShortTitle: String? = null,
    @Expose @SerializedName("lifestyleSubTitle") val lifestyleSubTitle: String? = null,
    @Expose @SerializedName("lifestyleTitle") val lifestyleTitle: String? = null,
    @Expose @SerializedName("lifetimeSavingDesc") val lifetimeSavingDesc: String? = null,
    @Expose @SerializedName("lifetimeSavingTitle") val lifetimeSavingTitle: String? = null,
    @Expose @SerializedName("manageSubscriptionDescText") val manageSubscriptionDescText: String? = null,
    @Expose @SerializedName("orderSummaryAfterDays") val orderSummaryAfterDays: String? = null,
    @Expose @SerializedName("orderSummaryFirstDays") val orderSummaryFirstDays: String? = null,
    @Expose @SerializedName("orderSummaryText") val orderSummaryText: String? = null,
    @Expose @SerializedName("otherSubscription") val otherSubscription: String? = null,
    @Expose @SerializedName("subscribeButtonText") val subscribeButtonText: String? = null,
    @Expose @SerializedName("subscribeCardEndingText") val subscribeCardEndingText: String? = null,
    @Expose @SerializedName("subscribeTotalAmountHeading") val subscribeTotalAmountHeading: String? = null,
    @Expose @SerializedName("subscribedTitle") val subscribedTitle: String? = null,
    @Expose @SerializedName("subscribtionFreeElifeUltra") val subscribtionFreeElifeUltra: String? = null,
    @Expose @SerializedName("subscriptionActiveText") val subscriptionActiveText: String? = null,
    @Expose @SerializedName("subscriptionAedMonth") val subscriptionAedMonth: String? = null,
    @Expose @SerializedName("subscriptionAutoRenewsText") val subscriptionAutoRenewsText: String? = null,
    @Expose @SerializedName("subscriptionChannelText") val subscriptionChannelText: String? = null,
    @Expose @SerializedName("subscriptionExpandDescText") val subscriptionExpandDescText: String? = null,
    @Expose @SerializedName("subscriptionExpriyText") val subscriptionExpriyText: String? = null,
    @Expose @SerializedName("subscriptionFreedomPlan") val subscriptionFreedomPlan: String? = null,
    @Expose @SerializedName("subscriptionOnHoldText") val subscriptionOnHoldText: String? = null,
    @Expose @SerializedName("subscriptionTitle") val subscriptionTitle: String? = null,
    @Expose @SerializedName("termsAndConditionTitle") val termsAndConditionTitle: List<String>? = null,
    @Expose @SerializedName("showCloseButton") val showCloseButton: Boolean? = null,
    @Expose @SerializedName("cancellationPopupTitle") val cancellationPopupTitle: String? = null,
    @Expose @SerializedName("cancellationPopupSubTitle") val cancellationPopupSubTitle: String? = null,
    @Expose @SerializedName("cancellationPopupLeftButton") val cancellationPopupLeftButton: String? = null,
    @Expose @SerializedName("cancellationPopupRightButton") val cancellationPopupRightButton: String? = null,
    @Expose @SerializedName("giftCardAppliedText") val giftCardAppliedText: String? = null
) : Parcelable
