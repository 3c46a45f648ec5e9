/*
 * Connects the activity's annotated view fields to views in the inflated layout. The constructor
 * first lets the base binding fill the fields inherited from MambaBaseActivity. It then looks up
 * each view by id under source and assigns it to the matching field, casting where the field's
 * type is narrower than View. Every lookup is required: a missing id or a view of the wrong type
 * makes ButterKnife throw, with the field description from the third argument in the message.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CashVouchersActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  /**
   * The activity whose fields this binding fills.
   */
  private CashVouchersActivity target;

  public CashVouchersActivity_ViewBinding(CashVouchersActivity target, View source) {
    // The base constructor runs first, so inherited fields are already bound before the fields
    // declared in CashVouchersActivity are set.
    super(target, source);

    this.target = target;

    // Fields typed as plain View use findRequiredView. Fields with a specific type use
    // findRequiredViewAsType, which also checks the cast.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewTopBorder = Utils.findRequiredView(source, R.id.view_top_border, "field 'viewTopBorder'");
    target.textViewOfferAndVoucher = Utils.findRequiredViewAsType(source, R.id.text_view_offer_and_voucher, "field 'textViewOfferAndVoucher'", TextView.class);
    target.etEnterPromoCode = Utils.findRequiredViewAsType(source, R.id.et_enter_promo_code, "field 'etEnterPromoCode'", ClearableEditText.class);
    target.tvPromoCodeError = Utils.findRequiredViewAsType(source, R.id.tv_promo_code_error, "field 'tvPromoCodeError'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.cardViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.card_view_smiles_offer, "field 'cardViewSmilesOffer'", CardView.class);
    target.imageViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.image_view_smiles_offer, "field 'imageViewSmilesOffer'", ImageView.class);
    target.textViewSubscribeToSmilesTitle = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_title, "field 'textViewSubscribeToSmilesTitle'", TextView.class);
    target.textViewSubscribeToSmilesDesc = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_desc, "field 'textViewSubscribeToSmilesDesc'", TextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.viewOfferBg = Utils.findRequiredView(source, R.id.view_offer_bg, "field 'viewOfferBg'");
    // The quoted name only labels the error message and matches the field as declared.
    target.viewVogo = Utils.findRequiredViewAsType(source, R.id.view_bogo, "field 'viewVogo'", TextView.class);
    target.imageviewCancelOffer = Utils.findRequiredViewAsType(source, R.id.imageview_cancel_offer, "field 'imageviewCancelOffer'", ImageView.class);
    target.categoriesTabs = Utils.findRequiredViewAsType(source, R.id.categories_tabs, "field 'categoriesTabs'", TabLayout.class);
    target.viewpagerOffers = Utils.findRequiredViewAsType(source, R.id.viewpager_offers, "field 'viewpagerOffers'", ViewPager2.class);
    target.groupBogo = Utils.findRequiredViewAsType(source, R.id.group_bogo, "field 'groupBogo'", Group.class);
    target.textViewApplyPromoCode = Utils.findRequiredViewAsType(source, R.id.textView_apply_promo_code, "field 'textViewApplyPromoCode'", TextView.class);
    // The last required lookup; after it, every annotated field in the activity refers to a view
    // from source.
    target.recyclerviewOffer = Utils.findRequiredViewAsType(source, R.id.recyclerview_offer, "field 'recyclerviewOffer'", RecyclerView.class);
  }
}
