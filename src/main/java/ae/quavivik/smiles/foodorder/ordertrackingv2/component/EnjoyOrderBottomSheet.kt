package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_24
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Thank-you sheet shown after the user confirms that the order was delivered. It is added to the
 * activity's content view with its own state, opens itself when first composed and hides on OK.
 */
@Composable
fun EnjoyOrderBottomSheet(modalBottomSheetState: ModalBottomSheetState, coroutineScope: CoroutineScope) {
    LaunchedEffect(Unit) {
        modalBottomSheetState.show()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text_Headline_M_24(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(id = R.string.enjoy_your_food),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Center
        )
        BaseContainedButton(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.ok),
            onClick = {
                coroutineScope.launch { modalBottomSheetState.hide() }
            }
        )
    }
}
