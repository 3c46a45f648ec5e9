/*
 * Produces the ChangeEmailContract$View binding from a ChangeEmailMvpModule and refuses a null
 * view. The instance get() and the static provideView run the same path, so a component can use
 * either one, with or without a factory object.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.ChangeEmailContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the binding as activity-scoped, so one view is reused per component.
 */
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChangeEmailMvpModule_ProvideViewFactory implements Factory<ChangeEmailContract$View> {
  private final ChangeEmailMvpModule instance;

  public ChangeEmailMvpModule_ProvideViewFactory(ChangeEmailMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public ChangeEmailContract$View get() {
    // Routes through the static method so the null check is never bypassed.
    return provideView(instance);
  }

  public static ChangeEmailContract$View provideView(ChangeEmailMvpModule instance) {
    // A module built with a null view throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
