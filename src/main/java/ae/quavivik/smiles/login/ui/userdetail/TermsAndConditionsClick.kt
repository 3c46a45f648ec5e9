/*
 * Starts the terms-and-conditions intent from the login module's initializer interface, with
 * bottom navigation hidden. If the interface or the intent is null, nothing starts.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.LoginModuleInitializer
import android.content.Context

private class TermsAndConditionsClick(val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = LoginModuleInitializer.instance.initializerInterface?.getTermsAndConditionsWebActivity(context)
        intent?.putExtra("HIDE_BOTTOM_NAVIGATION_KEY", true)

        intent?.let {
            context.startActivity(it)
        }
    }

}
