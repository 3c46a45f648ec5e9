/*
 * Looks up the empty layout and the badge grid by id in the fragment's root view and stores them
 * in its fields, throwing if either is missing or of the wrong class; base fields are bound first.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class BadgesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BadgesFragment target;

  public BadgesFragment_ViewBinding(BadgesFragment target, View source) {
    super(target, source);
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.badgesRecycler = Utils.findRequiredViewAsType(source, R.id.badgesRecycler, "field 'badgesRecycler'", RecyclerView.class);
  }
}
