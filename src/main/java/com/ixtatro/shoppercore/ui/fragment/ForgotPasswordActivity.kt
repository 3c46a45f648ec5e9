/*
 * Builds its layout in code: an email field, a message line and a send button in a padded vertical
 * column. The trimmed email is checked locally before it is posted. Validation errors and server
 * errors both go to the message line, and only a successful request closes the activity.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.webcalls.GeneralResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

/**
 * Asks the server to send a password reset to the shopper's email (v1/shoppers/reset_password_request).
 * The answer is shown under the field; a sent request closes the screen.
 */
class ForgotPasswordActivity : AppCompatActivity() {

    private lateinit var etEmail: EditText
    private lateinit var tvMessage: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp converted to pixels for this screen's density; for example, density 2.0 gives 32
        // px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        etEmail = EditText(this).apply {
            hint = getString(R.string.eg_enter_email_address)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        tvMessage = TextView(this)
        val btnSend = Button(this).apply {
            text = getString(R.string.eg_btn_request_send)
            setOnClickListener { sendRequest() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(etEmail)
            addView(tvMessage)
            addView(btnSend)
        })
    }

    private fun sendRequest() {
        val email = etEmail.text.toString().trim()
        // Checked against the platform's email pattern, so malformed input never reaches the
        // server.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tvMessage.text = getString(R.string.eg_error_msg_enter_valid_email)
            return
        }
        RestClientManager.getInstance(this).apiEndpoints.forgotPassword(hashMapOf("email" to email))
            .enqueue(object : MyCallback<GeneralResponse>() {
                override fun onSuccess(response: GeneralResponse) {
                    tvMessage.text = getString(R.string.eg_message_request_sent)
                    // The activity closes right after the success text is set.
                    finish()
                }

                override fun onFail(error: ElErrorModel) {
                    // The screen stays open so the shopper can correct the email and send again.
                    tvMessage.text = error.formattedErrorMsg
                }
            })
    }
}
