/*
 * Fills NotificationDetailsActivity's presenter field from a provider. The constructor or create()
 * stores the provider. injectMembers() asks the provider for a presenter on each call and hands it
 * to the static setter. The setter can also be called on its own with a presenter obtained
 * elsewhere.
 */
package ae.quavivik.smiles.notifications;

import ae.quavivik.smiles.notifications.mvp.NotificationDetailsPresenter;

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
public final class NotificationDetailsActivity_MembersInjector implements MembersInjector<NotificationDetailsActivity> {
  private final Provider<NotificationDetailsPresenter> notificationDetailsPresenterProvider;

  public NotificationDetailsActivity_MembersInjector(Provider<NotificationDetailsPresenter> notificationDetailsPresenterProvider) {
    this.notificationDetailsPresenterProvider = notificationDetailsPresenterProvider;
  }

  public static MembersInjector<NotificationDetailsActivity> create(Provider<NotificationDetailsPresenter> notificationDetailsPresenterProvider) {
    return new NotificationDetailsActivity_MembersInjector(notificationDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationDetailsActivity instance) {
    // Calls get() once per injection, so whether two activities share a presenter depends on how
    // the provider is scoped.
    injectNotificationDetailsPresenter(instance, notificationDetailsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.notifications.NotificationDetailsActivity.notificationDetailsPresenter")
  public static void injectNotificationDetailsPresenter(
      NotificationDetailsActivity instance, NotificationDetailsPresenter notificationDetailsPresenter) {
    // Assigns the field directly, so the field must stay non-private and keep the name given in
    // the signature string above.
    instance.notificationDetailsPresenter = notificationDetailsPresenter;
  }
}
