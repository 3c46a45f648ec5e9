/*
 * ButterKnife binding that runs the base activity binding first, then looks up the FAQ list and
 * the empty layout in the inflated view.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class FAQDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FAQDetailsActivity target;

  public FAQDetailsActivity_ViewBinding(FAQDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The "required" lookups throw if the id is missing from the layout; the quoted description
    // names the field in that error message.
    target.faqDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.faq_details_recycler, "field 'faqDetailsRecycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }
}
