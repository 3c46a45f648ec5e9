/*
 * Shows strings as bulleted text rows, making patterns from BaseActivity.getLinks clickable in
 * each row.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.databinding.RowBulletedTextBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import com.klinker.android.link_builder.LinkBuilder

class WhatYouGetValuesAdapter(private val dataBindingComponent: DataBindingComponent, private val mContext: Context) :
        BaseListAdapter<String, RowBulletedTextBinding>(diffCallback) {

    override fun bind(binding: RowBulletedTextBinding, item: String, position: Int) {
        // An empty string is skipped, so neither the row's text nor its links are touched.
        if (item.isNotEmpty()) {
            binding.title.text = item
            // Links are added after the text is set, since the builder works on the view's current
            // text.
            LinkBuilder.on(binding.title).addLinks(BaseActivity.getLinks(mContext)).build()
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowBulletedTextBinding {
        val binding = DataBindingUtil.inflate<RowBulletedTextBinding>(
            LayoutInflater.from(parent.context),
                R.layout.row_bulleted_text, parent, false, dataBindingComponent)
        return binding
    }

}

/**
 * A string is its own identity, so equal strings, including duplicates in one list, count as the
 * same item.
 */
private val diffCallback = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
