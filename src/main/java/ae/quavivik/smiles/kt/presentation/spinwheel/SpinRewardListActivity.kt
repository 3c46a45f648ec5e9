/*
 * Shows the reward list passed in through the intent, lets the user pick one row and act on it,
 * and handles the deep-link callbacks this screen receives. init reads the extras, fills the
 * header, binds the RecyclerView and selects the first row. Each selection stores the row in
 * selectRewardItem, relabels and lays out the two buttons, and starts the view model's expiry
 * countdown, whose remainingTime and isOfferExpired LiveData drive the timer labels. Get Now reads
 * selectRewardItem, logs a personalization event and hands the row's redirection URL to
 * DeepLinkHelper, which may call back into the DeepLinkInterface overrides here. Those overrides
 * ask the view model for LiveData of ResultData and observe it with observers that toggle the
 * progress dialog, log out, show errors or open the next screen.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.ThemeResources
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.databinding.ActivitySpinRewardListBinding
import ae.quavivik.smiles.ixtatro.IxtaTroHelper
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.spinwheel.adapter.SpinRewardListAdapter
import ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel.SpinRewardListViewModel
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.Util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import org.apache.commons.lang3.StringUtils

/**
 * Hilt injects this activity; as a DeepLinkInterface it is passed to DeepLinkHelper as the handler
 * for the callbacks overridden below.
 */
@AndroidEntryPoint
class SpinRewardListActivity : Hilt_SpinRewardListActivity(), DeepLinkInterface {
    /**
     * Binding component created with this activity and handed to the list adapter.
     */
    private val dataBindingComponent = MyDataBindingComponent(this)

    private lateinit var binding: ActivitySpinRewardListBinding
    private lateinit var spinRewardListAdapter: SpinRewardListAdapter
    /**
     * Rewards from the intent; stays null when the extra is absent, in which case no adapter is
     * attached and no row is selected.
     */
    private var rewardList: List<RewardItemsDetails>? = null
    /**
     * Row whose buttons and countdown are on screen; handleGetNowClick acts on it, and it stays
     * null until a row is selected.
     */
    private var selectRewardItem: RewardItemsDetails? = null

    /**
     * Activity-scoped view model, created lazily on first use and kept across configuration
     * changes.
     */
    private val viewModel by viewModels<SpinRewardListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpinRewardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        rewardList = intent.getParcelableArrayListExtra("extra_reward_list")
        // Runs after rewardList is read because the header title substitutes the list size into
        // its {{prizes}} placeholder.
        setHeaders(intent.getParcelableExtra("extra_reward_theme_resource"))
        rewardList?.apply {
            // Each row tap is routed to onRowSelected, the same path used for the initial
            // selection below.
            spinRewardListAdapter = SpinRewardListAdapter(dataBindingComponent) {
                onRowSelected(it)
            }
            spinRewardListAdapter.submitList(rewardList)
            binding.rvReward.layoutManager =
                LinearLayoutManager(this@SpinRewardListActivity, RecyclerView.VERTICAL, false)
            binding.rvReward.adapter = spinRewardListAdapter
        }
        // Preselects the first reward so the buttons and expiry timer match a row as soon as the
        // screen opens; an empty list leaves the layout's defaults.
        rewardList?.apply {
            if (this.isNotEmpty()) {
                onRowSelected(this[0])
            }
        }

