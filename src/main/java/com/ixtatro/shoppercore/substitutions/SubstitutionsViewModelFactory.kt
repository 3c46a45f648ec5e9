/*
 * For SubstitutionsViewModel or a supertype, isAssignableFrom passes and a new no-argument
 * instance is returned, so the unchecked cast holds. Any other class throws
 * IllegalArgumentException with its name.
 */
package com.ixtatro.shoppercore.substitutions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds [SubstitutionsViewModel].
 */
class SubstitutionsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SubstitutionsViewModel::class.java)) return SubstitutionsViewModel() as T
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
