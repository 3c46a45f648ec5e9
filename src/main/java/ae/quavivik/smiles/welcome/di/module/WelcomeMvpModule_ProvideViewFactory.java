/*
 * Wraps WelcomeMvpModule.provideView as a Factory; get and the static provideView both delegate to
 * the module instance passed in.
 */
package ae.quavivik.smiles.welcome.di.module;

import ae.quavivik.smiles.welcome.mvp.WelcomeContract$View;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeMvpModule_ProvideViewFactory implements Factory<WelcomeContract$View> {
  private final WelcomeMvpModule module;

  public WelcomeMvpModule_ProvideViewFactory(WelcomeMvpModule module) {
    this.module = module;
  }

  @Override
  public WelcomeContract$View get() {
    return provideView(module);
  }

  public static WelcomeContract$View provideView(WelcomeMvpModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, because
    // the binding is not marked nullable, so a null view fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
