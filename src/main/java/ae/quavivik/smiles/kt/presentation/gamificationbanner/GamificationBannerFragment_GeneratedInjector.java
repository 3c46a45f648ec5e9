package ae.quavivik.smiles.kt.presentation.gamificationbanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component. Calling it fills the injected members of
 * GamificationBannerFragment.
 */
@OriginatingElement(
    topLevelClass = GamificationBannerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GamificationBannerFragment_GeneratedInjector {
  void injectGamificationBannerFragment(GamificationBannerFragment gamificationBannerFragment);
}
