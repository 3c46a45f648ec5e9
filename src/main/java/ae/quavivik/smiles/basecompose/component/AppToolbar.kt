/*
 * Builds Material 3 center-aligned top app bars for Compose screens. AppToolBar wraps
 * CenterAlignedTopAppBar: TitleWithIcon fills the title slot, BackButton fills the navigation
 * slot, addMenuItems fills the actions slot, and an optional divider sits below. AppToolBarHome
 * forwards to AppToolBar with fixed colours and no bottom line. getHomeAppBarGradientColor returns
 * a diagonal brush built from the two home gradient colours.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.Bg_login_text_field
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE_4
import ae.quavivik.smiles.basecompose.theme.Default_Text
import ae.quavivik.smiles.basecompose.theme.HomeGradientEndColor
import ae.quavivik.smiles.basecompose.theme.HomeGradientStartColor
import ae.quavivik.smiles.basecompose.theme.LightBlueBg
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * AppToolbar UI element.
 * @param tintColor Tint color applied to the title icon loaded from titleIconUrl
 * @param showBottomLine boolean to show divider line at bottom of the toolbar
 */
@Composable
fun AppToolBar(
    modifier: Modifier = Modifier,
    tintColor: Color = Color.Unspecified,
    title: String,
    titleIcon: Icon? = null,
    titleIconUrl: String = "",
    showBottomLine: Boolean = false,
    dividerColor: Color = DIVIDER_LINE_4,
    backButtonColor: Color = Color.Black,
    backButtonFillColor: Color = MaterialTheme.colorScheme.background,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = LightBlueBg,
        titleContentColor = Default_Text
    ),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    isShowBackArrow: Boolean = true,
    onBackPressed: (() -> Unit)? = null,
    isShowOldBackArrow: Boolean = false,
    addMenuItems: (@Composable () -> Unit)?=null,
    startIcon: (@Composable () -> Unit)?=null
) {
    // The Row gets a fresh Modifier, while the caller's modifier goes to the app bar itself, so
    // sizing or background modifiers passed in do not cover the startIcon area.
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the bar take whatever width is left after startIcon is measured at its
        // natural width; with no startIcon the bar spans the full row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
            CenterAlignedTopAppBar(
                title = {
                    TitleWithIcon(title=title, titleIcon = titleIcon, titleIconUrl = titleIconUrl, tintColor = tintColor)
                },
                modifier = modifier,
                navigationIcon = {
                    if (isShowBackArrow) {
                        // When onBackPressed is null the button is still drawn and clickable, but
                        // a click does nothing.
                        BackButton(
                            backButtonColor = backButtonColor,
                            backButtonFillColor = backButtonFillColor,
                            onBackPressed = onBackPressed,
                            isShowOldBackArrow = isShowOldBackArrow
                        )
                    }
                },
                actions = {
                    addMenuItems?.invoke()
                },
                colors = colors,
                scrollBehavior = scrollBehavior,
            )
            // The divider is wrapped in a Box with 5dp bottom padding, so turning it on adds 6dp
            // of height below the bar: 1dp of line plus 5dp of space.
            if (showBottomLine) {
                Box(
                    modifier = Modifier.padding(bottom = 5.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(),
                        color = dividerColor,
                    )
                }
            }
        }
        startIcon?.invoke()
    }

}

@Composable
fun AppToolBarHome(
    modifier: Modifier = Modifier,
    title: String,
    titleIcon: Icon? = null,
    titleIconUrl: String = "",
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.onPrimary,
        titleContentColor = Default_Text
    ),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    isShowBackArrow: Boolean = false,
    onBackPressed: (() -> Unit)? = null,
    isShowOldBackArrow: Boolean = false,
    addMenuItems: (@Composable () -> Unit)?=null
) {
    // Arguments are positional and must follow AppToolBar's parameter order; inserting a parameter
    // there shifts every later value. With showBottomLine false, the divider colour passed here is
    // never drawn. startIcon is left at its null default.
    AppToolBar(modifier, Color.Unspecified, title, titleIcon, titleIconUrl,false, Bg_login_text_field, Color.Black, MaterialTheme.colorScheme.background, colors, scrollBehavior, isShowBackArrow, onBackPressed, isShowOldBackArrow, addMenuItems)
}

/**
 * Draws one of two back-arrow styles in an IconButton, tinted with backButtonColor, and forwards
 * clicks to onBackPressed.
 */
@Composable
private fun BackButton(backButtonColor: Color, backButtonFillColor: Color = MaterialTheme.colorScheme.background, onBackPressed: (() -> Unit)?, isShowOldBackArrow: Boolean){
    IconButton(
        onClick = {
            onBackPressed?.invoke()
        }
    ) {
        // The default style puts the arrow 4dp inside a 32dp circle filled with
        // backButtonFillColor. The old style draws a different arrow with 8dp padding and no
        // background.
        if(!isShowOldBackArrow) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(backButtonFillColor, shape = CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = SmilesIcons.arrowBackToolbar),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp),
                    tint = backButtonColor
                )
            }
        }else{
            Icon(
                painter = painterResource(id = SmilesIcons.oldBackArrowIcon),
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
                tint = backButtonColor
            )
        }
    }
}

/**
 * Renders the title text without passing an explicit colour.
 */
@Composable
private fun Title(title: String){
    Text_Title_M_16(
        text = title,
        color = Color.Unspecified
    )
}

/**
 * Lays out, left to right, the titleIcon, then the image from titleIconUrl, then the title text;
 * both icons can appear together. tintColor affects only the URL image. The vector and drawable
 * icons use Icon's default tint, and both share the same modifier.
 */
@Composable
private fun TitleWithIcon(title: String, titleIcon: Icon?, titleIconUrl: String, modifier: Modifier = Modifier, tintColor: Color = Color.Unspecified){
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        titleIcon?.let {
            // Vector icons are drawn at 20dp and drawable resources at 24dp. Any other Icon
            // subtype draws nothing.
            when(it) {
                is Icon.ImageVectorIcon -> {
                    Icon(
                        imageVector = it.imageVector,
                        contentDescription = null,
                        modifier = modifier.size(20.dp)
                    )
                }
                is Icon.DrawableResourceIcon -> {
                    Icon(
                        painter = painterResource(id = it.id),
                        contentDescription = null,
                        modifier = modifier.size(24.dp)
                    )
                }
                else -> {}
            }
            // This spacer sits inside let, so it is added whenever titleIcon is non-null,
            // including the subtype that draws nothing.
            Spacer(Modifier.padding(4.dp))
        }

        // The empty-string default means no image is loaded unless a URL is supplied.
        if(titleIconUrl.isNotEmpty()){
            // Coil loads the image asynchronously, so it may appear after the title has already
            // been laid out.
            AsyncImage(
                model = titleIconUrl,
                contentDescription = null,
                modifier = modifier.size(24.dp),
                colorFilter = if (tintColor != Color.Unspecified) ColorFilter.tint(tintColor) else null
            )
            Spacer(Modifier.padding(4.dp))
        }

        Title(title)
    }
}

/**
 * In Compose, an infinite coordinate in linearGradient resolves to the drawing size, so the
 * gradient runs from the top-left corner to (width, offset). For example, offset 0f gives a purely
 * horizontal fade, and a larger offset tilts the end point downward.
 */
fun getHomeAppBarGradientColor(offset: Float) = Brush.linearGradient(
    0.0f to HomeGradientStartColor,
    1.0f to HomeGradientEndColor,
    start = Offset.Zero,
    end = Offset(Float.POSITIVE_INFINITY, offset)
)
