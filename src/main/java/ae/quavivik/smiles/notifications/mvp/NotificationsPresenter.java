package ae.quavivik.smiles.notifications.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;

import views.NotificationsView;

/**
 * Presenter of the notification centre. The inbox is read by the screen from the velverix SDK;
 * this presenter sends the personalization event and the read marks through the base.
 */
public class NotificationsPresenter extends BaseActivityPresenter {

    public NotificationsPresenter(DigitalRepository digitalRepository, NotificationsView view) {
        super(digitalRepository, view);
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
