/*
 * Holds the two view handles of the new home layout, a fragment container and a bottom navigation
 * bar, and inflates that layout through ViewDataBinding.inflateInternal with no parent.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

    public abstract class ActivityNewHomeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView newBottomNavigation;
  /**
   * The two views differ in type, so passing them in the wrong order fails to compile.
   */
  protected ActivityNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView navHostFragment,
      com.google.android.material.bottomnavigation.BottomNavigationView newBottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.newBottomNavigation = newBottomNavigation;
  }

          @NonNull
          public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
            // Uses the component set through DataBindingUtil as the default, which is null when
            // none was set.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
          }
          @NonNull
          @Deprecated

          public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // With a null parent and attachToParent false, the caller must attach getRoot()
            // itself.
            return (ActivityNewHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_home, null, false, component);
          }
                                                    }
