/*
 * Base activity that shows one shared error view for a fixed set of error states. A subclass
 * passes the inflated error layout to initMambaBaseActivity, and must do so before onMambaError is
 * called. onMambaError then changes the illustration, texts and size for each state, logs an
 * event, and skips a repeat of the current state. Retry taps reach the subclass through
 * onMambaRetryClick, and onStart applies the stored app language before the base start runs.
 */
package ae.quavivik.smiles.kt.presentation.base

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.mamba.MambaError
import ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.LocaleHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import java.net.UnknownHostException

/**
 * Base Activity that shows the shared Mamba error view.
 */
abstract class MambaBaseActivity : BaseActivity() {
    /**
     * Last state shown, compared by identity. It starts as null, so the first call always runs,
     * even with NONE.
     */
    private var mCurrentState: MambaError? = null
    /**
     * Set only in initMambaBaseActivity; onMambaError and setErrorViewSize throw if they run
     * before it.
     */
    private lateinit var binding: LayoutMambaErrorViewBinding

    /**
     * Use it to return a MambaError source based on BE error
     *
     * */
    protected fun getMambaError(throwable: Throwable?): MambaError {
        // Only an UnknownHostException maps to INTERNET; every other throwable, and null, gives
        // OTHER.
        return if (throwable is UnknownHostException)
            MambaError.INTERNET
        else
            MambaError.OTHER
    }

    /**
     * Must run before onMambaError; it wires the retry button to the subclass.
     */
    fun initMambaBaseActivity(binding: LayoutMambaErrorViewBinding){
        this.binding = binding
        binding.buttonMambaErrorButton.setOnClickListener {
            onMambaRetryClick()
        }
    }

    fun onMambaError(mambaError: MambaError) {
        if (mCurrentState === mambaError) {
            //Avoid repeating the same error state multiple time
            return
        }
        mCurrentState = mambaError


        // The same empty bundle is passed as the event parameters in every logging branch.
        val bundle = Bundle()
        when(mambaError){
            MambaError.INTERNET -> {

                binding.lottieAnimationView.pauseAnimation()
                // Stops and clears the animation before the static drawable is set; the guard lets
                // the drawable and texts still show if clearing fails.
                try {
                    binding.lottieAnimationView.setAnimation(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.lottieAnimationView.setImageResource(R.drawable.error_no_internet_connection)


                binding.clMambaErrorLayout.visibility = View.VISIBLE
                binding.textviewErrorTitle.setText(R.string.error_no_internet_title)
                binding.textviewErrorDescription.setText(R.string.error_no_internet_description)
                // Each state uses its own illustration size in dp, which setErrorViewSize converts
                // to pixels.
                setErrorViewSize(192f,214f, applicationContext)

                logEvent("FD_Error_no_internet", bundle)

            }
            MambaError.OTHER -> {

                // Clears any static drawable left by INTERNET or PAYMENT before the animation
                // resource is set.
                binding.lottieAnimationView.setImageResource(0)
                binding.lottieAnimationView.playAnimation()
                binding.lottieAnimationView.setAnimation(R.raw.something_went_wrong)


                binding.clMambaErrorLayout.visibility = View.VISIBLE
                binding.textviewErrorTitle.setText(R.string.error_something_went_wrong_title)
                binding.textviewErrorDescription.setText(R.string.error_something_went_wrong_description)
                setErrorViewSize(191f,177f, applicationContext)
                logEvent("FD_Error_generic", bundle)
            }
            MambaError.PAYMENT -> {

                binding.lottieAnimationView.pauseAnimation()
                try {
                    binding.lottieAnimationView.setAnimation(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.lottieAnimationView.setImageResource(R.drawable.error_payment_failed)


                binding.clMambaErrorLayout.visibility = View.VISIBLE
                binding.textviewErrorTitle.setText(R.string.error_payment_failure_title)
                binding.textviewErrorDescription.setText(R.string.error_payment_failure_description)
                setErrorViewSize(198f,170f, applicationContext)


                logEvent("FD_Error_payment_failed", bundle)
            }
            MambaError.READY_SOON -> {

                // Leaves the illustration as the previous state left it and only changes the texts
                // and size.
                binding.clMambaErrorLayout.visibility = View.VISIBLE
                binding.textviewErrorTitle.setText(R.string.error_ready_soon_title)
                binding.textviewErrorDescription.setText(R.string.error_ready_soon_description)
                setErrorViewSize(192f,165f, applicationContext)


                logEvent("FD_Error_ready_soon", bundle)
            }
            MambaError.NONE -> {
                // Hides the view without resetting texts or logging. Because mCurrentState is
                // already NONE, a later error is shown again.
                binding.clMambaErrorLayout.visibility = View.GONE
            }

        }


    }

    /**
     * Called when the user presses the retry button of the error view.
     */
    protected abstract fun onMambaRetryClick()

    // Drop the saved state so nothing is restored
    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // Runs after super, which fills the bundle, so what super and the views saved is removed.
        oldInstanceState.clear()
    }

    override fun onStart() {
        val savedLocale =
            SharedPreferencesManager.getInstance().appLanguage
        // Applied before super.onStart so the saved language is active from then on; the !! throws
        // if no language was stored.
        LocaleHelper.setLocale(savedLocale!!, this)
        super.onStart()
    }


    open fun setErrorViewSize(dpWidth: Float, dpHeight: Float, context: Context){
        val width: Int = Util.convertDpToPixel(dpWidth, context).toInt()
        val height: Int = Util.convertDpToPixel(dpHeight, context).toInt()
        // The converted pixel values are truncated to Int. Reassigning layoutParams makes the view
        // take the new size.
        val params = binding.lottieAnimationView.layoutParams
        params.width = width
        params.height = height
        binding.lottieAnimationView.layoutParams = params
    }

}
