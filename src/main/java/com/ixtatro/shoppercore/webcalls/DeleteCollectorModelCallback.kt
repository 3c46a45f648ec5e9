package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.model.errors.ElErrorModel

// The outcome of the delete request is ignored.
internal class DeleteCollectorModelCallback : MyCallback<BaseResponse>() {


    override fun onSuccess(response: BaseResponse) {
    }

    /**
     * Failures are dropped as well, with nothing logged or retried.
     */
    override fun onFail(error: ElErrorModel) {
    }

}
