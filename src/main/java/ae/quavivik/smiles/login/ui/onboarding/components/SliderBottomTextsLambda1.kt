package ae.quavivik.smiles.login.ui.onboarding.components

import ae.quavivik.smiles.basecompose.component.BaseText
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Animated slide title.
internal val sliderTitleText: @Composable AnimatedContentScope.(String) -> Unit = { newTitle ->
    BaseText(
        text = newTitle,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        lineHeight = 24.sp,
        letterSpacing = (-0.2).sp,
    )
}
