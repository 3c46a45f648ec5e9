/*
 * Binds the activity's views through ButterKnife. After the parent binding runs, it finds
 * content_child in the source view and stores it as a FrameLayout, throwing if the view is missing
 * or of another type.
 */
package ae.quavivik.smiles.smilessubscription;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

public class SmilesSubscriptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmilesSubscriptionActivity target;

  public SmilesSubscriptionActivity_ViewBinding(SmilesSubscriptionActivity target, View source) {
    super(target, source);
    this.target = target;

    target.contentChildFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_child, "field 'contentChildFrameLayout'", FrameLayout.class);
  }
}
