/*
 * Lists plain text rule lines: BaseListAdapter calls createBinding to inflate each data-binding
 * row and bind to put the item string into its detail view, while diffCallback decides which rows
 * change when the list is updated.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.SpinWheelGameRuleItemBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class GameRuleAdapter(
    private val dataBindingComponent: DataBindingComponent
) :
    BaseListAdapter<String, SpinWheelGameRuleItemBinding>(diffCallback) {

    override fun bind(binding: SpinWheelGameRuleItemBinding, item: String, position: Int) {
        binding.tvDetail.text = item
    }

    /**
     * The injected DataBindingComponent is passed so that binding adapters used in the layout
     * resolve against it.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): SpinWheelGameRuleItemBinding {
        val binding = DataBindingUtil.inflate<SpinWheelGameRuleItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.spin_wheel_game_rule_item,
            parent,
            false,
            dataBindingComponent
        )
        return binding
    }
}

/**
 * Both checks use string equality, so two identical rule lines count as the same item.
 */
private val diffCallback = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
