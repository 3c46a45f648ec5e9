/*
 * Concrete how-it-works binding. mapBindings gathers the root LinearLayout and three views into a
 * four-entry array, and the private constructor passes slots 1 to 3 to the superclass by position.
 * With no variables, observed fields or stubs, a rebind does nothing but clear mDirtyFlags under
 * this object's lock.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHowItWorksBindingImpl extends FragmentHowItWorksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gif_image_view, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.text, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so bindings count as pending even before the constructor's
   * invalidateAll narrows the value to one bit.
   */
  private  long mDirtyFlags = -1L;

  public FragmentHowItWorksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentHowItWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (ae.quavivik.smiles.customviews.CirclePageIndicator) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears this view's tag once mapping is done. setRootTag then records this binding on the
    // root so it can later be found from the view.
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
