/*
 * Builds the object graph that gives InviteFriendsActivity its presenter. The Builder needs both
 * an InviteFriendsMvpModule and an AppComponent: each setter rejects null, and build throws if
 * either was never set. The component implementation keeps the module and app component, creates a
 * memoized provider for the contract view from the module, and builds a new InviteFriendsPresenter
 * for each injection from the app component's SMBRepository and that view.
 */
package ae.quavivik.smiles.invitefriends.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity;
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity_MembersInjector;
import ae.quavivik.smiles.invitefriends.di.module.InviteFriendsMvpModule;
import ae.quavivik.smiles.invitefriends.di.module.InviteFriendsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.invitefriends.mvp.InviteFriendsContract;
import ae.quavivik.smiles.invitefriends.mvp.InviteFriendsPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerInviteFriendsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private InviteFriendsMvpModule inviteFriendsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder inviteFriendsMvpModule(InviteFriendsMvpModule inviteFriendsMvpModule) {
      // checkNotNull throws a NullPointerException right away, so a null module is caught at the
      // setter rather than in build.
      this.inviteFriendsMvpModule = Preconditions.checkNotNull(inviteFriendsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InviteFriendsComponent build() {
      // Throws IllegalStateException naming the missing type when the module setter was never
      // called; the app component check works the same way.
      Preconditions.checkBuilderRequirement(inviteFriendsMvpModule, InviteFriendsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InviteFriendsComponentImpl(inviteFriendsMvpModule, appComponent);
    }
  }

  private static final class InviteFriendsComponentImpl implements InviteFriendsComponent {
    /**
     * A self-reference passed to SwitchingProvider so it can reach this component's module.
     */
    private final InviteFriendsComponentImpl inviteFriendsComponentImpl = this;

    private Provider<InviteFriendsContract.View> provideViewProvider;

    private final AppComponent appComponent;

    private final InviteFriendsMvpModule inviteFriendsMvpModule;

    private InviteFriendsComponentImpl(InviteFriendsMvpModule inviteFriendsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.inviteFriendsMvpModule = inviteFriendsMvpModuleParam;
      initialize(inviteFriendsMvpModuleParam, appComponentParam);
    }

    private InviteFriendsPresenter inviteFriendsPresenter() {
      // Builds a fresh presenter on every call; checkNotNullFromComponent throws if the app
      // component returns a null repository, while the view comes from the shared memoized
      // provider.
      return new InviteFriendsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final InviteFriendsMvpModule inviteFriendsMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first view produced, so every presenter from this component gets
      // the same view. initialize runs after the module field is set, which the provider reads
      // later.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<InviteFriendsContract.View>(inviteFriendsComponentImpl, 0));
    }

    @Override
    public void injectInviteFriendsActivity(InviteFriendsActivity inviteFriendsActivity) {
      injectInviteFriendsActivity2(inviteFriendsActivity);
    }

    @CanIgnoreReturnValue
    private InviteFriendsActivity injectInviteFriendsActivity2(
        InviteFriendsActivity instance) {
      InviteFriendsActivity_MembersInjector.injectInviteFriendsPresenter(instance, inviteFriendsPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final InviteFriendsComponentImpl inviteFriendsComponentImpl;

      private final int id;

      SwitchingProvider(InviteFriendsComponentImpl inviteFriendsComponentImpl, int id) {
        this.inviteFriendsComponentImpl = inviteFriendsComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Only id 0 exists; it asks the module for the view, and any other id throws
        // AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.invitefriends.di.module.InviteFriendsMvpModule_ProvideViewFactory 
          return (T) InviteFriendsMvpModule_ProvideViewFactory.provideView(inviteFriendsComponentImpl.inviteFriendsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
