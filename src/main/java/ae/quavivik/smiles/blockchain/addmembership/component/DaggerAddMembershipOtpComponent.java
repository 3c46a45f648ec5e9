/*
 * Wires the OTP step of adding a membership by giving an AddMembershipOtpActivity its presenter.
 * The Builder takes an AddMembershipOtpMvpModule and an AppComponent, and build() refuses to
 * proceed unless both are present. On injection, an AddMembershipOtpPresenter is constructed from
 * the app component's SMBRepository and from the module's view. That view is produced lazily on
 * first use and then cached for the lifetime of the component.
 */
package ae.quavivik.smiles.blockchain.addmembership.component;

import ae.quavivik.smiles.blockchain.addmembership.AddMembershipOtpActivity;
import ae.quavivik.smiles.blockchain.addmembership.AddMembershipOtpActivity_MembersInjector;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipOtpMvpModule;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipOtpMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipOtpContract$View;
import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipOtpPresenter;
import ae.quavivik.smiles.di.component.AppComponent;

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
public final class DaggerAddMembershipOtpComponent {
  // Both setters on the returned Builder are mandatory; build() checks that each was called.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AddMembershipOtpMvpModule addMembershipOtpMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addMembershipOtpMvpModule(
        AddMembershipOtpMvpModule addMembershipOtpMvpModule) {
      // Null is rejected immediately with NullPointerException, so a bad argument surfaces at the
      // call site.
      this.addMembershipOtpMvpModule = Preconditions.checkNotNull(addMembershipOtpMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddMembershipOtpComponent build() {
      // A missing module or app component makes build() throw IllegalStateException before any
      // implementation object exists.
      Preconditions.checkBuilderRequirement(addMembershipOtpMvpModule, AddMembershipOtpMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddMembershipOtpComponentImpl(addMembershipOtpMvpModule, appComponent);
    }
  }

  private static final class AddMembershipOtpComponentImpl implements AddMembershipOtpComponent {
    private final AddMembershipOtpMvpModule addMembershipOtpMvpModule;

    private final AppComponent appComponent;

    /**
     * This self-reference is assigned by the field initializer ahead of the constructor body, so
     * it is non-null when initialize() uses it.
     */
    private final AddMembershipOtpComponentImpl addMembershipOtpComponentImpl = this;

    private Provider<AddMembershipOtpContract$View> provideViewProvider;

    private AddMembershipOtpComponentImpl(
        AddMembershipOtpMvpModule addMembershipOtpMvpModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.addMembershipOtpMvpModule = addMembershipOtpMvpModuleParam;

      // Both fields must be set before initialize(), because the SwitchingProvider later reads the
      // module through this instance.
      initialize(addMembershipOtpMvpModuleParam, appComponentParam);

    }

    private AddMembershipOtpPresenter addMembershipOtpPresenter() {
      // Each call yields a distinct presenter, but all of them receive the one view held by
      // provideViewProvider. A null SMBRepository throws NullPointerException.
      return new AddMembershipOtpPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddMembershipOtpMvpModule addMembershipOtpMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes the view a per-component singleton: the first get() calls the module
      // factory under a lock, and later calls return the stored result.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<AddMembershipOtpContract$View>(addMembershipOtpComponentImpl, 0));
    }

    @Override
    public void injectAddMembershipOtpActivity(AddMembershipOtpActivity activity) {
      injectAddMembershipOtpActivity2(activity);
    }

    @CanIgnoreReturnValue
    private AddMembershipOtpActivity injectAddMembershipOtpActivity2(
        AddMembershipOtpActivity instance) {
      // The members injector stores the new presenter in the activity, so a repeated injection
      // overwrites it with another instance.
      AddMembershipOtpActivity_MembersInjector.injectAddMembershipOtpPresenter(instance, addMembershipOtpPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AddMembershipOtpComponentImpl addMembershipOtpComponentImpl;

      private final int id;

      SwitchingProvider(AddMembershipOtpComponentImpl addMembershipOtpComponentImpl, int id) {
        this.addMembershipOtpComponentImpl = addMembershipOtpComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is ever created by initialize(). An unknown id throws AssertionError rather
        // than returning null.
        switch (id) {
          case 0: // AddMembershipOtpContract$View
          return (T) AddMembershipOtpMvpModule_ProvideViewFactory.provideView(addMembershipOtpComponentImpl.addMembershipOtpMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
