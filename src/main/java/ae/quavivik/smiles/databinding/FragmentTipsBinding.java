/*
 * Looks up the three child views of the tips layout by id and holds them, with the LinearLayout
 * root, in final fields. Both inflate overloads end in bind, which tries the lookups in order and
 * either builds the holder or throws, naming the first id it could not find.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final RecyclerView tipsRecycler;

  @NonNull
  public final AppCompatTextView title;

  private FragmentTipsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView subTitle, @NonNull RecyclerView tipsRecycler, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.tipsRecycler = tipsRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent only supplies layout params, then adds
    // the view here when asked; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the missing view.
      // If tips_recycler is absent, the message names that resource and title is never looked up.
      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tips_recycler;
      RecyclerView tipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentTipsBinding((LinearLayout) rootView, subTitle, tipsRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
