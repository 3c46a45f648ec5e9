/*
 * Dagger component implementation that injects a MessagingPresenter into HmsMessagingService and
 * MyFirebaseMessagingService. The builder takes a MessagingMvpModule and an AppComponent, both
 * required, and the presenter is built from the AppComponent's SMB repository and the view the
 * module provides. The view provider is wrapped in DoubleCheck, so one view instance is shared
 * within a component, while each injection builds a new presenter.
 */
package ae.quavivik.smiles.control.messaging.di.component;

import ae.quavivik.smiles.control.messaging.di.module.MessagingMvpModule;
import ae.quavivik.smiles.control.messaging.di.module.MessagingMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.control.messaging.mvp.MessagingContract$View;
import ae.quavivik.smiles.control.messaging.mvp.MessagingPresenter;
import ae.quavivik.smiles.control.messaging.services.HmsMessagingService;
import ae.quavivik.smiles.control.messaging.services.HmsMessagingService_MembersInjector;
import ae.quavivik.smiles.control.messaging.services.MyFirebaseMessagingService;
import ae.quavivik.smiles.control.messaging.services.MyFirebaseMessagingService_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMessagingComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MessagingMvpModule messagingMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder messagingMvpModule(MessagingMvpModule messagingMvpModule) {
      // Passing null fails here with a NullPointerException rather than later at build.
      this.messagingMvpModule = Preconditions.checkNotNull(messagingMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MessagingComponent build() {
      // Either dependency left unset makes build throw IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(messagingMvpModule, MessagingMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MessagingComponentImpl(messagingMvpModule, appComponent);
    }
  }

  /**
   * Holds the module and AppComponent for the life of the component; every binding is resolved
   * through them.
   */
  private static final class MessagingComponentImpl implements MessagingComponent {
    private final AppComponent appComponent;

    private final MessagingMvpModule messagingMvpModule;

    /**
     * Self reference handed to SwitchingProvider so it can reach this component's module.
     */
    private final MessagingComponentImpl messagingComponentImpl = this;

    private Provider<MessagingContract$View> provideViewProvider;

    private MessagingComponentImpl(MessagingMvpModule messagingMvpModule,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.messagingMvpModule = messagingMvpModule;
      initialize(messagingMvpModule, appComponentParam);
    }

    private MessagingPresenter messagingPresenter() {
      // A fresh presenter is made on every call; checkNotNullFromComponent throws if the
      // AppComponent returns a null repository, and the view comes from the cached provider.
      return new MessagingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessagingMvpModule messagingMvpModule,
        final AppComponent appComponentParam) {
      // DoubleCheck makes the first get call the module and returns that same view on every later
      // call.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<MessagingContract$View>(messagingComponentImpl, 0));
    }

    @Override
    public void injectHmsMessagingService(HmsMessagingService hmsMessagingService) {
      injectHmsMessagingService2(hmsMessagingService);
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    @CanIgnoreReturnValue
    private HmsMessagingService injectHmsMessagingService2(HmsMessagingService instance) {
      // Sets the service's presenter field through the generated members injector, so each service
      // instance gets its own presenter.
      HmsMessagingService_MembersInjector.injectMyMessagingPresenter(instance, messagingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectMessagingPresenter(instance, messagingPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MessagingComponentImpl messagingComponentImpl;

      private final int id;

      SwitchingProvider(MessagingComponentImpl messagingComponentImpl, int id) {
        this.messagingComponentImpl = messagingComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding, the module's view; any other id throws AssertionError carrying
        // that id.
        switch (id) {
          case 0: // ae.quavivik.smiles.control.messaging.mvp.MessagingContract$View
          return (T) MessagingMvpModule_ProvideViewFactory.provideView(messagingComponentImpl.messagingMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
