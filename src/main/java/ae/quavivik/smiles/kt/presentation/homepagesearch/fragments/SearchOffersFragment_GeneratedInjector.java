/*
 * Entry point installed in the fragment component. Calling injectSearchOffersFragment on that
 * component fills in the injected members of the given SearchOffersFragment.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchOffersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchOffersFragment_GeneratedInjector {
  void injectSearchOffersFragment(SearchOffersFragment searchOffersFragment);
}
