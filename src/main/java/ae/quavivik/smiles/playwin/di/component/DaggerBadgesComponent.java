/*
 * Supplies a BadgesFragment with a BadgesPresenter. Builder gathers a BadgesMvpModule and an
 * AppComponent, and build() rejects a missing one before creating BadgesComponentImpl. On each
 * injection, the component builds a new presenter from the AppComponent repository and a view. The
 * view is produced by BadgesMvpModule only once per component, because the provider that creates
 * it is wrapped in DoubleCheck.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.BadgesFragment;
import ae.quavivik.smiles.playwin.BadgesFragment_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.BadgesMvpModule;
import ae.quavivik.smiles.playwin.di.module.BadgesMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.BadgesContract;
import ae.quavivik.smiles.playwin.mvp.BadgesPresenter;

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
public final class DaggerBadgesComponent {
  // This is the sole route to a Builder because its constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BadgesMvpModule badgesMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException immediately rather than waiting for build().
     */
    public Builder badgesMvpModule(BadgesMvpModule badgesMvpModule) {
      this.badgesMvpModule = Preconditions.checkNotNull(badgesMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped. Otherwise it returns a component
     * bound to exactly these two objects.
     */
    public BadgesComponent build() {
      Preconditions.checkBuilderRequirement(badgesMvpModule, BadgesMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BadgesComponentImpl(badgesMvpModule, appComponent);
    }
  }

  private static final class BadgesComponentImpl implements BadgesComponent {
    private final BadgesComponentImpl badgesComponentImpl = this;

    private final AppComponent appComponent;

    private final BadgesMvpModule badgesMvpModule;

    /**
     * Assigned once in initialize(), which the constructor calls.
     */
    private Provider<BadgesContract.View> provideViewProvider;

    private BadgesComponentImpl(BadgesMvpModule badgesMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.badgesMvpModule = badgesMvpModuleParam;
      // initialize() only creates the provider, and the module field is not read until the first
      // get(), so by then the field set above is in place.
      initialize(badgesMvpModuleParam, appComponentParam);

    }

    private BadgesPresenter badgesPresenter() {
      // Each call yields a distinct BadgesPresenter. A null repository from AppComponent fails
      // here with NullPointerException, while the view argument is the memoized one.
      return new BadgesPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BadgesMvpModule badgesMvpModuleParam,
        final AppComponent appComponentParam) {
      // Wrapping in DoubleCheck makes provideView run on the first get() only; the result is then
      // reused for this component's lifetime.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<BadgesContract.View>(badgesComponentImpl, 0));
    }

    @Override
    public void injectBadgesFragment(BadgesFragment target) {
      injectBadgesFragment2(target);
    }

    @CanIgnoreReturnValue
    private BadgesFragment injectBadgesFragment2(BadgesFragment instance) {
      // The returned instance is not used by injectBadgesFragment, which is why the method is
      // marked @CanIgnoreReturnValue.
      BadgesFragment_MembersInjector.injectBadgesPresenter(instance, badgesPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BadgesComponentImpl badgesComponentImpl;

      private final int id;

      SwitchingProvider(BadgesComponentImpl badgesComponentImpl, int id) {
        this.badgesComponentImpl = badgesComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.playwin.mvp.BadgesContract.View 
          return (T) BadgesMvpModule_ProvideViewFactory.provideView(badgesComponentImpl.badgesMvpModule);

          // Only id 0 is ever constructed, so reaching here signals a mismatch between
          // initialize() and this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
