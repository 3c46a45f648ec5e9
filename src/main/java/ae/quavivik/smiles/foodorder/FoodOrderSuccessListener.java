package ae.quavivik.smiles.foodorder;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

/**
 * Forwards a successful location task to FoodOrderHomeActivity together with the stored callback.
 * The result stays untyped as Object.
 */
public final class FoodOrderSuccessListener implements OnSuccessListener {
  public final Function1 callback;

  public FoodOrderSuccessListener(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Object result) {
    FoodOrderHomeActivity.invokeLocationSuccessCallback(
        callback,
        result
    );
  }

  /**
   * The two getters supply platform-specific listeners for the Huawei and Google task APIs.
   */
  @Override
  public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
    return OnSuccessListener.b(this);
  }

  @Override
  public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
    return OnSuccessListener.a(this);
  }
}
