/*
 * Entry point on the fragment component. Hilt_ChooseVoucherBottomFragment.inject casts the
 * generated component to this type during onAttach, after the context wrapper exists, and injects
 * once.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseVoucherBottomFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseVoucherBottomFragment_GeneratedInjector {
  void injectChooseVoucherBottomFragment(ChooseVoucherBottomFragment unsafeCastChooseVoucherBottomFragment);
}
