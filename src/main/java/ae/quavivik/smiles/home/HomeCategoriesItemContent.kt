/*
 * Builds the home categories row of a lazy list and wires up its two click paths. Tapping a
 * category logs a section event, then passes the item to onClickItemCategories along with openers
 * for the category sheet and the permission sheet. View more sets the shared sheetType to
 * CATEGORIES. It then passes openHomeBottomSheet a callback that attaches a bottom sheet to the
 * activity's content view, plus a check that reports true only when the category list holds data.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.homecategories.CategoriesBottomSheet
import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState
import ae.quavivik.smiles.home.homecategories.HomeCategoriesSection
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class HomeCategoriesItemContent(
    private val viewModel: NewHomeViewModel,
    private val section: SectionDetails,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val itemCategoriesUiState: HomeCategoriesListState,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val sheetType: MutableState<HomeBottomSheetType>,
    private val showPermissionSheet: () -> Unit
) {
    /**
     * This runs as an extension on LazyItemScope, so the object is called from inside a lazy list
     * item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // A categoryId of 0 is logged as a null label rather than the string "0"; any other id,
        // such as 12, is logged as "12".
        HomeCategoriesSection(viewModel, onClickItemCategories = {
            viewModel.logSectionEvent(
                section.eventName, if (it.categoryId != 0) it.categoryId.toString() else null,
                personalizationSource = viewModel.personalizationSource
            )
            onClickItemCategories(
                itemCategories = it,
                viewModel,
                context,
                coroutineScope,
                itemCategoriesUiState = itemCategoriesUiState,
                openBottomSheet = CategoryBottomSheetOpener(
                    sheetType,
                    context,
                    modalBottomSheetState,
                    viewModel,
                    coroutineScope,
                    showPermissionSheet
                ),
                modalBottomSheetState = modalBottomSheetState,
                personalizationType = viewModel.personalizationSource,
                openPermissionSheet = PermissionSheetOpener(showPermissionSheet)
            )
        }, onClickViewMore = {
            sheetType.value = HomeBottomSheetType.CATEGORIES
            val onOpenSheet: (ModalBottomSheetState) -> Unit = {
                if (context.findActivity() != null) {
                    // The sheet is attached to the hosting activity's root content view; when the
                    // context resolves to no activity, nothing is added.
                    val view: View =
                        context.findActivity()!!.findViewById(android.R.id.content)
                    addBottomSheetToView(modalBottomSheetState, view as ViewGroup) {
                        // The sheet content is chosen by reading sheetType.value, which the
                        // view-more handler set to CATEGORIES before building this callback.
                        getSheetContent(sheetType.value) {
                            // When the view model has no personalization source, "app" is passed
                            // in its place.
                            CategoriesBottomSheet(
                                viewModel,
                                modalBottomSheetState,
                                coroutineScope,
                                viewModel.personalizationSource ?: "app",
                                { showPermissionSheet() }
                            )
                        }
                    }
                }
            }

            val canOpenSheet: (HomeCategoriesListState) -> Boolean = { state ->
                state.data.isNotEmpty()
            }

            openHomeBottomSheet(
                onOpenSheet = onOpenSheet,
                modalBottomSheetState = modalBottomSheetState,
                coroutineScope = coroutineScope,
                itemCategoriesUiState = itemCategoriesUiState,
                canOpenSheet = canOpenSheet
            )
        })
    }
}
