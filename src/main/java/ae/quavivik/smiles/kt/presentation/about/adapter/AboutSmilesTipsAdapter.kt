/*
 * Renders tip groups as an expandable list built on the bignerdranch ExpandableRecyclerAdapter.
 * Each TipSubSectionsItem is a header row and each TipsItem a child row. Headers are styled
 * through styleHeader from the holder's expanded state, both when bound and when tapped, and a tap
 * also collapses or expands the group. Child rows fill in text and icon, nest an
 * AboutSmilesTipLinksAdapter grid for their actions, and choose a bottom separator by whether they
 * are the last child of their group.
 */
package ae.quavivik.smiles.kt.presentation.about.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.TipSubSectionsItem
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.TipsItem
import ae.quavivik.smiles.databinding.RowTipExpandedBinding
import ae.quavivik.smiles.databinding.RowTipTitleBinding
import ae.quavivik.smiles.util.ImageUtil

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import com.bignerdranch.expandablerecyclerview.model.Parent

class AboutSmilesTipsAdapter(private val mContext: Context, private val activity: Activity,
                             subSections: List<TipSubSectionsItem>) : ExpandableRecyclerAdapter<TipSubSectionsItem, TipsItem,
        AboutSmilesTipsAdapter.TipTitleViewHolder, AboutSmilesTipsAdapter.ExpandedTipViewHolder>(subSections) {

  companion object


  /**
   * The same list handed to the base adapter, kept so child binding can read its group's child
   * count by parentPosition.
   */
  private val subSections: List<TipSubSectionsItem> = subSections

  override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): TipTitleViewHolder {
    return TipTitleViewHolder(RowTipTitleBinding.inflate(LayoutInflater.from(parentViewGroup.context), parentViewGroup, false))
  }


  override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ExpandedTipViewHolder {
    return ExpandedTipViewHolder(RowTipExpandedBinding.inflate(LayoutInflater.from(childViewGroup.context), childViewGroup, false))
  }

  override fun onBindParentViewHolder(parentViewHolder: TipTitleViewHolder, parentPosition: Int, parent: TipSubSectionsItem) {
    // A null or empty title leaves the header text unchanged.
    parent.title?.let {
      if (it.isNotEmpty()) {
        parentViewHolder.binding.tvTipGroupTitle.text = parent.title
      }
    }

    // Style is reapplied on every bind because a recycled header may still show the other state's
    // arrow and colours.
    parentViewHolder.styleHeader(parentViewHolder.isExpanded)

    // A new listener is set on each bind; it reads the holder's current isExpanded when clicked.
    parentViewHolder.binding.rlParentTipContainer.setOnClickListener(parentViewHolder.OnParentClickListener())
  }


  override fun onBindChildViewHolder(childViewHolder: ExpandedTipViewHolder, parentPosition: Int, childPosition: Int, child: TipsItem) {
    // Title, description and icon are cleared, then set only when non-null and non-empty.
    childViewHolder.binding.tvTipExpandedTitle.text = ""
    childViewHolder.binding.tvTipExpandedDesc.text = ""
    childViewHolder.binding.imExpandedTip.setImageDrawable(null)
    child.title?.let {
      if (it.isNotEmpty()) {
        childViewHolder.binding.tvTipExpandedTitle.text = child.title
      }
    }
    child.description?.let {
      if (it.isNotEmpty()) {
        childViewHolder.binding.tvTipExpandedDesc.text = child.description
      }
    }
    child.icon?.let {
      if (it.isNotEmpty()) {
        ImageUtil.loadImage(mContext, child.icon, childViewHolder.binding.imExpandedTip)
      }
    }

    // Any non-null actions list, even an empty one, shows the grid with a fresh two-column
    // GridLayoutManager and adapter on each bind. A null list makes the grid INVISIBLE, so it
    // still takes up layout space.
    child.actions?.let {
      childViewHolder.binding.rvActions.visibility = View.VISIBLE
      childViewHolder.binding.rvActions.layoutManager = GridLayoutManager(mContext, 2)
      val adapter = AboutSmilesTipLinksAdapter(activity, it)
      childViewHolder.binding.rvActions.adapter = adapter
    } ?: run {
      childViewHolder.binding.rvActions.visibility = View.INVISIBLE
    }


    // The child's position is compared with its group's last index. For a group of 3 children,
    // index 2 shows bottomSeparator, while indexes 0 and 1 show bottomBlackSeparator.
    if (childViewHolder.childAdapterPosition == subSections[parentPosition].childList.size - 1) {
      childViewHolder.binding.bottomSeparator.visibility = View.VISIBLE
      childViewHolder.binding.bottomBlackSeparator.visibility = View.GONE
    } else {
      childViewHolder.binding.bottomSeparator.visibility = View.GONE
      childViewHolder.binding.bottomBlackSeparator.visibility = View.VISIBLE
    }


  }


  /**
   * Holds the child row's binding so the adapter can reach its views.
   */
  inner class ExpandedTipViewHolder(val binding: RowTipExpandedBinding) : ChildViewHolder<Any>(binding.root)

  /**
   * Holds the header binding; isExpanded, collapseView and expandView come from the library's
   * ParentViewHolder.
   */
  inner class TipTitleViewHolder(val binding: RowTipTitleBinding) : ParentViewHolder<Parent<Any>, Any>(binding.root) {

    inner class OnParentClickListener : View.OnClickListener {

      override fun onClick(view: View) {

        // isExpanded still holds the state before this click. The header is restyled first, then
        // collapsed or expanded.
        if (isExpanded) {
          styleHeader(false)
          collapseView()
        } else {
          styleHeader(true)
          expandView()
        }
      }
    }

    /** Collapsed uses the down arrow and grey colours; expanded the up arrow, white and the primary text colour. */
    fun styleHeader(expanded: Boolean) {
      if (expanded) {
        binding.ivArrow.setImageResource(R.drawable.arrow_up)
        binding.rlParentTipContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        binding.tvTipGroupTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        binding.separator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_grey))
      } else {
        binding.ivArrow.setImageResource(R.drawable.arrow_down_dark)
        binding.rlParentTipContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lightGrey))
        binding.tvTipGroupTitle.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey))
        binding.separator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.whiteEight))
      }
    }
  }


}
