/*
 * Binds a Chef to a view that holds an image and a name. setChef stores the chef, sets a dirty bit
 * and asks for a rebind. executeBindings later writes the name into tvChefName and loads the
 * picture into ivChef. Every state change goes through mDirtyFlags, which is read and written
 * under the object's lock, and any set bit means a rebind is pending. The constructor maps the
 * views and then calls invalidateAll, so a first binding pass runs even if no chef is ever set.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgViewChefBindingImpl extends EgViewChefBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the array that mapBindings fills: the image goes to 1 and the name
    // to 2, and the private constructor casts them from those slots.
    sViewsWithIds.put(R.id.ivChef, 1);
    sViewsWithIds.put(R.id.tvChefName, 2);
  }

  public EgViewChefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
    // The layout's root is a <merge>: its views are the children of the view it was inflated into.
    // 3 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EgViewChefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind and setChef uses bit 0x1, but executeBindings treats both the
      // same way.
      mDirtyFlags = 0x2L;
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
    // Only the chef variable is accepted; any other id leaves the binding unchanged and returns
    // false.
    if (BR.chef == variableId) {
      setChef((com.ixtatro.shoppercore.model.recipe.Chef) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChef(@Nullable com.ixtatro.shoppercore.model.recipe.Chef chef) {
    this.mChef = chef;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.chef);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, because the local field count passed up is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Snapshot and clear under the lock; the views are set outside it.
      mDirtyFlags = 0;
    }
    com.ixtatro.shoppercore.model.recipe.Chef chef = mChef;
    tvChefName.setText(chef != null ? chef.getName() : null);
    // With no chef or no URL the image is cleared, so a rebind does not leave an earlier chef's
    // picture in place.
    if (chef != null && chef.getImageUrl() != null) {
      com.ixtatro.shoppercore.utils.ImageLoader.getInstance().load(chef.getImageUrl(), ivChef);
    } else {
      ivChef.setImageDrawable(null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
