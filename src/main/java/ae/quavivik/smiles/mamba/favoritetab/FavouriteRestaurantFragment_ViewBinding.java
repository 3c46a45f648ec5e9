/*
 * Links the fragment's view fields and its explore click handler to views in the inflated layout,
 * and undoes the link on unbind. The constructor looks up required views by id and installs a
 * debouncing listener that calls onExploreClicked. unbind clears the fields and the listener, and
 * it may be called only once.
 */
package ae.quavivik.smiles.mamba.favoritetab;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavouriteRestaurantFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavouriteRestaurantFragment target;

  /**
   * The explore view is kept so its listener can be removed in unbind.
   */
  private View tvExplore;

  @UiThread
  public FavouriteRestaurantFragment_ViewBinding(FavouriteRestaurantFragment target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw if an id is missing or the view has a different type, naming the
    // field in the message.
    target.group_empty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'group_empty'", Group.class);
    target.rvRestaurant = Utils.findRequiredViewAsType(source, R.id.rv_restaurant, "field 'rvRestaurant'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_explore, "method 'onExploreClicked'");
    tvExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExploreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavouriteRestaurantFragment target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_empty = null;
    target.rvRestaurant = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous click
    // handler.
    tvExplore.setOnClickListener(null);
    tvExplore = null;

    super.unbind();
  }
}
