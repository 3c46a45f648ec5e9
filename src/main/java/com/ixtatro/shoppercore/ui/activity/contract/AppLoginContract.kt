/*
 * Launches LoginActivity with an Int and returns an Int. createIntent packs the input under
 * INT_KEY, and parseResult reads that same key from the returned intent on RESULT_OK, yielding 0
 * for any other result code.
 */
package com.ixtatro.shoppercore.ui.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.ixtatro.shoppercore.ui.activity.LoginActivity

class AppLoginContract : ActivityResultContract<Int, Int>() {
    companion object{
        const val INT_KEY: String = "input_int"
    }

    override fun createIntent(context: Context, input: Int): Intent {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra(INT_KEY, input)
        intent.putExtra("ScreenType", 1)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return if (resultCode == Activity.RESULT_OK) {
            // An OK result without this extra reads as 0.
            intent?.getIntExtra(INT_KEY, 0)!!
        } else {
            0
        }
    }
}
