package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.ChangeEmailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector that writes the presenter into the activity's field.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChangeEmailActivity_MembersInjector implements MembersInjector<ChangeEmailActivity> {
  public ChangeEmailActivity_MembersInjector() {
  }

  @InjectedFieldSignature("ae.quavivik.smiles.settings.ChangeEmailActivity.changeEmailPresenter")
  public static void injectChangeEmailPresenter(ChangeEmailActivity instance,
      ChangeEmailPresenter changeEmailPresenter) {
    // Assigns the field directly, so changeEmailPresenter must stay non-private.
    instance.changeEmailPresenter = changeEmailPresenter;
  }
}
