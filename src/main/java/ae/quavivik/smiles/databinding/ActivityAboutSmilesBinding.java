/*
 * View binding for the about-smiles layout. inflate creates the view tree from the layout
 * resource, and bind looks up each required child by ID, wrapping the app-bar include in its own
 * binding. If every view is found, it returns a holder of the root coordinator layout and six
 * children. If a lookup fails, it throws with the resource name of the first missing ID. Unlike
 * the data-binding classes here, it keeps no dirty state and never rebinds.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAboutSmilesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutAboutSmilesBinding appbar;

  @NonNull
  public final LinearLayout contentChild;

  @NonNull
  public final RtlViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton seeDealsButton;

  @NonNull
  public final TabLayout slidingTabs;

  private ActivityAboutSmilesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutAboutSmilesBinding appbar, @NonNull LinearLayout contentChild,
      @NonNull RtlViewPager pager, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton seeDealsButton, @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentChild = contentChild;
    this.pager = pager;
    this.progressBar = progressBar;
    this.seeDealsButton = seeDealsButton;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutSmilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutSmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards when requested, so the binding
    // wraps the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_about_smiles, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers passing true must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutSmilesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID of the missing view.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The include's own bind checks its children in the same way and can throw before the
      // remaining lookups here run.
      AppBarLayoutAboutSmilesBinding binding_appbar = AppBarLayoutAboutSmilesBinding.bind(appbar);

      id = R.id.content_child;
      LinearLayout contentChild = ViewBindings.findChildViewById(rootView, id);
      if (contentChild == null) {
        break missingId;
      }

      id = R.id.pager;
      RtlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.see_deals_button;
      AppCompatButton seeDealsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeDealsButton == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // with a ClassCastException.
      return new ActivityAboutSmilesBinding((CoordinatorLayout) rootView, binding_appbar,
          contentChild, pager, progressBar, seeDealsButton, slidingTabs);
    }
    // Example: if the pager is absent, id holds R.id.pager, and the exception message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
