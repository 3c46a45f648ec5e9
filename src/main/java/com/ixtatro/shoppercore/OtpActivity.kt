/*
 * Runs the one-time-code entry screen for two flows, chosen by the "from" intent extra: sign-in,
 * where the code goes through RestClientManager and a LoginModel is returned to the caller, and
 * user deletion, where ShopperRepository calls run in lifecycleScope. onCreate binds the views,
 * routes the OtpView completion callback to the flow's verify method and starts a 60-second
 * countdown. The resend link shows only after the countdown ends, and tapping it calls the flow's
 * resend method. The lateinit timer field is shared by every path that cancels it, so startTimer
 * must run before any of them.
 */
package com.ixtatro.shoppercore

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope

import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.data.remote.ShopperRepository
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.userInfo.LoginModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.userdeletion.reasonlist.FEEDBACK_KEY
import com.ixtatro.shoppercore.ui.userdeletion.reasonlist.FROM_USER_DELETION_FLOW
import com.ixtatro.shoppercore.ui.userdeletion.success.UserDeletionSuccessActivity
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.LogUtil
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.registration.RegisterRequest
import com.ixtatro.shoppercore.webcalls.registration.VerifyPhoneRequest
import com.ixtatro.shoppercore.webcalls.registration.VerifyPhoneResponse
import com.mukesh.OtpView

import kotlinx.coroutines.launch

class OtpActivity : BaseActivity() {

	/**
	 * Built on first use; only the two user-deletion methods touch it.
	 */
	private val shopperRepository by lazy {
		ShopperRepository(RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints)
	}

	private lateinit var otpView: OtpView
	private lateinit var btnBack: AppCompatButton
	private lateinit var userDeletionReason: String

	private lateinit var imgBack: ImageView
	private lateinit var tvResendCode: TextView
	private lateinit var tvResendIn: TextView
	private lateinit var tvError: TextView
	private lateinit var timer: CountDownTimer
	private lateinit var restClientManager: RestClientManager
	private var isTimerRunning: Boolean = false
	/**
	 * Keeps 4 unless the caller passes a "from" extra; the code only compares it with
	 * FROM_USER_DELETION_FLOW.
	 */
	private var from = 4

