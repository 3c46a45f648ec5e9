/*
 * Entry point on the fragment component that Hilt_DiscountDetailsFragment.inject uses during
 * onAttach to fill the fragment's fields, at most once per instance.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscountDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DiscountDetailsFragment_GeneratedInjector {
  void injectDiscountDetailsFragment(DiscountDetailsFragment unsafeCastDiscountDetailsFragment);
}
