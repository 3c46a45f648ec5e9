/*
 * Connects GiftReceivedActivity's fields to views inside a given root. The base class binds its
 * own views first. Then each required view is found by id, checked against its expected type and
 * assigned to the matching field. The view-voucher button also gets a click listener that calls
 * onViewVoucherClick.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class GiftReceivedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftReceivedActivity target;

  private View buttonViewVoucherView;

  @UiThread
  public GiftReceivedActivity_ViewBinding(final GiftReceivedActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error raised when a required view is missing or has
    // the wrong type.
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_gift_message, "field 'textViewMessage'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageview_logo, "field 'imageViewLogo'", ImageView.class);
    target.textViewLogoInfo = Utils.findRequiredViewAsType(source, R.id.textview_logo_info, "field 'textViewLogoInfo'", TextView.class);
    target.textViewSendNumber = Utils.findRequiredViewAsType(source, R.id.textview_send_number, "field 'textViewSendNumber'", TextView.class);
    target.textviewSenderName = Utils.findRequiredViewAsType(source, R.id.textview_sender_name, "field 'textviewSenderName'", TextView.class);
    target.textviewGiftSentMessage = Utils.findRequiredViewAsType(source, R.id.textview_gift_sent_message, "field 'textviewGiftSentMessage'", TextView.class);
    View view;
    // The button is looked up once and used both for the field and for the click handler, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.button_send_gift, "field 'buttonViewVoucher' and method 'onViewVoucherClick'");
    target.buttonViewVoucher = Utils.castView(view, R.id.button_send_gift, "field 'buttonViewVoucher'", Button.class);
    buttonViewVoucherView = view;
    // The debouncing listener drops a repeated click that arrives before the previous click has
    // been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewVoucherClick();
      }
    });
    target.groupReceivedGift = Utils.findRequiredViewAsType(source, R.id.group_received_gift, "field 'groupReceivedGift'", Group.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'groupView'", Group.class);
  }
}
