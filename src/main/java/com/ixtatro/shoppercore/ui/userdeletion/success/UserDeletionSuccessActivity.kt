/*
 * Screen shown once a user account is deleted: creating it logs the screen view, starts deletion
 * of the CleverTap and SendBird sessions through the view model, resets Firebase Analytics and
 * clears locally stored shopping data, and its OK button opens the login screen.
 */
package com.ixtatro.shoppercore.ui.userdeletion.success

import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.activity.LoginActivity
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics

class UserDeletionSuccessActivity : BaseActivity() {
  private val viewModel: UserDeletionSuccessVM by viewModels()

  override fun getLayoutResource(): Int {
    return R.layout.eg_activity_user_deletion_success
  }

  /**
   * Runs on every creation, including recreation after a configuration change, so the clearing and
   * both session requests repeat then.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EventTracker.getInstance().sendScreen("User Deletion Successful Screen")
    viewModel.deleteCleverTapSession()
    viewModel.deleteSendBirdSession()
    FirebaseAnalytics.getInstance(this).resetAnalyticsData()
    FirebaseAnalytics.getInstance(this).setUserId("")
    AppPreferences.clearCarouselProducts()
    AppPreferences.clearBasketRecipes()
    AppPreferences.clearCarouselItems()
    AppPreferences.clearSearchHistory()
    AppPreferences.clearProductSetForCart()
    AppUtils.clearDataAfterLogout()
    findViewById<Button>(R.id.btnDeleteUserOk).setOnClickListener {
      startActivity(
        LoginActivity.getIntent(
          this,
          1,
          4
        )
      )
      // Closes this screen so it is not left beneath the login screen.
      finish()
    }
  }
}
