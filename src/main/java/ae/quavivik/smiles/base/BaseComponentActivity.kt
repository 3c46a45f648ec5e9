/*
 * Provides a base activity that reads a promo-code result and a personalization source from the
 * launching intent. It applies the start language and listens for language-change broadcasts
 * between onCreate and onDestroy. It also offers one reusable loading dialog and a logout observer
 * that clears preferences and restarts at the number screen. Subclasses get language changes
 * through onLanguageChanged and read the parsed extras from validatePromoCodeResponse and
 * personalizationSource.
 */
package ae.quavivik.smiles.base

import ae.quavivik.smiles.LanguageChangedReceiverV2
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.utils.LocaleHelper
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

open class BaseComponentActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key that onCreate reads into validatePromoCodeResponse.
         */
        val KEY_VALIDATE_PROMO_CODE_OUTPUT = "KEY_VALIDATE_PROMO_CODE_OUTPUT"
    }

    private lateinit var languageChangedReceiver: LanguageChangedReceiverV2
    /**
     * Stays null when the launching intent has no parcelable under KEY_VALIDATE_PROMO_CODE_OUTPUT.
     */
    protected var validatePromoCodeResponse: ValidatePromoCodeResponse? = null

    private var progressDialog: ProgressDialog? = null

    fun hideProgressDialog() {
        try {
            // Dismisses only while the activity is alive and the dialog is showing. It keeps the
            // instance so showProgressDialog can reuse it.
            if (!isDestroyed && !isFinishing && progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun observeLogoutState(viewModel: BaseViewModel?) {
        lifecycleScope.launch {
            // Collects only while the activity is at least STARTED. Emissions while stopped wait
            // until it restarts.
            viewModel?.logout?.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                ?.collect {
                    viewModel.logoutLogAndClearPreferences()
                    // Finishes this screen before starting the number activity, which is built
                    // with a clear flag.
                    finish()
                    val intent =
                        DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getNumberActivityWithClearFlag(
                            this@BaseComponentActivity
                        )
                    startActivity(intent)
                }
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        validatePromoCodeResponse =
            intent.getParcelableExtra(BaseComponentActivity.KEY_VALIDATE_PROMO_CODE_OUTPUT)
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            val intent = getIntent()
            // hasExtra guarantees only that the key exists. Without the extra, the default "app"
            // remains.
            personalizationSource = intent?.getStringExtra("PERSONALIZATION_EVENT_SOURCE")!!
        }
        LocaleHelper.setStartLanguage(this)
        languageChangedReceiver = LanguageChangedReceiverV2 { onLanguageChanged() }
        // Matches only broadcasts with this action that also carry the text/plain MIME type.
        val f = IntentFilter.create("ACTION_CHANGE_LANGUAGE", "text/plain")
        // Not exported, so only broadcasts from inside the app reach the receiver, which calls
        // onLanguageChanged.
        ContextCompat.registerReceiver(this, languageChangedReceiver, f, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Empty hook for subclasses to refresh their text after a language broadcast.
     */
    open fun onLanguageChanged() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, which must have run for the lateinit receiver
        // to be set.
        unregisterReceiver(languageChangedReceiver)
    }

    fun showProgressDialog() {
        // Skips work when the dialog is already visible, so repeated calls never stack dialogs.
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        try {
            if (!isDestroyed && !isFinishing) {
                if (progressDialog == null) {
                    // The first call creates an indeterminate dialog with the loading text. Later
                    // calls reuse the same instance.
                    progressDialog = ProgressDialog.show(
                        this, null, getString(R.string.loading), true
                    )
                } else {
                    progressDialog!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var personalizationSource = "app"
        private set

}
