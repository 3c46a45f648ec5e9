/*
 * Shows the user's saved credit cards and lets them delete one after a confirmation bottom sheet.
 * Creation inflates the binding, sets up the toolbar and list, requests the cards from
 * ManageCardsViewModel and observes its two LiveData streams. A delete request from the list
 * adapter stores the chosen card and opens the bottom sheet. Confirming sends the card id to the
 * view model. A successful delete sets a flag and reloads the list, and leaving the screen then
 * returns the current cards to the caller as the activity result.
 */
package ae.quavivik.smiles.kt.presentation.settings

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.deletecreditcard.DeleteCreditCardResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.databinding.ActivityManageCardsBinding
import ae.quavivik.smiles.home.adapters.MarginDecoration
import ae.quavivik.smiles.interfaces.BottomSheetCancelConfirmListener
import ae.quavivik.smiles.interfaces.CardsDeleteInterface
import ae.quavivik.smiles.kt.presentation.settings.adapter.SwipeCreditCardAdapter
import ae.quavivik.smiles.kt.presentation.settings.viewmodel.ManageCardsViewModel
import ae.quavivik.smiles.network.model.ResultData

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.daimajia.swipe.util.Attributes.Mode

import dagger.hilt.android.AndroidEntryPoint

/**
 * Passes itself to the card adapter and to the confirmation bottom sheet, so swipe-delete requests
 * and confirm/cancel presses come back to deleteCard and the onBottomSheet callbacks.
 */
