/*
 * Suspending helper that hides the held modal bottom sheet; callers must invoke it from a
 * coroutine.
 */
package ae.quavivik.smiles.categories.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class CategoriesScreenHideBottomSheet(
    private val bottomSheetState: ModalBottomSheetState
){
  suspend operator fun invoke(){
    bottomSheetState.hide()
  }

}
