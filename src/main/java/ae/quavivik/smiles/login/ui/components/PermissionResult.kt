/*
 * Three singleton outcomes in a sealed type, so a `when` over them needs no else branch.
 */
package ae.quavivik.smiles.login.ui.components

sealed class PermissionResult {
    data object Granted : PermissionResult()
    data object TemporarilyDenied : PermissionResult()
    data object PermanentlyDenied : PermissionResult()
}
