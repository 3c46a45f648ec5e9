/*
 * Wraps the shared home screen UI state so a lazy list item can draw the gamification section by
 * invoking this object inside a LazyItemScope.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.home.birthdaygift.gamification.GamificationSection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class GamificationItemContent(private val homeUIState: ScreenBaseUIState) {
    @Composable
    operator fun LazyItemScope.invoke() {
        GamificationSection(homeUIState)
    }
}
