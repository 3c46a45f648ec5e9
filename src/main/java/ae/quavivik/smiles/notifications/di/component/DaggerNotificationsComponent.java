/*
 * Builds the object graph that gives NotificationsActivity its presenter. The Builder collects
 * NotificationsMvpModule and AppComponent, rejecting nulls, and build checks that both were
 * supplied. The component created by build resolves the NotificationsView once from the module and
 * caches it. Every injectNotificationsActivity call then builds a new NotificationsPresenter from
 * the shared SMB repository and that view and passes it to the activity's members injector.
 */
package ae.quavivik.smiles.notifications.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.notifications.NotificationsActivity;
import ae.quavivik.smiles.notifications.NotificationsActivity_MembersInjector;
import ae.quavivik.smiles.notifications.di.module.NotificationsMvpModule;
import ae.quavivik.smiles.notifications.di.module.NotificationsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.notifications.mvp.NotificationsPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import views.NotificationsView;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerNotificationsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NotificationsMvpModule notificationsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder notificationsMvpModule(NotificationsMvpModule notificationsMvpModule) {
      this.notificationsMvpModule = Preconditions.checkNotNull(notificationsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NotificationsComponent build() {
      // A missing module or AppComponent makes build throw IllegalStateException rather than fail
      // later inside injection.
      Preconditions.checkBuilderRequirement(notificationsMvpModule, NotificationsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NotificationsComponentImpl(notificationsMvpModule, appComponent);
    }
  }

  private static final class NotificationsComponentImpl implements NotificationsComponent {
    private final AppComponent appComponent;

    private final NotificationsMvpModule notificationsMvpModule;

    /**
     * Passed to SwitchingProvider so that get can read notificationsMvpModule from this instance.
     */
    private final NotificationsComponentImpl notificationsComponentImpl = this;

    /**
     * DoubleCheck caches the first result, so repeated presenter creation reuses one
     * NotificationsView per component.
     */
    private Provider<NotificationsView> provideViewProvider;

    private NotificationsComponentImpl(NotificationsMvpModule notificationsMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.notificationsMvpModule = notificationsMvpModuleParam;
      // The provider is created only after the module field is set, since it reads that field
      // lazily when first asked.
      initialize(notificationsMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationsMvpModule notificationsMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsView>(notificationsComponentImpl, 0));


    }

    @Override
    public void injectNotificationsActivity(NotificationsActivity activity) {
      injectNotificationsActivity2(activity);

    }

    @CanIgnoreReturnValue
    private NotificationsActivity injectNotificationsActivity2(NotificationsActivity instance) {
      // A new presenter is built on each call; a repeated injection overwrites the activity's
      // previous presenter.
      NotificationsActivity_MembersInjector.injectNotificationsPresenter(instance, notificationsPresenter());

      return instance;
    }

    private NotificationsPresenter notificationsPresenter() {

      // The repository comes from AppComponent and must be non-null, otherwise
      // checkNotNullFromComponent throws NullPointerException.
      return new NotificationsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()),provideViewProvider.get());
    }

    /**
     * get maps its id to a binding; only id 0, the NotificationsView, is defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final NotificationsComponentImpl notificationsComponentImpl;

      private final int id;

      SwitchingProvider(NotificationsComponentImpl notificationsComponentImpl, int id) {

        this.notificationsComponentImpl = notificationsComponentImpl;

        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // views.NotificationsView
          return (T) NotificationsMvpModule_ProvideViewFactory.provideView(notificationsComponentImpl.notificationsMvpModule);

          // An unknown id signals broken wiring and throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
