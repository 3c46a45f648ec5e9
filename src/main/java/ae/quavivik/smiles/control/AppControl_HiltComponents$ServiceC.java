/*
 * Service-level subcomponent with no modules of its own, so services see the singleton component's
 * bindings, plus any @ServiceScoped ones, cached once per instance.
 */
package ae.quavivik.smiles.control;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class AppControl_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
  @Subcomponent.Builder
  public abstract interface Builder extends ServiceComponentBuilder {
  }
}
