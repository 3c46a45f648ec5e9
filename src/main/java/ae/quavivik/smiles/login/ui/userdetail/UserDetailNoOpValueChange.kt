/*
 * A shared value-change callback that discards every string it receives and leaves all state
 * untouched.
 */
package ae.quavivik.smiles.login.ui.userdetail

val userDetailNoOpValueChange: (String) -> Unit = { _: String -> }
