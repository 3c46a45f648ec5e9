/*
 * Stateless function object that forwards a huge-gap notice to a collection handler through
 * onHugeGapDetected.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

internal object HugeGapDetectedCallback : (BaseMessageCollectionHandler) -> Unit {

    override fun invoke(handler: BaseMessageCollectionHandler) {
        handler.onHugeGapDetected()
    }
}
