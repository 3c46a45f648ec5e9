package ae.quavivik.smiles.addressbook.ui

import android.widget.FrameLayout

/**
 * Holds no state, so one shared object serves every inflation.
 */
internal object MapContainerInflated : Function1<FrameLayout, Unit> {
    override fun invoke(frameLayout: FrameLayout) {
        // Nothing to update on the inflated map container.
    }
}
