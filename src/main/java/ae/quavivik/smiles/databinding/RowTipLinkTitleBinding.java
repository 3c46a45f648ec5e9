/*
 * Gives typed access to a link-title tip row: the root RelativeLayout and one title text view.
 * bind needs only the text view, so that lookup is the only one that can fail with the missing-id
 * NullPointerException.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowTipLinkTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParentTipContainer;

  @NonNull
  public final AppCompatTextView tvTipLinkTitle;

  private RowTipLinkTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentTipContainer, @NonNull AppCompatTextView tvTipLinkTitle) {
    this.rootView = rootView;
    this.rlParentTipContainer = rlParentTipContainer;
    this.tvTipLinkTitle = tvTipLinkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTipLinkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it by hand when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_tip_link_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTipLinkTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlParentTipContainer is the root itself, cast rather than looked up, so it and getRoot()
      // return the same view; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rlParentTipContainer = (RelativeLayout) rootView;

      id = R.id.tv_tip_link_title;
      AppCompatTextView tvTipLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLinkTitle == null) {
        break missingId;
      }

      return new RowTipLinkTitleBinding((RelativeLayout) rootView, rlParentTipContainer,
          tvTipLinkTitle);
    }
    // Reached only when tv_tip_link_title is missing, since id is set just before that single
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
