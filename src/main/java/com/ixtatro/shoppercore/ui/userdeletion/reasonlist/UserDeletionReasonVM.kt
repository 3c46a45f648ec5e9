/*
 * Loads the account deletion reasons through the repository and exposes them as LiveData. It also
 * holds the reason and feedback the fragment records. Loading, hide-loading and error states go
 * out through emitUiState from the base class.
 */
package com.ixtatro.shoppercore.ui.userdeletion.reasonlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatro.shoppercore.ApiResponse
import com.ixtatro.shoppercore.run
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.data.remote.ShopperRepository
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.webcalls.ReasonModel
import com.ixtatro.shoppercore.webcalls.ReasonParentResponse
import com.ixtatro.shoppercore.webcalls.RestClientManager

class UserDeletionReasonVM : BaseViewModel() {

    /**
     * The repository is built lazily, so the REST client is first requested on the first fetch.
     */
    private val shopperRepository by lazy {
        ShopperRepository(RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints)
    }

    private val _reasonsList = MutableLiveData<List<ReasonModel>>()
    val reasonList: LiveData<List<ReasonModel>> = _reasonsList

    /**
     * Both start empty. The fragment appends feedback only when it is non-empty.
     */
    private var _feedbackText = ""
    private var _reasonSelected = ""
    var feedback: String
        get() = _feedbackText
        set(text) {
            _feedbackText = text
        }

    var reasonSelected: String
        get() = _reasonSelected
        set(reason) {
            _reasonSelected = reason
        }

    fun getUserDeletionReasons(){
        emitUiState(UIState.ShowLoading)
        // The repository gets this lambda so it can rerun the whole fetch, loading state included.
        val retry = {
            getUserDeletionReasons()
        }
        run {
            when(val response = shopperRepository.getUserDeletionReason(retry)){
                is ApiResponse.Success -> {
                    // Loading is hidden only on success. The error branch emits an Error state
                    // instead.
                    emitUiState(UIState.HideLoading)
                    // postValue delivers the list to observers on the main thread even if this
                    // block runs elsewhere.
                    _reasonsList.postValue((response.response as ReasonParentResponse).cancelReasons)
                }
                is ApiResponse.Error -> {
                    emitUiState(UIState.Error(response.error.message.toString()))
                }
                is ApiResponse.DoNothing -> Unit
            }
        }
    }
}
