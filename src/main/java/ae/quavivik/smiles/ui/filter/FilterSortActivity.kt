/*
 * Shows a sort picker built from the parcelable "SORTING_LIST" extra, with the "SELECTED_ITEM"
 * string marked as the current choice. Picking an item returns it to the caller under
 * "SORTING_LIST_RESULT" with RESULT_OK and ends the activity.
 */
package ae.quavivik.smiles.ui.filter

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterSortActivity : Hilt_FilterSortActivity() {
    companion object {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set only when the sorting list extra is present; without it no screen is
        // composed.
        if (intent.hasExtra("SORTING_LIST")){

            // API 33 and later use the typed overload, older versions the untyped one; either may
            // give null, which is passed on as is.
            val sortingHolder:ArrayList<SortingList>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableArrayListExtra("SORTING_LIST",SortingList :: class.java)
            } else {
                intent?.getParcelableArrayListExtra("SORTING_LIST")
            }
            val sorting = intent?.getStringExtra("SELECTED_ITEM")
            setContent {
                // Closing finishes without setting a result, so the caller receives Android's
                // default RESULT_CANCELED.
                FilterSortScreen(
                    sortArray = sortingHolder , selectedItem = sorting,
                    onClose = {
                    finish()
                }, onItemSelected = { selectedItem ->

                    var result = Intent()
                    result.putExtra("SORTING_LIST_RESULT", selectedItem)
                    setResult(RESULT_OK, result)
                    finish()
                })
            }
        }

    }
}
