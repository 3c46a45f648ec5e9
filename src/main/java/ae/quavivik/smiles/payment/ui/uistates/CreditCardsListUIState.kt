/*
 * Snapshot of the saved-card list and the chosen card, with flags for the change-card flow and a
 * card authorization result.
 */
package ae.quavivik.smiles.payment.ui.uistates

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.payment.authorizecard.AuthorizeCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.network.model.ResultData

/**
 * The cards are held both as the wrapped response and as a plain list, and both stay null until
 * set; isRecurring and authorizeCard are var, so they can be changed on an existing instance,
 * while the other fields change only through copy().
 */
data class CreditCardsListUIState(
    val creditCardsResponse: ResultData<GetCreditCardsResponse>? = null,
    val creditCardsList: List<CreditCard>? = null,
    var isRecurring: Boolean = false,
    val selectedCreditCard: CreditCard? = null,
    var authorizeCard: AuthorizeCard? = null,
    val isLastUsedCard: Boolean = false,
    val isChangeCard: Boolean = false,
    val isChangeCardClicked: Boolean = false,
    val showSelectedCardView: Boolean = false,
    val hasUsedCards: Boolean = false,
    val isError: Boolean = false,

    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
) : BaseUIState(isLoading, hasError)
