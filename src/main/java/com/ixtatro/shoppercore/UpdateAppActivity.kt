/*
 * A screen shown when an app update is needed. Its button opens the store listing for this app's
 * own package. Each time the screen resumes, it asks the server for the version status and, for
 * any returned action other than 1, goes to the splash screen and closes itself.
 */
package com.ixtatro.shoppercore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.splash.SplashActivity
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.VersionCheckResponse

class UpdateAppActivity : BaseActivity() {
    override fun getLayoutResource(): Int =
        R.layout.eg_activity_update_app

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.btnUpdate).setOnClickListener{
            val intent = Intent(Intent.ACTION_VIEW)
            // The store URL is built from the running package name, so it points to whichever app
            // hosts this code.
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id="+this.packageName)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because the check runs in onResume, coming back from the store after updating repeats
        // it.
        versionCheck()
    }

    private fun versionCheck() {
        RestClientManager.getInstance(this).versionCheck(object : MyCallback<VersionCheckResponse>() {
            override fun onSuccess(response: VersionCheckResponse) {
                if (response.action != 1) {
                    startActivity(Intent(this@UpdateAppActivity, SplashActivity::class.java))
                    finish()
                }
            }

            // On failure the screen stays as it is, and the next resume tries again.
            override fun onFail(error: ElErrorModel) {
            }
        })
    }
}
