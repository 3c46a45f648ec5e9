package views;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * View of the notification centre (NotificationsActivity), as its presenter and DI module see it:
 * the base view callbacks only; the inbox itself is read from the velverix SDK by the screen.
 */
public interface NotificationsView extends BaseView {
}
