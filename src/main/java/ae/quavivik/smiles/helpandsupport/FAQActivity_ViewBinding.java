/*
 * Finds FAQActivity's required RecyclerView and empty-state view in source after the base binding
 * runs. If either id is missing the lookup throws, and the recycler is also cast to RecyclerView.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class FAQActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FAQActivity target;

  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    super(target, source);

    this.target = target;

    target.faqRecycler = Utils.findRequiredViewAsType(source, R.id.faq_recycler, "field 'faqRecycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }
}
