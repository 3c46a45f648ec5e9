/*
 * Binds the smartphone details layout to its fragment. The constructor looks up each required view
 * in source by resource id, casts it to the expected widget type and stores it in a fragment
 * field. Three of the views also get click handlers that call back into the fragment. The base
 * binding's constructor runs first with the same target and source, so its fields are bound before
 * the ones here.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

public class SmartPhonesDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled in; the click handlers read it each time a tap happens.
   */
  private SmartPhonesDetailsFragment target;

  /**
   * The views that receive click listeners are kept in this binding so it holds a reference to
   * each one after construction.
   */
  private View buyNowView;

  private View notifyMeView;

  private View backView;

  public SmartPhonesDetailsFragment_ViewBinding(SmartPhonesDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field from the description string
    // if the id is missing from source or the view has another type, so the layout must contain
    // every id listed here.
    target.mVPPhoneImages = Utils.findRequiredViewAsType(source, R.id.vp_phone_images_pager, "field 'mVPPhoneImages'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.phone_images_indicator, "field 'mIndicator'", PageIndicatorView.class);
    target.mTVPhonePRice = Utils.findRequiredViewAsType(source, R.id.tv_smart_phone_Price, "field 'mTVPhonePRice'", TextView.class);
    target.mTVPhonePRiceUnit = Utils.findRequiredViewAsType(source, R.id.tv_smart_phone_price_unit, "field 'mTVPhonePRiceUnit'", TextView.class);
    target.mTVPhonePriceInPoints = Utils.findRequiredViewAsType(source, R.id.tv_price_in_points, "field 'mTVPhonePriceInPoints'", TextView.class);
    target.mTVVat = Utils.findRequiredViewAsType(source, R.id.tv_vat_excluded, "field 'mTVVat'", TextView.class);
    target.mTvWas = Utils.findRequiredViewAsType(source, R.id.tv_was, "field 'mTvWas'", TextView.class);
    target.colorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'colorText'", TextView.class);
    target.mRVColorsPicker = Utils.findRequiredViewAsType(source, R.id.rv_colors_picker, "field 'mRVColorsPicker'", RecyclerView.class);
    target.mRVInternalMemorySize = Utils.findRequiredViewAsType(source, R.id.rv_internal_memory_size, "field 'mRVInternalMemorySize'", RecyclerView.class);
    target.mRVFeaturedDescription = Utils.findRequiredViewAsType(source, R.id.rv_featured_description, "field 'mRVFeaturedDescription'", RecyclerView.class);
    target.mTVPhoneBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand_company_name, "field 'mTVPhoneBrand'", TextView.class);
    target.mTVPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_smart_phone_type, "field 'mTVPhoneType'", TextView.class);
    target.mTVOutOfStock = Utils.findRequiredViewAsType(source, R.id.tv_is_out_of_stock, "field 'mTVOutOfStock'", TextView.class);
    // Lookup and cast are split here because the same view also needs a click listener; the
    // description names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTVBuyNow' and method 'OnBuyClick'");
    target.mTVBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTVBuyNow'", TextView.class);
    buyNowView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on Buy calls
    // OnBuyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBuyClick();
      }
    });
    target.mTVPreOrder = Utils.findRequiredViewAsType(source, R.id.tv_pre_order, "field 'mTVPreOrder'", TextView.class);
    target.mTVStartingFrom = Utils.findRequiredViewAsType(source, R.id.tv_starting_from, "field 'mTVStartingFrom'", TextView.class);
    target.mRLNotifyMe = Utils.findRequiredViewAsType(source, R.id.rl_notify_me, "field 'mRLNotifyMe'", RelativeLayout.class);
    // Only the tv_notify_me text handles taps; the rl_notify_me container bound just above gets no
    // listener here.
    view = Utils.findRequiredView(source, R.id.tv_notify_me, "field 'notifyMeText' and method 'OnNotifyMeClick'");
    target.notifyMeText = Utils.castView(view, R.id.tv_notify_me, "field 'notifyMeText'", TextView.class);
    notifyMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnNotifyMeClick();
      }
    });
    target.layDeviceDetails = Utils.findRequiredViewAsType(source, R.id.lay_device_details, "field 'layDeviceDetails'", RelativeLayout.class);
    // Separators are bound as plain View, so any widget type in the layout satisfies the lookup.
    target.QRCodeSeparator = Utils.findRequiredView(source, R.id.QR_code_separator, "field 'QRCodeSeparator'");
    target.QRCodeLayout = Utils.findRequiredViewAsType(source, R.id.QR_code_layout, "field 'QRCodeLayout'", LinearLayout.class);
    target.QRCodeImage = Utils.findRequiredViewAsType(source, R.id.QR_code_image, "field 'QRCodeImage'", ImageView.class);
    target.QRCodeText = Utils.findRequiredViewAsType(source, R.id.QR_code_text, "field 'QRCodeText'", TextView.class);
    target.freeInstallationLayout = Utils.findRequiredViewAsType(source, R.id.free_installation_layout, "field 'freeInstallationLayout'", LinearLayout.class);
    target.freeDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.free_delivery_layout, "field 'freeDeliveryLayout'", LinearLayout.class);
    target.partnerValueText = Utils.findRequiredViewAsType(source, R.id.partner_text, "field 'partnerValueText'", TextView.class);
    target.freeDeliverySeparator = Utils.findRequiredView(source, R.id.free_delivery_separator, "field 'freeDeliverySeparator'");
    target.freeInstallationSeparator = Utils.findRequiredView(source, R.id.free_installation_separator, "field 'freeInstallationSeparator'");
    // The back arrow is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick();
      }
    });
  }
}
