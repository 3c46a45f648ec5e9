/*
 * Connects a RestaurantMenuViewHolder to the views of an inflated menu row. The constructor looks
 * up each view by id, stores it in the matching holder field and attaches a click listener to the
 * read-more toggle. unbind later nulls every field and removes that listener. Run the constructor
 * on the UI thread before any holder field is read, and call unbind at most once per binding. Two
 * lookups are optional, so the image and BOGO fields stay null in rows whose layout lacks those
 * ids; every other lookup throws when its id is missing.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ReadMoreTextView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestaurantMenuListAdapter$RestaurantMenuViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RestaurantMenuListAdapter.RestaurantMenuViewHolder target;

  /**
   * The toggle view is kept only so that unbind can remove the click listener attached to it.
   */
  private View buttonToggleView;

  @UiThread
  public RestaurantMenuListAdapter$RestaurantMenuViewHolder_ViewBinding(
      final RestaurantMenuListAdapter.RestaurantMenuViewHolder target, View source) {
    this.target = target;

    View view;
    // This optional lookup returns null instead of throwing when the layout has no image view, so
    // the adapter must null-check this field.
    target.restaurantMenuItemImage = Utils.findOptionalViewAsType(source, R.id.restaurant_menu_item_image_view, "field 'restaurantMenuItemImage'", AppCompatImageView.class);
    // Required lookups throw, quoting the field description, when the id is absent or the view is
    // not of the requested class.
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ReadMoreTextView.class);
    target.restaurantMenuItemName = Utils.findRequiredViewAsType(source, R.id.restaurant_menu_item_name, "field 'restaurantMenuItemName'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.oldprice_text_view, "field 'oldPrice'", TextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualprice_text_view, "field 'actualPrice'", TextView.class);
    target.actualPoints = Utils.findRequiredViewAsType(source, R.id.actualpoints_text_view, "field 'actualPoints'", TextView.class);
    target.saveAmount = Utils.findRequiredViewAsType(source, R.id.save_text_view, "field 'saveAmount'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvTotalAmountItem = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_item, "field 'tvTotalAmountItem'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", AppCompatImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", AppCompatImageView.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llQuantity'", Group.class);
    target.restaurantMenuItemCategory = Utils.findRequiredViewAsType(source, R.id.restaurant_menu_category_text_view, "field 'restaurantMenuItemCategory'", TextView.class);
    target.vegImage = Utils.findRequiredViewAsType(source, R.id.veg_image_view, "field 'vegImage'", AppCompatImageView.class);
    // The toggle needs both a field and a click handler, so it is looked up once without a type,
    // cast for the field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.button_toggle, "field 'readMoreToggle' and method 'onReadMoreButtonPressed'");
    target.readMoreToggle = Utils.castView(view, R.id.button_toggle, "field 'readMoreToggle'", Button.class);
    buttonToggleView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runnable has
    // run. It forwards each accepted click to the holder's read-more handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadMoreButtonPressed();
      }
    });
    target.groupOldprice = Utils.findRequiredViewAsType(source, R.id.group_oldprice, "field 'groupOldprice'", Group.class);
    target.textViewSpicy = Utils.findRequiredViewAsType(source, R.id.textview_spicy, "field 'textViewSpicy'", TextView.class);
    target.textviewOutOfStock = Utils.findRequiredViewAsType(source, R.id.textview_out_of_stock, "field 'textviewOutOfStock'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", LinearLayout.class);
    // This is the second optional lookup; textViewBogo stays null when the row layout has no BOGO
    // label.
    target.textViewBogo = Utils.findOptionalViewAsType(source, R.id.textview_bogo, "field 'textViewBogo'", TextView.class);
    target.tvItemRating = Utils.findRequiredViewAsType(source, R.id.tv_item_rating, "field 'tvItemRating'", TextView.class);
    target.rlExclusiveItemDesc = Utils.findRequiredViewAsType(source, R.id.rlExclusiveItemDesc, "field 'rlExclusiveItemDesc'", RelativeLayout.class);
    target.tvExclusiveItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_special_item_desc, "field 'tvExclusiveItemDesc'", TextView.class);
    // The margins are bound as plain View, so no cast is made and any view type at these ids is
    // accepted.
    target.topWhiteMargin = Utils.findRequiredView(source, R.id.top_white_margin, "field 'topWhiteMargin'");
    target.bottomWhiteMargin = Utils.findRequiredView(source, R.id.bottom_white_margin, "field 'bottomWhiteMargin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantMenuListAdapter.RestaurantMenuViewHolder target = this.target;
    // The guard makes a second unbind fail loudly instead of clearing fields on a holder that no
    // longer belongs to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder holds no references to the row's views and must not use
    // them.
    target.restaurantMenuItemImage = null;
    target.expandableTextView = null;
    target.restaurantMenuItemName = null;
    target.oldPrice = null;
    target.actualPrice = null;
    target.actualPoints = null;
    target.saveAmount = null;
    target.tvAdd = null;
    target.tvQuantity = null;
    target.tvTotalAmountItem = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.llQuantity = null;
    target.restaurantMenuItemCategory = null;
    target.vegImage = null;
    target.readMoreToggle = null;
    target.groupOldprice = null;
    target.textViewSpicy = null;
    target.textviewOutOfStock = null;
    target.rootView = null;
    target.textViewBogo = null;
    target.tvItemRating = null;
    target.rlExclusiveItemDesc = null;
    target.tvExclusiveItemDesc = null;
    target.topWhiteMargin = null;
    target.bottomWhiteMargin = null;

    // The listener was attached through the saved view, so it is removed there. Otherwise the
    // anonymous listener would keep a reference to the holder.
    buttonToggleView.setOnClickListener(null);
    buttonToggleView = null;
  }
}
