/*
 * Shows a bottom sheet that describes one spin-the-wheel reward. newInstance puts the reward and
 * optional terms into the fragment arguments. onCreateView reads them back, and initUI fills in
 * the image, title, description, buttons, expiry countdown and redeem-step list. The description
 * switches between a collapsed form (with a "show more" suffix) and an expanded form through
 * setRewardDetail. Button taps go to the listener given to newInstance, tagged "prizeDetail"; the
 * close icon also tells the host activity when it implements PrizeDetailBottomSheetListener.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.TermsAndConditions
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemType
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails
import ae.quavivik.smiles.customviews.CustomTypefaceSpan
import ae.quavivik.smiles.databinding.BottomSheetSpinPrizeDetailBinding
import ae.quavivik.smiles.interfaces.PrizeDetailBottomSheetListener
import ae.quavivik.smiles.kt.interfaces.SpinWheelRewardDetailInterface
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.spinwheel.adapter.GameRuleAdapter
import ae.quavivik.smiles.kt.utility.loadImage
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class BottomSheetPrizeDetail : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSpinPrizeDetailBinding
    /**
     * Set only when activity is non-null; initUI reads it to build GameRuleAdapter.
     */
    private lateinit var dataBindingComponent: DataBindingComponent
    /**
     * Assigned only when the "extra_reward" argument is present, and initUI reads it without a
     * check, so a reward must be supplied before onCreateView runs.
     */
    private lateinit var rewardDetail: RewardItemsDetails
    private lateinit var gameRuleAdapter: GameRuleAdapter
    /**
     * Holds the non-null entries of the terms description; it stays null when no terms or
     * description were given, and the list then gets no adapter.
     */
    private var redeemSteps: List<String>? = null
    private var genericTermsAndCondition: TermsAndConditions? = null

    private var rewardDetailSpan: Spannable? = null
    /**
     * Put in front of the "show more" label so the label is set apart from the description text it
     * is appended to.
     */
    private val TWO_SPACES = " "
    private var showMoreSpan: Spannable? = null
    /**
     * Assigned directly by newInstance and not stored in the argument Bundle.
     */
    private var listener: SpinWheelRewardDetailInterface? = null

    companion object {
        fun newInstance(
            redeem: TermsAndConditions?,
            detail: RewardItemsDetails,
            listener: SpinWheelRewardDetailInterface?
        ): BottomSheetPrizeDetail {
            val fragment = BottomSheetPrizeDetail()
            val args = Bundle()
            // These keys must match the ones read in onCreateView.
            args.putParcelable("extra_reward_redeem_list", redeem)
            args.putParcelable("extra_reward", detail)
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSpinPrizeDetailBinding.inflate(layoutInflater)
        // A missing argument leaves the field unassigned instead of throwing here.
        requireArguments().getParcelable<RewardItemsDetails?>("extra_reward")?.let {
            rewardDetail = it
        }

        requireArguments().getParcelable<TermsAndConditions?>("extra_reward_redeem_list")?.let {
            genericTermsAndCondition = it
        }
        activity?.let {
            dataBindingComponent = MyDataBindingComponent(it)
        }
        initUI()
        return binding.root
    }

    private fun initUI() {

        loadImage(binding.ivIcon, rewardDetail.rewardImg)

        binding.tvTitle.text = rewardDetail.rewardTitle

        val rewardtype = RewardItemType.getRewardItemType(rewardDetail.rewardItem)

        // The close icon appears only for the three reward types accepted by
        // isShowCloseBottomSheetIcon.
        binding.ivCloseSheetAndSpinner.visibility =
            if (isShowCloseBottomSheetIcon(rewardtype)) View.VISIBLE else View.GONE

        binding.ivCloseSheetAndSpinner.setOnClickListener {

            dismiss()
            closeSpinWheel()
        }

        if (rewardDetail.rewardDesc.isNullOrEmpty()) {

            binding.tvDesc.visibility = View.GONE
        } else {

            // The description and the "show more" suffix each get their own colour and font across
            // their full length, so the appended suffix keeps its own style inside tvDesc.
            rewardDetailSpan = SpannableString(rewardDetail.rewardDesc)
            rewardDetailSpan!!.setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.darkGrey)),
                0,
                rewardDetailSpan!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rewardDetailSpan?.setSpan(
                CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.lato_regular)),
                0,
                rewardDetailSpan!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            showMoreSpan =
                SpannableString(TWO_SPACES + requireContext().getString(R.string.ShowMore))

            showMoreSpan!!.setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.app_bar_gradient_end)),
                0,
                showMoreSpan!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            showMoreSpan?.setSpan(
                CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold)),
                0,
                showMoreSpan!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The sheet opens collapsed. Tapping the description removes the suffix and shows
            // llMore, and tvShowLess restores both. The text itself is never shortened; only the
            // suffix and llMore change.
            setRewardDetail(true)

            binding.tvDesc.setOnClickListener {
                setRewardDetail(false)
                binding.llMore.visibility = View.VISIBLE
            }
            binding.tvShowLess.setOnClickListener {
                setRewardDetail(true)
                binding.llMore.visibility = View.GONE
            }
        }

        // With no left-button label, btnLater is hidden and btnGetNow's start margin is set to
        // zero, so no gap is left where btnLater was.
        if (rewardDetail.rewardButton.isNullOrEmpty()) {
            binding.btnLater.visibility = View.GONE

            val btnNow: AppCompatButton = binding.btnGetNow
            applyStartMargin(0, btnNow)
        } else {
            binding.btnLater.text = rewardDetail.rewardButton
        }

        // Only an empty string hides the claim button; a null label goes to the else branch and is
        // assigned as the text.
        if (rewardDetail.rewardClaimButton?.isEmpty() == true) {
            binding.btnGetNow.visibility = View.GONE
        } else {
            binding.btnGetNow.text = rewardDetail.rewardClaimButton
        }
        // An expiry date starts the countdown; without one, the whole expiry group is hidden.
        rewardDetail.expiryDate?.let {
            updateSpinTheWheelEndTime(it)
        } ?: run {

            binding.grpExpiry.visibility = View.GONE
        }
        genericTermsAndCondition?.let {
            it.title?.let {
                binding.tvRedeem.text = it
            }
            it.description?.let {
                redeemSteps = it.filterNotNull()
            }
        }

        // The adapter is always built but attached only when there are redeem steps.
        gameRuleAdapter = GameRuleAdapter(dataBindingComponent)
        redeemSteps?.let {
            gameRuleAdapter.submitList(it)
            binding.redeemRv.adapter = gameRuleAdapter
        }
        binding.redeemRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.btnLater.setOnClickListener {
            // The left button reports the tap and closes the sheet, while the right button only
            // reports it and leaves the sheet open.
            listener?.onClickLeftButton("prizeDetail")
            dismiss()
        }
        binding.btnGetNow.setOnClickListener {
            listener?.onClickRightButton("prizeDetail")
        }
    }

    private fun isShowCloseBottomSheetIcon(rewardtype: RewardItemType?) =
        when (rewardtype) {
            RewardItemType.SMILES_POINT, RewardItemType.RAFFLE, RewardItemType.PARTNER_REDIRECTION -> true
            else -> false
        }

    /**
     * The cast requires the button's parent to be a LinearLayout; the margin is converted from dp
     * to pixels, so 0 dp gives 0 px.
     */
    private fun applyStartMargin(marginDp: Int, tv: AppCompatButton) {
        val params =
            tv.layoutParams as LinearLayout.LayoutParams
        params.marginStart = Util.convertDpToPixel(marginDp.toFloat(), context).toInt()
        tv.layoutParams = params
    }

    /**
     * Always sets the full description, then appends the "show more" span only in the collapsed
     * state.
     */
    private fun setRewardDetail(isShort: Boolean) {
        binding.tvDesc.text = rewardDetailSpan
        if (isShort) {
            binding.tvDesc.append(showMoreSpan)
        }
    }

    private fun updateSpinTheWheelEndTime(endTime: String) {
        // diff is read as hours, minutes and seconds (indices 0, 1, 2). The reward counts as
        // expired only when all three are ≤ 0: {0,0,5} still counts down, while {0,0,0} disables
        // the claim button.
        val diff = DateValidator.getInstance().getTimeDifference(endTime)
        val localeEn = Locale("en")

        if (diff[0] <= 0 && diff[1] <= 0 && diff[2] <= 0) {
            binding.btnGetNow.isEnabled = false
            binding.grpExpiry.visibility = View.GONE
        } else {
            // Refreshes the countdown every second until the reward expires
            binding.grpExpiry.post(object : Runnable {
                override fun run() {
                    // Once the fragment is detached, or no longer added, the runnable returns
                    // without reposting, which ends the loop.
                    if (isDetached) return
                    if (isAdded) {
                        val diff =
                            DateValidator.getInstance().getTimeDifference(endTime)
                        if (diff[0] <= 0 && diff[1] <= 0 && diff[2] <= 0) {
                            binding.grpExpiry.visibility = View.GONE
                            binding.btnGetNow.isEnabled = false
                        } else {

                            binding.grpExpiry.visibility = View.VISIBLE
                            // The English locale keeps the digits Latin, and "%02d" pads a value
                            // such as 7 to "07".
                            binding.tvHours.text =
                                String.format(localeEn, "%02d", diff[0])

                            binding.tvMinutes.text =
                                String.format(localeEn, "%02d", diff[1])

                            binding.tvSecs.text =
                                String.format(localeEn, "%02d", diff[2])

                            // The runnable reschedules itself only in the not-yet-expired branch,
                            // so the loop stops on its own when time runs out.
                            binding.grpExpiry.postDelayed(this, 1000)
                        }
                    }
                }
            })
        }
    }

    /**
     * The as? cast yields null when the activity does not implement the interface, and then
     * nothing is called.
     */
    private fun closeSpinWheel() {
        (activity as? PrizeDetailBottomSheetListener)?.closeSpinWhealAction()
    }
}
