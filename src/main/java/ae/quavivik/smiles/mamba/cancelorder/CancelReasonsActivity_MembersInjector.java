/*
 * Lets the dependency graph assign the activity's presenter from outside the class, which is why
 * cancelReasonPresenter is package-visible rather than private.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.mamba.cancelorder.mvp.CancelReasonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CancelReasonsActivity_MembersInjector implements MembersInjector<CancelReasonsActivity> {
  // Injection is done through the static injectCancelReasonPresenter method.
  @Override
  public void injectMembers(CancelReasonsActivity instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * The annotation names the exact field this method fills; the value is assigned as given, with
   * no null check.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.cancelorder.CancelReasonsActivity.cancelReasonPresenter")
  public static void injectCancelReasonPresenter(CancelReasonsActivity instance,
      CancelReasonPresenter cancelReasonPresenter) {
    instance.cancelReasonPresenter = cancelReasonPresenter;
  }
}
