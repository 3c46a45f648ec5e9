/*
 * Carries an optional title and message, plus whether the activity should finish.
 */
package ae.quavivik.smiles.login.ui.otplogin

data class LimitExceeds(
    val title: String?,
    val msg: String?,
    val finishActivity: Boolean
)
