/*
 * Supplies ViewModel creation extras for a fragment. A caller-given producer is asked first, and
 * when it yields nothing the hosting activity's default extras are used instead.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider : Function0<CreationExtras?> {

    override fun invoke(): CreationExtras? {
        val producer = this.extrasProducer
        // A missing producer and a producer that returns null are treated the same.
        val producedExtras = if (producer != null) producer.invoke() else null
        val extras: CreationExtras
        if (producedExtras == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // invoke must run only while it is attached.
            extras = this.fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            extras = producedExtras
        }
        return extras
    }

    constructor(extrasProducer: Function0<CreationExtras?>?, fragment: Fragment) {
        this.extrasProducer = extrasProducer
        this.fragment = fragment
    }

    private var extrasProducer: Function0<CreationExtras?>?

    private var fragment: Fragment
}
