/*
 * Shows a one-button thank-you bottom sheet with the title and description of a rating submission
 * result. newInstance stores the result under the same argument key that onCreateView reads back.
 * initUI runs only when that argument is present, filling the texts, starting the animation and
 * making the button dismiss the sheet.
 */
package ae.quavivik.smiles.kt.presentation.mambarating

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseBottomSheetDialog
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.databinding.BottomSheetOrderRatingSummaryBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class FoodRatingSummaryBottomSheet : BaseBottomSheetDialog() {
    //region Variables [Start]
    private lateinit var binding: BottomSheetOrderRatingSummaryBinding
    /**
     * Set only from the arguments; initUI reads it, so it must run after this assignment.
     */
    lateinit var submitRatingResponse: SubmitRatingResponse
    //endregion Variables [End]

    //region Functions [Start]
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetOrderRatingSummaryBinding.inflate(layoutInflater)
        // Without the argument initUI is skipped, leaving the layout's default texts and a button
        // with no click handler.
        arguments?.getParcelable<SubmitRatingResponse>("extra_submit_response")?.let {
            submitRatingResponse = it
            initUI()
        }

        return binding.root
    }

    fun initUI() {
        submitRatingResponse.result?.let {
            binding.tvTitle.text = it.title
            binding.tvSubTitle.text = it.description
        }

        binding.resultIcon.setAnimation(R.raw.thank_you_for_sending_your_feedback)
        binding.resultIcon.playAnimation()

        binding.btnSubmit.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(submitRatingResponse: SubmitRatingResponse): FoodRatingSummaryBottomSheet {
            val fragment = FoodRatingSummaryBottomSheet()
            val args = Bundle()
            args.putParcelable("extra_submit_response", submitRatingResponse)
            fragment.arguments = args
            return fragment
        }
    }
    //endregion Functions [End]
}