	/**
	 * Any text change puts the normal selector background back on the boxes, which replaces the
	 * error background that verifyVerificationCode sets after a failed attempt.
	 */
	val otpTextWatcher: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

		}

		override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
			otpView.setItemBackgroundResources(R.drawable.eg_otp_selector)
		}

		override fun afterTextChanged(editable: Editable) {

		}
	}

	override fun getLayoutResource(): Int {
		return R.layout.eg_activity_otp
	}

	/**
	 * Asks the server to send a new code. otpSent takes priority over isBlocked: it clears the
	 * error, enables input and restarts the countdown. isBlocked stops the countdown and leaves
	 * only the back button. Null data, or neither flag set, gives a toast.
	 */
	private fun resendOTP(number: String) {
		serviceHelper.showDialog(this)
		val verifyPhoneRequest = VerifyPhoneRequest(number)
		restClientManager.verifyPhoneNumber(verifyPhoneRequest,
			object : MyCallback<VerifyPhoneResponse>() {

				override fun onSuccess(response: VerifyPhoneResponse) {
					serviceHelper.dismissInstantly()
					val verifyPhoneData = response.data
					if (verifyPhoneData == null) Toast.makeText(this@OtpActivity, "Something went wrong try again", Toast.LENGTH_SHORT).show()
					else {
						when {
							verifyPhoneData.otpSent -> {
								tvError.visibility = View.GONE
								otpView.isEnabled = true
								startTimer()
							}
							verifyPhoneData.isBlocked -> {
								// Safe to cancel because onCreate has already started a timer
								// before the resend link can be tapped.
								timer.cancel()
								tvError.visibility = View.VISIBLE
								tvError.setText(R.string.eg_error_msg_invalid_otp_code_limit_reached)
								tvResendIn.visibility = View.GONE
								tvResendCode.visibility = View.GONE
								btnBack.visibility = View.VISIBLE
							}
							else -> Toast.makeText(this@OtpActivity, "Something went wrong try again", Toast.LENGTH_SHORT).show()
						}
					}
				}

				override fun onFail(error: ElErrorModel) {
					EventTracker.getInstance().otpAttemptFailed(error.description)
					// Code 4094: no more resends, only going back is offered
					if (error.code.toInt() == 4094) {
						timer.cancel()
						tvError.visibility = View.VISIBLE
						tvError.text = error.description
						tvResendIn.visibility = View.GONE
						tvResendCode.visibility = View.GONE
						btnBack.visibility = View.VISIBLE
					}
					LogUtil.info("Registration Fragment", error.formattedErrorMsg)
					serviceHelper.dismiss()
				}
			})
	}

	/**
	 * Each call builds a new 60000 ms timer that ticks every 1000 ms and stores it in the shared
	 * field. The resend link stays hidden until onFinish shows it.
	 */
	private fun startTimer() {
		tvResendIn.visibility = View.VISIBLE
		tvResendCode.visibility = View.GONE
		timer = object : CountDownTimer(60000, 1000) {
			override fun onTick(l: Long) {
				// Integer division turns the remaining milliseconds into whole seconds, so l =
				// 45300 shows "00:45". Single digits are not padded, so l = 5200 shows "00:5".
				tvResendIn.text = getString(R.string.eg_resend_code_in) +"00:"+ l / 1000
			}

			override fun onFinish() {
				tvResendIn.visibility = View.GONE
				tvResendCode.visibility = View.VISIBLE
				isTimerRunning = false
				tvResendIn.clearAnimation()
			}
		}
		isTimerRunning = true
		timer.start()
	}

	/**
	 * Sends the code and the deletion reason through the repository, passing a retry lambda that
	 * calls this method again with the same arguments. On success it opens the success screen, and
	 * finishAffinity closes this activity and the ones below it in the task. Other response types
	 * are ignored.
	 */
	fun verifyOtpAndDeleteUser(otpCode : String, reason : String) {
		serviceHelper.showDialog(this)
		lifecycleScope.launch {
			val retry = { verifyOtpAndDeleteUser(otpCode, reason) }
			when (val response = shopperRepository.phoneNumberVerification(otpCode, reason, retry)) {
				is ApiResponse.Success -> {
					serviceHelper.dismiss()
					startActivity(Intent(this@OtpActivity, UserDeletionSuccessActivity::class.java))
					finishAffinity()
				}
				is ApiResponse.Error -> {
					serviceHelper.dismiss()
					AppUtils.showOkDialog(
						this@OtpActivity,
						R.string.eg_error_dialog_title,
						response.error.description
					)
				}
				else -> {}
			}
		}
	}

	/**
	 * Requests a new code for the deletion flow; success only restarts the countdown.
	 */
	fun verifyPhoneNumberForUserDelete(fullPhoneNumber: String) {
		serviceHelper.showDialog(this)
		lifecycleScope.launch {
			val retry = { verifyPhoneNumberForUserDelete(fullPhoneNumber) }
			when (val response = shopperRepository.phoneNumberVerification(fullPhoneNumber, retry)) {
				is ApiResponse.Success -> {
					serviceHelper.dismiss()
					startTimer()
				}
				is ApiResponse.Error -> {
					serviceHelper.dismiss()
					AppUtils.showOkDialog(
						this@OtpActivity,
						R.string.eg_error_dialog_title,
						response.error.description
					)
				}
				else -> {}
			}
		}
	}


	/**
	 * Registers with the number and the entered code. On success the LoginModel goes back under
	 * the "LOGIN_MODEL" extra with RESULT_OK, the timer is cancelled and the screen closes.
	 */
	private fun verifyVerificationCode(code: String, number: String) {
		serviceHelper.showDialog(this)
		val request = RegisterRequest(number, code)
		restClientManager.registerWithOTP(request, object : MyCallback<LoginModel>() {

			override fun onSuccess(loginModel: LoginModel) {
				EventLoggerFactory.otpConfirm()
				EventTracker.getInstance().otpConfirmed()
				val intent = Intent()
				intent.putExtra("LOGIN_MODEL", loginModel)
				setResult(RESULT_OK, intent)
				timer.cancel()
				finish()
			}

			override fun onFail(error: ElErrorModel) {
				serviceHelper.dismiss()
				// The watcher is detached before the field is cleared. Otherwise setText("") would
				// fire onTextChanged and swap the error background straight back. It is
				// re-attached at the end so the next digit typed restores the normal look.
				otpView.removeTextChangedListener(otpTextWatcher)
				EventTracker.getInstance().otpAttemptFailed(error.description)
				otpView.setItemBackgroundResources(R.drawable.eg_otp_background_error)
				otpView.setText("")
				otpView.invalidate()
				tvError.visibility = View.VISIBLE
				// Code 4202: further OTP input is blocked, only going back is offered
				if (error.code.toInt() == 4202) {
					otpView.isEnabled = false
					btnBack.visibility = View.VISIBLE
				}
				tvError.text = error.description
				otpView.addTextChangedListener(otpTextWatcher)
			}
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		EventTracker.getInstance()
			.sendScreen("OTP Screen")

		restClientManager = RestClientManager.getInstance(this)
		from = intent.getIntExtra("from", from)
		if ( from == FROM_USER_DELETION_FLOW ) {
			// In the deletion flow the caller must supply FEEDBACK_KEY; the cast to String throws
			// if that extra is missing.
			userDeletionReason = intent.getStringExtra(FEEDBACK_KEY) as String
			findViewById<View>(R.id.layout_ixtatro_by_smiles).visibility = View.GONE
		}
		else {
			val window: Window = this.window
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			window.statusBarColor = Color.WHITE
		}
		// A missing number becomes an empty string, which is then used in the header text and in
		// the requests.
		val number: String= intent.getStringExtra("number") ?: ""

		otpView = findViewById(R.id.otpView)
        btnBack = findViewById(R.id.btnBack)

		imgBack = findViewById(R.id.imgBack)
		tvResendIn = findViewById(R.id.tvResendIn)
		tvResendCode = findViewById(R.id.tvResendCode)
		tvError = findViewById(R.id.tvError)

        findViewById<TextView>(R.id.tvNumber).text =
			getString(R.string.eg_enter_the_code, number)

        // Fires once every box is filled. Removing the watcher before adding it keeps only one
        // registration however many attempts are made.
        otpView.setOtpCompletionListener { code ->
			AppUtils.hideKeyboardForcefully(this)
			EventTracker.getInstance().otpEntered()
			if (from == FROM_USER_DELETION_FLOW) verifyOtpAndDeleteUser(code.toString(), userDeletionReason)
			else verifyVerificationCode(code.toString(), number)
			otpView.removeTextChangedListener(otpTextWatcher)
			otpView.addTextChangedListener(otpTextWatcher)
			RevampEventFactory.getInstance().otpEntered(code)
		}

        imgBack.setOnClickListener { onBackPressed() }
        btnBack.setOnClickListener { onBackPressed() }

        // The link hides at once so it cannot be tapped again. It only comes back when a restarted
        // countdown finishes, so after a failed resend it stays hidden.
        tvResendCode.setOnClickListener {
			EventLoggerFactory.otpResend()
			if ( from == FROM_USER_DELETION_FLOW ) verifyPhoneNumberForUserDelete(number)
			else resendOTP(number)
			tvResendCode.visibility = View.GONE
		}
	    // This first call initializes the lateinit timer. Without it, cancel() in onBackPressed or
	    // in the response handlers would throw UninitializedPropertyAccessException.
	    startTimer()
	}

	/**
	 * RESULT_CANCELED lets the caller tell a back press apart from a sign-in that returned
	 * RESULT_OK. Cancelling the timer stops onTick and onFinish from updating views after the
	 * screen is left.
	 */
	override fun onBackPressed() {
		setResult(RESULT_CANCELED)
		timer.cancel()
		super.onBackPressed()
	}
}
