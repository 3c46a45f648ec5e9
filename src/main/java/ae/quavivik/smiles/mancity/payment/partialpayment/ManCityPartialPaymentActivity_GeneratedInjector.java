/*
 * Entry point installed in ActivityComponent whose one method injects a
 * ManCityPartialPaymentActivity. Hilt_ManCityPartialPaymentActivity.inject() casts the component
 * to this type to call it.
 */
package ae.quavivik.smiles.mancity.payment.partialpayment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ManCityPartialPaymentActivity.class)
public interface ManCityPartialPaymentActivity_GeneratedInjector {
  void injectManCityPartialPaymentActivity(ManCityPartialPaymentActivity activity);
}
