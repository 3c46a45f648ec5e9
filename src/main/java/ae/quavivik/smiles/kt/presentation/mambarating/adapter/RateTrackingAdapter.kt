/*
 * Shows rating rows for tracking, each with a title, icon and star bar whose filled stars are
 * tinted from the row's own rating list by the shared setRatingColors. bind sets the bar from the
 * stored userRating, reports that value to onRatingSelected at once, and then listens for user
 * changes. Each change is written back into the item and reported again with the row position.
 * Unlike OrderItemRatingAdapter, the bar stays editable and no feedback text is shown.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderItemRating
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.databinding.RowFoodOrderRatingLayoutBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.ImageUtil
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import kotlin.math.roundToInt

class RateTrackingAdapter(
    private val context: Context?,
    private val dataBindingComponent: DataBindingComponent?,
    private val onRatingSelected: (OrderItemRating, Int) -> Unit
) : BaseListAdapter<OrderItemRating, RowFoodOrderRatingLayoutBinding>(DIFF_CALLBACK) {

    /**
     * onRatingSelected runs on every bind, so the callback receives each row's current rating
     * whenever it is displayed, not only after a user change.
     */
    override fun bind(binding: RowFoodOrderRatingLayoutBinding, itemRating: OrderItemRating, position: Int) {
        binding.tvTitle.text = itemRating.title
        if (context != null) {
            ImageUtil.loadImage(context, itemRating.image, binding.imgIcon)
        }
        // Cleared first so setting progress from the stored rating does not fire a previous row's
        // listener.
        binding.ratingBar.onRatingBarChangeListener = null
        // toInt drops the fraction, so a stored 3.7 sets progress to 3.
        binding.ratingBar.progress = itemRating.userRating.toInt()
        setRatingColors(itemRating.userRating.toFloat(), context, binding.ratingBar, itemRating.rating )
        onRatingSelected(itemRating, position)
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            setRatingColors(rating, context, ratingBar, itemRating.rating)
            itemRating.userRating = rating.toDouble()
            onRatingSelected(itemRating, position)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowFoodOrderRatingLayoutBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_food_order_rating_layout,
            parent,
            false,
            dataBindingComponent
        ) as RowFoodOrderRatingLayoutBinding
    }

}

/**
 * Both checks return false, so DiffUtil matches no old item with any new one.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<OrderItemRating> = object : DiffUtil.ItemCallback<OrderItemRating>() {
    override fun areItemsTheSame(oldItemRating: OrderItemRating, newItemRating: OrderItemRating) = false
    override fun areContentsTheSame(oldItemRating: OrderItemRating, newItemRating: OrderItemRating) = false
}

/**
 * Tints layer 2 with ratingList[n - 1], where n is the rounded rating: 2.4 rounds to 2 and uses
 * ratingList[1]. A rating that rounds to 0 or lies outside 1 to 5 leaves the tint as it was, and a
 * null list or context does nothing. The list must hold at least n entries and each ratingColor
 * must parse with Color.parseColor, or the call throws.
 */
fun setRatingColors(rating: Float, context: Context?, ratingBar: RatingBar, ratingList: List<Rating>?) {
    if (ratingList != null) {
        val stars: LayerDrawable = ratingBar.progressDrawable as LayerDrawable
        if (context != null) {
            // Layer 2 of the rating bar drawable holds the filled stars
            when (rating.roundToInt()) {
                1 -> DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[0].ratingColor))
                2 -> DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[1].ratingColor))
                3 -> DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[2].ratingColor))
                4 -> DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[3].ratingColor))
                5 -> DrawableCompat.setTint(stars.getDrawable(2), Color.parseColor(ratingList[4].ratingColor))
            }
        }
    }
}
