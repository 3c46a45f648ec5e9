/*
 * Shows an onboarding slide's title and subtitle stacked in a column. Each text sits inside its
 * own AnimatedContent, so a change of string animates from the old text to the new one instead of
 * swapping instantly.
 */
package ae.quavivik.smiles.login.ui.onboarding.components

import ae.quavivik.smiles.basecompose.theme.textAndFront
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Callers must also opt in to the experimental animation API, because this annotation passes the
 * requirement on to them.
 */
@ExperimentalAnimationApi
@Composable
fun SliderBottomTexts(title: String, subTitle: String) {
    Column {
        // The lambda's parameter is the text being drawn, and during a transition both the
        // outgoing and the incoming strings render through this lambda. The label is only used by
        // animation tooling and is set to the title itself.
        AnimatedContent(targetState = title, label = title) {
            com.smilesloyalty.basecompose.ui.textViews.SmilesTextView(
                text = it,
                style = MaterialTheme.typography.h5,
                fontSize = 24.sp,
                textAlignment = TextAlign.Start,
                fontWeight = FontWeight.W700,
                color = textAndFront,
                letterSpacing = 0.02f,
                modifier = Modifier.padding(bottom = 16.dp))
        }
        AnimatedContent(targetState = subTitle, label = subTitle) {
            com.smilesloyalty.basecompose.ui.textViews.SmilesTextView(
                text = it,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.W300,
                textAlignment = TextAlign.Start,
                color = textAndFront,
                letterSpacing = 0.02f,
                modifier = Modifier.padding(bottom = 48.dp))
        }

    }
}
