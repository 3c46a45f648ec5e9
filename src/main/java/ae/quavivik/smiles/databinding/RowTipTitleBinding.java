/*
 * Gives typed access to a tip group-title row: an arrow image, a separator view and a title text,
 * plus the root as a container. bind looks the three children up in order and stops at the first
 * one missing, throwing a NullPointerException that names its id.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowTipTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlParentTipContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvTipGroupTitle;

  private RowTipTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivArrow,
      @NonNull RelativeLayout rlParentTipContainer, @NonNull View separator,
      @NonNull AppCompatTextView tvTipGroupTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlParentTipContainer = rlParentTipContainer;
    this.separator = separator;
    this.tvTipGroupTitle = tvTipGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tip_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTipTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The container is the root cast, not looked up, so id is not updated here; each later
      // lookup sets id first, so a failure still reports the right id.
      RelativeLayout rlParentTipContainer = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_tip_group_title;
      AppCompatTextView tvTipGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipGroupTitle == null) {
        break missingId;
      }

      // The root view reaches the binding twice, as the root and, through rlParentTipContainer, as
      // the container field.
      return new RowTipTitleBinding((RelativeLayout) rootView, ivArrow, rlParentTipContainer,
          separator, tvTipGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
