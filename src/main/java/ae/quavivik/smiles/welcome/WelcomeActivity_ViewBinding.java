/*
 * Finds the dealsRecycler view in the source hierarchy and assigns it to the activity after the
 * base binding runs, throwing if the id is absent or not a RecyclerView.
 */
package ae.quavivik.smiles.welcome;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.dealsRecycler = Utils.findRequiredViewAsType(source, R.id.dealsRecycler, "field 'dealsRecycler'", RecyclerView.class);
  }
}
