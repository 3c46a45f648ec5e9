/*
 * Shows the member's profile tab. It fills the version and language labels and wires the menu
 * rows, then asks ProfileViewModel for the rewards-points profile and shows the name and invite
 * text when it arrives. Action codes 1 to 6 go to a host activity that implements
 * NewProfileInterface. Other rows get their intents from the deep-link interface or start an
 * activity directly.
 */
package ae.quavivik.smiles.kt.presentation.profile

import ae.quavivik.smiles.addressbook.ui.ManageAddressesActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.databinding.FragmentProfileBinding
import ae.quavivik.smiles.interfaces.NewProfileInterface
import ae.quavivik.smiles.kt.presentation.profile.viewmodels.ProfileViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.LocaleHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The profile tab: the member's name and the menu of account screens. Language, coupons,
 * subscription, about, settings and favourites go back to the host through
 * [NewProfileInterface.performProfileAction] (codes 1 to 6); the other rows open their screens.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private lateinit var binding: FragmentProfileBinding
    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val version = appVersionName()
        binding.setVersion(version)
        binding.setLanguage(otherLanguageName())
        binding.textViewVersion.text = version
        binding.textViewLanguage.text = otherLanguageName()
        initClicks()
        // Observed with the view's lifecycle, so a recreated view does not stack observers.
        // Loading shows the progress dialog and every other result hides it.
        viewModel.rewardPointsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultData.Loading -> showProgressDialog()
                is ResultData.Success -> {
                    hideProgressDialog()
                    // A success with null data leaves the screen as it was.
                    result.data?.let { showProfile(it) }
                }
                is ResultData.Failed -> hideProgressDialog()
                is ResultData.Exception -> hideProgressDialog()
                else -> hideProgressDialog()
            }
        }
        // For a guest, or when the msisdn or auth token is empty, the view model posts nothing, so
        // no dialog appears.
        viewModel.getUserProfile()
    }

    private fun showProfile(profile: RewardsPointsResponse) {
        // A missing name blanks the title. The invite text is replaced only when a non-empty one
        // arrives; otherwise the layout's own text stays.
        binding.layoutAppBar.toolbarTitle.text = profile.name ?: ""
        if (!profile.inviteFriendText.isNullOrEmpty()) {
            binding.inviteFriendsText.text = profile.inviteFriendText
        }
    }

    private fun initClicks() {
        binding.textViewLanguage.setOnClickListener { switchLanguage() }
        // Codes sent to the host: 2 for coupons, 3 for both subscription rows, 4 for about, 5 for
        // settings and 6 for the wish list.
        binding.couponsVouchers.setOnClickListener { profileAction(2) }
        binding.smilesSubscription.root.setOnClickListener { profileAction(3) }
        binding.smilesSubscriptionOld.setOnClickListener { profileAction(3) }
        binding.aboutSmiles.setOnClickListener { profileAction(4) }
        binding.settings.setOnClickListener { profileAction(5) }
        binding.wishList.setOnClickListener { profileAction(6) }

        // Each row names the deep-link method that builds its intent. Invite friends has two tap
        // targets that lead to the same screen.
        binding.transactions.setOnClickListener { open { getTransactionsActivity(it) } }
        binding.notifications.setOnClickListener { open { getNotificationActivity(it) } }
        binding.help.setOnClickListener { open { getHelpAndSupportActivity(it) } }
        binding.inviteFriends.setOnClickListener { open { getInviteFriendsActivity(it) } }
        binding.inviteFriendsLayout.setOnClickListener { open { getInviteFriendsActivity(it) } }
        binding.playAndWin.setOnClickListener { open { getPlayWinActivity(it) } }
        binding.travel.setOnClickListener { open { getTravelActivity(it) } }
        binding.smilesShop.setOnClickListener { open { getSmilesShopActivity(it) } }
        binding.becomeAPartner.setOnClickListener { open { getBecomePartnerActivity(it) } }
        binding.manageAddresses.setOnClickListener {
            startActivity(Intent(requireContext(), ManageAddressesActivity::class.java))
        }
    }

    private fun open(
        intentOf: ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInitializerInterface.(Context) -> Intent?
    ) {
        // When the deep-link interface is unset or returns no intent, the tap does nothing.
        val screens = DeepLinkInitializer.instance.deepLinkInitializerInterface ?: return
        screens.intentOf(requireContext())?.let { startActivity(it) }
    }

    /**
     * Nothing happens when the host activity does not implement NewProfileInterface.
     */
    private fun profileAction(actionItem: Int) {
        (activity as? NewProfileInterface)?.performProfileAction(actionItem, Intent())
    }

    /**
     * Switches between English and Arabic, then lets the host refresh what depends on the
     * language (action 1).
     */
    private fun switchLanguage() {
        val preferences = SharedPreferencesManager.getInstance()
        // Toggles the language: a stored "ar" in any letter case becomes "en", and any other value
        // becomes "ar".
        val language = if ("ar".equals(preferences.appLanguage, true)) "en" else "ar"
        preferences.appLanguage = language
        LocaleHelper.setLocale(language, requireContext())
        binding.textViewLanguage.text = otherLanguageName()
        profileAction(1)
        // The host is told first, then the activity is recreated so its views reload in the new
        // language.
        activity?.recreate()
    }

    /**
     * Any failure reading the package info, or a null version name, gives an empty string.
     */
    private fun appVersionName(): String = try {
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The name of the language a tap switches to, written in that language. */
    private fun otherLanguageName(): String =
        if ("ar".equals(SharedPreferencesManager.getInstance().appLanguage, true)) "English"
        else "العربية"
}
