/*
 * Holds the settings for a custom dialog and shows it as a CustomDialogFragment built from this
 * model. Callers set text, flags and gravity first, then call one of the show methods. Each show
 * method creates the fragment with newInstance(this), passes it the CustomDialogInterface and the
 * cancelable flag, and shows it under the tag held in type. The model keeps the last fragment it
 * created so that enablePositiveButton can also update a dialog that is already open.
 */
package ae.quavivik.smiles.customviews

import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.base.BaseBottomSheetDialog
import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.home.CustomDialogFragment
import ae.quavivik.smiles.interfaces.CustomDialogInterface
import android.app.Activity
import android.view.Gravity
import androidx.fragment.app.FragmentManager

class CustomDialogModel(private val customDialogInterface: CustomDialogInterface) {

    var title: String? = null
    /**
     * The JVM setter name is changed so the generated setter does not clash with the explicit
     * setMessage function below, which has the same signature; the same applies to type,
     * isHideNegativeButton and gravity.
     */
    @set:JvmName("setMessageValue")
    var message: String? = null
    var messageColor: Int = 0
        private set

    var negativeText: String? = null
    var positiveText: String? = null
    @set:JvmName("setTypeValue")
    var type: String? = null
    var editTextHint: String? = null
        /**
         * Set only through showInputLayout, together with isShowInputLayout.
         */
        private set

    var isHideTitle = false
    @set:JvmName("setHideNegativeButtonValue")
    var isHideNegativeButton = false
    var isShowResendCode = false
        private set
    /**
     * Starts true and is changed only by enablePositiveButton.
     */
    var isPositiveButtonEnabled = true
        private set
    var isIconShown = false
        private set
    var isDismissOnPositive = false
    var isShowInputLayout = false
        private set
    /**
     * Copied to the fragment's isCancelable only when a show method builds the fragment, so
     * changing it afterwards does not affect an open dialog.
     */
    private var cancelable: Boolean = true
    var isHideMessage: Boolean = false
        private set

    @set:JvmName("setGravityValue")
    var gravity = Gravity.START
    /**
     * Null until a show method passes its tag check, and replaced by each later successful show.
     */
    private var customDialogFragment: CustomDialogFragment? = null

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun enablePositiveButton(isEnabled: Boolean) {
        // The stored flag covers a dialog built later, while the call below updates one already
        // created; before any show the safe call does nothing.
        this.isPositiveButtonEnabled = isEnabled
        customDialogFragment?.enablePositiveButton(isEnabled)
    }

    // Setter-call forms used by Kotlin and Java callers alike.
    fun setMessage(message: String?) {
        this.message = message
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun setHideNegativeButton(hideNegativeButton: Boolean) {
        isHideNegativeButton = hideNegativeButton
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun hideNegativeButton() {
        isHideNegativeButton = true
    }

    fun hideTitle() {
        isHideTitle = true
    }

    // The dialog is only shown when no fragment with the same tag (type) is already present.
    fun show() {
        // An IllegalStateException from building or showing the fragment is caught and printed, so
        // a failed show leaves no dialog and the exception does not reach the caller, for example
        // when the fragment manager has already saved its state.
        try {
            // Only these three host types are handled; for any other CustomDialogInterface this
            // method does nothing.
            if (customDialogInterface is BaseActivity) {
                val customDialogModalActivity = customDialogInterface
                if (customDialogModalActivity.supportFragmentManager.findFragmentByTag(type) == null) {
                    customDialogFragment = CustomDialogFragment.newInstance(this)
                    customDialogFragment?.customDialogInterface(customDialogInterface)
                    customDialogFragment?.isCancelable = cancelable
                    customDialogFragment?.show(customDialogModalActivity.supportFragmentManager, type)
                }
            } else if (customDialogInterface is BaseFragment) {
                // If the host has no activity, the safe calls make this check true, so a fragment
                // is built and stored but the let below skips showing it.
                if (customDialogInterface.activity?.supportFragmentManager?.findFragmentByTag(type) == null) {
                    customDialogFragment = CustomDialogFragment.newInstance(this)
                    customDialogFragment?.customDialogInterface(customDialogInterface)
                    customDialogFragment?.isCancelable = cancelable
                    customDialogInterface.activity?.let { customDialogFragment?.show(it.supportFragmentManager, type) }
                }
            } else if (customDialogInterface is BaseBottomSheetDialog) {
                if (customDialogInterface.activity?.supportFragmentManager?.findFragmentByTag(type) == null) {
                    customDialogFragment = CustomDialogFragment.newInstance(this)
                    customDialogFragment?.customDialogInterface(customDialogInterface)
                    customDialogFragment?.isCancelable = cancelable
                    customDialogInterface.activity?.let { customDialogFragment?.show(it.supportFragmentManager, type) }
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun showIcon() {
        isIconShown = true
    }

    /**
     * The hint is stored along with the flag, and both stay set for any later show of this model.
     */
    fun showInputLayout(hint: String?) {
        isShowInputLayout = true
        editTextHint = hint
    }

    fun showResendCode() {
        isShowResendCode = true
    }

    fun show(fragmentManager: FragmentManager, activity: Activity?) {
        // This uses the same tag check as show(), but against the supplied manager; the activity
        // only has to be non-null and is not otherwise used.
        if (fragmentManager.findFragmentByTag(type) == null) {
            customDialogFragment = CustomDialogFragment.newInstance(this)
            customDialogFragment?.customDialogInterface(customDialogInterface)
            customDialogFragment?.isCancelable = cancelable
            activity?.let { customDialogFragment?.show(fragmentManager, type) }
        }
    }
}
