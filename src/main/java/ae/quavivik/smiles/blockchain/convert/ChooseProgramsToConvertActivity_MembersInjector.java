package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Assigns the presenter straight into the activity field, so that field must not be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChooseProgramsToConvertActivity_MembersInjector implements MembersInjector<ChooseProgramsToConvertActivity> {

  /**
   * The annotation records the fully qualified name of the field this method fills.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.convert.ChooseProgramsToConvertActivity.membershipLandingPagePresenter")
  public static void injectMembershipLandingPagePresenter(
      ChooseProgramsToConvertActivity instance, ChooseProgramToConvertPresenter membershipLandingPagePresenter) {
    instance.membershipLandingPagePresenter = membershipLandingPagePresenter;
  }
}
