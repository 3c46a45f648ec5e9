/*
 * Butter Knife binding for the order summary fragment. The constructor looks up each view in the
 * given root, assigns it to the fragment's field, and attaches the buy button's click handler.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderSummaryDevicesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OrderSummaryDevicesFragment target;
    private View buyPackageView;

    public OrderSummaryDevicesFragment_ViewBinding(OrderSummaryDevicesFragment orderSummaryDevicesFragment, View view) {
        super(orderSummaryDevicesFragment, view);
        this.target = orderSummaryDevicesFragment;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing, so every id here must exist in the inflated layout.
        orderSummaryDevicesFragment.tv_number = Utils.findRequiredViewAsType(view, R.id.number, "field 'tv_number'", TextView.class);
        orderSummaryDevicesFragment.tv_paymentTypeTitle = Utils.findRequiredViewAsType(view, R.id.tv_payment_type_title, "field 'tv_paymentTypeTitle'", TextView.class);
        orderSummaryDevicesFragment.tv_paymentTypeDescription = Utils.findRequiredViewAsType(view, R.id.tv_payment_type_description, "field 'tv_paymentTypeDescription'", TextView.class);
        orderSummaryDevicesFragment.tv_priceUnit = Utils.findRequiredViewAsType(view, R.id.tv_price_unit, "field 'tv_priceUnit'", TextView.class);
        orderSummaryDevicesFragment.tv_totalPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_totalPrice'", TextView.class);
        orderSummaryDevicesFragment.rv_deliveryMethod = Utils.findRequiredViewAsType(view, R.id.rv_delivery_method, "field 'rv_deliveryMethod'", RecyclerView.class);
        orderSummaryDevicesFragment.rv_deliveryDetails = Utils.findRequiredViewAsType(view, R.id.rv_delivery_details, "field 'rv_deliveryDetails'", RecyclerView.class);
        orderSummaryDevicesFragment.tv_totalPackageAmount = Utils.findRequiredViewAsType(view, R.id.total_package_amount, "field 'tv_totalPackageAmount'", TextView.class);
        orderSummaryDevicesFragment.tv_noOfDevices = Utils.findRequiredViewAsType(view, R.id.no_of_packs, "field 'tv_noOfDevices'", TextView.class);
        orderSummaryDevicesFragment.tv_totalPackageAmountUnit = Utils.findRequiredViewAsType(view, R.id.total_package_unit, "field 'tv_totalPackageAmountUnit'", TextView.class);
        // The buy view is looked up once, cast for the field, kept in buyPackageView and given the
        // click listener. Its description names both the field and the method, so a missing view
        // reports both.
        View findRequiredView = Utils.findRequiredView(view, R.id.buy_package, "field 'tv_buyPackages' and method 'onBuyButtonClicked'");
        orderSummaryDevicesFragment.tv_buyPackages = Utils.castView(findRequiredView, R.id.buy_package, "field 'tv_buyPackages'", TextView.class);
        this.buyPackageView = findRequiredView;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap opens the payment screen only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBuyButtonClicked();
            }
        });
        orderSummaryDevicesFragment.mTVVat = Utils.findRequiredViewAsType(view, R.id.tv_vat_excluded, "field 'mTVVat'", TextView.class);
        orderSummaryDevicesFragment.tv_including_vat = Utils.findRequiredViewAsType(view, R.id.tv_including_vat, "field 'tv_including_vat'", TextView.class);
        orderSummaryDevicesFragment.ll_device_installation = Utils.findRequiredViewAsType(view, R.id.device_installation_layout, "field 'll_device_installation'", LinearLayout.class);
        orderSummaryDevicesFragment.ltv_device_installation = Utils.findRequiredViewAsType(view, R.id.tv_device_installation_description, "field 'ltv_device_installation'", TextView.class);
    }
}
