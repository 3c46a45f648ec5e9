/*
 * Entry point in Hilt's fragment component; the fragment's generated base class casts its
 * component to this type and calls its single injection method.
 */
package ae.quavivik.smiles.kt.presentation.smilescard.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmilesCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmilesCardFragment_GeneratedInjector {
  void injectSmilesCardFragment(SmilesCardFragment smilesCardFragment);
}
