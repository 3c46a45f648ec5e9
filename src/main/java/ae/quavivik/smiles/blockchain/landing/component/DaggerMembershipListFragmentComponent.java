/*
 * Builds the membership list fragment's injector from a MembershipListFragmentMvpModule and an
 * AppComponent, which the Builder requires before build(). The component implementation sets up a
 * cached provider for the module's view when it is created. Each injectMembershipListFragment call
 * makes a new MembershipListPresenter from the AppComponent's SMB repository and that cached view
 * and stores it in the fragment through MembershipListFragment_MembersInjector. A new presenter is
 * made for each injection, while the view is fetched from the module once per built component.
 */
package ae.quavivik.smiles.blockchain.landing.component;

import ae.quavivik.smiles.blockchain.landing.MembershipListFragment;
import ae.quavivik.smiles.blockchain.landing.MembershipListFragment_MembersInjector;
import ae.quavivik.smiles.blockchain.landing.module.MembershipListFragmentMvpModule;
import ae.quavivik.smiles.blockchain.landing.module.MembershipListFragmentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipListContract;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipListPresenter;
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
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMembershipListFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two dependencies; setting one twice keeps the later value.
  public static final class Builder {
    private MembershipListFragmentMvpModule membershipListFragmentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder membershipListFragmentMvpModule(
        MembershipListFragmentMvpModule membershipListFragmentMvpModule) {
      // Passing null fails immediately with a NullPointerException from checkNotNull.
      this.membershipListFragmentMvpModule = Preconditions.checkNotNull(membershipListFragmentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MembershipListFragmentComponent build() {
      // If either setter was skipped, build() throws an IllegalStateException naming the missing
      // type.
      Preconditions.checkBuilderRequirement(membershipListFragmentMvpModule, MembershipListFragmentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MembershipListFragmentComponentImpl(membershipListFragmentMvpModule, appComponent);
    }
  }

  private static final class MembershipListFragmentComponentImpl implements MembershipListFragmentComponent {
    private final MembershipListFragmentMvpModule membershipListFragmentMvpModule;

    private final AppComponent appComponent;

    /**
     * Lets SwitchingProvider reach the module field of this particular component instance.
     */
    private final MembershipListFragmentComponentImpl membershipListFragmentComponentImpl = this;

    private Provider<MembershipListContract.View> provideViewProvider;

    private MembershipListFragmentComponentImpl(
        MembershipListFragmentMvpModule membershipListFragmentMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.membershipListFragmentMvpModule = membershipListFragmentMvpModuleParam;
      // initialize must follow the field assignments because the provider it creates reads
      // membershipListFragmentMvpModule.
      initialize(membershipListFragmentMvpModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MembershipListFragmentMvpModule membershipListFragmentMvpModuleParam,
        final AppComponent appComponentParam) {
      // The DoubleCheck wrapper memoizes the view, so the module's provideView is called only on
      // the first get and later presenters share that result.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<MembershipListContract.View>(membershipListFragmentComponentImpl, 0));
    }

    @Override
    public void injectMembershipListFragment(MembershipListFragment fragment) {
      injectMembershipListFragment2(fragment);
    }

    @CanIgnoreReturnValue
    private MembershipListFragment injectMembershipListFragment2(MembershipListFragment instance) {
      // Replaces the fragment's presenter field with a freshly built presenter on every call.
      MembershipListFragment_MembersInjector.injectMembershipListPresenter(instance, membershipListPresenter());
      return instance;
    }

    private MembershipListPresenter membershipListPresenter() {
      // The repository is checked for null first, so a null value from AppComponent throws before
      // any presenter is created.
      return new MembershipListPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    /**
     * Produces the binding selected by id; the id is fixed at construction, so each instance
     * always yields the same kind of object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MembershipListFragmentComponentImpl membershipListFragmentComponentImpl;

      private final int id;

      SwitchingProvider(MembershipListFragmentComponentImpl membershipListFragmentComponentImpl,
          int id) {
        this.membershipListFragmentComponentImpl = membershipListFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 maps to the MembershipListContract.View from the module; every other id throws
        // AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.blockchain.landing.mvp.MembershipListContract.View 
          return (T) MembershipListFragmentMvpModule_ProvideViewFactory.provideView(membershipListFragmentComponentImpl.membershipListFragmentMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