        // The emitted value is indexed as hours, minutes and seconds, each padded to two digits,
        // so 7 becomes "07"; the fixed English locale keeps Western digits where the device locale
        // would format them otherwise.
        viewModel.remainingTime.observe(this, Observer {
            binding.tvHours.text = String.format(Locale("en"), "%02d", it[0])
            binding.tvMinutes.text = String.format(Locale("en"), "%02d", it[1])
            binding.tvSecs.text = String.format(Locale("en"), "%02d", it[2])
        })
        // Any emission, whatever its value, sets the labels back to 00.
        viewModel.isOfferExpired.observe(this, Observer {
            resetTimer()
        })
        binding.btnGetNow.setOnClickListener {
            handleGetNowClick(it)
        }
        binding.btnLater.setOnClickListener {
            handleLaterClick(it)
        }
    }

    private fun setHeaders(themeResources: ThemeResources?) {
        themeResources?.run {
            // The !! requires a stored app language; "ar" in any letter case selects the Arabic
            // texts, every other value the English ones.
            val isArabic = SharedPreferencesManager.getInstance().appLanguage!!.equals("ar", true)
            // With 3 rewards, a title of "You won {{prizes}} prizes" becomes "You won 3 prizes"; a
            // null title leaves the header text null.
            val titleEnglish =
                this.rewardListTitleEn?.replace("{{prizes}}", "${rewardList?.size}", false)
            val titleArabic =
                this.rewardListTitleAr?.replace("{{prizes}}", "${rewardList?.size}", false)
            binding.tvRewardHeader.text = if (isArabic) titleArabic else titleEnglish

            binding.tvRewardDesc.text =
                if (isArabic) this.rewardListDescAr else this.rewardListDescEn
        }
    }

    private fun handleGetNowClick(view: View?) {
        // Nothing happens until a row has been selected.
        selectRewardItem?.apply {
            // Reward item type codes; other types have no action
            when (rewardItem) {
                // Both groups of type codes take the same steps: with a non-empty redirection URL,
                // the view-deal event is registered first and then the URL is passed to
                // DeepLinkHelper with this activity as both context and callback handler.
                1, 2, 3, 7 -> {
                    if (!TextUtils.isEmpty(redirectionURL)) {
                        registerViewDealEvent(offerId, redirectionURL)
                        redirectionURL?.apply {
                            DeepLinkHelper.handleURLSchema(
                                this,
                                this@SpinRewardListActivity,
                                this@SpinRewardListActivity,
                                false,
                                personalizationSource
                            )
                        }
                    }
                }

                4, 5, 6 -> {
                    if (!TextUtils.isEmpty(redirectionURL)) {
                        registerViewDealEvent(offerId, redirectionURL)
                        redirectionURL?.apply {
                            DeepLinkHelper.handleURLSchema(
                                this,
                                this@SpinRewardListActivity,
                                this@SpinRewardListActivity,
                                false,
                                personalizationSource
                            )
                        }
                    }

                }
            }
        }

    }

    /**
     * Closes the screen without registering any event.
     */
    private fun handleLaterClick(view: View?) {
        finish()
    }

    private fun onRowSelected(rewardItemsDetails: RewardItemsDetails) {
        // Clears the previous row's time so the labels read 00 until the view model emits the new
        // remaining time; without an expiry date they stay 00 and the group is hidden.
        resetTimer()

        selectRewardItem = rewardItemsDetails
        binding.btnGetNow.text = rewardItemsDetails.rewardClaimButton
        binding.btnLater.text = rewardItemsDetails.rewardButton
        // rewardButton labels Later and rewardClaimButton labels Get Now; setButtons also hides a
        // button whose label is empty.
        setButtons(rewardItemsDetails.rewardButton, rewardItemsDetails.rewardClaimButton)
        val expiryDate = rewardItemsDetails.expiryDate
        if (expiryDate != null) {
            binding.grpExpiry.visibility = View.VISIBLE
            // The view model computes the countdown from this date and reports it through
            // remainingTime and isOfferExpired.
            viewModel.calculateExpiryDate(expiryDate)
        } else {
            binding.grpExpiry.visibility = View.GONE
        }
    }

    /**
     * Builds a spin_the_wheel_view_deal event tagged with the screen's personalization source, the
     * offer, the URL being opened and the stored account type, then observes the returned LiveData
     * with the view model's shared observer.
     */
    private fun registerViewDealEvent(offerId: String?, redirectionUrl: String?) {
        val registerPersonalizationEventRequest =
            RegisterPersonalizationEventRequest("spin_the_wheel_view_deal")
        registerPersonalizationEventRequest.source = personalizationSource
        registerPersonalizationEventRequest.offerId = offerId
        registerPersonalizationEventRequest.urlScheme = redirectionUrl
        registerPersonalizationEventRequest.accountType =
            SharedPreferencesManager.getInstance().accountType
        viewModel.registerPersonalizationEvent(registerPersonalizationEventRequest)
            .observe(this, viewModel.registerPersonalizationEventObserver)
    }

    /**
     * Used on each selection and when the offer expires, so a stale countdown is cleared from the
     * labels.
     */
    private fun resetTimer() {
        binding.tvHours.text = "00"
        binding.tvMinutes.text = "00"
        binding.tvSecs.text = "00"
    }

    /**
     * Shows each button only when it has a label. Get Now gets a 0dp start margin, raised to 16dp
     * when Later is hidden; lblMins gets a 21dp bottom margin when both buttons are hidden and
     * 92dp in every other case, so Later hidden but Get Now shown gives 92dp.
     */
    private fun setButtons(txtLaterBtn: String?, txtGetNowBtn: String?) {

        if (!TextUtils.isEmpty(txtGetNowBtn)) {
            binding.btnGetNow.visibility = View.VISIBLE
            binding.btnGetNow.text = txtGetNowBtn
            binding.btnGetNow.applyStartMargin(0, applicationContext)
        } else {
            binding.btnGetNow.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(txtLaterBtn)) {
            binding.btnLater.visibility = View.VISIBLE
            binding.btnLater.text = txtLaterBtn
        } else {
            binding.btnLater.visibility = View.GONE
            // Runs after the 0dp margin set above, so with Later hidden the 16dp value is the one
            // kept.
            binding.btnGetNow.applyStartMargin(16, applicationContext)
        }
        binding.lblMins.applyBottomMargin(
            if (binding.btnLater.visibility == View.GONE) (if (binding.btnGetNow.visibility == View.GONE) 21 else 92) else 92,
            applicationContext
        )
    }

    /**
     * Passes every argument through to IxtaTroHelper unchanged.
     */
    override fun initIxtaTro(
        context: Context?,
        deepLinkInterface: DeepLinkInterface?,
        showSwitchDialog: Boolean,
        additionalInfoValue: String?,
        ixtaTroDeepLink: String?,
        deepLink: String?,
        source: String?,
        isSingleStore: Boolean
    ) {
        IxtaTroHelper.initIxtaTro(
            context,
            deepLinkInterface,
            showSwitchDialog,
            additionalInfoValue,
            ixtaTroDeepLink,
            deepLink,
            source,
            isSingleStore
        )
    }

    /**
     * Uses the same request-and-observe path as registerViewDealEvent.
     */
    override fun registerIxtaTroPersonalizationEvent(
        registerPersonalizationEventRequest: RegisterPersonalizationEventRequest
    ) {
        viewModel.registerPersonalizationEvent(registerPersonalizationEventRequest)
            .observe(this, viewModel.registerPersonalizationEventObserver)
    }

    override fun verifyUserEmail(accountNumber: String, token: String) {

    }

    /**
     * Each fetch below returns LiveData observed with a matching observer, so the response is
     * handled in that observer rather than here.
     */
    override fun getLiveChatDetails(chatbotType: String) {
        viewModel.getLiveChatDetails(chatbotType).observe(this, liveChatObserver)
    }

    override fun getTravelPartnerUrl(urlType: Int) {
        viewModel.getTravelPartnerUrl(urlType).observe(this, getTravelPartnerUrlObserver)
    }

    override fun getUserCBDDetails() {
        viewModel.getUserCbdDetails().observe(this, userCbdDetailsObserver)
    }

    /**
     * Loading shows the progress dialog and each other handled state hides it. A non-empty URL is
     * opened as a deep link, an empty one opens InviteFriendsActivity, and a missing response body
     * shows the generic error; Failed shows the server message and Exception the generic one.
     */
    private val getTravelPartnerUrlObserver: Observer<ResultData<GetTravelPartnerUrlResponse?>?> =
        Observer { response ->
            if (response is ResultData.Loading) {
                showProgressDialog()
            } else if (response is ResultData.Success) {
                hideProgressDialog()
                response.data?.let {
                    if (!it.url.isNullOrEmpty()) {
                        it.url?.let { url ->
                            DeepLinkHelper.handleURLSchema(
                                url,
                                this,
                                this,
                                false,
                                personalizationSource
                            )
                        }
                    } else {
                        startActivity(Intent(this, InviteFriendsActivity::class.java))
                    }
                } ?: kotlin.run {
                    showErrorDialog(genericErrorMessage)
                }
            } else if (response is ResultData.Logout) {
                hideProgressDialog()
                logout()
            } else if (response is ResultData.Failed) {
                hideProgressDialog()
                showErrorDialog(response.message)
            } else if (response is ResultData.Exception) {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }

    /**
     * Failures show no error here: every state other than Loading, Success and Logout hides the
     * progress dialog and opens the native LiveChatActivity, as does a success without a body.
     */
    private val liveChatObserver: Observer<ResultData<LiveChatResponse?>?> = Observer { response ->
        if (response is ResultData.Loading) {
            showProgressDialog()
        } else if (response is ResultData.Success) {
            hideProgressDialog()
            response.data?.let {
                if (it.chatbotUrl.isNullOrEmpty()) {
                    openLiveChatActivity()
                } else {
                    // With a chatbot URL, the whole response is passed to the web view screen
                    // under the LIVE_CHAT_OUTPUT_KEY extra.
                    val intent = Intent(this, LiveChatWebViewActivity::class.java)
                    intent.putExtra("LIVE_CHAT_OUTPUT_KEY", it)
                    startActivity(intent)
                }
            } ?: kotlin.run {
                openLiveChatActivity()
            }
        } else if (response is ResultData.Logout) {
            hideProgressDialog()
            logout()
        } else {
            hideProgressDialog()
            openLiveChatActivity()
        }
    }


    /**
     * Same state handling as the travel partner observer; on success a non-empty cbdRedirectionUrl
     * opens as a web page and an empty one opens the CBD screen with this screen's personalization
     * source.
     */
    private val userCbdDetailsObserver: Observer<ResultData<UserCBDDetailsResponse?>?> =
        Observer { response ->
            if (response is ResultData.Loading) {
                showProgressDialog()
            } else if (response is ResultData.Success) {
                hideProgressDialog()
                response.data?.let {
                    if (!StringUtils.isEmpty(it.cbdRedirectionUrl)) {
                        DeepLinkHelper.openWebPage(
                            this,
                            it.cbdRedirectionUrl
                        )
                    } else {
                        DeepLinkHelper.openCBDActivity(this, personalizationSource)
                    }
                } ?: kotlin.run {
                    showErrorDialog(genericErrorMessage)
                }
            } else if (response is ResultData.Logout) {
                hideProgressDialog()
                logout()
            } else if (response is ResultData.Failed) {
                hideProgressDialog()
                showErrorDialog(
                    response.message
                )
            } else if (response is ResultData.Exception) {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }

    private fun openLiveChatActivity() {
        startActivity(Intent(this, LiveChatActivity::class.java))
    }

    /**
     * Forwards DeepLinkInterface analytics requests to logEvent.
     */
    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        logEvent(eventName, bundle)
    }

    /**
     * Converts the dp value with Util.convertDpToPixel, truncates it to whole pixels and reassigns
     * layoutParams so the change is applied; the cast throws if the view's layoutParams are not
     * ConstraintLayout.LayoutParams.
     */
    private fun AppCompatTextView.applyStartMargin(spacing: Int, context: Context) {
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = Util.convertDpToPixel(spacing.toFloat(), context).toInt()
        this.layoutParams = params
    }

    /**
     * Same conversion and reassignment as applyStartMargin, applied to the bottom margin.
     */
    private fun AppCompatTextView.applyBottomMargin(spacing: Int, context: Context) {
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = Util.convertDpToPixel(spacing.toFloat(), context).toInt()
        this.layoutParams = params
    }

    companion object {
    }
}
