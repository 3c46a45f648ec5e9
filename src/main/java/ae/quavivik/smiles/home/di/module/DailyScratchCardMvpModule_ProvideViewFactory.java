/*
 * Factory that yields the view contract from a module instance. get delegates to the static
 * provideView, and the generated component calls that static method directly with its own module.
 */
package ae.quavivik.smiles.home.di.module;

import ae.quavivik.smiles.home.mvp.DailyScratchCardContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DailyScratchCardMvpModule_ProvideViewFactory implements Factory<DailyScratchCardContract$View> {
  private final DailyScratchCardMvpModule instance;

  private DailyScratchCardMvpModule_ProvideViewFactory(DailyScratchCardMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public DailyScratchCardContract$View get() {
    return provideView(instance);
  }

  public static DailyScratchCardContract$View provideView(DailyScratchCardMvpModule instance) {
    // Throws if the module's provideView returns null, because Dagger does not let a @Provides
    // method that is not marked nullable yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
