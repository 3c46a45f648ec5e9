/*
 * Binds the image, title, subtitle and clickable container of a FAQ list row to its view holder
 * fields, and nulls them on unbind so the holder no longer refers to the views.
 */
package ae.quavivik.smiles.helpandsupport.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FAQsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FAQsAdapter.ViewHolder target;

  public FAQsAdapter$ViewHolder_ViewBinding(FAQsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.faqImage = Utils.findRequiredViewAsType(source, R.id.faq_image, "field 'faqImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    // Only a plain View is required here, so any view type with this id is accepted.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    FAQsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqImage = null;
    target.title = null;
    target.subTitle = null;
    target.layout = null;
  }
}
