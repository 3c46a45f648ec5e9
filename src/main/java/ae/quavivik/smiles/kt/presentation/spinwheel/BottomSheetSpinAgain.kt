/*
 * Shows a bottom sheet with a reward title, a description and up to two buttons, all taken from a
 * RewardIntroduce passed in the fragment arguments. newInstance puts the reward in a Bundle and
 * keeps the listener in a field. onCreateView inflates the binding, reads the reward back and
 * calls initUI, which fills the views and wires the clicks. Either button reports to the listener
 * with the tag "spinAgain" and then dismisses the sheet.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardIntroduce
import ae.quavivik.smiles.databinding.BottomSheetSpinAgainBinding
import ae.quavivik.smiles.kt.interfaces.SpinWheelRewardDetailInterface
import ae.quavivik.smiles.util.Util
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetSpinAgain : BottomSheetDialogFragment() {
    /**
     * Held only in memory, not in the arguments, so a fragment rebuilt by the system has a null
     * listener and its buttons just dismiss.
     */
    private var listener: SpinWheelRewardDetailInterface? = null
    private lateinit var binding: BottomSheetSpinAgainBinding
    private lateinit var rewardIntroduce: RewardIntroduce
    /**
     * Converts the dp value to pixels through Util before setting it; the cast requires the
     * button's parent to be a LinearLayout.
     */
    private fun applyEndMargin(marginDp: Int, btn: AppCompatButton) {
        val params = btn.layoutParams as LinearLayout.LayoutParams
        params.marginEnd = Util.convertDpToPixel(marginDp.toFloat(), context).toInt()
        btn.layoutParams = params
    }

    private fun initUI() {
        binding.tvTitle.text = rewardIntroduce.rewardText
        binding.tvDesc.text = rewardIntroduce.rewardDesc
        // A null or empty label hides the button, so the click listener set below can never fire
        // for it.
        if (rewardIntroduce.playAgainButton.isNullOrEmpty()) {
            binding.btnPlayAgain.visibility = View.GONE
        } else {
            binding.btnPlayAgain.text = rewardIntroduce.playAgainButton
        }
        if (rewardIntroduce.rewardButton.isNullOrEmpty()) {
            binding.btnViewPrize.visibility = View.GONE
        } else {
            binding.btnViewPrize.text = rewardIntroduce.rewardButton
        }

        // The prize button reports as the right button and play-again as the left, both with the
        // same tag.
        binding.btnViewPrize.setOnClickListener {
            listener?.onClickRightButton("spinAgain")
            dismiss()
        }

        binding.btnPlayAgain.setOnClickListener {
            listener?.onClickLeftButton("spinAgain")
            dismiss()
        }

        // Space the play-again button from the prize button only when both are shown
        if (binding.btnPlayAgain.visibility == View.VISIBLE && binding.btnViewPrize.visibility == View.VISIBLE) {
            applyEndMargin(16, binding.btnPlayAgain)
        } else if (binding.btnPlayAgain.visibility == View.VISIBLE && binding.btnViewPrize.visibility == View.GONE) {
            // When play-again is alone its end gap is set to zero; if both buttons are hidden no
            // margin is changed.
            applyEndMargin(0, binding.btnPlayAgain)
        }

    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSpinAgainBinding.inflate(layoutInflater)
        // The arguments must hold a reward, because initUI reads the lateinit field straight after
        // this.
        requireArguments().getParcelable<RewardIntroduce>(EXTRA_REWARD)?.let {
            rewardIntroduce = it

        }
        initUI()
        return binding.root
    }

    companion object {
        private const val EXTRA_REWARD = "extra_reward"

        fun newInstance(
            detail: RewardIntroduce, listener: SpinWheelRewardDetailInterface?
        ) = BottomSheetSpinAgain().apply {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_REWARD, detail)
            this.arguments = bundle
            this.listener = listener
        }

    }
}
