/*
 * Shows home-screen tiles in a RecyclerView, at most six rows, each with a title, a card color, an
 * optional icon and an optional arrow. onCreateViewHolder inflates a row, and the holder's
 * bindView fills it from one HomeTile, choosing between an animated and a static icon view based
 * on the icon string. Taps go to the TileClickListener together with the tile and the position it
 * was bound at.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.utils.ImageLoader

class HomeTitlesAdapter(private val list: ArrayList<HomeTile>, private var listener: TileClickListener) :
    RecyclerView.Adapter<HomeTitlesAdapter.TileViewHolder>() {

    /**
     * Tiles after the sixth are never shown: a list of 9 gives 6 rows, while a list shorter than
     * six gives one row per tile.
     */
    override fun getItemCount(): Int {
        return list.size.coerceAtMost(6)
    }

    override fun onBindViewHolder(holder: HomeTitlesAdapter.TileViewHolder, position: Int) {
        holder.bindView(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTitlesAdapter.TileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.eg_row_home_tile, parent, false)
        return TileViewHolder(view)
    }

    inner class TileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val parent: CardView = itemView.findViewById(R.id.parentCard)
        private val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        private val ivLottieIcon: LottieAnimationView = itemView.findViewById(R.id.ivLottieIcon)
        private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

        fun bindView(tile: HomeTile, position: Int) {

            tvTitle.text = tile.title

            // A null or empty color falls back to a light grey. Any other value goes to
            // Color.parseColor, which throws IllegalArgumentException for a string it cannot
            // parse.
            if (tile.color.isNullOrEmpty()) {
                parent.setCardBackgroundColor(Color.parseColor("#F5F5F5"))
            } else {
                parent.setCardBackgroundColor(Color.parseColor(tile.color))
            }

            // With no icon, both icon views are hidden, so a recycled row does not keep the
            // previous tile's icon state.
            if (!TextUtils.isEmpty(tile.icon)) {
                val url = tile.icon!!
                // The checks run in order, so a URL containing both json and http loads as a
                // Lottie animation. A string with neither is read as a drawable resource ID and
                // must parse as an integer, or toInt throws NumberFormatException.
                if (url.contains("json")) {
                    ivLottieIcon.setFailureListener {
                        // Load failures are ignored
                    }
                    ivLottieIcon.setAnimationFromUrl(url)
                    ivIcon.visibility = View.GONE
                    ivLottieIcon.visibility = View.VISIBLE
                } else if (url.contains("http")) {
                    ImageLoader.getInstance().load(url, ivIcon)
                    ivIcon.visibility = View.VISIBLE
                    ivLottieIcon.visibility = View.GONE
                }  else {
                    ivIcon.visibility = View.VISIBLE
                    ivLottieIcon.visibility = View.GONE
                    ivIcon.setImageResource(url.toInt())
                }

            } else {
                ivIcon.visibility = View.GONE
                ivLottieIcon.visibility = View.GONE
            }

            // Set on every bind, in both branches, so a recycled row never keeps an arrow from a
            // type 3 tile.
            ivArrow.visibility = if (tile.type == 3) View.VISIBLE else View.GONE

            // Rebound on each bind, so a recycled row reports the tile and position it now shows.
            itemView.setOnClickListener {
                listener.onTitleClicked(tile, position)
            }

        }

    }

}
