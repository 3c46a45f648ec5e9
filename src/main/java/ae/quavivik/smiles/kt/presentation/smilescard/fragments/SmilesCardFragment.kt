/*
 * Shows the member's card: tier icon, name, membership number as barcode text, and a PIN with a
 * live countdown. onViewCreated first sets up clicks, then subscribes three observers to
 * view-model LiveData. The card result fills the fields and calls updatePIN. The resource flag
 * shows or hides the reset and expiry views. A reset result calls updatePIN again. updatePIN
 * decrypts the PIN into pinValue, which the copy action reads, turns the expiry limit into an end
 * timestamp, disables reset and starts a one-second tick. When the tick finds no time left,
 * pinExpired stops it and enables reset again.
 */
package ae.quavivik.smiles.kt.presentation.smilescard.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse
import ae.quavivik.smiles.core.models.settings.profilepin.ProfilePinResponse
import ae.quavivik.smiles.core.models.settings.smilescard.SmilesCardResponse
import ae.quavivik.smiles.databinding.FragmentSmilesCardBinding
import ae.quavivik.smiles.kt.presentation.smilescard.SmilesCardActivity
import ae.quavivik.smiles.kt.presentation.smilescard.viewmodels.SmilesCardViewModel
import ae.quavivik.smiles.kt.utility.getTierColorResource
import ae.quavivik.smiles.kt.utility.loadImageFromUrl
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.AppAesUtil
import ae.quavivik.smiles.utils.DateValidator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class SmilesCardFragment : Hilt_SmilesCardFragment() {
    private lateinit var binding: FragmentSmilesCardBinding
    private val smilesCardViewModel: SmilesCardViewModel by viewModels()
    /**
     * Set together with runnable in updateEndTime, and only when the PIN still has time left; both
     * stay null until then.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Decrypted PIN, or empty when decryption returns null; copyPinTextClicked puts this value on
     * the clipboard.
     */
    private var pinValue = ""

    private val smilesCardObserver =
        Observer<ResultData<SmilesCardResponse>> { resultData ->
            when (resultData) {
                is ResultData.Loading -> showProgressDialog()
                is ResultData.Success -> {
                    hideProgressDialog()
                    resultData.data?.apply {
                        binding.ivTierIcon.loadImageFromUrl(tierImageUrl)
                        // The colour comes from the tier stored in preferences, not from this
                        // response.
                        binding.smilesText.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                getTierColorResource(SharedPreferencesManager
                                    .getInstance()
                                    .rewardsTier)
                            )
                        )
                        // Falls back to the stored user email when the response has no name.
                        binding.fullName.text = name ?: SharedPreferencesManager.getInstance().userEmail
                        // Wrapped in asterisks and drawn in the font set in initUI, while
                        // rewardNumber shows the plain number; a null number gives "**".
                        binding.barCode.text = String.format("*%s*", membershipNumber ?: "")
                        binding.rewardNumber.text = membershipNumber ?: ""
                        updatePIN(profilePin, pinExpiryLimit)
                    } ?: run {
                        showErrorDialog(getGenericErrorMessage())
                    }
                }
                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(resultData.message)
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(getGenericErrorMessage())
                }
            }
        }

    /**
     * Only Success is handled; Loading, failure and logout results are ignored, so the reset and
     * expiry views keep their layout visibility.
     */
    private val resourceObserver =
        Observer<ResultData<ResourceResponse?>?> { resultData ->
            when (resultData) {
                is ResultData.Success -> {
                    resultData.data?.apply {
                        // Only the first resource entry is read. toBoolean is true only for "true"
                        // in any case, so a null, missing or other value hides both views.
                        val value = resources?.getOrNull(0)?.value
                        binding.resetPin.isVisible = value.toBoolean()
                        binding.pinExpireTime.isVisible = value.toBoolean()
                    } ?: run {
                        showErrorDialog(getGenericErrorMessage())
                    }
                }
                else -> {
                }
            }
        }

    /**
     * Same handling as the card observer, but a success only replaces the PIN and restarts the
     * countdown.
     */
    private val resetPinObserver =
        Observer<ResultData<ProfilePinResponse>> { resultData ->
            when (resultData) {
                is ResultData.Loading -> showProgressDialog()
                is ResultData.Success -> {
                    hideProgressDialog()
                    resultData.data?.apply {
                        updatePIN(profilePin, pinExpiryLimit)
                    } ?: run {
                        showErrorDialog(getGenericErrorMessage())
                    }
                }
                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(resultData.message)
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(getGenericErrorMessage())
                }
            }
        }

    /**
     * The cast requires the host activity to be SmilesCardActivity; any other host throws.
     */
    private fun copyPinTextClicked() {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("SMILES_PIN", pinValue)
        clipboard.setPrimaryClip(clip)
        (requireActivity() as SmilesCardActivity).showPinCopiedView()
    }

    /**
     * The colour follows the enabled state so a disabled reset looks greyed out.
     */
    private fun enableReset(isEnabled: Boolean) {
        binding.resetPin.isEnabled = isEnabled
        binding.resetPin.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                if (isEnabled)
                    R.color.colorSecondary
                else
                    R.color.disable_color
            )
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
     * destroyed.
     */
    private fun getDataAndSubscribeEvents() {
        val smilesCard = smilesCardViewModel.smilesCard
        val resource = smilesCardViewModel.getResource("dynamic_pin_enabled")
        smilesCardViewModel.resetPinLiveData.observe(viewLifecycleOwner, resetPinObserver)
        smilesCard.observe(viewLifecycleOwner, smilesCardObserver)
        resource.observe(viewLifecycleOwner, resourceObserver)
    }

    private fun initUI() {
        val customFont = ResourcesCompat.getFont(requireActivity(), R.font.fre3of9x)
        binding.barCode.typeface = customFont
        // The new PIN arrives through resetPinLiveData and is handled by resetPinObserver.
        binding.resetPin.setOnClickListener { smilesCardViewModel.getProfilePin() }
        binding.copyPin.setOnClickListener { copyPinTextClicked() }
    }

    /**
     * Called from updateEndTime or from a tick; removes any pending tick and enables reset.
     */
    private fun pinExpired() {
        binding.pinExpireTime.text = getString(R.string.pin_expired)
        handler?.removeCallbacks(runnable!!)
        enableReset(true)
    }

    private fun updateEndTime(time: String?) {
        val validityLimitList = DateValidator.getInstance().getTimeDifference(time)
        // Time remains if any of the first three entries is positive; otherwise the PIN is marked
        // expired and no handler is started.
        if (validityLimitList[0] > 0 || validityLimitList[1] > 0 || validityLimitList[2] > 0) {
            // The handler uses the main looper, so each tick updates views on the UI thread. post
            // runs the first tick at once, not after a second.
            handler = Handler(Looper.getMainLooper())
            runnable =
                Runnable {
                    updateTimer(time)
                }
            handler?.post(runnable!!)
        } else {
            pinExpired()
        }
    }

    /**
     * Disables reset and starts the countdown; reset comes back only through pinExpired.
     */
    private fun updatePIN(
        profilePin: String?,
        pinExpiryLimit: Long?
    ) {
        pinValue = AppAesUtil.decrypt(profilePin) ?: ""
        binding.smilesPin.text = pinValue

        val calendar = Calendar.getInstance()
        val mils = System.currentTimeMillis()
        // The limit is in seconds. For example, 90 gives now plus 90,000 ms, while null gives 0,
        // so the end time is the current moment.
        calendar.timeInMillis = mils + (pinExpiryLimit ?: 0) * 1000
        val desiredDate = calendar.time

        // The end time goes to DateValidator as a formatted string, so this pattern must be one
        // that getTimeDifference can parse. No locale is given, so the device default applies.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = dateFormat.format(desiredDate)
        enableReset(false)

        updateEndTime(time)
    }

    private fun updateTimer(time: String?) {
        val validityLimitList = DateValidator.getInstance().getTimeDifference(time)
        if (validityLimitList[0] > 0 || validityLimitList[1] > 0 || validityLimitList[2] > 0) {
            // English locale, so the two-digit padding ignores the device locale.
            val locale = Locale("en")
            val timeList = DateValidator.getInstance().getTimeDifference(time)
            val remainingTime =
                getString(R.string.pin_expires_in)
            // Entry 1 is shown as minutes and entry 2 as seconds. For example, entries 1 = 4 and 2
            // = 7 become "04:07", which is placed into the pin_expires_in text.
            val minutes =
                String.format(locale, "%02d", timeList[1])
            val seconds =
                String.format(locale, "%02d", timeList[2])
            binding.pinExpireTime.text = String.format(remainingTime, String.format("%1\$s:%2\$s", minutes, seconds))
            // Reschedules itself every 1000 ms; the loop ends only through pinExpired or the
            // removal in onDestroy.
            handler?.postDelayed(runnable!!, 1000)
        } else {
            pinExpired()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentSmilesCardBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        // Removes any pending tick so the runnable stops touching the binding after the fragment
        // is destroyed.
        handler?.removeCallbacks(runnable!!)
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The click listeners and barcode font are set before subscribing, so they are ready when
        // the first data arrives.
        initUI()
        getDataAndSubscribeEvents()
    }
}
