/*
 * Binds WishListFragment's views from its inflated layout. After the base binding it looks up the
 * three required fields by id and type, and it wires the get-started and explore buttons to the
 * fragment's click methods. A missing id or a view of the wrong type makes the lookup throw while
 * binding, before any handler runs.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class WishListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WishListFragment target;

  /**
   * Holds the view whose click listener this binding set.
   */
  private View getStartedButtonView;

  private View tvExploreView;

  @UiThread
  public WishListFragment_ViewBinding(final WishListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description strings name the field or method that failed and appear in the exception
    // message.
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.noResultText, "field 'noResultText'", TextView.class);
    target.dealsRecycler = Utils.findRequiredViewAsType(source, R.id.dealsRecycler, "field 'dealsRecycler'", SuperRecyclerView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.get_started_button, "method 'onGetStartedButtonClick'");
    getStartedButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap opens the
    // categories screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetStartedButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explore, "method 'onTvExploreClick'");
    tvExploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvExploreClick();
      }
    });
  }
}
