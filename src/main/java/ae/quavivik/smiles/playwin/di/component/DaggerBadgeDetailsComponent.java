/*
 * Wires a BadgeDetailsPresenter into a BadgeDetailsActivity. Builder collects a
 * BadgeDetailsMvpModule and an AppComponent, and build() hands both to BadgeDetailsComponentImpl.
 * Each inject call builds a new presenter from AppComponent's getSMBRepository() result and a
 * view. The view comes from a DoubleCheck-wrapped SwitchingProvider, so the module's provideView
 * runs at most once per component, and every presenter made by that component shares that one
 * view.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.BadgeDetailsActivity;
import ae.quavivik.smiles.playwin.BadgeDetailsActivity_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.BadgeDetailsMvpModule;
import ae.quavivik.smiles.playwin.di.module.BadgeDetailsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.BadgeDetailsContract;
import ae.quavivik.smiles.playwin.mvp.BadgeDetailsPresenter;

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
public final class DaggerBadgeDetailsComponent {
  // The Builder constructor is private, so this is the only way to obtain a Builder and, through
  // it, a component.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BadgeDetailsMvpModule badgeDetailsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once for a null module, so a null is caught here
     * and not later in build().
     */
    public Builder badgeDetailsMvpModule(BadgeDetailsMvpModule badgeDetailsMvpModule) {
      this.badgeDetailsMvpModule = Preconditions.checkNotNull(badgeDetailsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called before this; otherwise checkBuilderRequirement throws
     * IllegalStateException naming the missing class. Calling build() twice gives two independent
     * components, each with its own cached view.
     */
    public BadgeDetailsComponent build() {
      Preconditions.checkBuilderRequirement(badgeDetailsMvpModule, BadgeDetailsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BadgeDetailsComponentImpl(badgeDetailsMvpModule, appComponent);
    }
  }

  private static final class BadgeDetailsComponentImpl implements BadgeDetailsComponent {
    private final BadgeDetailsComponentImpl badgeDetailsComponentImpl = this;

    private final AppComponent appComponent;

    private final BadgeDetailsMvpModule badgeDetailsMvpModule;

    /**
     * Non-final because it is assigned in initialize() and not in a field initializer.
     */
    private Provider<BadgeDetailsContract.View> provideViewProvider;

    private BadgeDetailsComponentImpl(BadgeDetailsMvpModule badgeDetailsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.badgeDetailsMvpModule = badgeDetailsMvpModuleParam;
      // Runs after both fields are assigned; the SwitchingProvider reads badgeDetailsMvpModule
      // only when get() is first called, and that field must be set by then.
      initialize(badgeDetailsMvpModuleParam, appComponentParam);

    }

    /**
     * Returns a new presenter on every call. checkNotNullFromComponent throws NullPointerException
     * if AppComponent hands back a null repository, and provideViewProvider.get() returns the
     * cached view after its first call.
     */
    private BadgeDetailsPresenter badgeDetailsPresenter() {
      return new BadgeDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BadgeDetailsMvpModule badgeDetailsMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first value the wrapped provider returns, so later get() calls do
      // not reach the module again.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<BadgeDetailsContract.View>(badgeDetailsComponentImpl, 0));
    }

    @Override
    public void injectBadgeDetailsActivity(BadgeDetailsActivity target) {
      injectBadgeDetailsActivity2(target);
    }

    @CanIgnoreReturnValue
    private BadgeDetailsActivity injectBadgeDetailsActivity2(BadgeDetailsActivity instance) {
      // Injecting a second activity through the same component gives it a fresh presenter but the
      // same view instance.
      BadgeDetailsActivity_MembersInjector.injectBadgeDetailsPresenter(instance, badgeDetailsPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BadgeDetailsComponentImpl badgeDetailsComponentImpl;

      private final int id;

      SwitchingProvider(BadgeDetailsComponentImpl badgeDetailsComponentImpl, int id) {
        this.badgeDetailsComponentImpl = badgeDetailsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.playwin.mvp.BadgeDetailsContract.View 
          return (T) BadgeDetailsMvpModule_ProvideViewFactory.provideView(badgeDetailsComponentImpl.badgeDetailsMvpModule);

          // initialize() creates only id 0, so any other id means the wiring is broken; the
          // AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
