/*
 * Shows the Compose login screen, backed by an activity-scoped LoginViewModel, and restarts itself
 * on two paths. Logout clears stored session data, logs an analytics event and relaunches in a
 * fresh task. A language change hands the launch extras to the view model and relaunches with
 * them.
 */
package ae.quavivik.smiles.login.ui.login

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.base.BaseComponentActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.login.viewmodels.LoginViewModel
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Scoped to this activity instance, so each finish-and-restart below gets a new view model;
     * only what goes into the Intent extras carries over.
     */
    val viewModel: LoginViewModel by viewModels()

    @Composable
    fun LoginContent(viewModel: LoginViewModel, activity: BaseComponentActivity? = null, modifier: Modifier = Modifier) {
        LoginScreen(
            viewModel = viewModel,
            activity = activity,
            logout = {logout()},
            changeLanguage = {
                viewModel.changeLanguage(activity)
            }
        )
    }

    fun logout(){
        SharedPreferencesManager.getInstance().logout()
        FenraNexHelper.logEventLogout()
        finish()
        // CLEAR_TASK only works together with NEW_TASK; it removes every activity in the task, so
        // Back cannot return to screens from the ended session.
        startActivity(Intent(this@LoginActivity, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            LoginContent(viewModel = viewModel, activity = this)
        }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Extras are null when the activity was launched without any, so an empty bundle is used
        // instead.
        val bundle = intent.extras ?: Bundle()
        viewModel.onSavePhoneAndCountry(bundle)
        finish()
        startActivity(Intent(this, LoginActivity::class.java).apply {
            putExtras(bundle)
        })
    }

    companion object

}
