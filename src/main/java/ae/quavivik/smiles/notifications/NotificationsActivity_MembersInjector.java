/*
 * Fills NotificationsActivity's presenter field. The constructor or create() stores a provider.
 * injectMembers() takes one presenter from it per call, and the static setter assigns it, so
 * callers that already hold a presenter can use the setter directly.
 */
package ae.quavivik.smiles.notifications;

import ae.quavivik.smiles.notifications.mvp.NotificationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;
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
  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  public NotificationsActivity_MembersInjector(Provider<NotificationsPresenter> notificationsPresenterProvider) {
    this.notificationsPresenterProvider = notificationsPresenterProvider;
  }

  public static MembersInjector<NotificationsActivity> create(Provider<NotificationsPresenter> notificationsPresenterProvider) {
    return new NotificationsActivity_MembersInjector(notificationsPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // A new get() on each injection; sharing between instances depends on the provider's scope.
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.notifications.NotificationsActivity.notificationsPresenter")
  public static void injectNotificationsPresenter(NotificationsActivity instance,
      NotificationsPresenter notificationsPresenter) {
    // A direct field write, so the field must stay non-private and match the signature string.
    instance.notificationsPresenter = notificationsPresenter;
  }
}
