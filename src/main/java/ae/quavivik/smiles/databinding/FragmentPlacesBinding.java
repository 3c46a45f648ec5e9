/*
 * Wraps the places layout in typed view fields. `inflate` loads the layout and hands the root to
 * `bind`, which finds the recycler child by ID. The root view itself is the swipe-refresh
 * container, so it fills both the private `rootView` and the public `refreshLayout`.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlacesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView placesRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentPlacesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView placesRecycler, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placesRecycler = placesRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when asked. With
    // `attachToParent` true, a null parent throws a NullPointerException at `addView`.
    View root = inflater.inflate(R.layout.fragment_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with `id` still set, which skips the return and
    // falls through to the exception below.
    missingId: {
      id = R.id.placesRecycler;
      RecyclerView placesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (placesRecycler == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so a root that is not a SwipeRefreshLayout
      // throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPlacesBinding((SwipeRefreshLayout) rootView, placesRecycler,
          refreshLayout);
    }
    // Turns the numeric ID into its resource name, so the message names the view that is missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
