/*
 * Callback with one method, onDismiss, which passes an isAddBirthday flag to the implementer.
 */
package ae.quavivik.smiles.core.data.events

interface DateOfBirthBottomSheetListener {
    fun onDismiss(isAddBirthday: Boolean)
}