@AndroidEntryPoint
class ManageCardsActivity : HiltBaseActivity(),
    CardsDeleteInterface,
    BottomSheetCancelConfirmListener {
    private lateinit var binding: ActivityManageCardsBinding

    /**
     * Non-null cards from the last load. Every assignment in this class stores an ArrayList, which
     * keeps the cast in onBackButtonPressed valid.
     */
    private var creditCards: List<CreditCard> = ArrayList()
    /**
     * Set only after a delete succeeds. It decides whether back navigation sends the card list
     * back as a result.
     */
    private var isCardsRefreshed = false
    /**
     * Card picked in deleteCard and read later by onBottomSheetConfirmPressed, because the bottom
     * sheet callback gets no card argument.
     */
    private var creditCard: CreditCard? = null

    private var cardDeletionMessage: String? = null
    private var deleteCardConfirmTitle: String? = null
    private var deleteCardConfirmDescription: String? = null
    private val viewModel: ManageCardsViewModel by viewModels()

    private lateinit var deleteCardConfirmationBottomSheet: BottomSheetConfirmDeleteCreditCard

    /**
     * Created enabled, so every system back press goes through onBackButtonPressed instead of the
     * default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackButtonPressed()
        }
    }

    /**
     * Every non-loading state stops both the progress dialog and the pull-to-refresh spinner. A
     * Success with null data is shown as a generic failure. A Failed result with no message shows
     * nothing.
     */
    private val getCreditCardsObserver = Observer<ResultData<GetCreditCardsResponse>> { result ->
        when (result) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                cancelSwipeRefresh()
                result.data?.let { initCreditCardList(it) } ?: run {
                    onGetCreditCardsFailure(genericErrorMessage)
                }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                cancelSwipeRefresh()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                cancelSwipeRefresh()
                result.message?.let { onGetCreditCardsFailure(it) }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                cancelSwipeRefresh()
                onGetCreditCardsFailure(genericErrorMessage)
            }
            else -> {

            }

        }
    }

    /**
     * A successful delete does not remove the row locally. It marks the list as changed and
     * fetches the cards again, so the screen shows what the server returns.
     */
    private val deleteCreditCardObserver = Observer<ResultData<DeleteCreditCardResponse>> { result ->
        when (result) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                result.data?.let {
                    isCardsRefreshed = true
                    loadSwipeRefresh()
                } ?: run { showErrorDialog(genericErrorMessage) }
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                result.message?.let { showErrorDialog(it) }
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
            else -> {

            }
        }
    }

    companion object

    /**
     * The delete-confirmation texts are read only when cards are present, so an empty response
     * keeps the texts from an earlier load. Nulls are filtered only from the copy kept in
     * creditCards, and the adapter gets the unfiltered copy.
     */
    private fun initCreditCardList(getCreditCardsResponse: GetCreditCardsResponse) {
        val cards = getCreditCardsResponse.creditCardsList

        if (cards.isNullOrEmpty()) {
            creditCards = ArrayList()
            binding.cardsRecycler.visibility = View.GONE
            binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        } else {
            val creditCardsList = ArrayList(cards)
            creditCards = ArrayList(creditCardsList.filterNotNull())
            cardDeletionMessage = getCreditCardsResponse.deleteCardConfirmMsg
            deleteCardConfirmTitle = getCreditCardsResponse.deleteCardConfirmTitle?.trim()
            deleteCardConfirmDescription =
                getCreditCardsResponse.deleteCardConfirmDescription?.trim()

            if (creditCardsList.isNotEmpty()) {
                binding.cardsRecycler.visibility = View.VISIBLE
                binding.emptyLayout.emptyLayout.visibility = View.GONE
                val adapter = SwipeCreditCardAdapter(
                    this,
                    creditCardsList,
                    this,
                    getCreditCardsResponse.isRemoveCardAllowed
                )
                adapter.mode = Mode.Multiple
                adapter.notifyDataSetChanged()
                binding.cardsRecycler.adapter = adapter
                // The note layout is made visible only when removal is disallowed and the note has
                // text.
                if (! getCreditCardsResponse.isRemoveCardAllowed) {
                    if (! getCreditCardsResponse.removeCardNote.isNullOrEmpty()) {
                        binding.removeCardMessageLayout.visibility = View.VISIBLE
                        binding.removeCardText.text = getCreditCardsResponse.removeCardNote
                    }
                }
            }
        }
    }

    /**
     * The load starts before the observers attach. LiveData hands an observer the current value
     * once the activity is started, so the latest result is still delivered.
     */
    private fun initUI() {
        setSupportActionBar(binding.layoutAppBar.toolbar)
        binding.layoutAppBar.toolbar.navigationIcon =
            AppCompatResources.getDrawable(this, R.drawable.ic_icon_back)
        binding.layoutAppBar.toolbarTitle.apply {
            setText(R.string.manage_cards)
        }
        binding.refreshLayout.setOnRefreshListener {
            loadSwipeRefresh()
        }

        binding.cardsRecycler.addItemDecoration(MarginDecoration(this))
        binding.cardsRecycler.setHasFixedSize(true)
        binding.cardsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        loadSwipeRefresh()
        initObservers()
    }

    private fun initObservers() {
        // Both observers are bound to this activity's lifecycle, so updates arrive only while it
        // is started.
        viewModel.getCreditCardsResponse.observe(this, getCreditCardsObserver)
        viewModel.deleteCreditCardResponse.observe(this, deleteCreditCardObserver)
    }


    /**
     * Without a successful delete, the activity finishes with no result set.
     */
    private fun onBackButtonPressed() {
        if (isCardsRefreshed) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("extra_credit_card_list", creditCards as ArrayList<CreditCard>)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Also clears the refresh layout's spinner, which is needed when the load came from a pull
     * gesture.
     */
    override fun cancelSwipeRefresh() {
        super.cancelSwipeRefresh()
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Splits the masked number at its first and last '*', then joins the pieces back into the
     * title. For "411111******1111", indexOf is 6 and lastIndexOf is 11, giving "411111", "******"
     * and "1111". A number without '*' makes substring(0, -1) throw, and the catch leaves the
     * unformatted title in place.
     */
    override fun deleteCard(creditCard: CreditCard, index: Int) {
        this.creditCard = creditCard
        val cardNumber = creditCard.maskedCardNumber
        var confirmTitle = deleteCardConfirmTitle
        try {
            var firstPart = ""
            var separator = ""
            var lastPartNumber = ""
            if (!cardNumber.isNullOrEmpty()) {
                firstPart = cardNumber.substring(
                    0,
                    cardNumber.indexOf('*')
                ) // digits before the masked part
                separator = cardNumber.substring(
                    cardNumber.indexOf('*'),
                    cardNumber.lastIndexOf('*') + 1
                ) // masked part
                lastPartNumber =
                    cardNumber.substring(cardNumber.lastIndexOf('*') + 1) // digits after the masked part
            }

            if (deleteCardConfirmTitle!= null){
                // Only "%s" is replaced, so any text after the placeholder is kept. "Remove %s?"
                // becomes "Remove 4111******1111?". Without "%s", indexOf
                // is -1 and replaceRange throws IndexOutOfBoundsException.
                confirmTitle = deleteCardConfirmTitle!!.replaceRange(
                    deleteCardConfirmTitle!!.indexOf("%s"), deleteCardConfirmTitle!!.indexOf("%s") + 2, firstPart + separator + lastPartNumber
                )
            }else{
                deleteCardConfirmTitle = null
            }
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // Each call makes a new sheet and overwrites the field, so cancel dismisses the most
        // recently shown sheet.
        deleteCardConfirmationBottomSheet =
            BottomSheetConfirmDeleteCreditCard.newInstance(confirmTitle, deleteCardConfirmDescription, this)
        deleteCardConfirmationBottomSheet.show(supportFragmentManager,null)

    }

    /**
     * Hides both the list and the empty view until the get-cards observer picks one to show. Both
     * the pull gesture and a successful delete come through here.
     */
    override fun loadSwipeRefresh() {
        super.loadSwipeRefresh()
        binding.cardsRecycler.visibility = View.GONE
        binding.emptyLayout.emptyLayout.visibility = View.GONE
        viewModel.getCreditCards()
    }

    override fun onBottomSheetCancelPressed() {
        deleteCardConfirmationBottomSheet.dismiss()
    }

    /**
     * Does nothing if no card was stored. The outcome arrives through deleteCreditCardObserver.
     */
    override fun onBottomSheetConfirmPressed() {
        creditCard?.let { viewModel.deleteCreditCard(it.id) }
    }

    /**
     * The binding must be inflated before initUI, because initUI and the observers use its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()

        // handle the back button on device
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Shows the empty layout with the error, so the screen is not left blank after
     * loadSwipeRefresh hid both views.
     */
    fun onGetCreditCardsFailure(message: String) {
        binding.cardsRecycler.visibility = View.GONE
        binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        showErrorDialog(message)
    }

    /**
     * Routes the toolbar up arrow through the back dispatcher, so it reaches onBackPressedCallback
     * and returns the same result as a system back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
