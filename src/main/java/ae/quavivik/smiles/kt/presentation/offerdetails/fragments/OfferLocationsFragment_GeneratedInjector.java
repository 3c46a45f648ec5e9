/*
 * Entry point in the fragment component; Hilt_OfferLocationsFragment casts its component to this
 * type and calls the one method to inject the fragment's members.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OfferLocationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OfferLocationsFragment_GeneratedInjector {
  void injectOfferLocationsFragment(OfferLocationsFragment unsafeCastOfferLocationsFragment);
}
