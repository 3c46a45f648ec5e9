/*
 * Hilt entry point installed in FragmentComponent that declares member injection for
 * CouponFragment; the generated component implements it, and calling the method fills the
 * fragment's injected members.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CouponFragment_GeneratedInjector {
  void injectCouponFragment(CouponFragment unsafeCastCouponFragment);
}
