/*
 * Entry point in the fragment component; Hilt_VoucherDetailsFragment casts its component to this
 * type and calls its single method to inject the fragment.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoucherDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VoucherDetailsFragment_GeneratedInjector {
  void injectVoucherDetailsFragment(VoucherDetailsFragment unsafeCastVoucherDetailsFragment);
}
