/*
 * Resolves a message id in three steps. A null or empty id is reported as not found at once. A
 * message already in the local inbox is shown directly. Otherwise only a push-opened message
 * triggers a synchronisation and a second lookup. Every outcome goes back through the view
 * interface, and dispose releases the base class's subscriptions.
 */
package ae.quavivik.smiles.notifications.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;

import android.content.Context;

import velverix.activitysdk.ContextSdk;
import velverix.context.ui.appInbox.FenraNexInboxMessage;

/**
 * Loads one inbox message by its id for the details screen. A message opened from a push
 * notification may not be stored yet, so the inbox is synchronised first in that case.
 */
public class NotificationDetailsPresenter extends BaseActivityPresenter {

    private final NotificationDetailsContract$View view;

    public NotificationDetailsPresenter(DigitalRepository repository, NotificationDetailsContract$View view) {
        super(repository, view);
        this.view = view;
    }

    public void loadNotification(String messageId, boolean fromPush, Context context) {
        if (messageId == null || messageId.isEmpty()) {
            view.showNotificationNotFound();
            return;
        }
        FenraNexInboxMessage message = ContextSdk.getInboxMessageForId(messageId, context);
        if (message != null) {
            view.showNotificationDetails(message);
        } else if (fromPush) {
            view.showProgressbar();
            // The progress dialog is dismissed inside the callback before either outcome, so it
            // closes whether or not the message turned up.
            ContextSdk.synchronizeInbox(result -> {
                // The callback ignores result and simply looks the id up again.
                FenraNexInboxMessage synced = ContextSdk.getInboxMessageForId(messageId, context);
                view.dismissProgress();
                if (synced != null) {
                    view.showNotificationDetails(synced);
                } else {
                    view.showNotificationNotFound();
                }
            }, 120, context);
        } else {
            // A message that is missing locally and was not opened from a push is not
            // synchronised.
            view.showNotificationNotFound();
        }
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
