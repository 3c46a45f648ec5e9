/*
 * Shows one device's detail page: name, image pager, colour and storage pickers, price with VAT,
 * points, stock state, delivery and QR rows. It is the view half of a presenter contract.
 * onCreateView reads the product id and device from the arguments, then onViewCreated hands them
 * to the presenter, which answers through the display methods. Picking a colour clears the storage
 * adapter and asks the presenter to update storage, so the next displayAllStorage builds a fresh
 * list and selects its first option. The selection lives in the presenter, and the buy and
 * notify-me handlers read it back from there.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseActivity;
import ae.quavivik.smiles.devices.sucess.SuccessPurchaseActivity;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

public class SmartPhonesDetailsFragment extends BaseFragment implements SmartPhonesDetailsContract$View {

    /**
     * Filled in displayColors with the display text of the first colour in the sorted set.
     */
    @BindView(R.id.text_color)
    TextView colorText;
    /**
     * Read from the "product_id" argument and null if that key is absent. It is used as the
     * analytics id, as an extra in both outgoing intents and as the personalization offer id.
     */
    private String mProductId;
    @BindView(R.id.tv_phone_brand)
    TextView mTVPhoneBrand;
    @BindView(R.id.tv_phone_type)
    TextView mTVPhoneType;
    @BindView(R.id.tv_buy_now)
    TextView mTVBuyNow;
    @BindView(R.id.tv_phone_price)
    TextView mTVPhonePRice;
    @BindView(R.id.tv_phone_price_unit)
    TextView mTVPhonePRiceUnit;
    @BindView(R.id.tv_vat_text)
    TextView mTVVat;
    @BindView(R.id.tv_or_points_amount)
    TextView mTVPhonePriceInPoints;
    @BindView(R.id.vp_phone_images)
    ViewPager mVPPhoneImages;
    @BindView(R.id.rv_featured_description)
    RecyclerView mRVFeaturedDescription;
    @BindView(R.id.tv_out_of_stock)
    TextView mTVOutOfStock;
    @BindView(R.id.tv_notify_me_value)
    TextView notifyMeText;
    @BindView(R.id.rv_internal_memory_size)
    RecyclerView mRVInternalMemorySize;
    @BindView(R.id.tv_start_from)
    TextView mTVStartingFrom;
    @BindView(R.id.tv_pre_order_name)
    TextView mTVPreOrder;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView mIndicator;
    @BindView(R.id.tv_was)
    TextView mTvWas;
    @BindView(R.id.lin_launching_real_partner)
    LinearLayout freeDeliveryLayout;
    @BindView(R.id.lin_free_installation)
    LinearLayout freeInstallationLayout;
    @BindView(R.id.lin_launching_real_partner_separator)
    View freeDeliverySeparator;
    @BindView(R.id.free_installation_separator)
    View freeInstallationSeparator;    
    @BindView(R.id.rl_details_layout)
    RelativeLayout layDeviceDetails;
    @BindView(R.id.tv_partner_value)
    TextView partnerValueText;

    @BindView(R.id.lin_qr_code)
    LinearLayout QRCodeLayout;
    @BindView(R.id.img_qr_code)
    ImageView QRCodeImage;
    @BindView(R.id.tv_qr_code_text)
    TextView QRCodeText;
    @BindView(R.id.qr_separator)
    View QRCodeSeparator;   

    /**
     * Replaced with a new adapter on every displayColors call.
     */
    SmartPhoneDetailsColorPickerAdapter mSmartPhoneDetailsColorPickerAdapter;
    @BindView(R.id.rv_colors_picker)
    RecyclerView mRVColorsPicker;
    @BindView(R.id.rlNotifyMe)
    RelativeLayout mRLNotifyMe;
    /**
     * Set through setPresenter and used without a null check in onViewCreated, onResume and the
     * click handlers, so it must be assigned before the view is created.
     */
    SmartPhonesDetailsContract$Presenter mPresenter;
    /**
     * Null means the next displayAllStorage builds a new adapter and auto-selects a default
     * storage option. selectColor sets it back to null for that reason.
     */
    private AllStorageAdapter allStorageAdapter;
    /**
     * Created on the first displaySmartPhonesImages call. Later calls only swap its image list.
     */
    private PhoneImagesAdapter phoneImagesAdapter;
    /**
     * Parcelable device read from the arguments in onCreateView and passed to the presenter in
     * onViewCreated.
     */
    private Device device;

    /**
     * An empty map changes nothing, so the list already shown stays. Without an adapter, it
     * installs a new one in a vertical list and selects one option as the default through
     * internalStorageClick. With an adapter, it only replaces the data, so the user's current
     * storage choice is not reapplied.
     */
    @Override
    public void displayAllStorage(HashMap<String, TreeSet<SkuCoreProperties>> allInternalStorage) {
        if (!allInternalStorage.isEmpty()) {
            if (allStorageAdapter == null) {
                allStorageAdapter = new AllStorageAdapter(allInternalStorage,
                        getActivity(), (skuCoreProperties, position) -> SmartPhonesDetailsFragment.this.internalStorageClick(skuCoreProperties, position));
                mRVInternalMemorySize.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                mRVInternalMemorySize.setAdapter(allStorageAdapter);
                // HashMap keys have no fixed order, so the default option comes from whichever key
                // the map yields first, not necessarily the first storage size added.
                ArrayList<String> allKeys = new ArrayList<>(allInternalStorage.keySet());
                if (!allKeys.isEmpty()) {
                    ArrayList<SkuCoreProperties> internalMemoryOptions = new ArrayList<>(allInternalStorage.get(allKeys.get(0)));
                    if (!internalMemoryOptions.isEmpty()) {
                        // The chosen option is wrapped in a one-element list because
                        // internalStorageClick takes a list of properties for a storage choice.
                        ArrayList<SkuCoreProperties> selectedInternalMemoryOptions = new ArrayList<>();
                        selectedInternalMemoryOptions.add(internalMemoryOptions.get(0));
                        internalStorageClick(selectedInternalMemoryOptions, 0);
                    }
                }
            } else {
                allStorageAdapter.updateInternalStorage(allInternalStorage);
                allStorageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The TreeSet is copied into a list so that picker positions follow the set's sort order. The
     * set must not be empty, since element 0 is read at once. The first colour is selected by
     * default at the end.
     */
    @Override
    public void displayColors(TreeSet<SkuCoreProperties> allColors) {
        ArrayList<SkuCoreProperties> colors = new ArrayList<>(allColors);
        colorText.setText(colors.get(0).getDisplayText());
        mSmartPhoneDetailsColorPickerAdapter = new SmartPhoneDetailsColorPickerAdapter(colors, getActivity(),
                position -> {
                    selectColor(colors, position);
                });
        if (getActivity() != null)
            mRVColorsPicker.addItemDecoration(new MarginDecoration(getActivity()));
        mRVColorsPicker.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mRVColorsPicker.setAdapter(mSmartPhoneDetailsColorPickerAdapter);
        selectColor(colors, 0);
    }

    /**
     * Builds a new adapter for the feature bullet list on every call.
     */
    @Override
    public void displayDescription(ArrayList<String> skuDescription) {
        SmartPhoneFeaturesAdapter smartPhoneFeaturesAdapter = new SmartPhoneFeaturesAdapter(skuDescription, getActivity());
        mRVFeaturedDescription.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRVFeaturedDescription.setNestedScrollingEnabled(true);
        mRVFeaturedDescription.setAdapter(smartPhoneFeaturesAdapter);
    }

    @Override
    public void displayName(Device selectedDevice) {
        mTVPhoneBrand.setText(selectedDevice.getBrand());
        mTVPhoneType.setText(selectedDevice.getName());
    }

    /**
     * Logs a shop event with the flag true, then opens the success screen in notify-me mode. It
     * passes the product id, the chosen SKU and the presenter's device.
     */
    @Override
    public void displayNotifyMeSuccess(SkuDetail skuDetail) {
        FenraNexHelper.logShop(mPresenter.getDevice().getCategoryId(), mProductId, mPresenter.getDevice().getBrand(), true);
        Intent successIntent = new Intent(getActivity(), SuccessPurchaseActivity.class);
        successIntent.putExtra("product_id", mProductId);
        successIntent.putExtra("SKU_DETAILS", skuDetail);
        successIntent.putExtra("SELECTED_DEVICE", mPresenter.getDevice());
        successIntent.putExtra("is_for_notify_me", true);
        startActivity(successIntent);
    }

    /**
     * Out of stock shows the label and the notify-me row and disables buying. The notify-me text
     * inside the row is hidden when the "devices_notify_me" feature is listed as non-eligible for
     * this user.
     */
    @Override
    public void displayOutOfStock(boolean outofStock) {
        if (outofStock) {

            mTVOutOfStock.setVisibility(View.VISIBLE);
            notifyMeText.setVisibility(!SharedPreferencesManager.getInstance().checkNonEligibleFeatures("devices_notify_me") ? View.VISIBLE : View.GONE);
            mRLNotifyMe.setVisibility(View.VISIBLE);
            mTVBuyNow.setEnabled(false);
        } else {
            mTVOutOfStock.setVisibility(View.GONE);
            mRLNotifyMe.setVisibility(View.GONE);
            mTVBuyNow.setEnabled(true);
        }
    }

    /**
     * The cast to long drops any fraction before formatting, so 1234.9 points shows as 1234.
     */
    @Override
    public void displayPoints(double points) {
        mTVPhonePriceInPoints.setText(String.format(getString(R.string.or_data_points), ValidationHelper.formatNumber((long) points)));
    }

    /**
     * Shows the pre-order label and a "starting from" price with VAT added. For example, a
     * starting price of 1000 with VAT 5 gives 1000 + (1000/100)*5 = 1050.00. The buy button text
     * changes to the pre-order string.
     */
    @Override
    public void displayPreOrder() {
        mTVPreOrder.setVisibility(View.VISIBLE);
        mTVStartingFrom.setVisibility(View.VISIBLE);
        double startFrom;
        {

            startFrom = mPresenter.getDevice().getStartingPrice();
            startFrom = startFrom + (startFrom / 100) * mPresenter.getDevice().getVatPercentage();
            mTVStartingFrom.setText(ValidationHelper.formatTwoDecimals(startFrom));
        }
        mTVBuyNow.setText(getString(R.string.pre_order));
    }

    /**
     * Works only when attached to an activity and the image URL is non-empty. An empty title keeps
     * whatever text the layout already had. Nothing here hides the QR row again.
     */
    @Override
    public void displayQRCode(String imageURL, String QRCodeTitleText) {
        if (getActivity() != null && StringUtils.isNotEmpty(imageURL)) {
            ImageUtil.loadImage(getActivity(), imageURL, QRCodeImage);

            if (StringUtils.isNotEmpty(QRCodeTitleText)) {
                QRCodeText.setText(QRCodeTitleText);
            }
            QRCodeSeparator.setVisibility(View.VISIBLE);
            QRCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For Arabic, the page indicator is mirrored with a 180 degree Y rotation so it reads right to
     * left.
     */
    @Override
    public void displaySmartPhonesImages(ArrayList<String> images) {
        if (phoneImagesAdapter == null) {
            phoneImagesAdapter = new PhoneImagesAdapter(getActivity(), images);
            mVPPhoneImages.setAdapter(phoneImagesAdapter);
            mIndicator.setViewPager(mVPPhoneImages);
            if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                mIndicator.setRotationY(180);
            }
        } else {
            phoneImagesAdapter.setImages(images);
            phoneImagesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The price including VAT is base + (base/100)*VAT. For example, 2000 with VAT 5 gives
     * 2100.00. A positive old price marks a discount: the price texts turn orange and a
     * struck-through "was" price, computed the same way, is shown. Otherwise the green and grey
     * colours are restored.
     */
    @Override
    public void displayTotalPrice(@NonNull SkuDetail skuDetail) {
        if (getActivity() != null) {
            double price = skuDetail.getPriceWithouthVat() + (skuDetail.getPriceWithouthVat() / 100) * skuDetail.getVatPercentage();

            if (skuDetail.getOldPriceWithoutVat() > 0) {
                mTVPhonePRice.setTextColor(ContextCompat.getColor(getActivity(), R.color.pumpkinOrange));
                mTVVat.setTextColor(ContextCompat.getColor(getActivity(), R.color.pumpkinOrange));
                mTVPhonePriceInPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.pumpkinOrange));
                mTVPhonePRiceUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.pumpkinOrange));
                mTVPhonePRice.setText(ValidationHelper.formatTwoDecimals(price));
                double oldPrice = skuDetail.getOldPriceWithoutVat() + (skuDetail.getOldPriceWithoutVat() / 100) * skuDetail.getVatPercentage();
                SpannableString spannableString = new SpannableString(String.format("%s %s %s", getString(R.string.was_text), ValidationHelper.formatTwoDecimals(oldPrice), getString(R.string.aed)));
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // Strikethrough starts at character 4 and runs to the end. It matches the end of
                // the label and its space only when the was-label text is three characters long.
                spannableString.setSpan(strikethroughSpan, 4, spannableString.length(), 0);
                mTvWas.setVisibility(View.VISIBLE);
                mTvWas.setText(spannableString);
            } else {
                mTVPhonePRice.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_points));
                mTVVat.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGrey));
                mTVPhonePriceInPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_points));
                mTVPhonePRiceUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_points));
                // INVISIBLE rather than GONE, so the row keeps its space and the layout does not
                // shift between discounted and normal SKUs.
                mTvWas.setVisibility(View.INVISIBLE);
                mTVPhonePRice.setText(ValidationHelper.formatTwoDecimals(price));
            }
        }
    }

    /**
     * INVISIBLE keeps the details layout's size while its content is hidden.
     */
    @Override
    public void hideLayout() {
        layDeviceDetails.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hidePoints() {
        mTVPhonePriceInPoints.setVisibility(View.GONE);
    }

    /**
     * Inflates and binds the views, then reads the arguments. The device is read only when
     * "product_id" is present too. On API 26 and up, three text views get uniform auto-sizing so
     * long prices and names fit.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_smart_phones_details, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null && getArguments().containsKey("product_id")) {
            mProductId = getArguments().getString("product_id");
            device = getArguments().getParcelable("SELECTED_DEVICE");

        }
        
        if (getActivity() != null)
            mRVInternalMemorySize.addItemDecoration(new MarginDecoration(getActivity()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mTVPhonePRice, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mTVPhoneType, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mTVStartingFrom, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }


        return view;
    }

    /**
     * Asks the presenter for resources on every resume, not just the first.
     */
    @Override
    public void onResume() {
        super.onResume();

        mPresenter.getResources();
    }

    /**
     * The device must be set before details are requested, since the presenter's responses read it
     * back through getDevice. Both values come from onCreateView, which runs first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.setDevice(device);
        mPresenter.getSmartPhoneDetails(mProductId);
        registerPersonalizationEvent();
    }


    /**
     * Stores the presenter twice: once as the typed contract presenter used here, and once in the
     * base fragment's field.
     */
    @Override
    public void setPresenter(SmartPhonesDetailsContract$Presenter presenter) {
        mPresenter = presenter;
        mBasePresenter = presenter;
    }

    /**
     * Free delivery shows the delivery and installation rows and their separators together.
     * Passing false hides nothing already shown. A non-empty partner name gets a leading space so
     * it sits apart from the preceding label.
     */
    @Override
    public void showAndDisplayFreeDeliveryLayout(boolean isFreeDelivery, String partnername) {
        if (isFreeDelivery) {
            if (partnername != null && !partnername.isEmpty())
                partnerValueText.setText(String.format(" %s", partnername));
            freeDeliveryLayout.setVisibility(View.VISIBLE);
            freeDeliverySeparator.setVisibility(View.VISIBLE);
            freeInstallationSeparator.setVisibility(View.VISIBLE);
            freeInstallationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDetailLayout() {
        layDeviceDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Records the storage choice, then sends the presenter the selected colour first, if any,
     * followed by the storage properties. Afterwards it reads the presenter's selected SKU to show
     * or hide points and to show the price. Only NumberFormatException is caught; it is printed,
     * and the price and points are left as they were.
     */
    private void internalStorageClick(ArrayList<SkuCoreProperties> skuCoreProperties, int adapterPosition) {
        mPresenter.setSelectedStorage(skuCoreProperties);
        ArrayList<SkuCoreProperties> properties = new ArrayList<>();
        if (mPresenter.getSelectedColor() != null)
            properties.add(mPresenter.getSelectedColor());
        properties.addAll(skuCoreProperties);
        mPresenter.updateStorage(properties);
        try {
            if (mPresenter.getSelectedSkuDetail().getPointsWithVat() > 0)
                displayPoints(mPresenter.getSelectedSkuDetail().getPointsWithVat());
            else
                hidePoints();
            displayTotalPrice(mPresenter.getSelectedSkuDetail());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes the whole host activity, not just this fragment.
     */
    @OnClick({R.id.iv_back_button})
    void OnBackClick() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Colour and storage fall back to empty strings when nothing is selected, and only the first
     * storage property's value is used. The "device_name" extra carries the colour value.
     * categoryId is forwarded from this fragment's own arguments.
     */
    @OnClick(R.id.tv_buy_now)
    void OnBuyClick() {
        String selectedColorText = "";
        String selectedInternalMemorySize = "";
        SkuCoreProperties selectedColor = mPresenter.getSelectedColor();
        List<SkuCoreProperties> selectedStoragePair = mPresenter.getSelectedStorage();
        if (selectedColor != null) {
            selectedColorText = selectedColor.getValue();
        }
        if (selectedStoragePair != null && !selectedStoragePair.isEmpty()) {
            selectedInternalMemorySize = selectedStoragePair.get(0).getValue();
        }

        mPresenter.logBuyDevices(selectedColorText, selectedInternalMemorySize);

        Intent intent = new Intent(getActivity(), DevicePurchaseActivity.class);
        intent.putExtra("product_id", mProductId);
        intent.putExtra("device_name", selectedColorText);
        intent.putExtra("SELECTED_DEVICE", mPresenter.getDevice());
        intent.putExtra("devices_uuid", mPresenter.getUUID());
        intent.putExtra("IS_DEVICE_AVAILABLE", mPresenter.getmDeviceCheckAvailabilityResponse());
        if (getArguments() != null) {
            intent.putExtra("categoryId", getArguments().getString("categoryId"));
        }
        startActivity(intent);
    }

    /**
     * Builds the notify-me dialog from the current colour value and first storage value, each
     * empty when unset. The device is attached only when the presenter has one.
     */
    @OnClick(R.id.rlNotifyMe)
    void OnNotifyMeClick() {
        NotifyMeDialogFragment notifyMeFragment = new NotifyMeDialogFragment();
        String selectedColorId = "";
        String selectedInternalMemorySize = "";
        SkuCoreProperties selectedColor = mPresenter.getSelectedColor();
        List<SkuCoreProperties> selectedStoragePair = mPresenter.getSelectedStorage();
        if (selectedColor != null) {
            selectedColorId = selectedColor.getValue();
        }
        if (selectedStoragePair != null && !selectedStoragePair.isEmpty()) {
            selectedInternalMemorySize = selectedStoragePair.get(0).getValue();
        }

        Bundle bundle = new Bundle();
        if (mPresenter.getDevice() != null) {
            bundle.putParcelable("SELECTED_DEVICE", mPresenter.getDevice());
        }
        notifyMeFragment.setArguments(bundle);

        // Effectively final copies are needed because the locals above are reassigned, and the
        // lambda can only capture values that are not.
        String finalSelectedInternalMemorySize = selectedInternalMemorySize;
        String finalSelectedColorId = selectedColorId;
        // On confirm, it sends the dialog's email and phone with the captured selection to the
        // presenter, then dismisses the dialog.
        notifyMeFragment.onPositive(v -> {
            mPresenter.notifyMe(notifyMeFragment.getEmail(), notifyMeFragment.getPhoneNumber(), finalSelectedColorId, finalSelectedInternalMemorySize);
            notifyMeFragment.dismiss();
        });
        notifyMeFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Sends a "latest_devices" personalization event with the account type. The offer id is set
     * only for a non-empty product id and the banner type only for a non-empty device name, so
     * missing values leave those fields unset.
     */
    private void registerPersonalizationEvent() {
        RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();

        request.setEventName("latest_devices");
        request.setSource(personalizationSource);
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        if (mProductId != null && !mProductId.isEmpty()) {
            request.setOfferId(mProductId);
        }
        if (device != null && device.getName() != null && !device.getName().isEmpty()) {
            request.setBannerType(device.getName());
        }

        request.setSource(personalizationSource);

        mPresenter.registerPersonalizationEvent(request);
    }

    /**
     * Clearing allStorageAdapter makes the next displayAllStorage rebuild the storage list for
     * this colour and auto-select its default. Only the colour is sent to updateStorage. The
     * position must be a valid index into the list.
     */
    private void selectColor(ArrayList<SkuCoreProperties> skuCoreProperties, int adapterPosition) {
        allStorageAdapter = null;
        SkuCoreProperties selectedColor = skuCoreProperties.get(adapterPosition);
        mPresenter.setSelectedColor(selectedColor);
        ArrayList<SkuCoreProperties> properties = new ArrayList<>();
        properties.add(selectedColor);
        mPresenter.updateStorage(properties);
    }
}
