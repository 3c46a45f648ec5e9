/*
 * Gives fragments a single reusable loading dialog and a logout observer. Every dialog operation
 * is skipped while the fragment is not added. On a logout emission, the observer clears
 * preferences, finishes the host activity and starts the number activity with a clear flag.
 */
package ae.quavivik.smiles.base

import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.ui.R
import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class NewBaseFragment : Fragment() {

    private var progressDialog: ProgressDialog? = null

    fun hideProgressDialog() {
        try {
            // Returns when detached, so dismiss never runs against a fragment without a host.
            if (!isAdded)
                return
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun observeLogout(vm: BaseViewModel) {
        lifecycleScope.launch {
            // Uses the fragment's own lifecycle at CREATED, so a logout is still handled while the
            // fragment is stopped.
            vm.logout.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect {
                vm.logoutLogAndClearPreferences()
                // The activity is finished first, then the replacement is started from the same
                // activity.
                requireActivity().finish()
                val intent =
                    DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getNumberActivityWithClearFlag(
                        requireContext()
                    )
                requireActivity().startActivity(intent)
            }
        }
    }

    fun showProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        try {
            // The attachment check ensures that context and getString below have a host.
            if (!isAdded)
                return
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(
                    context, null, getString(R.string.loading), true
                )
            } else {
                if (progressDialog!!.isShowing) return
                progressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
