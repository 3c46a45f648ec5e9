/*
 * Gives a PlayWinActivity its PlayWinPresenter. Builder takes a PlayWinMvpModule and an
 * AppComponent, checks both, and creates PlayWinComponentImpl. Injection builds a presenter from
 * AppComponent's repository and a PlayWinView. That view comes from a DoubleCheck-wrapped
 * SwitchingProvider, so PlayWinMvpModule creates it only once per component.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.PlayWinActivity;
import ae.quavivik.smiles.playwin.PlayWinActivity_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.PlayWinMvpModule;
import ae.quavivik.smiles.playwin.di.module.PlayWinMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.PlayWinPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import playwin.PlayWinView;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPlayWinComponent {
  // Only reachable route to the Builder, whose constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PlayWinMvpModule playWinMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException for null right away; a repeated call overwrites the earlier
     * module.
     */
    public Builder playWinMvpModule(PlayWinMvpModule playWinMvpModule) {
      this.playWinMvpModule = Preconditions.checkNotNull(playWinMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called; each successful call returns
     * a separate component with its own view cache.
     */
    public PlayWinComponent build() {
      Preconditions.checkBuilderRequirement(playWinMvpModule, PlayWinMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PlayWinComponentImpl(playWinMvpModule, appComponent);
    }
  }

  private static final class PlayWinComponentImpl implements PlayWinComponent {
    private final PlayWinComponentImpl playWinComponentImpl = this;

    private final AppComponent appComponent;

    private final PlayWinMvpModule playWinMvpModule;

    /**
     * Non-final because initialize() assigns it after the constructor stores the two final fields.
     */
    private Provider<PlayWinView> provideViewProvider;

    private PlayWinComponentImpl(PlayWinMvpModule playWinMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.playWinMvpModule = playWinMvpModuleParam;
      initialize(playWinMvpModuleParam, appComponentParam);

    }

    private PlayWinPresenter playWinPresenter() {
      // Creates a fresh PlayWinPresenter on every call; AppComponent returning a null repository
      // makes checkNotNullFromComponent throw NullPointerException.
      return new PlayWinPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayWinMvpModule playWinMvpModuleParam,
        final AppComponent appComponentParam) {
      // On the first get(), DoubleCheck stores the PlayWinView, and later presenters reuse that
      // object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PlayWinView>(playWinComponentImpl, 0));
    }

    @Override
    public void injectBadgeDetailsActivity(PlayWinActivity target) {
      injectPlayWinActivity(target);
    }

    @CanIgnoreReturnValue
    private PlayWinActivity injectPlayWinActivity(PlayWinActivity instance) {
      // Sets the activity's presenter field; injecting the same component twice gives two
      // presenters but one shared view.
      PlayWinActivity_MembersInjector.injectPlayWinPresenter(instance, playWinPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PlayWinComponentImpl playWinComponentImpl;

      private final int id;

      SwitchingProvider(PlayWinComponentImpl playWinComponentImpl, int id) {
        this.playWinComponentImpl = playWinComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // view.PlayWinView 
          return (T) PlayWinMvpModule_ProvideViewFactory.provideView(playWinComponentImpl.playWinMvpModule);

          // initialize() only builds id 0, so any other id signals broken wiring and throws
          // AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
