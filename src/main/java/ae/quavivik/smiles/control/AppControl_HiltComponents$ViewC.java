/*
 * View-level subcomponent without modules of its own; @ViewScoped bindings get one instance per
 * component, created through the builder that ViewCBuilderModule exposes.
 */
package ae.quavivik.smiles.control;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class AppControl_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
  @Subcomponent.Builder
  public abstract interface Builder extends ViewComponentBuilder {
  }
}
