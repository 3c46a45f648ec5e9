/*
 * Binds GiftSentActivity's views once the base binding has run. Three text views and the share
 * button are looked up by id and cast into the activity's fields. Taps on the share and send-other
 * buttons are forwarded to the activity's handlers through debouncing listeners. A required view
 * that is missing makes the lookup fail while this constructor runs.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftSentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftSentActivity target;

  private View viewShareButton;

  private View viewButtonSendOther;

  public GiftSentActivity_ViewBinding(final GiftSentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textViewGiftSentTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_card_sent, "field 'textViewGiftSentTitle'", TextView.class);
    target.textViewGiftNotifyOpen = Utils.findRequiredViewAsType(source, R.id.textview_gift_notify_open, "field 'textViewGiftNotifyOpen'", TextView.class);
    target.textViewRedeemMessage = Utils.findRequiredViewAsType(source, R.id.redeemMessage, "field 'textViewRedeemMessage'", TextView.class);
    // The share button is both stored in the activity and wired to a click. The send-other button
    // below only gets a listener and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onShareButtonClick'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", Button.class);
    viewShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSendOther, "method 'onSendOtherGiftButtonClick'");
    viewButtonSendOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendOtherGiftButtonClick();
      }
    });
  }
}
