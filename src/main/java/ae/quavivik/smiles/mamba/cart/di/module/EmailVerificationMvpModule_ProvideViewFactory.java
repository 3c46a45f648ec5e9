/*
 * Adapts an EmailVerificationMvpModule to Dagger's Factory interface, so the graph gets the email
 * verification view by calling get or the static provideView.
 */
package ae.quavivik.smiles.mamba.cart.di.module;

import ae.quavivik.smiles.mamba.cart.mvp.EmailVerificationContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailVerificationMvpModule_ProvideViewFactory implements Factory<EmailVerificationContract$View> {
  private final EmailVerificationMvpModule module;

  public EmailVerificationMvpModule_ProvideViewFactory(EmailVerificationMvpModule module) {
    this.module = module;
  }

  @Override
  public EmailVerificationContract$View get() {
    return provideView(module);
  }

  public static EmailVerificationMvpModule_ProvideViewFactory create(EmailVerificationMvpModule module) {
    return new EmailVerificationMvpModule_ProvideViewFactory(module);
  }

  public static EmailVerificationContract$View provideView(EmailVerificationMvpModule instance) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module's
    // provideView returns null, so a module built with a null view fails here rather than handing
    // null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
