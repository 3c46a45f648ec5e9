/*
 * Entry point installed in the fragment component that declares the one method through which a
 * LifeSavingListingFragment receives its injected members; the fragment component is cast to this
 * type to call it.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LifeSavingListingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LifeSavingListingFragment_GeneratedInjector {
  void injectLifeSavingListingFragment(LifeSavingListingFragment lifeSavingListingFragment);
}
