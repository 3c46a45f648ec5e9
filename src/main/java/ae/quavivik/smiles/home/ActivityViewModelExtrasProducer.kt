/*
 * Supplies CreationExtras for a view model scoped to the fragment's host activity, using the
 * optional caller-supplied extras when they are given.
 */
package ae.quavivik.smiles.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return if (producer != null) {
            // A producer that returns null falls back to the activity defaults, exactly like
            // having no producer.
            producer() ?: fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
