/*
 * Marks a partner list item as a data row or a progress indicator; dataType defaults to row.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerlist

public open class BasePartnerListData {

    public companion object {
        public val TYPE_ROW_DATA: Int = 1
        public val TYPE_PROGRESS_INDICATOR: Int = 3
    }

    public var dataType: Int = TYPE_ROW_DATA
}
