/*
 * Builds BirthDayGiftsComponent. The Builder collects a BirthDayGiftsMvpModule and an
 * AppComponent, and build() passes both to a private implementation. That implementation wraps a
 * SwitchingProvider in DoubleCheck, so the module's view is fetched once and then reused. Each
 * injection creates a fresh BirthDayGiftsPresenter from AppComponent.getSMBRepository() and that
 * view, then writes it into the activity through BirthDayGiftsActivity_MembersInjector.
 */
package ae.quavivik.smiles.birthday.di.component;

import ae.quavivik.smiles.birthday.BirthDayGiftsActivity;
import ae.quavivik.smiles.birthday.BirthDayGiftsActivity_MembersInjector;
import ae.quavivik.smiles.birthday.di.module.BirthDayGiftsMvpModule;
import ae.quavivik.smiles.birthday.di.module.BirthDayGiftsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.birthday.mvp.BirthDayGiftsContract$View;
import ae.quavivik.smiles.birthday.mvp.BirthDayGiftsPresenter;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBirthDayGiftsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BirthDayGiftsMvpModule birthDayGiftsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder birthDayGiftsMvpModule(BirthDayGiftsMvpModule birthDayGiftsMvpModule) {
      this.birthDayGiftsMvpModule = Preconditions.checkNotNull(birthDayGiftsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BirthDayGiftsComponent build() {
      // Both setters must have been called before build(). If either was skipped, these checks
      // throw instead of building a component with a null dependency.
      Preconditions.checkBuilderRequirement(birthDayGiftsMvpModule, BirthDayGiftsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BirthDayGiftsComponentImpl(birthDayGiftsMvpModule, appComponent);
    }
  }

  private static final class BirthDayGiftsComponentImpl implements BirthDayGiftsComponent {
    private final BirthDayGiftsMvpModule birthDayGiftsMvpModule;

    private final AppComponent appComponent;

    /**
     * Self-reference handed to SwitchingProvider so that the static nested class can reach the
     * module field.
     */
    private final BirthDayGiftsComponentImpl birthDayGiftsComponentImpl = this;

    private Provider<BirthDayGiftsContract$View> provideViewProvider;

    private BirthDayGiftsComponentImpl(BirthDayGiftsMvpModule birthDayGiftsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.birthDayGiftsMvpModule = birthDayGiftsMvpModuleParam;
      initialize(birthDayGiftsMvpModuleParam, appComponentParam);

    }

    private BirthDayGiftsPresenter birthDayGiftsPresenter() {
      // A new presenter is built on every call. The repository comes from AppComponent and must be
      // non-null or this throws, and the view comes from the cached provider.
      return new BirthDayGiftsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());}

    private void initialize(final BirthDayGiftsMvpModule birthDayGiftsMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first result, so every presenter made by this component shares one
      // view instance.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<BirthDayGiftsContract$View>(birthDayGiftsComponentImpl, 0));
    }

    @Override
    public void injectBirthDayGiftsActivity(BirthDayGiftsActivity injectBirthDayGiftsActivity) {
      injectBirthDayGiftsActivity2(injectBirthDayGiftsActivity);}

    @CanIgnoreReturnValue
    private BirthDayGiftsActivity injectBirthDayGiftsActivity2(
        BirthDayGiftsActivity instance) {
      BirthDayGiftsActivity_MembersInjector.injectBirthDayGiftsPresenter(instance, birthDayGiftsPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding and returns the module's view through the factory's null check.
        // Any other id means a provider was created with an id this switch does not handle.
        switch (id)  {
          case 0: // ae.quavivik.smiles.birthday.mvp.BirthDayGiftsContract$View
          return (T) BirthDayGiftsMvpModule_ProvideViewFactory.provideView(birthDayGiftsComponentImpl.birthDayGiftsMvpModule);

          default: throw new AssertionError(id);
        }
      }

      private final BirthDayGiftsComponentImpl birthDayGiftsComponentImpl;

      private final int id;

      SwitchingProvider(BirthDayGiftsComponentImpl birthDayGiftsComponentImpl, int id) {
        this.birthDayGiftsComponentImpl = birthDayGiftsComponentImpl;
        this.id = id;
      }
    }
  }
}
