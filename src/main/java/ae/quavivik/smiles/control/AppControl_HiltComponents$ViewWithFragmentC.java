/*
 * Subcomponent for views tied to a fragment; it has no modules of its own, uses the same
 * @ViewScoped scope as the plain view component, and is built through
 * ViewWithFragmentComponentBuilder.
 */
package ae.quavivik.smiles.control;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class AppControl_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  @Subcomponent.Builder
  public abstract interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
