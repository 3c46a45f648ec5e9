/*
 * Holds typed references to the pager, its page indicator and the OK button of the how-it-works
 * dialog layout, and inflates that layout through the data binding runtime. The inflate methods
 * return an instance of a concrete subclass that the runtime picks for the layout. The fields are
 * set once in the constructor and do not change afterwards.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.CirclePageIndicator;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

@SuppressWarnings("unused")
public abstract class FragmentHowItWorksDialogBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final RtlViewPager pager;

  protected FragmentHowItWorksDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicator indicator, AppCompatButton okButton, RtlViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.okButton = okButton;
    this.pager = pager;
  }

  @NonNull
  public static FragmentHowItWorksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHowItWorksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHowItWorksDialogBinding>inflateInternal(inflater,
      R.layout.fragment_how_it_works_dialog, null, false, component);
  }
}
