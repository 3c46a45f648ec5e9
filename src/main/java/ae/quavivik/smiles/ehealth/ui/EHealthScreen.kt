/*
 * Builds an eHealth landing screen in Jetpack Compose from state held by EHealthViewModel.
 * EHealthScreen collects the view model's flows and passes the optional EHealthResult down to
 * private section composables. Those sections are, in order, a hero image, an intro, a benefits
 * header and rows, a store section, an FAQ header and rows, and a shop button. HeaderTitle is
 * shared by the benefits and FAQ headers and by TopSection. While no result is loaded, the list
 * holds only the error dialog item, and the toolbar title is empty.
 */
package ae.quavivik.smiles.ehealth.ui

import ae.quavivik.smiles.basecompose.component.AppToolBarHome
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.ehealth.EHealthResult
import ae.quavivik.smiles.ehealth.R
import ae.quavivik.smiles.ehealth.components.BenefitItem
import ae.quavivik.smiles.ehealth.components.EhealthBaseText
import ae.quavivik.smiles.ehealth.components.ErrorDialog
import ae.quavivik.smiles.ehealth.components.FAQsItem
import ae.quavivik.smiles.ehealth.components.StoreSection
import ae.quavivik.smiles.ehealth.viewmodel.EHealthViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage

@Composable
fun EHealthScreen(
    onBackPress: () -> Unit,
    viewModel: EHealthViewModel,
    dli: DeepLinkInterface?
) {
    // collectAsStateWithLifecycle stops collecting when the lifecycle falls below STARTED, so the
    // UI state is frozen while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle(null)
    // This flag goes straight to ErrorDialog, and viewModel::dismissDialog is its only way back to
    // false.
    val showDialog by viewModel.showDialog.collectAsStateWithLifecycle()
    // uiState.loading serves as the refreshing flag here and also drives PullRefreshIndicator, so
    // one value controls the spinner everywhere.
    val pullRefreshState = rememberPullRefreshState(uiState.loading, viewModel::refresh)
    val data = uiState.data
    // Without loaded data, the toolbar title falls back to an empty string.
    Scaffold(
        topBar = {
            TopToolbar(onBackPress, data?.title ?: "")
        },

        ) { paddingValues ->
        val context = LocalContext.current

        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState, false)
                .padding(paddingValues),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // The dialog is placed as the first list item, outside the data check, so it can
                // show even when loading failed and data is null.
                item {
                    ErrorDialog(showDialog, viewModel::dismissDialog)
                }
                // Every content section below exists only for a non-null result; null text fields
                // become empty strings rather than hiding their rows.
                data?.let { result ->
                    item {
                        TopImage(result.title ?: "", result.imageUrl ?: "")
                    }
                    item {
                        TopSection(result)
                    }

                    item {
                        // The section background colour and the 24dp top padding apply only to
                        // this header row, not to the BenefitItem rows below it.
                        HeaderTitle(
                            title = result.benefitTitle ?: "",
                            isCenter = true,
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.benefits_section_bg_color)
                                )
                                .padding(top = 24.dp)
                        )
                    }
                    // A null benefits list becomes an empty one, so the header still shows but no
                    // benefit rows are emitted.
                    items(result.benefits ?: emptyList()) {
                        BenefitItem(it)
                    }
                    item {
                        StoreSection(result)
                    }
                    item {
                        HeaderTitle(
                            title = result.faqsTitle ?: "",
                            isCenter = false,
                            modifier = Modifier
                                .padding(16.dp)
                        )
                    }

                    // Each FAQ row gets its position index and the deep-link handler, which may be
                    // null.
                    itemsIndexed(result.faqs ?: listOf()) { index, item ->
                        FAQsItem(index, item, dli)
                    }
                    item {
                        // LocalUriHandler must be read in composable scope, so it is captured here
                        // for use inside the non-composable onClick lambda.
                        val uriHandler = LocalUriHandler.current
                        Button(
                            onClick = {
                                result.webRedirectionUrl?.let { url ->
                                    uriHandler.openUri(url)
                                }
                            },
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                            shape = RoundedCornerShape(4.dp),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            Text(
                                text = "Shop Now",
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W600,
                                    fontStyle = FontStyle.Normal,
                                    color = Color.White,
                                    textAlign = TextAlign.Center
                                ),
                            )
                        }
                    }
                }

            }
            // The indicator is declared after the LazyColumn in the same Box, so it draws on top
            // of the list at the top centre.
            PullRefreshIndicator(
                uiState.loading,
                pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Bold 33sp title capped at two lines that fills the width of the caller's modifier. A null
 * textAlign when isCenter is false leaves alignment to EhealthBaseText's own default. For example,
 * the benefits header passes true and is centred, while the FAQ header passes false.
 */
@Composable
fun HeaderTitle(
    title: String,
    isCenter: Boolean = false,
    modifier: Modifier = Modifier
) {
    EhealthBaseText(
        title,
        modifier.fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        fontSize = 33.sp,
        textAlign = if (isCenter) TextAlign.Center else null,
        maxLines = 2
    )
}

/**
 * Stretches the image to full width with FillBounds, which can distort it instead of cropping, and
 * overlays the title in white at the bottom start. The title is lifted 48dp from the image's
 * bottom edge. The image has no content description.
 */
@Composable
private fun TopImage(title: String, imageUrl: String) {
    Box(modifier = Modifier) {
        AsyncImage(
            model = imageUrl,
            null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxWidth()
        )

        EhealthBaseText(
            title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 48.dp),
            color = Color.White,
            fontSize = 30.sp,
        )
    }
}

/**
 * Subtitle header, using HeaderTitle's uncentred default, followed by the description with no line
 * limit, so long descriptions grow the row rather than being cut.
 */
@Composable
private fun TopSection(result: EHealthResult) {

    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        HeaderTitle(result.subTitle ?: "")
        EhealthBaseText(
            result.description ?: "",
            modifier = Modifier.padding(vertical = 16.dp),
            maxLines = Int.MAX_VALUE
        )

    }
}

/**
 * White top bar showing the result title, with a back arrow wired to onBackPress.
 */
@Composable
private fun TopToolbar(onBackPress: () -> Unit, title: String) {
    AppToolBarHome(
        modifier = Modifier,
        title = title,
        isShowBackArrow = true,
        onBackPressed = onBackPress,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White),
        isShowOldBackArrow = true
    )
}
