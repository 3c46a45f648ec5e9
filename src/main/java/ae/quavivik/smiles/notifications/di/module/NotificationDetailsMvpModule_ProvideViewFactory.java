/*
 * Hands Dagger the notification details view held by a module instance, because Dagger has no way
 * to construct that view. get delegates to the static provideView, which can also be called
 * without a factory. provideView throws a NullPointerException if the module returns null.
 */
package ae.quavivik.smiles.notifications.di.module;

import ae.quavivik.smiles.notifications.mvp.NotificationDetailsContract$View;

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
public final class NotificationDetailsMvpModule_ProvideViewFactory implements Factory<NotificationDetailsContract$View> {
  // The only state: every get asks this same module, so every call yields the view it was built
  // with.
  private final NotificationDetailsMvpModule module;

  public NotificationDetailsMvpModule_ProvideViewFactory(NotificationDetailsMvpModule module) {
    this.module = module;
  }

  @Override
  public NotificationDetailsContract$View get() {
    return provideView(module);
  }

  public static NotificationDetailsMvpModule_ProvideViewFactory create(NotificationDetailsMvpModule module) {
    return new NotificationDetailsMvpModule_ProvideViewFactory(module);
  }

  public static NotificationDetailsContract$View provideView(NotificationDetailsMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
