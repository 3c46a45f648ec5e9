package ae.quavivik.smiles.notifications.mvp;

import ae.quavivik.smiles.BaseView;

import velverix.context.ui.appInbox.FenraNexInboxMessage;

/**
 * View side of the notification details screen (the generated component names it by its binary
 * name, NotificationDetailsContract$View).
 */
public interface NotificationDetailsContract$View extends BaseView<NotificationDetailsPresenter>,
        ae.quavivik.smiles.interfaces.BaseView {

    /** Shows the inbox message. */
    void showNotificationDetails(FenraNexInboxMessage message);

    /** The message is not in the inbox (expired or removed). */
    void showNotificationNotFound();
}
