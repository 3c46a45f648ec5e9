/*
 * Hands Dagger the NotificationsView held by a module instance. get delegates to the static
 * provideView, which can be used without a factory instance.
 */
package ae.quavivik.smiles.notifications.di.module;

import views.NotificationsView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsMvpModule_ProvideViewFactory implements Factory<NotificationsView> {
  private final NotificationsMvpModule module;

  public NotificationsMvpModule_ProvideViewFactory(NotificationsMvpModule module) {
    this.module = module;
  }

  @Override
  public NotificationsView get() {
    return provideView(module);
  }

  public static NotificationsMvpModule_ProvideViewFactory create(NotificationsMvpModule module) {
    return new NotificationsMvpModule_ProvideViewFactory(module);
  }

  public static NotificationsView provideView(NotificationsMvpModule instance) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
