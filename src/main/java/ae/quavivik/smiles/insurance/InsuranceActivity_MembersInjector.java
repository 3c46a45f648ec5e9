/*
 * Dagger member injector for InsuranceActivity. injectMembers asks the provider for a presenter on
 * each call and hands it to the static injectInsurancePresenter, which writes the package-visible
 * field directly. Whether repeated calls share one presenter depends on the provider's scope.
 */
package ae.quavivik.smiles.insurance;

import ae.quavivik.smiles.insurance.mvp.InsurancePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InsuranceActivity_MembersInjector implements MembersInjector<InsuranceActivity> {
  private final Provider<InsurancePresenter> insurancePresenterProvider;

  public InsuranceActivity_MembersInjector(Provider<InsurancePresenter> insurancePresenterProvider) {
    this.insurancePresenterProvider = insurancePresenterProvider;
  }

  @Override
  public void injectMembers(InsuranceActivity instance) {
    injectInsurancePresenter(instance, insurancePresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.insurance.InsuranceActivity.insurancePresenter")
  public static void injectInsurancePresenter(InsuranceActivity instance,
      InsurancePresenter insurancePresenter) {
    instance.insurancePresenter = insurancePresenter;
  }
}
