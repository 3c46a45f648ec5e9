/*
 * Entry point in the fragment component; Hilt_TermsConditionsFragment casts its component to this
 * type and calls the one method to fill the fragment's fields.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TermsConditionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TermsConditionsFragment_GeneratedInjector {
  void injectTermsConditionsFragment(TermsConditionsFragment unsafeCastTermsConditionsFragment);
}
