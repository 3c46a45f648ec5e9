/*
 * Shows reward rows with one row highlighted as selected. bind sets the row's data-binding
 * variable and picks a purple or gray rounded background by comparing the position with
 * selectedIndex. It also installs a click listener that moves the selection, reports the reward
 * through onRewardClick and redraws the old and new rows.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails
import ae.quavivik.smiles.databinding.RowSpinRewardBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class SpinRewardListAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val onRewardClick: (RewardItemsDetails) -> Unit
) :
    BaseListAdapter<RewardItemsDetails, RowSpinRewardBinding>(diffCallback) {

    /**
     * Starts at 0, so the first row is drawn purple before any click.
     */
    private var selectedIndex: Int = 0
    private var lastSelectedIndex: Int = -1

    override fun bind(binding: RowSpinRewardBinding, item: RewardItemsDetails, position: Int) {
        binding.rewardDetail = item
        // Example: with row 0 selected, a click on row 3 sets lastSelectedIndex to 0 and
        // selectedIndex to 3, then rows 0 and 3 are rebound, turning 0 gray and 3 purple.
        binding.root.setOnClickListener {
            lastSelectedIndex = selectedIndex
            selectedIndex = position
            onRewardClick(item)
            if (lastSelectedIndex != -1)
            notifyItemChanged(lastSelectedIndex)
            notifyItemChanged(selectedIndex)
        }
        if(selectedIndex == position){
            binding.constraintLayout.setBackgroundResource(R.drawable.background_rounded_purple_radius_12)
        } else
            binding.constraintLayout.setBackgroundResource(R.drawable.background_rounded_gray_radius_12)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowSpinRewardBinding {
        val binding = DataBindingUtil.inflate<RowSpinRewardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_spin_reward,
            parent,
            false,
            dataBindingComponent
        )
        return binding
    }

}

/**
 * Rows count as the same reward when rewardTitle matches; full equality then decides whether a row
 * needs rebinding.
 */
private val diffCallback = object : DiffUtil.ItemCallback<RewardItemsDetails>() {
    override fun areItemsTheSame(oldItem: RewardItemsDetails, newItem: RewardItemsDetails): Boolean = oldItem.rewardTitle == newItem.rewardTitle

    override fun areContentsTheSame(oldItem: RewardItemsDetails, newItem: RewardItemsDetails): Boolean = oldItem == newItem
}
