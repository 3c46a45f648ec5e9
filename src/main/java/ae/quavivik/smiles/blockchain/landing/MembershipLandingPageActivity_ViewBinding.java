/*
 * Finds the activity's title, subtitle and membership toolbar in the source view after the base
 * binding runs and stores them in its fields. Each lookup throws if the id is missing or the view
 * has another type.
 */
package ae.quavivik.smiles.blockchain.landing;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

public class MembershipLandingPageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MembershipLandingPageActivity target;

  public MembershipLandingPageActivity_ViewBinding(MembershipLandingPageActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.membershipToolbarLayout = Utils.findRequiredViewAsType(source, R.id.membership_toolbar, "field 'membershipToolbarLayout'", LinearLayout.class);
  }
}
