package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

/**
 * Delivers the result of loading previous messages to the [handler].
 * On success, the collection is refreshed and messages that became sent are reported as updated.
 */
internal class LoadPreviousCallback(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>,
) : (BaseMessageCollection) -> Unit {

    /**
     * The collection is refreshed before the handler gets the loaded messages. Messages that
     * became sent are reported as updated only after that result. With a null handler the refresh
     * still happens.
     */
    override fun invoke(it: BaseMessageCollection) {
        val error = errorRef.get()
        if (error == null) {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)
            loadResult.get().upsertToSentMessages.let {
                if (it.isNotEmpty()) {
                    collection.notifyMessagesUpdated(
                        CollectionEventSource.EVENT_MESSAGE_SENT,
                        it
                    )
                }
            }
        } else {
            // On failure the collection is left untouched and the handler gets null messages.
            handler?.onResult(null, error)
        }
    }
}
