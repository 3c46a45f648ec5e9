package ae.quavivik.smiles.kt.presentation.settings.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.interfaces.CardsDeleteInterface
import ae.quavivik.smiles.util.ImageUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter

/**
 * Saved payment cards as swipeable rows. Swiping a row shows its delete action when the server
 * allows removing cards; the tap goes to [cardsDeleteInterface] with the card and its row.
 */
class SwipeCreditCardAdapter(
    private val context: Context,
    private val cards: ArrayList<CreditCard?>,
    private val cardsDeleteInterface: CardsDeleteInterface?,
    private val isRemoveCardAllowed: Boolean
) : RecyclerSwipeAdapter<SwipeCreditCardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_swipe_credit_card, parent, false)
        val holder = ViewHolder(view)
        holder.swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
            override fun onStartOpen(layout: SwipeLayout) {
                // One open row at a time.
                mItemManger.closeAllExcept(layout)
            }
        })
        return holder
    }

    override fun getItemCount(): Int = cards.size

    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = cards[position] ?: return
        // Lets the item manager keep each position's open or closed state across recycling.
        mItemManger.bindView(holder.itemView, position)

        holder.cardTitle.text = card.title ?: ""
        holder.cardNumber.text = card.maskedCardNumber ?: ""
        if (!card.cardImg.isNullOrEmpty()) {
            ImageUtil.loadImage(context, card.cardImg, holder.cardImage)
        }

        // Without permission to remove cards the row cannot be swiped open.
        holder.swipeLayout.isSwipeEnabled = isRemoveCardAllowed
        holder.swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        holder.deleteButton.setOnClickListener {
            mItemManger.closeAllItems()
            cardsDeleteInterface?.deleteCard(card, holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val swipeLayout = view.requireViewById<SwipeLayout>(R.id.swipe)
        val cardTitle = view.requireViewById<AppCompatTextView>(R.id.card_title)
        val cardNumber = view.requireViewById<AppCompatTextView>(R.id.card_number)
        val cardImage = view.requireViewById<AppCompatImageView>(R.id.card_image)
        val deleteButton = view.requireViewById<View>(R.id.delete_button)
    }
}
