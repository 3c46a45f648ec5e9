package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesDetails
import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Opens the full categories sheet (the opener the categories section hands on). */
typealias CategoryBottomSheetOpener = CategoriesSheetOpener

/** Shows the location permission sheet (the callback the categories section hands on). */
typealias PermissionSheetOpener = ShowPermissionSheetCallback

/**
 * Opens the home sheet host after running [onOpenSheet], unless [canOpenSheet] rejects the current
 * categories state.
 */
internal fun openHomeBottomSheet(
    onOpenSheet: (ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    itemCategoriesUiState: HomeCategoriesListState?,
    canOpenSheet: (HomeCategoriesListState) -> Boolean,
) {
    if (itemCategoriesUiState != null && !canOpenSheet(itemCategoriesUiState)) return
    ae.quavivik.smiles.basecompose.component.openHomeBottomSheet(
        onOpenSheet,
        modalBottomSheetState,
        coroutineScope
    )
}

/**
 * Opens the home sheet host after [content] has put its sheet into it.
 */
internal fun openHomeBottomSheet(
    content: () -> Unit,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    itemCategoriesUiState: HomeCategoriesListState?,
) {
    ae.quavivik.smiles.basecompose.component.openHomeBottomSheet(
        { content() },
        sheetState,
        coroutineScope
    )
}

/** Puts the verify-email sheet into the home sheet host. */
internal fun VerifyEmailSheetContent(
    sheetState: ModalBottomSheetState,
    ctx: Context,
    type: MutableState<HomeBottomSheetType>,
    coroutineScope: CoroutineScope,
    homeViewModel: NewHomeViewModel,
    snackbarHostState: SnackbarHostState,
) {
    showEmailVerificationSheet(ctx, sheetState, coroutineScope, homeViewModel, snackbarHostState, type)
}

/**
 * A tap on a home category: a category with a link opens it (a location-dependent link only once
 * a location is set, otherwise the permission sheet shows); one without a link opens the full
 * categories sheet.
 */
internal fun onClickItemCategories(
    itemCategories: ItemCategoriesDetails,
    viewModel: NewHomeViewModel,
    context: Context,
    coroutineScope: CoroutineScope,
    itemCategoriesUiState: HomeCategoriesListState?,
    openBottomSheet: (ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    personalizationType: String?,
    openPermissionSheet: () -> Unit,
) {
    viewModel.registerCategoryClickPersonalizationEvent(itemCategories, personalizationType)
    val url = itemCategories.redirectionUrl
    if (url.isNullOrEmpty()) {
        openHomeBottomSheet(
            openBottomSheet,
            modalBottomSheetState,
            coroutineScope,
            itemCategoriesUiState
        ) { it.data.isNotEmpty() }
    } else if (viewModel.isLocationSet() || !DeepLinkHelper.isLocationDependentPlatform(url)) {
        viewModel.openDeeplink(url, context, personalizationType)
    } else {
        openPermissionSheet()
    }
}
