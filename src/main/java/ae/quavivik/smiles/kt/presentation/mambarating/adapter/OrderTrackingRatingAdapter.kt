/*
 * Lists an order's rating options, each row showing a title and an optional icon. Tapping a row's
 * give-rating view hands that option, together with the order's details, to orderRatingListener.
 * The list is fixed at construction, so the rows change only with a new adapter.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.adapter

import ae.quavivik.smiles.core.models.interfaces.OrderRatingListener
import ae.quavivik.smiles.core.models.mamba.mambarating.OrderRating
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.databinding.ItemOrderTrackingRatingBinding
import ae.quavivik.smiles.util.ImageUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OrderTrackingRatingAdapter(
    private val context: Context?,
    private val ratings: List<OrderRating>,
    private val orderRatingListener: OrderRatingListener,
    private val orderDetails: OrderDetails
) :
    RecyclerView.Adapter<OrderTrackingRatingAdapter.ViewHolder>() {
    inner class ViewHolder( val binding: ItemOrderTrackingRatingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return ratings.size
    }

    /**
     * The click handler captures this bind's position. The icon is loaded only when both a context
     * and an image are present; otherwise the view keeps what it held before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = ratings[position].title
        holder.binding.tvGiveRating.setOnClickListener {
            orderRatingListener.onGiveRatingClicked(ratings[position], orderDetails)

        }

        if (context != null) {
            ratings[position].image?.let {
                ImageUtil.loadImage(context,
                    it, holder.binding.imgIcon)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderTrackingRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
