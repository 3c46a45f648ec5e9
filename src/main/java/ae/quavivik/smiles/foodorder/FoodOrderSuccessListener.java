package ae.quavivik.smiles.foodorder;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

/**
 * Hands the result of a successful location task of FoodOrderHomeActivity to the stored callback.
 * The result stays untyped as Object.
 */
public final class FoodOrderSuccessListener implements OnSuccessListener {
  public final Function1 callback;

  public FoodOrderSuccessListener(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Object result) {
    callback.invoke(result);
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
