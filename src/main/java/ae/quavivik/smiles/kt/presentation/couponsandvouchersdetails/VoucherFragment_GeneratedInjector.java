/*
 * Hilt entry point installed in FragmentComponent that declares member injection for
 * VoucherFragment; the generated component implements it, and calling the method fills the
 * fragment's injected members.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoucherFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VoucherFragment_GeneratedInjector {
  void injectVoucherFragment(VoucherFragment unsafeCastVoucherFragment);
}
