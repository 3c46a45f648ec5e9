package ae.quavivik.smiles.login.ui.onboarding.components

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.DarkGray
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Animated slide subtitle, limited to four lines.
internal val sliderSubTitleText: @Composable AnimatedContentScope.(String) -> Unit = { newSubTitle ->
    BaseText(
        modifier = Modifier
            .padding(top = 16.dp),
        text = newSubTitle,
        color = DarkGray,
        lineHeight = 18.sp,
        maxLines = 4,
    )
}
