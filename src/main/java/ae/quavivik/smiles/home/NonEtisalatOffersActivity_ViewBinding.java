/*
 * Fills the two view fields of NonEtisalatOffersActivity from the given root view, after the base
 * class has bound its own fields. A missing or wrongly typed view makes the Utils lookups fail
 * with a message naming the field.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.home.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class NonEtisalatOffersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NonEtisalatOffersActivity target;

  public NonEtisalatOffersActivity_ViewBinding(NonEtisalatOffersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.noneEtisalatlayout = Utils.findRequiredView(source, R.id.none_etisalat_layout, "field 'noneEtisalatlayout'");
    target.noneEtisalatMessage = Utils.findRequiredViewAsType(source, R.id.none_etisalat_message, "field 'noneEtisalatMessage'", TextView.class);
  }
}
