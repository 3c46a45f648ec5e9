/*
 * For SmilesViewModel or a supertype, isAssignableFrom passes, a new no-argument instance is
 * returned and the unchecked cast holds. Any other class throws IllegalArgumentException naming
 * it.
 */
package com.ixtatro.shoppercore.smiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds [SmilesViewModel].
 */
class SmileViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SmilesViewModel::class.java)) return SmilesViewModel() as T
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
