/*
 * Lists tip action links as underlined titles and opens a row's url through DeepLinkHelper when
 * its container is tapped. It reads the nullable list directly with no diffing, and a null list
 * gives zero rows.
 */
package ae.quavivik.smiles.kt.presentation.about.adapter

import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.TipsActions
import ae.quavivik.smiles.databinding.RowTipLinkTitleBinding

import android.app.Activity
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AboutSmilesTipLinksAdapter(private val activity: Activity,
                                 private val tipsActions: List<TipsActions>?) : RecyclerView.Adapter<AboutSmilesTipLinksAdapter.ShortCutViewHolder>() {

  inner class ShortCutViewHolder(val binding: RowTipLinkTitleBinding) : RecyclerView.ViewHolder(binding.root)

  override fun getItemCount(): Int {
    return tipsActions?.size ?: 0
  }

  override fun onBindViewHolder(holder: ShortCutViewHolder, position: Int) {
    if (tipsActions != null) {
      if (tipsActions.isNotEmpty()) {
        val item = tipsActions[position]
        // Only a non-empty title sets the text and makes it VISIBLE; a null or empty title leaves
        // the view as it was.
        item.title?.let {
          if (it.isNotEmpty()) {
            val spanable = SpannableString(it)
            // The underline covers the whole title, from index 0 to its length.
            spanable.setSpan(UnderlineSpan(), 0, spanable.length, 0)
            holder.binding.tvTipLinkTitle.visibility = View.VISIBLE
            holder.binding.tvTipLinkTitle.text = spanable
          }
        }

        // The whole container takes the tap; a null url makes the click do nothing.
        holder.binding.rlParentTipContainer.setOnClickListener {
          item.url?.let { it1 -> DeepLinkHelper.handleAction(it1, activity) }
        }
      }
    } else {
      holder.binding.tvTipLinkTitle.visibility = View.GONE
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortCutViewHolder {
    return ShortCutViewHolder(RowTipLinkTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

}
