/*
 * Shows a list of CbdCardDetailsList entries in a RecyclerView through data binding. createBinding
 * inflates one row_cbd_card_benefits row using the injected DataBindingComponent. bind puts the
 * item into the row's benefits variable, and diffCallback lets the base list adapter work out
 * which rows changed.
 */
package ae.quavivik.smiles.kt.presentation.cbdcreditcard.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList
import ae.quavivik.smiles.databinding.RowCbdCardBenefitsBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class CBDCardBenefitsAdapter(private val dataBindingComponent: DataBindingComponent) : BaseListAdapter<CbdCardDetailsList, RowCbdCardBenefitsBinding>(diffCallback) {

    override fun bind(binding: RowCbdCardBenefitsBinding, item: CbdCardDetailsList, position: Int) {
        binding.benefits = item
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowCbdCardBenefitsBinding {
        // attachToParent is false because the RecyclerView adds the row itself; passing
        // dataBindingComponent gives the layout's binding expressions that component rather than
        // the default one.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_cbd_card_benefits,
            parent,
            false,
            dataBindingComponent
        )
    }
}

/**
 * Rows are matched by title, so two entries with the same title are treated as the same row; once
 * matched, a row is redrawn only when equals reports a difference.
 */
private val diffCallback = object : DiffUtil.ItemCallback<CbdCardDetailsList>() {
    override fun areItemsTheSame(oldItem: CbdCardDetailsList, newItem: CbdCardDetailsList): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: CbdCardDetailsList, newItem: CbdCardDetailsList): Boolean = oldItem == newItem
}
