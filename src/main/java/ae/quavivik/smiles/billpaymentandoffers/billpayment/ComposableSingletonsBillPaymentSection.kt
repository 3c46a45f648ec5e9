package ae.quavivik.smiles.billpaymentandoffers.billpayment

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Header shown above the linked accounts list
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    TitleSubViewAll(Modifier.padding(0.dp, 0.dp, 0.dp, 16.dp), stringResource(R.string.linked_account))
}

// Preview content with dummy accounts
internal val lambda2: @Composable () -> Unit = {
    BillPaymentSection(BillPaymentUIState(null, getDummyPaymentAccount(), getDummyLinkedAccounts(), false), { _, _ -> })
}
