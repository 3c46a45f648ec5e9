package ae.quavivik.smiles.login.ui.userdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component. Hilt_UserDetailsActivityV2.inject casts the
 * generated component to this type and calls its method once, on the first context-available
 * callback.
 */
@OriginatingElement(
    topLevelClass = UserDetailsActivityV2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserDetailsActivityV2_GeneratedInjector {
  void injectUserDetailsActivityV2(UserDetailsActivityV2 userDetailsActivityV2);
}
