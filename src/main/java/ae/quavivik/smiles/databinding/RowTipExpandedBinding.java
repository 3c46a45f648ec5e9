/*
 * Gives typed access to the views of an expanded tip row. inflate creates the layout and hands its
 * root to bind, which looks up seven required child views by id and builds the binding. bind fails
 * with a NullPointerException naming the first id it cannot find. The fields are final and set
 * once, so a binding always refers to a single inflated view tree.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowTipExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBlackSeparator;

  @NonNull
  public final LinearLayout bottomSeparator;

  @NonNull
  public final AppCompatImageView imExpandedTip;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final AppCompatTextView tvTipExpandedDesc;

  @NonNull
  public final AppCompatTextView tvTipExpandedTitle;

  private RowTipExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBlackSeparator, @NonNull LinearLayout bottomSeparator,
      @NonNull AppCompatImageView imExpandedTip, @NonNull LinearLayout layout,
      @NonNull RecyclerView rvActions, @NonNull AppCompatTextView tvTipExpandedDesc,
      @NonNull AppCompatTextView tvTipExpandedTitle) {
    this.rootView = rootView;
    this.bottomBlackSeparator = bottomBlackSeparator;
    this.bottomSeparator = bottomSeparator;
    this.imExpandedTip = imExpandedTip;
    this.layout = layout;
    this.rvActions = rvActions;
    this.tvTipExpandedDesc = tvTipExpandedDesc;
    this.tvTipExpandedTitle = tvTipExpandedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTipExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so the result is always
    // the inflated root, not the parent, while parent still supplies layout params. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.row_tip_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTipExpandedBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that failed and
    // the error below names it.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one is
    // reported even if several are absent. Success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.bottom_black_separator;
      LinearLayout bottomBlackSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlackSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      LinearLayout bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.im_expanded_tip;
      AppCompatImageView imExpandedTip = ViewBindings.findChildViewById(rootView, id);
      if (imExpandedTip == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rv_actions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.tv_tip_expanded_desc;
      AppCompatTextView tvTipExpandedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipExpandedDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_expanded_title;
      AppCompatTextView tvTipExpandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipExpandedTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new RowTipExpandedBinding((RelativeLayout) rootView, bottomBlackSeparator,
          bottomSeparator, imExpandedTip, layout, rvActions, tvTipExpandedDesc, tvTipExpandedTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
