/*
 * Shows a bottom sheet where the user rates an order with stars and submits the matching rating
 * entry. newInstance stores the OrderRatingResponse as a parcelable argument and keeps the
 * listener in a field. onCreateView inflates the binding, reads the response back and then runs
 * initUI. initUI fills the texts from the first orderRating item and wires the listeners. Star
 * changes enable submit and recolour the stars through setRatingColors, while support taps and
 * submissions are passed on to the listener.
 */
package ae.quavivik.smiles.kt.presentation.mambarating

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseBottomSheetDialog
import ae.quavivik.smiles.core.models.interfaces.OrderRatingListener
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.databinding.BottomSheetGenericRatingBinding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

class GenericRatingBottomSheet : BaseBottomSheetDialog() {

    private lateinit var binding : BottomSheetGenericRatingBinding

    /**
     * Assigned in onCreateView before initUI reads it, so initUI must not run earlier.
     */
    lateinit var orderRatingResponse : OrderRatingResponse
    private var orderRatingListener:OrderRatingListener? = null

    companion object
    {
        fun newInstance(orderRatingResponse: OrderRatingResponse , orderRatingListener: OrderRatingListener):GenericRatingBottomSheet
        {
            val genericRatingBottomSheet = GenericRatingBottomSheet()
            val bundle = Bundle()
            // This key must match the one read back in onCreateView.
            bundle.putParcelable("extra_order_rating" , orderRatingResponse)
            genericRatingBottomSheet.arguments = bundle
            // The listener is held in a field rather than in the bundle, so only the response
            // travels as an argument.
            genericRatingBottomSheet.setOrderRatingListener(orderRatingListener)
            return genericRatingBottomSheet
        }
    }

    // Tints the filled-stars layer and shows the feedback text for the selected star count.
    private fun setRatingColors(rating : Float, context: Context?, ratingBar: RatingBar, ratingList: List<Rating>?, tvRatingText : TextView)
    {
        if (ratingList != null){
            val stars = ratingBar.progressDrawable as LayerDrawable
            context?.let {
                // The star count is rounded and picks the entry at count minus one; for example,
                // 3.5 rounds to 4 and uses ratingList[3]. A rounded value of 0 matches no branch,
                // so the tint and text stay as they were.
                when (Math.round(rating)) {
                    1 -> {
                        DrawableCompat.setTint(
                            stars.getDrawable(2),
                            Color.parseColor(ratingList[0].ratingColor)
                        )
                        tvRatingText.text = ratingList[0].ratingFeedback
                    }
                    2 -> {
                        DrawableCompat.setTint(
                            stars.getDrawable(2),
                            Color.parseColor(ratingList[1].ratingColor)
                        )
                        tvRatingText.text = ratingList[1].ratingFeedback
                    }
                    3 -> {
                        DrawableCompat.setTint(
                            stars.getDrawable(2),
                            Color.parseColor(ratingList[2].ratingColor)
                        )
                        tvRatingText.text = ratingList[2].ratingFeedback
                    }
                    4 -> {
                        DrawableCompat.setTint(
                            stars.getDrawable(2),
                            Color.parseColor(ratingList[3].ratingColor)
                        )
                        tvRatingText.text = ratingList[3].ratingFeedback
                    }
                    5 -> {
                        DrawableCompat.setTint(
                            stars.getDrawable(2),
                            Color.parseColor(ratingList[4].ratingColor)
                        )
                        tvRatingText.text = ratingList[4].ratingFeedback
                    }
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    fun initUI() {
        binding.tvTitle.text = orderRatingResponse.title
        orderRatingResponse.orderRating?.firstOrNull()?.let {orderItemRating ->
            binding.tvSubTitle.text = orderItemRating.title
            // When description is null, tvDesc keeps whatever visibility the layout gives it.
            orderItemRating.description?.let {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text=it
            }
        }
        binding.getSupportTv.setOnClickListener {
            orderRatingListener?.onGetSupportFromOrderRating()
        }

        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            binding.btnSubmit.isEnabled = binding.ratingBar.rating > 0.0
            // Colour and feedback text come from the rating list of the first orderRating item,
            // the same list the submit handler indexes.
            setRatingColors(binding.ratingBar.rating,requireContext(),binding.ratingBar,orderRatingResponse.orderRating?.firstOrNull()?.rating,binding.tvRatingStatus)
        }
    binding.btnSubmit.setOnClickListener {
        // Math.round rounds half up, so 2.5 stars submits the third entry (index 2), matching the
        // colour shown.
        val rating = orderRatingResponse.orderRating?.firstOrNull()?.rating?.get(Math.round(binding.ratingBar.rating) - 1)
        // With no orderRating item or no rating list, nothing is sent to the listener.
        rating?.let {
            orderRatingListener?.onOrderRatingSubmitted(orderRatingResponse , it , null)
        }
    }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // The binding must be set before initUI, because initUI reads every view through it.
         binding = BottomSheetGenericRatingBinding.inflate(layoutInflater)

        arguments?.getParcelable<OrderRatingResponse>("extra_order_rating")?.let {
            orderRatingResponse = it
        }
        initUI()
        return binding.root
    }

    /**
     * newInstance calls this before the sheet is shown, so the click handlers can reach the
     * listener.
     */
    fun setOrderRatingListener(orderRatingListener: OrderRatingListener?) {
        this.orderRatingListener = orderRatingListener
    }
}
