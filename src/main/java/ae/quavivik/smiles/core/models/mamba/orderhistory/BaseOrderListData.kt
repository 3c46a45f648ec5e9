/*
 * Tags each list entry with a row kind in dataType, starting as data row 1; header is 0, divider
 * 2, progress 3.
 */
package ae.quavivik.smiles.core.models.mamba.orderhistory

open class BaseOrderListData {

    var dataType = TYPE_ROW_DATA

    companion object {
        private var TYPE_ROW_DATA = 1
        @JvmField
        var TYPE_ROW_DIVIDER = 2
        @JvmField
        var TYPE_ROW_HEADER = 0
        @JvmField
        var TYPE_PROGRESS_INDICATOR = 3
    }

}
