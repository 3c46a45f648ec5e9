/*
 * Single-method callback that receives one DeleteAccountOptions item per call.
 */
package ae.quavivik.smiles.core.models.settings.deleteaccount

interface IonCheckedChanged {
    fun onItemCheckedChange(item: DeleteAccountOptions)
}
