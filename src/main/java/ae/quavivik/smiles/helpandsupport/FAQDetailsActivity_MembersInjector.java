/*
 * Dagger-generated injector that sets FAQDetailsActivity's presenter field from a provider; the
 * activity's component calls it during injectFAQDetailsActivity.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.helpandsupport.mvp.FAQDetailsActivityPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FAQDetailsActivity_MembersInjector implements MembersInjector<FAQDetailsActivity> {
  private final Provider<FAQDetailsActivityPresenter> presenterProvider;

  public FAQDetailsActivity_MembersInjector(Provider<FAQDetailsActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FAQDetailsActivity instance) {
    // Each injectMembers call asks the provider again, so whether instances are shared depends on
    // how the presenter is bound.
    injectFaqDetailsActivityPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.helpandsupport.FAQDetailsActivity.faqDetailsActivityPresenter")
  public static void injectFaqDetailsActivityPresenter(FAQDetailsActivity instance,
      FAQDetailsActivityPresenter faqDetailsActivityPresenter) {
    // Writes the field directly, which is why the activity's presenter field cannot be private.
    instance.faqDetailsActivityPresenter = faqDetailsActivityPresenter;
  }
}
