/*
 * Shows the order summary for buying devices: the account number, the chosen payment option, the
 * device count and price, and lists of delivery addresses and delivery methods. onCreateView reads
 * the arguments, fills the fixed text and asks the presenter for the delivery lists. The presenter
 * answers through the View callbacks, which set totalPrice and deliveryChargesFees and redraw the
 * total. Tapping an address enables buy and records it, and opening the address screen reloads
 * both lists on a successful result. Buying passes the selections and arguments on to the payment
 * screen.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.DeliveryMethodsModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesRequest;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoDetailsActivity;
import ae.quavivik.smiles.devices.device_payment.DevicesPaymentActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class OrderSummaryDevicesFragment extends BaseFragment implements OrderSummaryDevicesContract$View {
    /**
     * Built anew on each fillDeliveryAddresses call and null until the first address list arrives,
     * which is why deleteAddress checks it.
     */
    DeliveryAddressItemAdapter deliveryAddressItemAdapter;
    @BindView(R.id.device_installation_layout)
    LinearLayout ll_device_installation;
    @BindView(R.id.tv_device_installation_description)
    TextView ltv_device_installation;
    /**
     * The same list object the address adapter shows; the row callbacks index into it by position.
     */
    ArrayList<DeliveryAddressModel> mDeliveryAddressModelArrayList;
    ArrayList<DeliveryMethodsModel> mDeliveryMethodsModelArrayList;
    private Device mDevice;
    OrderSummaryDevicesContract$Presenter mPresenter;
    @BindView(R.id.tv_vat_excluded)
    TextView mTVVat;
    PaymentAccount paymentAccount;
    View rootView;
    @BindView(R.id.rv_delivery_details)
    RecyclerView rv_deliveryDetails;
    @BindView(R.id.rv_delivery_method)
    RecyclerView rv_deliveryMethod;
    /**
     * Set only when an address row is tapped; until then it stays null and is passed as null to
     * the payment screen.
     */
    DeliveryAddressModel selectedDeliveryAddressModel;
    /**
     * Set only by tapping a delivery method; before any tap the first method's charges are applied
     * without setting this.
     */
    DeliveryMethodsModel selectedDeliveryMethodsModel;
    DevicePaymentOption selectedDevicePaymentOption;
    /**
     * Price of all devices without delivery; it stays 0.0 until setTotalPrice runs.
     */
    private double totalPrice;
    @BindView(R.id.buy_package)
    TextView tv_buyPackages;
    @BindView(R.id.tv_including_vat)
    TextView tv_including_vat;
    @BindView(R.id.no_of_packs)
    TextView tv_noOfDevices;
    @BindView(R.id.number)
    TextView tv_number;
    @BindView(R.id.tv_payment_type_description)
    TextView tv_paymentTypeDescription;
    @BindView(R.id.tv_payment_type_title)
    TextView tv_paymentTypeTitle;
    @BindView(R.id.tv_price_unit)
    TextView tv_priceUnit;
    @BindView(R.id.total_package_amount)
    TextView tv_totalPackageAmount;
    @BindView(R.id.total_package_unit)
    TextView tv_totalPackageAmountUnit;
    @BindView(R.id.tv_price)
    TextView tv_totalPrice;
    /**
     * Delivery charge sent to the payment screen; it stays zero until a non-empty delivery method
     * list arrives.
     */
    double deliveryChargesFees = 0.0d;
    /**
     * Stays at one device when the arguments carry no NO_OF_DEVICES.
     */
    int deviceCount = 1;

    /**
     * Request code 3 ties this launch to the reload in onActivityResult. The address is null when
     * started from the adapter's first callback, and the tapped row otherwise.
     */
    private void startDeliveryInfo(DeliveryAddressModel deliveryAddressModel) {
        Intent intent = new Intent(getActivity(), DeliveryInfoDetailsActivity.class);
        intent.putExtra("DELIVERY_ADDRESS", deliveryAddressModel);
        intent.putExtra("account", this.paymentAccount);
        if (getArguments() != null) {
            intent.putExtra("categoryId", getArguments().getString("categoryId"));
        }
        startActivityForResult(intent, 3);
    }


    /**
     * Sends an empty request, and sends nothing while no presenter is attached.
     */
    public void callService() {
        GetDeliveryMethodsAddressesRequest getDeliveryMethodsAddressesRequest = new GetDeliveryMethodsAddressesRequest();
        if (this.mPresenter != null) {
            this.mPresenter.getDeliveryMethodsAddressesList(getDeliveryMethodsAddressesRequest);
        }
    }

    /**
     * Redraws every row from mDeliveryAddressModelArrayList, the list the adapter shares.
     */
    public void deleteAddress(DeliveryAddressModel deliveryAddressModel) {
        if (this.deliveryAddressItemAdapter != null) {
            this.deliveryAddressItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only false has an effect and disables buy; true leaves the button as it is, since selecting
     * an address is what enables it.
     */
    public void enableBuyIfNoAddressExist(boolean z) {
        if (!z) {
            this.tv_buyPackages.setEnabled(z);
        }
    }

    public void fillDeliveryAddresses(ArrayList<DeliveryAddressModel> arrayList) {
        this.mDeliveryAddressModelArrayList = arrayList;
        // Callbacks in order: open the address screen with no address; select row i, which enables
        // buy and stores the row; delete row i through the presenter; open the address screen for
        // row i.
        this.deliveryAddressItemAdapter = new DeliveryAddressItemAdapter(getActivity(), this.mDeliveryAddressModelArrayList, () -> OrderSummaryDevicesFragment.this.startDeliveryInfo(null), i -> {
            OrderSummaryDevicesFragment.this.tv_buyPackages.setEnabled(true);
            OrderSummaryDevicesFragment.this.selectedDeliveryAddressModel = OrderSummaryDevicesFragment.this.mDeliveryAddressModelArrayList.get(i);
        }, i -> OrderSummaryDevicesFragment.this.mPresenter.deleteAddressForDelivery(arrayList.get(i)), i -> OrderSummaryDevicesFragment.this.startDeliveryInfo(arrayList.get(i)));
        this.rv_deliveryDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rv_deliveryDetails.setNestedScrollingEnabled(false);
        this.rv_deliveryDetails.setAdapter(this.deliveryAddressItemAdapter);
    }

    public void fillDeliveryMethods(ArrayList<DeliveryMethodsModel> arrayList) {
        try {
            // A null or empty list leaves the total and deliveryChargesFees unchanged but still
            // installs an adapter.
            if (!(arrayList == null || arrayList.size() == 0)) {
                // Before any tap the first method's charges are applied. With totalPrice 2000.0
                // and charges 25.0, the view shows 2025.0 as formatted by ValidationHelper. If
                // setTotalPrice has not run yet, totalPrice is 0.0 and only the charges show.
                this.tv_totalPackageAmount.setText(ValidationHelper.formatTwoDecimals(Double.valueOf(this.totalPrice + arrayList.get(0).getCharges())));
                this.deliveryChargesFees = arrayList.get(0).getCharges();
            }
            this.mDeliveryMethodsModelArrayList = arrayList;
            DeliveryTypeAdapter deliveryTypeAdapter = new DeliveryTypeAdapter(arrayList, getActivity(), i -> {
                // A tap on row i replaces the fee with that row's charges and redraws totalPrice
                // plus the fee.
                OrderSummaryDevicesFragment.this.selectedDeliveryMethodsModel = OrderSummaryDevicesFragment.this.mDeliveryMethodsModelArrayList.get(i);
                OrderSummaryDevicesFragment.this.deliveryChargesFees = OrderSummaryDevicesFragment.this.selectedDeliveryMethodsModel.getCharges();
                OrderSummaryDevicesFragment.this.tv_totalPackageAmount.setText(ValidationHelper.formatTwoDecimals(Double.valueOf(OrderSummaryDevicesFragment.this.totalPrice + OrderSummaryDevicesFragment.this.deliveryChargesFees)));
            });
            this.rv_deliveryMethod.setLayoutManager(new LinearLayoutManager(getContext()));
            this.rv_deliveryMethod.setNestedScrollingEnabled(false);
            this.rv_deliveryMethod.setAdapter(deliveryTypeAdapter);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the fixed text from fields read in onCreateView. Without a payment option only the
     * account number is shown.
     */
    public void initUI() {
        if (this.paymentAccount != null) {
            this.tv_number.setText(this.paymentAccount.getAccountNumber());
        }
        if (this.selectedDevicePaymentOption != null) {
            this.tv_paymentTypeDescription.setText(this.selectedDevicePaymentOption.getPayTypeDesc());
            this.tv_totalPackageAmountUnit.setText(getString(R.string.aed));
            tv_noOfDevices.setText(getResources().getQuantityString(R.plurals.devices, deviceCount, deviceCount));
            this.tv_priceUnit.setText(this.selectedDevicePaymentOption.getPriceUnit());
            // Smart pay is recognised by comparing the description with the localized
            // R.string.smart_pay text, so the two must match in the current language.
            if (this.selectedDevicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay))) {
                // Smart pay shows a monthly title built from the duration and puts the VAT note in
                // both VAT views. Other options show the duration alone and set only mTVVat.
                this.tv_paymentTypeTitle.setText(getString(R.string.month_amount, this.selectedDevicePaymentOption.getDuration()));
                this.tv_including_vat.setText(getString(R.string.includes_vat));
                this.mTVVat.setText(getString(R.string.includes_vat));
            } else {
                this.tv_paymentTypeTitle.setText(this.selectedDevicePaymentOption.getDuration());
                this.mTVVat.setText(getString(R.string.includes_vat));
            }

            // The installation block appears only for drop-shipped devices that have a payment
            // option, and mDevice must be non-null here. A seller name is appended after a space
            // when present.
            if (mDevice.getDropShippingFlag()) {
                if (mDevice.getDropShippingSeller() != null && !mDevice.getDropShippingSeller().isEmpty())
                    ltv_device_installation.setText(getString(R.string.device_installation_description).concat(String.format(" %s", mDevice.getDropShippingSeller())));
                ll_device_installation.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any other request code, and any result other than RESULT_OK, is only passed to super.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload addresses and methods once the address screen reports success.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            callService();
        }
    }

    /**
     * No id is given here; the generated binding attaches this method to R.id.buy_package.
     */
    @OnClick
    public void onBuyButtonClicked() {
        Intent intent = new Intent(getActivity(), DevicesPaymentActivity.class);
        // Logging and the uuid extra happen only when the arguments carry devices_uuid; the log
        // uses the selected address's id.
        if (getArguments() != null && getArguments().containsKey("devices_uuid")) {
            mPresenter.logBuyDevices(selectedDeliveryAddressModel.getId(), getArguments().getString("devices_uuid"));
            intent.putExtra("devices_uuid", getArguments().getString("devices_uuid"));
        }
        intent.putExtra("SELECTED_PAYMENT_OPTION", this.selectedDevicePaymentOption);
        intent.putExtra("account", this.paymentAccount);
        intent.putExtra("selected_delivery_address", this.selectedDeliveryAddressModel);
        // The remaining extras are copied from the fragment arguments. The delivery fee is the
        // latest value of deliveryChargesFees.
        intent.putExtra("product_id", getArguments().getString("product_id"));
        intent.putExtra("SELECTED_DEVICE", (Device) getArguments().getParcelable("SELECTED_DEVICE"));
        intent.putExtra("NO_OF_DEVICES", getArguments().getInt("NO_OF_DEVICES"));
        intent.putExtra("stock_type", getArguments().getInt("stock_type"));
        intent.putExtra("delivery_charging_fees", this.deliveryChargesFees);
        intent.putExtra("categoryId", getArguments().getString("categoryId"));
        startActivity(intent);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is kept in rootView, so when the view is created again, the argument
        // reads, text setup and service call do not repeat.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_order_summary_devices, viewGroup, false);
            // The cast requires the host to be OrderSummaryDevicesDetailsActivity.
            if (getActivity() != null) {
                ((OrderSummaryDevicesDetailsActivity) getActivity()).hideKeyBoard();
            }
            // Binding must come before initUI and callService, which write to the bound views or
            // lead to callbacks that do.
            ButterKnife.bind(this, this.rootView);
            if (getArguments() != null && getArguments().containsKey("account")) {
                this.paymentAccount = (PaymentAccount) getArguments().getParcelable("account");
            }
            if (getArguments() != null && getArguments().containsKey("SELECTED_PAYMENT_OPTION")) {
                this.selectedDevicePaymentOption = (DevicePaymentOption) getArguments().get("SELECTED_PAYMENT_OPTION");
            }
            if (getArguments() != null && getArguments().containsKey("NO_OF_DEVICES")) {
                deviceCount = getArguments().getInt("NO_OF_DEVICES");
            }
            // The device is read before setDevice and initUI; initUI needs it for the installation
            // check.
            mDevice = (Device) getArguments().getParcelable("SELECTED_DEVICE");
            // The presenter gets the device only if setPresenter has already run.
            if (mPresenter != null && getArguments() != null)
                mPresenter.setDevice(mDevice);
            initUI();
            callService();
        }
        return this.rootView;
    }

    /**
     * Stores the presenter both in the base class's mBasePresenter and in the typed field this
     * screen calls.
     */
    public void setPresenter(OrderSummaryDevicesContract$Presenter orderSummaryDevicesContract$Presenter) {
        this.mBasePresenter = orderSummaryDevicesContract$Presenter;
        this.mPresenter = orderSummaryDevicesContract$Presenter;
    }

    /**
     * The total is the device count times a price with VAT: the SKU price for options other than
     * smart pay, and the option's own price for smart pay. For example, 2 devices at 1500.0 give
     * 3000.0. selectedDevicePaymentOption must be non-null. Both total views then show the price
     * without delivery, and delivery charges are added again only by fillDeliveryMethods or a
     * method tap.
     */
    public void setTotalPrice(SkuDetail skuDetail) {
        try {
            if (!this.selectedDevicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay))) {
                this.totalPrice = (double) this.deviceCount * skuDetail.getPriceWithVat();
                this.tv_totalPackageAmount.setText(ValidationHelper.formatTwoDecimals(Double.valueOf(this.totalPrice)));
                this.tv_totalPrice.setText(ValidationHelper.formatTwoDecimals(Double.valueOf(this.totalPrice)));
            } else {
                this.totalPrice = (double) this.deviceCount * this.selectedDevicePaymentOption.getPriceWithVAT();
                this.tv_totalPackageAmount.setText(ValidationHelper.formatTwoDecimals(Double.valueOf(this.totalPrice)));
                this.tv_totalPrice.setText(ValidationHelper.formatTwoDecimals(Double.valueOf(this.totalPrice)));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
