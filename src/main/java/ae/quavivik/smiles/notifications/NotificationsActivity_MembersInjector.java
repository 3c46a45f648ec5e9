package ae.quavivik.smiles.notifications;

import ae.quavivik.smiles.notifications.mvp.NotificationsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  // Assigns straight to the field, which must stay non-private and match the signature string's
  // name.
  @InjectedFieldSignature("ae.quavivik.smiles.notifications.NotificationsActivity.notificationsPresenter")
  public static void injectNotificationsPresenter(NotificationsActivity instance,
      NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }
}
