/*
 * Reports whether the Int offset has reached the toolbar bottom, compared as a Float; equality
 * counts, so 120 against 120.0f gives true.
 */
package ae.quavivik.smiles.categories.screens

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

internal class CategoriesScreenShowTitleLambda(
    private val offset: State<Int>,
    private val toolbarBottom: MutableFloatState
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return offset.value >= toolbarBottom.floatValue
    }
}
