package com.ixtatro.shoppercore.ui.fragment

import android.content.Context
import android.os.Bundle

/**
 * The sign-up screen as RegistrationActivity opens it: RegistrationFragmentNew with its "from"
 * entry route. The phone number and OTP that the form submits come from the host activity's
 * intent extras ("phoneNumber", "OTP") when the arguments don't carry them.
 */
class RegistrationFragment : RegistrationFragmentNew() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments ?: Bundle().also { arguments = it }
        activity?.intent?.extras?.let { extras ->
            for (key in listOf("phoneNumber", "OTP")) {
                if (!args.containsKey(key) && extras.containsKey(key)) args.putString(key, extras.getString(key))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(from: Int): RegistrationFragment = RegistrationFragment().apply {
            arguments = Bundle().apply { putInt("from", from) }
        }
    }
}
