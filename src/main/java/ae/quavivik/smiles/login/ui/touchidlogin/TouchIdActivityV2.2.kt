package ae.quavivik.smiles.login.ui.touchidlogin

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.theme.md_theme_dark_inversePrimary
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.viewmodels.TouchIdViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle


@Composable
internal fun TouchLogin(
    model: TouchIdViewModel,
    onCloseClick: () -> Unit,
    onEnableTouchClick: () -> Unit,
    onTouchEnabled: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up only when the screen is visible again.
    val state = model.uiState.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .padding(26.dp),
        Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The weights 0.1, 0.8 and 0.1 split the column's height between the close row, the
            // content and the action row. For example, 800dp of height left after the 26dp padding
            // gives 80dp, 640dp and 80dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = ae.quavivik.smiles.login.R.drawable.ic_close_light),
                    contentDescription = "close_touch",
                    modifier = Modifier
                        .clickable {
                            onCloseClick()
                        }
                )
            }

            // The content area takes 80% of the height and centres the icon and texts inside it.
            Box(
                modifier = Modifier.weight(0.8f), Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.touch_id),
                        contentDescription = "touch_id"
                    )

                    Spacer(modifier = Modifier.height(14.dp))

                    BaseText(
                        text = stringResource(id = ae.quavivik.smiles.login.R.string.activate_your_touch_id),
                        fontSize = 18.sp,
                        color = colorResource(id = ae.quavivik.smiles.login.R.color.greyishBrown)
                    )

                    Spacer(modifier = Modifier.height(25.dp))

                    BaseText(
                        text = stringResource(id = ae.quavivik.smiles.login.R.string.you_can_enable_disable),
                        fontSize = 14.sp,
                        color = colorResource(id = ae.quavivik.smiles.login.R.color.brownishGrey)
                    )

                }

            }

            Row(
                modifier = Modifier
                    .weight(0.1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // heightIn(56.dp) sets only a minimum height, so the button can grow taller than
                // 56dp.
                BaseButton(
                    text = stringResource(id = ae.quavivik.smiles.login.R.string.enable_touch_id),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(56.dp),
                    elevation = 0.dp,
                    bgColor = md_theme_dark_inversePrimary,
                    cornerRadius = 15,
                    onSubmitClick = { onEnableTouchClick() }
                )
                // This does the same as the close icon, so "maybe later" and close both leave
                // through onCloseClick.
                BaseText(
                    text = stringResource(id = ae.quavivik.smiles.login.R.string.may_be_later),
                    fontSize = 14.sp,
                    color = Color.Red,
                    modifier = Modifier
                        .clickable { onCloseClick() }, textAlign = TextAlign.Center
                )
                // The dialog is composed only while uiState carries an errorDialog; it goes away
                // once the model clears that field.
                state.value.errorDialog?.apply {
                    SmileErrorDialog(
                        title = this.title,
                        description = this.msg,
                        isCancelable = true,
                        onOk = {}
                    )
                }
                // This runs during composition, so onTouchEnabled is called again on every
                // recomposition while touchIdEnabled stays true, not just once when it changes.
                if (state.value.touchIdEnabled)
                    onTouchEnabled()
            }


        }
    }

}
