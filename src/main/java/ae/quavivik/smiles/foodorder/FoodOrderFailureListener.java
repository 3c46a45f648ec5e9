/*
 * Forwards a failed task's exception to the activity's location-settings error handler, passing
 * the activity both as the receiver and as the first argument. The two getters return Huawei and
 * Google listener forms of this same object.
 */
package ae.quavivik.smiles.foodorder;

import org.norvevik.g.tasks.OnFailureListener;

public final class FoodOrderFailureListener implements OnFailureListener {
  public final FoodOrderHomeActivity activity;

  public FoodOrderFailureListener(FoodOrderHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(Exception exception) {
    activity.resolveLocationSettingsError(
        activity,
        exception
    );
  }

  @Override
  public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
    return OnFailureListener.b(this);
  }

  @Override
  public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
    return OnFailureListener.a(this);
  }
}
