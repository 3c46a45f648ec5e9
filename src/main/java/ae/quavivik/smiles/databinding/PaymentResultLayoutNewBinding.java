/*
 * Abstract data-binding base for a payment result layout, holding a result text, a
 * LottieAnimationView icon, a summary message and a transaction number view. Subclasses pass these
 * four views in through the protected constructor.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PaymentResultLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView paymentResult;

  @NonNull
  public final LottieAnimationView resultIcon;

  @NonNull
  public final AppCompatTextView summaryMessage;

  @NonNull
  public final AppCompatTextView transactionNumber;

  protected PaymentResultLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView paymentResult, LottieAnimationView resultIcon,
      AppCompatTextView summaryMessage, AppCompatTextView transactionNumber) {
    // The base class receives the binding component, root and observable-field count; the four
    // views are simply stored as public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentResult = paymentResult;
    this.resultIcon = resultIcon;
    this.summaryMessage = summaryMessage;
    this.transactionNumber = transactionNumber;
  }
}
