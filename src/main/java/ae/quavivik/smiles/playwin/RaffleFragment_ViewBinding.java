/*
 * Connects RaffleFragment's fields to the views under a root view and wires five clickable views
 * to its handler methods. The constructor runs the base class binding first, then looks up each id
 * with required lookups, which fail when a view is missing or has the wrong type. The clickable
 * views are kept so that unbind can detach their listeners. unbind nulls every bound field and
 * listener and refuses to run a second time.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RaffleFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private RaffleFragment target;

  /**
   * These five views are held here because unbind must remove their listeners; how_it_works and
   * termsAndConditions have no field on the fragment, so these are the only references to them.
   */
  private View showMoreView;

  private View redeemNowView;

  private View shareView;

  private View howItWorksView;

  private View termsView;

  @UiThread
  public RaffleFragment_ViewBinding(RaffleFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.totalLayout = Utils.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.noResultText, "field 'noResultText'", TextView.class);
    target.tv_OfferTitle = Utils.findRequiredViewAsType(source, R.id.tv_OfferTitle, "field 'tv_OfferTitle'", TextView.class);
    target.tv_OfferDesc = Utils.findRequiredViewAsType(source, R.id.tv_OfferDesc, "field 'tv_OfferDesc'", TextView.class);
    target.img_offer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'img_offer'", ImageView.class);
    target.raffleLayout = Utils.findRequiredView(source, R.id.raffle_layout, "field 'raffleLayout'");
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.tv_whatYouGet = Utils.findRequiredViewAsType(source, R.id.tv_whatYouGet, "field 'tv_whatYouGet'", TextView.class);
    target.tv_descriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_descriptionTitle, "field 'tv_descriptionTitle'", TextView.class);
    target.descriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'descriptionLayout'", LinearLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showMore, "field 'showMore' and method 'onShowMoreTextClick'");
    target.showMore = Utils.castView(view, R.id.showMore, "field 'showMore'", TextView.class);
    showMoreView = view;
    // The debouncing listener ignores rapid repeated taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreTextClick();
      }
    });
    target.ll_offerValidDate = Utils.findRequiredViewAsType(source, R.id.ll_offerValidDate, "field 'll_offerValidDate'", LinearLayout.class);
    target.offerValidDate = Utils.findRequiredViewAsType(source, R.id.offerValidDate, "field 'offerValidDate'", TextView.class);
    target.earnMessage = Utils.findRequiredViewAsType(source, R.id.earn_message, "field 'earnMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.redeem_now_button, "field 'redeemNowButton' and method 'redeemNow'");
    target.redeemNowButton = Utils.castView(view, R.id.redeem_now_button, "field 'redeemNowButton'", Button.class);
    redeemNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareButtonClick'");
    target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    // how_it_works and termsAndConditions bind only a method, not a field.
    view = Utils.findRequiredView(source, R.id.how_it_works, "method 'showHowItWorks'");
    howItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHowItWorks();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsAndConditions, "method 'onTermsAndConditionsTextClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    RaffleFragment target = this.target;
    // A second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLayout = null;
    target.emptyLayout = null;
    target.noResultText = null;
    target.tv_OfferTitle = null;
    target.tv_OfferDesc = null;
    target.img_offer = null;
    target.raffleLayout = null;
    target.subTitle = null;
    target.value = null;
    target.points = null;
    target.tv_whatYouGet = null;
    target.tv_descriptionTitle = null;
    target.descriptionLayout = null;
    target.tv_description = null;
    target.showMore = null;
    target.ll_offerValidDate = null;
    target.offerValidDate = null;
    target.earnMessage = null;
    target.redeemNowButton = null;
    target.shareButton = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    redeemNowView.setOnClickListener(null);
    redeemNowView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    howItWorksView.setOnClickListener(null);
    howItWorksView = null;
    termsView.setOnClickListener(null);
    termsView = null;

    // The base class bindings are cleared last, after this class's fields.
    super.unbind();
  }
}
