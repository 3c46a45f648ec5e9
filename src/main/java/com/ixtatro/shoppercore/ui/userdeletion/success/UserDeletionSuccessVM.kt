/*
 * View model that asks the repository to delete the user's CleverTap and SendBird sessions; each
 * request runs inside the run helper, and its result only goes to the debug log and is never
 * returned to the screen.
 */
package com.ixtatro.shoppercore.ui.userdeletion.success

import android.util.Log
import com.ixtatro.shoppercore.ApiResponse
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.data.remote.ShopperRepository
import com.ixtatro.shoppercore.run
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.webcalls.RestClientManager

class UserDeletionSuccessVM : BaseViewModel() {
  /**
   * Built on first use, so the REST client is only looked up when a deletion is first requested.
   */
  private val shopperRepository : ShopperRepository by lazy {
    ShopperRepository(RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints)
  }
  fun deleteCleverTapSession() {
    run {
      val response = shopperRepository.deleteClevertapSession {
        deleteCleverTapSession()
      }

      // Success, error and no-action results differ only in the logged message, all under the same
      // tag.
      when (response) {
        is ApiResponse.Success -> {
          Log.d("Log", "Success")
        }

        is ApiResponse.Error -> {
          Log.d("Log", "Error")
        }

        is ApiResponse.DoNothing -> {
          Log.d("Log", "Nothing")
        }
      }
    }

  }

  fun deleteSendBirdSession() {
    run {
      val response = shopperRepository.deleteSendBirdSession {
        deleteSendBirdSession()
      }

      when (response) {
        is ApiResponse.Success -> {
          Log.d("Log", "Success")
        }

        is ApiResponse.Error -> {
          Log.d("Log", "Error")
        }

        is ApiResponse.DoNothing -> {
          Log.d("Log", "Nothing")
        }
      }
    }
  }
}
