package ae.quavivik.smiles.basecompose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

// Adapts plain content for use as a Card's column body
@OptIn(ExperimentalMaterialApi::class)
private fun centeredColumnContent(content: @Composable () -> Unit): @Composable ColumnScope.() -> Unit = {
    content()
}
