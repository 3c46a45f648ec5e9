/*
 * Entry point installed in the fragment component, exposing one method that injects the members of
 * a NewSmileSubscriptionFragment; the component that implements it does the field assignments.
 */
package ae.quavivik.smiles.subscriptions.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewSmileSubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewSmileSubscriptionFragment_GeneratedInjector {
  void injectNewSmileSubscriptionFragment(NewSmileSubscriptionFragment newSmileSubscriptionFragment);
}
