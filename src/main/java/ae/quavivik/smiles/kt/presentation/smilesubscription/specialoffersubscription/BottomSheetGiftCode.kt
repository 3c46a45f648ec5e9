/*
 * Shows a bottom sheet where the user types a gift card code and sends it to the listener for
 * checking. The host reports the result back through onValidateGiftCardFailure or
 * onValidateGiftCardSuccess, which restyle the input. Any later edit resets that styling. On
 * success the sheet waits one second, asks the listener to open the gift detail, then dismisses
 * itself. The listener is held only in a field, not in the arguments bundle.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.BottomSheetApplyPromoCodeBinding
import ae.quavivik.smiles.kt.interfaces.GiftCardBottomSheetListener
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

class BottomSheetGiftCode : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so initUi and both result callbacks must run only after the view is
     * created.
     */
    private lateinit var binding: BottomSheetApplyPromoCodeBinding
    /**
     * Every call goes through a safe call, so with no listener, taps and success update only the
     * UI.
     */
    private var listener: GiftCardBottomSheetListener? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        /**
         * The arguments bundle stays empty, and the listener is assigned straight to the field.
         */
        fun newInstance(listener: GiftCardBottomSheetListener?): BottomSheetGiftCode {
            val bottomSheetGiftCode = BottomSheetGiftCode()
            val args = Bundle()
            bottomSheetGiftCode.arguments = args
            bottomSheetGiftCode.listener = listener
            return bottomSheetGiftCode
        }
    }

    fun setListener(listener: GiftCardBottomSheetListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initUi() {

        binding.title.text = getString(R.string.enter_gift_card_number)
        binding.codeInputView.hint = getString(R.string.gift_hint)

        binding.codeInputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Any edit drops the tick or cancel icon, the error text and the red border, so an old
            // result never sits beside new input; apply shows only for non-empty text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                context?.let {
                    binding.codeInputView.background = ContextCompat.getDrawable(it, R.drawable.bg_grey_fill_rounded_15px)
                }

                if (s.isNotEmpty()) {
                    binding.applyTv.visibility = View.VISIBLE
                    binding.codeInputView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.error.visibility = View.GONE
                } else {
                    binding.applyTv.visibility = View.GONE
                    binding.codeInputView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.error.visibility = View.GONE
                }
            }
        })

        // Tapping the end drawable clears the entered code
        binding.codeInputView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, set only by the two
                // result callbacks.
                val drawableEnd = binding.codeInputView.getCompoundDrawables()[2]
                // A tap counts as hitting the icon when it lands within the icon's width plus end
                // padding of the view's right edge. For example, right 1000, icon 48 and padding
                // 16 means rawX at or above 936.
                if (drawableEnd != null && event.rawX >= (binding.codeInputView.right - binding.codeInputView.compoundDrawables[2].bounds.width() - binding.codeInputView.paddingEnd)) {
                    // Clearing the text fires onTextChanged, which also hides the error and apply
                    // button.
                    binding.codeInputView.setText("");
                    return@setOnTouchListener true
                }
            }
            // Returning false leaves other touches to the EditText, so focus and cursor still
            // work.
            return@setOnTouchListener false
        }

        binding.applyTv.setOnClickListener {
            binding.codeInputView.text?.let {
                if (it.isNotEmpty()) {
                    // Empty input is never sent for checking.
                    listener?.validateGiftCard(it.toString())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with the fragment's own layoutInflater and not attached to container; the sheet
        // adds the root itself.
        binding = BottomSheetApplyPromoCodeBinding.inflate(layoutInflater)
        initUi()
        return binding.root
    }

    /**
     * Shows the message, a cancel icon (tappable to clear, via the touch handler) and a red
     * border, and hides apply until the text changes.
     */
    fun onValidateGiftCardFailure(message: String) {
        binding.applyTv.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
        binding.error.text = message
        context?.let {
            binding.codeInputView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(it, R.drawable.ic_cancel_24px), null)
        }
        context?.let {
            binding.codeInputView.background = ContextCompat.getDrawable(it, R.drawable.background_grey_fill_rounded_red_border)
        }
    }

    /**
     * Hides apply and shows a green tick in the end drawable slot.
     */
    fun onValidateGiftCardSuccess() {
        binding.applyTv.visibility = View.GONE
        context?.let {
            binding.codeInputView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(it, R.drawable.ic_tick_green), null)
        }

        // The green tick stays visible for 1000 ms before the detail opens and the sheet closes.
        // The Timer runs the task on its own thread, so the work is posted to the main thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    listener?.openGiftDetail()
                    // Unlike dismiss, this does not throw if the state was already saved during
                    // the one-second wait.
                    dismissAllowingStateLoss()
                }
            }
        }, 1000)

    }

}
