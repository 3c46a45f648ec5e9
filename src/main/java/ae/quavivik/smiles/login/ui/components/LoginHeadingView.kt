/*
 * Draws the login screen's header on a gradient background: a top row holding a back button, an
 * optional environment label and a language toggle, then a bold title and a description. The
 * caller supplies all texts and callbacks. The only value read directly is the stored app
 * language, which picks the toggle's label.
 */
package ae.quavivik.smiles.login.ui.components

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.getHomeAppBarGradientColor
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.ui.BackButton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Back button and language toggle are on by default. The environment label stays hidden unless a
 * non-empty string is passed.
 */
@Composable
fun LoginHeaderView(
    modifier: Modifier = Modifier,
    title: String,
    desc: String,
    isBackButtonEnable: Boolean = true,
    isLanguageChangeEnabled: Boolean = true,
    onBackPressed: () -> Unit,
    onLanguageChange: () -> Unit = {},
    loginEnvironmentText: String = ""
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .background(getHomeAppBarGradientColor(with(LocalDensity.current) {
                100.dp.toPx()
            }))
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the first and last items to the row's edges. The top padding is
        // applied before fillMaxWidth, and the side padding after it.
        Row(
            modifier = Modifier.padding(top = 20.dp).fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isBackButtonEnable) {
                BackButton(onBackPressed)
            } else {
                // When the back button is off, this empty 32dp box holds its slot, and its weight
                // of 1f lets it share the leftover width.
                Box(
                    modifier = Modifier.size(32.dp).weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {

                }
            }
            // Only an empty string hides the label. Its weight of 1f splits the free width with
            // any weighted placeholder boxes.
            if(loginEnvironmentText.isNotEmpty()){
                BaseText(
                    modifier = Modifier.weight(1f),
                    text = loginEnvironmentText,
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.labelMedium,
                    fontSize = 14.sp,
                    lineHeight = 28.sp
                )
            }
            if (isLanguageChangeEnabled) {
                // A language must already be stored, since the !! assertion throws a
                // NullPointerException if the value is null.
                val appLanguage =
                    SharedPreferencesManager.getInstance().appLanguage!!
                // The toggle names the other language. A stored "ar", compared ignoring case,
                // shows the English label, and any other value shows the Arabic label.
                val languageText = if (appLanguage.equals("ar", true)) {
                    stringResource(R.string.english)
                } else {
                    stringResource(R.string.arabic)
                }
                BaseText(
                    text = languageText,
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.titleLarge,
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                    modifier = Modifier.clickable {
                        // Tapping only calls the callback. The label is read again only when this
                        // composable recomposes, so the caller must make that happen after a
                        // change.
                        onLanguageChange()
                    }.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                )
            } else {
                // Mirrors the left placeholder so the row stays laid out the same when the toggle
                // is hidden.
                Box(
                    modifier = Modifier.size(32.dp).weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {

                }
            }
        }
        // The title is limited to two lines, set at 28sp with slightly tightened letter spacing.
        BaseText(
            text = title,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
            letterSpacing = (-0.4).sp,
            fontSize = 28.sp,
            lineHeight = 30.sp,
            maxLines = 2,
            modifier = Modifier.padding(start = 16.dp, end = 4.dp, top = 22.dp),
        )
        // The description is limited to three lines, padded 8dp below the title.
        BaseText(
            text = desc,
            color = Color.White,
            letterSpacing = (-0.2).sp,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.titleLarge,
            fontSize = 16.sp,
            lineHeight = 22.sp,
            maxLines = 3,
            modifier = Modifier.padding(start = 16.dp, end = 4.dp, top = 8.dp)
        )
    }
}
