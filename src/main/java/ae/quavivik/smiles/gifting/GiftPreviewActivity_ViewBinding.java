/*
 * Connects GiftPreviewActivity to its layout. After the parent binding runs, the constructor finds
 * each required view by id in source, checks its type and assigns the matching activity field. It
 * then attaches a listener so that tapping the send button calls onSendGiftClick.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class GiftPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftPreviewActivity target;

  private View sendGiftButtonView;

  public GiftPreviewActivity_ViewBinding(final GiftPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the quoted field name in the
    // message, so the layout must keep every id and type listed here.
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_gift_message, "field 'textViewMessage'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageview_logo, "field 'imageViewLogo'", ImageView.class);
    target.textViewLogoInfo = Utils.findRequiredViewAsType(source, R.id.textview_logo_info, "field 'textViewLogoInfo'", TextView.class);
    target.textViewVoucherDeliveryDate = Utils.findRequiredViewAsType(source, R.id.textview_voucher_delivery_date, "field 'textViewVoucherDeliveryDate'", TextView.class);
    target.textViewVoucherExpiresDate = Utils.findRequiredViewAsType(source, R.id.textview_voucher_expires_date, "field 'textViewVoucherExpiresDate'", TextView.class);
    target.groupPreviewGift = Utils.findRequiredViewAsType(source, R.id.group_preview_gift, "field 'groupPreviewGift'", Group.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'groupView'", Group.class);
    target.animationSentGift = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationSentGift'", LottieAnimationView.class);
    // The send button has no field on the activity; this binding keeps its view in
    // sendGiftButtonView, and the listener is the only link to it.
    View view = Utils.findRequiredView(source, R.id.button_send_gift, "method 'onSendGiftClick'");
    sendGiftButtonView = view;
    // Debouncing ignores further clicks until a re-enable task posted to the main thread runs, so
    // a quick double tap builds and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendGiftClick();
      }
    });
  }
}
