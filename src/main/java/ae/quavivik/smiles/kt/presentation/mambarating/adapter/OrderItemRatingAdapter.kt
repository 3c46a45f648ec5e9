/*
 * Shows one row per ordered item with its name, image and a star bar the user can rate. Each
 * rating becomes a star tint and a feedback text taken from the item's own rating list. bind first
 * wipes any state left on a recycled row, then restores a saved rating as a read-only display, and
 * only then attaches the change listener. A user change is tinted through setRating, written back
 * into the item's userItemRating and passed to onRatingSelected with the row position.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails
import ae.quavivik.smiles.databinding.RowFoodItemRatingBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.ImageUtil
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import kotlin.math.roundToInt

class OrderItemRatingAdapter(
    private val context: Context?,
    private val dataBindingComponent: DataBindingComponent?,
    private val onRatingSelected: (OrderItemDetails, Int) -> Unit
) : BaseListAdapter<OrderItemDetails, RowFoodItemRatingBinding>(DIFF_CALLBACK) {
    /**
     * Uses the entry at the rounded rating minus one for both the tint and the status text, so 3.6
     * rounds to 4 and uses ratingList[3]. A rating that rounds to 0 or falls outside 1 to 5 leaves
     * the bar and text unchanged.
     */
    private fun setRating(
        rating: Float,
        context: Context?,
        ratingBar: RatingBar,
        ratingList: List<Rating>?,
        tvRatingStatus: TextView
    ) {
        // The list must hold at least as many entries as the rounded rating, or the index lookup
        // throws.
        if (ratingList != null) {
            val stars: LayerDrawable = ratingBar.progressDrawable as LayerDrawable
            if (context != null) {
                // Layer 2 of the rating bar drawable holds the filled stars
                when (rating.roundToInt()) {
                    1 -> {
                        // Color.parseColor throws IllegalArgumentException if ratingColor is not a
                        // colour string it accepts.
                        DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[0].ratingColor))
                        tvRatingStatus.text = ratingList[0].ratingFeedback
                    }
                    2 -> {
                        DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[1].ratingColor))
                        tvRatingStatus.text = ratingList[1].ratingFeedback

                    }
                    3 -> {
                        DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[2].ratingColor))
                        tvRatingStatus.text = ratingList[2].ratingFeedback

                    }
                    4 -> {
                        DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[3].ratingColor))
                        tvRatingStatus.text = ratingList[3].ratingFeedback

                    }
                    5 -> {
                        DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[4].ratingColor))
                        tvRatingStatus.text = ratingList[4].ratingFeedback

                    }
                }
            }
        }
    }

    /**
     * Runs for every row shown, including recycled views, so all per-row state is set here.
     */
    override fun bind(binding: RowFoodItemRatingBinding, itemRating: OrderItemDetails, position: Int) {
        binding.tvFoodItemName.text = itemRating.itemName
        if (context != null) {
            ImageUtil.loadImage(context, itemRating.itemImage, binding.imageViewStar)
        }
        // Removed before the reset because a programmatic rating change also reaches the listener
        // and would report the wrong row.
        binding.ratingBar.setOnRatingBarChangeListener(null)
        // The bar is reset to empty, editable and untinted with no status text, so nothing carries
        // over from the row this view last showed.
        binding.ratingBar.rating = 0f
        binding.ratingBar.setIsIndicator(false)
        (binding.ratingBar.progressDrawable as? LayerDrawable)?.getDrawable(2)?.let {
            DrawableCompat.setTintList(it, null)
        }
        binding.tvRatingStatus.text = null
        // Only a saved rating above zero is restored, and the bar then becomes an indicator, so an
        // already rated item cannot be changed here.
        itemRating.userItemRating?.toDouble()?.let { userRating ->
            if (userRating > 0) {
                binding.ratingBar.rating = userRating.toFloat()
                binding.ratingBar.setIsIndicator(true)
                setRating(
                    userRating.toFloat(),
                    context,
                    binding.ratingBar,
                    itemRating.rating,
                    binding.tvRatingStatus
                )
            }
        }
        // Attached last so the restore steps above do not trigger it; position is the value
        // captured at bind time.
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            setRating(rating, context, ratingBar, itemRating.rating, binding.tvRatingStatus)
            // Keeps the new rating on the item so a later rebind of this row restores it.
            itemRating.userItemRating = rating.toDouble()
            onRatingSelected(itemRating, position)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowFoodItemRatingBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_food_item_rating,
            parent,
            false,
            dataBindingComponent
        ) as RowFoodItemRatingBinding
    }

}

/**
 * Both checks return false, so DiffUtil matches no old item with any new one.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<OrderItemDetails> = object : DiffUtil.ItemCallback<OrderItemDetails>() {
    override fun areItemsTheSame(oldItemRating: OrderItemDetails, newItemRating: OrderItemDetails) = false
    override fun areContentsTheSame(oldItemRating: OrderItemDetails, newItemRating: OrderItemDetails) = false
}
