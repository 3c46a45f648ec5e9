/*
 * Horizontal list of chefs that forwards taps to a listener. In FILTER mode it highlights the
 * tapped chef with a rounded, stroked card. In SELECTION mode cards are flatter and nothing is
 * highlighted. New chefs go from `data` into the inner adapter, and changing `mode` rebinds every
 * row. A tap logs the chef, updates the selection in FILTER mode, calls the listener and refreshes
 * all rows.
 */
package com.ixtatro.shoppercore.ui.recipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.kit.ui.recyclerview.DataBoundRecyclerAdapter
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgItemChefBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.recipe.Chef

import java.io.Serializable

class ChefsRecyclerView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Null until setOnChefClickListener is called; before that, taps still log and change the
     * selection but notify no one.
     */
    private var chefClickListener: ((Chef) -> Unit)? = null

    var mode: Mode = Mode.FILTER
        set(value) {
            field = value
            // Mode changes the look of every row, so all items are rebound.
            adapter?.notifyDataSetChanged()
        }

    var data: List<Chef> = ArrayList()
        set(data) {
            (adapter as Adapter).setData(data)
            field = data
        }

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The lambda reads chefClickListener at tap time, so a listener set after construction is
        // still used.
        adapter = Adapter(itemClickListener = {
            chefClickListener?.invoke(it)
        })
    }

    fun setOnChefClickListener(listener: (Chef) -> Unit) {
        chefClickListener = listener
    }

    inner class Adapter(private val itemClickListener: (Chef) -> Unit) : DataBoundRecyclerAdapter<Chef, EgItemChefBinding>() {

        /**
         * Starts at 0, so the first chef shows as selected in FILTER mode before any tap. It is a
         * position, not a chef, so it marks whatever chef is at that index.
         */
        private var selectedPosition: Int = 0

        override fun createBinding(parent: ViewGroup): EgItemChefBinding {
            val binding = DataBindingUtil.inflate<EgItemChefBinding>(
                    LayoutInflater.from(parent.context), R.layout.eg_item_chef, parent, false)
            return binding
        }

        // Invoked for updating
        override fun bind(binding: EgItemChefBinding, item: Chef, position: Int) {
            binding.chef = item

            binding.root.setOnClickListener {
                EventLoggerFactory.chefSelected(item)
                if (mode == Mode.FILTER) {
                    // In SELECTION mode the tap is reported but the highlighted position is left
                    // unchanged.
                    selectedPosition = position
                }
                itemClickListener.invoke(item)
                // A full refresh is needed so the previously selected row loses its stroke as well
                // as the new one gaining it.
                notifyDataSetChanged()
            }

            binding.root.isSelected = (selectedPosition == position && mode == Mode.FILTER)

            binding.card.apply {
                if (mode == Mode.FILTER) {
                    radius = resources.getDimension(R.dimen.dp_32)
                    // With selectedPosition 2, row 2 gets the dp_2 stroke and every other row gets
                    // 0.
                    strokeWidth = if (selectedPosition == position) {
                        resources.getDimensionPixelSize(R.dimen.dp_2)
                    } else 0
                } else {
                    strokeWidth = 0
                    radius = resources.getDimension(R.dimen.dp_8)
                }
            }
        }
    }

    enum class Mode: Serializable {
        FILTER,
        SELECTION
    }
}
