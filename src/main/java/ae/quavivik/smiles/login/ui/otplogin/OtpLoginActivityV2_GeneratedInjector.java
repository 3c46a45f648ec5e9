/*
 * Entry point in ActivityComponent. Hilt_OtpLoginActivityV2 casts the component to it to inject
 * OtpLoginActivityV2's fields one time.
 */
package ae.quavivik.smiles.login.ui.otplogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OtpLoginActivityV2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OtpLoginActivityV2_GeneratedInjector {
  void injectOtpLoginActivityV2(OtpLoginActivityV2 otpLoginActivityV2);
}
