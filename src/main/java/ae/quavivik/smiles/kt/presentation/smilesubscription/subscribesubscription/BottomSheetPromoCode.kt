/*
 * Shows a bottom sheet where the user types a promo code and hands it to a listener for checking.
 * A text watcher resets the error and result visuals on every edit and shows Apply only while the
 * field holds text. Apply forwards the code and the stored offer to the listener. The host then
 * calls onValidatePromoCodeFailure or onValidatePromoCodeSuccess to show the outcome, and after
 * success the sheet closes itself a second later. The host must call setOffer before Apply does
 * anything, and the view must already be created before either result method is called.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.databinding.BottomSheetApplyPromoCodeBinding
import ae.quavivik.smiles.kt.interfaces.PromoCodeBottomSheetListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Timer
import java.util.TimerTask

class BottomSheetPromoCode: BottomSheetDialogFragment() {

    /**
     * The listener and the offer live only in fields, not in the arguments Bundle, so an instance
     * rebuilt by the framework starts with both null.
     */
    private var listener: PromoCodeBottomSheetListener? = null
    /**
     * This is assigned in onCreateView; calling either result method earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetApplyPromoCodeBinding
    private var lifestyleOffer: LifestyleOffer? = null

    companion object {

        fun newInstance(
                listener: PromoCodeBottomSheetListener?
        ): BottomSheetPromoCode {
            // The arguments Bundle is left empty; the listener is set directly on the new
            // instance.
            return BottomSheetPromoCode().apply {
                val args = Bundle()
                arguments = args
                this.listener = listener
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * initUi runs before the root is returned, so every listener is in place before the user can
     * interact with the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetApplyPromoCodeBinding.inflate(layoutInflater)
        initUi()
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUi() {

        binding.codeInputView.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            // Any edit undoes the failure or success visuals: grey background, no end icon, no
            // error. The two branches differ only in whether Apply is visible.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                context?.let {
                    binding.codeInputView.background = ContextCompat.getDrawable(it,R.drawable.bg_grey_fill_rounded_15px)
                }
                if(s.isNotEmpty()) {
                    binding.applyTv.visibility = View.VISIBLE
                    binding.codeInputView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                    binding.error.visibility = View.GONE
                }else {
                    binding.applyTv.visibility = View.GONE
                    binding.codeInputView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                    binding.error.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) = Unit
        })

        // Tapping the end drawable clears the entered code
        binding.codeInputView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the end (right) drawable. The result methods set it, and the text
                    // watcher removes it on the next edit, so tap-to-clear works only while the
                    // tick or cancel icon is shown.
                    if (binding.codeInputView.compoundDrawables[2] != null) {
                        // For example, with right 1000, a drawable width of 48 and paddingEnd 32,
                        // any release at rawX of 920 or more clears the field.
                        if (event.rawX >= (binding.codeInputView.right - binding.codeInputView.compoundDrawables[2].bounds.width() - binding.codeInputView.paddingEnd)) {
                            binding.codeInputView.setText("")
                            // Returning true consumes the release; returning false below lets the
                            // field handle the touch normally.
                            return true
                        }
                    }
                }
                return false
            }
        })

        binding.applyTv.setOnClickListener {
            val text = binding.codeInputView.text
            // Taps are ignored while the field is empty or no offer has been set.
            if(text != null && text.isNotEmpty()) {
                lifestyleOffer?.let {
                    listener?.validatePromoCode(text.toString(), it)
                }
            }
        }
    }

    /**
     * The cancel icon set here also turns on tap-to-clear, and the red-border background stays
     * until the next edit resets it.
     */
    fun onValidatePromoCodeFailure() {
        binding.applyTv.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
        context?.let {
            binding.codeInputView.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(it,R.drawable.ic_cancel_24px),null)
        }
        context?.let {
            binding.codeInputView.background = ContextCompat.getDrawable(it,R.drawable.background_grey_fill_rounded_red_border)
        }
    }

    /**
     * Apply stays hidden after success, so the same code cannot be sent again while the sheet
     * waits to close.
     */
    fun onValidatePromoCodeSuccess() {
        binding.applyTv.visibility = View.GONE
        context?.let {
            binding.codeInputView.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(it,R.drawable.ic_tick_green),null)
        }

        // The sheet closes 1000 ms later so the green tick stays visible briefly. The Timer runs
        // the task on its own background thread, which posts the dismissal to the main thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // Unlike dismiss(), dismissAllowingStateLoss does not throw if the host's state
                // was saved during the one-second delay.
                Handler(Looper.getMainLooper()).post { this@BottomSheetPromoCode.dismissAllowingStateLoss() }
            }
        }, 1000)
    }

    fun setListener(listener: PromoCodeBottomSheetListener?) {
        this.listener = listener
    }

    /**
     * Apply does nothing until this has been called with an offer.
     */
    fun setOffer(lifestyleOffer: LifestyleOffer) {
        this.lifestyleOffer = lifestyleOffer
    }

}
