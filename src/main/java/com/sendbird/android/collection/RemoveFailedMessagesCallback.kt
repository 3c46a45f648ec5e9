/*
 * Holds a single exception and reports failure to a RemoveFailedMessagesHandler by calling
 * onResult with a null result and that exception.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedMessagesCallback(
    private val se: SendbirdException
) : (RemoveFailedMessagesHandler) -> Unit {

    override fun invoke(
        handler: RemoveFailedMessagesHandler
    ) = handler.onResult(null, se)
}
