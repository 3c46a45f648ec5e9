/*
 * Builds the partner details screen's dependencies and injects a presenter into
 * PartnerDetailsActivity. Builder collects a PartnerDetailsMvpModule and an AppComponent, and
 * build refuses to go on unless both were supplied. The component wraps the module's view in a
 * caching provider. Each injection then creates a new PartnerDetailsPresenter from the repository
 * exposed by AppComponent plus that cached view, and writes it into the activity's presenter
 * field.
 */
package ae.quavivik.smiles.partnerdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.partnerdetails.PartnerDetailsActivity;
import ae.quavivik.smiles.partnerdetails.PartnerDetailsActivity_MembersInjector;
import ae.quavivik.smiles.partnerdetails.di.module.PartnerDetailsMvpModule;
import ae.quavivik.smiles.partnerdetails.di.module.PartnerDetailsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.partnerdetails.mvp.PartnerDetailsContract$View;
import ae.quavivik.smiles.partnerdetails.mvp.PartnerDetailsPresenter;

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
public final class DaggerPartnerDetailsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PartnerDetailsMvpModule partnerDetailsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder partnerDetailsMvpModule(PartnerDetailsMvpModule partnerDetailsMvpModule) {
      // A null module fails here with NullPointerException rather than at build time, and
      // returning this lets the two setters be chained in either order.
      this.partnerDetailsMvpModule = Preconditions.checkNotNull(partnerDetailsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PartnerDetailsComponent build() {
      // Each check throws IllegalStateException naming the missing type when its setter was never
      // called, so no component exists without both inputs.
      Preconditions.checkBuilderRequirement(partnerDetailsMvpModule, PartnerDetailsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PartnerDetailsComponentImpl(partnerDetailsMvpModule, appComponent);
    }
  }

  private static final class PartnerDetailsComponentImpl implements PartnerDetailsComponent {
    private final PartnerDetailsMvpModule partnerDetailsMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference handed to SwitchingProvider, which reads partnerDetailsMvpModule through it
     * only when get is called.
     */
    private final PartnerDetailsComponentImpl partnerDetailsComponentImpl = this;

    private Provider<PartnerDetailsContract$View> provideViewProvider;

    private PartnerDetailsComponentImpl(PartnerDetailsMvpModule partnerDetailsMvpModule,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.partnerDetailsMvpModule = partnerDetailsMvpModule;
      initialize(partnerDetailsMvpModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PartnerDetailsMvpModule partnerDetailsMvpModule,
        final AppComponent appComponentParam) {
      // DoubleCheck.provider keeps the first value it obtains, so every presenter built by this
      // component instance receives the same view object; id 0 selects the view branch.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PartnerDetailsContract$View>(partnerDetailsComponentImpl, 0));
    }

    @Override
    public void injectDiscountPartnerDetails(PartnerDetailsActivity partnerDetailsActivity) {
      injectPartnerDetailsActivity(partnerDetailsActivity);
    }

    @CanIgnoreReturnValue
    private PartnerDetailsActivity injectPartnerDetailsActivity(
        PartnerDetailsActivity instance) {
      PartnerDetailsActivity_MembersInjector.injectPartnerDetailsPresenter(instance, partnerDetailsPresenter());
      return instance;
    }

    private PartnerDetailsPresenter partnerDetailsPresenter() {
      // A new presenter is created on every injection, so injecting the same activity twice
      // replaces its presenter while both share the cached view; a null repository from
      // AppComponent raises NullPointerException here.
      return new PartnerDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PartnerDetailsComponentImpl partnerDetailsComponentImpl;

      private final int id;

      SwitchingProvider(PartnerDetailsComponentImpl partnerDetailsComponentImpl, int id) {
        this.partnerDetailsComponentImpl = partnerDetailsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is handled; any other id throws AssertionError carrying that id.
        switch (id) {
          case 0: // ae.quavivik.smiles.partnerdetails.mvp.PartnerDetailsContract$View
          return (T) PartnerDetailsMvpModule_ProvideViewFactory.provideView(partnerDetailsComponentImpl.partnerDetailsMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
