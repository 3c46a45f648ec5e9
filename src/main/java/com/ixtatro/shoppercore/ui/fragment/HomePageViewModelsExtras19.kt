/*
 * Supplies the CreationExtras for building a view model, falling back from the given producer to
 * the store owner's defaults and finally to CreationExtras.Empty.
 */
package com.ixtatro.shoppercore.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomePageViewModelsExtras19(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras = extrasProducer?.invoke()
        // A missing producer and a producer that returns null both take the owner branch.
        return if (extras != null) {
            extras
        } else {
            // The lazy owner is read only on this branch, so supplied extras never force its
            // initialization.
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
