/*
 * Connects InviteFriendsActivity's annotated fields and click handler to the views in the given
 * layout root. The constructor looks up three required TextViews and the invite button, assigns
 * them to the target, and routes button clicks to onInviteButtonClick.
 */
package ae.quavivik.smiles.invitefriends;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteFriendsActivity target;

  private View inviteButtonView;

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change fails at bind time.
    target.inviteCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'inviteCodeTV'", TextView.class);
    target.inviteFriendTitleTV = Utils.findRequiredViewAsType(source, R.id.inviteFriendTitleTV, "field 'inviteFriendTitleTV'", TextView.class);
    target.inviteFriendMsgTV = Utils.findRequiredViewAsType(source, R.id.inviteFriendMsgTV, "field 'inviteFriendMsgTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inviteButton, "method 'onInviteButtonClick'");
    inviteButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the share chooser
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteButtonClick();
      }
    });
  }
}
