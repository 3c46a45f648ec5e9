package ae.quavivik.smiles.addressbook.ui

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Provides a state holding a newly generated view id for the map container.
 **/
private object MapContainerIdProvider : () -> MutableIntState {
    /**
     * Every call generates a new view id, so separate holders never share one.
     */
    override fun invoke(): MutableIntState = mutableIntStateOf(View.generateViewId())
}
