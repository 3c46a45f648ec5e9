/*
 * Builds the object graph that supplies NotificationDetailsActivity with its presenter. The
 * Builder takes the MVP module and the AppComponent, rejects nulls, and build refuses to run until
 * both are set. The built component keeps both, plus a cached provider for the view. Each inject
 * call constructs a new NotificationDetailsPresenter from the AppComponent's SMB repository and
 * the cached view, then hands it to the activity through its members injector.
 */
package ae.quavivik.smiles.notifications.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.notifications.NotificationDetailsActivity;
import ae.quavivik.smiles.notifications.NotificationDetailsActivity_MembersInjector;
import ae.quavivik.smiles.notifications.di.module.NotificationDetailsMvpModule;
import ae.quavivik.smiles.notifications.di.module.NotificationDetailsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.notifications.mvp.NotificationDetailsContract$View;
import ae.quavivik.smiles.notifications.mvp.NotificationDetailsPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerNotificationDetailsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NotificationDetailsMvpModule notificationDetailsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder notificationDetailsMvpModule(
        NotificationDetailsMvpModule notificationDetailsMvpModule) {
      this.notificationDetailsMvpModule = Preconditions.checkNotNull(notificationDetailsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NotificationDetailsComponent build() {
      // If either setter was never called, build throws IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(notificationDetailsMvpModule, NotificationDetailsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NotificationDetailsComponentImpl(notificationDetailsMvpModule, appComponent);
    }
  }

  private static final class NotificationDetailsComponentImpl implements NotificationDetailsComponent {
    private final AppComponent appComponent;

    private final NotificationDetailsMvpModule notificationDetailsMvpModule;

    /**
     * Self-reference handed to SwitchingProvider so it can reach the module field when asked for
     * the view.
     */
    private final NotificationDetailsComponentImpl notificationDetailsComponentImpl = this;

    /**
     * Wrapped by DoubleCheck, so the module's provideView runs at most once per component and
     * every presenter this component builds shares that one view.
     */
    private Provider<NotificationDetailsContract$View> provideViewProvider;

    private NotificationDetailsComponentImpl(
        NotificationDetailsMvpModule notificationDetailsMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.notificationDetailsMvpModule = notificationDetailsMvpModuleParam;
      // initialize runs after the module field is assigned because the provider reads
      // notificationDetailsMvpModule on its first get.
      initialize(notificationDetailsMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationDetailsMvpModule notificationDetailsMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<NotificationDetailsContract$View>(notificationDetailsComponentImpl, 0));


    }

    @Override
    public void injectNotificationDetailsActivity(NotificationDetailsActivity activity) {
      injectNotificationDetailsActivity2(activity);

    }

    @CanIgnoreReturnValue
    private NotificationDetailsActivity injectNotificationDetailsActivity2(
        NotificationDetailsActivity instance) {
      // Each injection creates a fresh presenter; injecting the same activity twice replaces its
      // presenter with a new one that still shares the cached view.
      NotificationDetailsActivity_MembersInjector.injectNotificationDetailsPresenter(instance, notificationDetailsPresenter());

      return instance;
    }

    private NotificationDetailsPresenter notificationDetailsPresenter() {

      // checkNotNullFromComponent throws NullPointerException if AppComponent returns a null
      // repository, before the presenter is constructed.
      return new NotificationDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()),provideViewProvider.get());
    }

    /**
     * Stands in for one binding chosen by id; get dispatches on that id, and id 0, the view, is
     * the only one defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final NotificationDetailsComponentImpl notificationDetailsComponentImpl;

      private final int id;

      SwitchingProvider(NotificationDetailsComponentImpl notificationDetailsComponentImpl, int id) {

        this.notificationDetailsComponentImpl = notificationDetailsComponentImpl;

        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.notifications.mvp.NotificationDetailsContract$View
          return (T) NotificationDetailsMvpModule_ProvideViewFactory.provideView(notificationDetailsComponentImpl.notificationDetailsMvpModule);

          // Any other id is a wiring error and fails immediately instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
