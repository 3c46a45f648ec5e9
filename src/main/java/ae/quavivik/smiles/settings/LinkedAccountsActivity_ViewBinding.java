/*
 * Finds each view the activity declares by its id in the given source view and assigns it to the
 * matching field, then attaches click listeners that call linkNow and onGivePermissionButtonClick.
 * Utils.findRequiredView throws when an id is missing from the layout, and castView throws when
 * the view has the wrong type. The description string passed to each call names the field, and for
 * buttons the method too, and is used in that error message.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LinkedAccountsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LinkedAccountsActivity target;

  private View linkMoreButtonView;

  private View givePermissionButtonView;

  public LinkedAccountsActivity_ViewBinding(LinkedAccountsActivity target, View source) {
    // The base class binds its own views first, before the fields below are filled.
    super(target, source);

    this.target = target;

    View view;
    target.noLinkedAccountsLayout = Utils.findRequiredViewAsType(source, R.id.noLinkedAccountsLayout, "field 'noLinkedAccountsLayout'", LinearLayout.class);
    target.youNowCanLinkText = Utils.findRequiredViewAsType(source, R.id.youNowCanLinkText, "field 'youNowCanLinkText'", TextView.class);
    target.primaryAccountTitle = Utils.findRequiredViewAsType(source, R.id.primaryAccountTitle, "field 'primaryAccountTitle'", TextView.class);
    target.linkedAccountsLayout = Utils.findRequiredViewAsType(source, R.id.linkedAccountsLayout, "field 'linkedAccountsLayout'", LinearLayout.class);
    // No type check is done here, because the field is declared as a plain View.
    target.totalPointsLayout = Utils.findRequiredView(source, R.id.total_points_layout, "field 'totalPointsLayout'");
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.superIcon = Utils.findRequiredViewAsType(source, R.id.superIcon, "field 'superIcon'", ImageView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.expirePoints = Utils.findRequiredViewAsType(source, R.id.expirePoints, "field 'expirePoints'", TextView.class);
    target.primaryAccountsRecycler = Utils.findRequiredViewAsType(source, R.id.primaryAccountsRecycler, "field 'primaryAccountsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linkMoreButton, "field 'linkMoreButton' and method 'linkNow'");
    target.linkMoreButton = Utils.castView(view, R.id.linkMoreButton, "field 'linkMoreButton'", Button.class);
    // The button's view is kept in a field of this binding as well as in the activity's typed
    // field.
    linkMoreButtonView = view;
    // DebouncingOnClickListener ignores clicks until its reset is posted on the main thread, so a
    // fast double tap calls linkNow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkNow();
      }
    });
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.givePermissionButton, "field 'givePermissionButton' and method 'onGivePermissionButtonClick'");
    target.givePermissionButton = Utils.castView(view, R.id.givePermissionButton, "field 'givePermissionButton'", Button.class);
    givePermissionButtonView = view;
    // The same debouncing applies here, so a fast double tap calls onGivePermissionButtonClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGivePermissionButtonClick();
      }
    });
    target.linkedAccountsRecycler = Utils.findRequiredViewAsType(source, R.id.linkedAccountsRecycler, "field 'linkedAccountsRecycler'", RecyclerView.class);
  }
}
