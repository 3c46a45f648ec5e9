/*
 * Shows a bottom-sheet dialog with price-range, brand, colour and storage-capacity filters, and
 * keeps the filter state in an injected presenter. onCreateView inflates and binds the layout,
 * sizes the sheet to 80% of the screen height, injects the presenter, passes it any
 * GetDevicesResponse from the arguments, and draws the presenter's Filter with setData. Brand and
 * colour taps open child sheets with request codes 2 and 3. Their results come back through
 * onActivityResult, update the presenter and redraw the sheet. Releasing the slider, tapping a
 * capacity chip or tapping reset asks the presenter for devices. Apply sends the current response
 * and filter count to the target fragment and closes the sheet.
 */
package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.devices.Brand;
import ae.quavivik.smiles.core.models.devices.Capacity;
import ae.quavivik.smiles.core.models.devices.DeviceColor;
import ae.quavivik.smiles.core.models.devices.Filter;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsFragment;
import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsFragment;
import ae.quavivik.smiles.devices.device_filter.dagger.DaggerSmartPhoneFilterComponent;
import ae.quavivik.smiles.devices.device_filter.dagger.SmartPhoneFilterModule;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.CustomDialogInterface;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;

import javax.inject.Inject;

import static android.app.Activity.RESULT_OK;

/**
 * Implements the view contract and the dialog callback interface. The dialog callbacks and the
 * progress and error hooks have empty bodies here, so presenter calls to them do not change the
 * screen.
 */
public class SmartPhonesFilterFragment extends BottomSheetDialogFragment implements SmartPhonesFilterContract$View, CustomDialogInterface {

    @BindView(R.id.tv_slider_left)
    TextView mTVSliderLeft;
    @BindView(R.id.tv_slider_right)
    TextView mTVSliderRight;
    @BindView(R.id.range_slider)
    MultiSlider mSliderRange;
    @BindView(R.id.tv_static_slider_left)
    TextView mTVStaticSliderLeft;
    @BindView(R.id.tv_static_slider_right)
    TextView mTVStaticSliderRight;
    @BindView(R.id.tv_selected_brand)
    TextView mTVSelectedBrand;
    @BindView(R.id.tv_selected_color)
    TextView mTVSelectedColor;
    @BindView(R.id.rv_internal_memory_size)
    RecyclerView mRVInternalMemorySize;

    @BindView(R.id.rl_filter_dialog_container)
    RelativeLayout mRLFilterContainer;
    @BindView(R.id.iv_brand)
    ImageView mIVBrand;
    @BindView(R.id.iv_color)
    ImageView mIVColor;

    @BindView(R.id.tv_brand)
    TextView tvBrands;
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrands;

    @BindView(R.id.tv_colors)
    TextView tvColors;
    @BindView(R.id.rl_color)
    RelativeLayout rlColors;

    @BindView(R.id.tv_capacity)
    TextView tvCapacity;

    /**
     * Assigned by the Dagger injection in onCreateView, which runs only when the fragment has
     * arguments. Without arguments it stays null, which is why onDestroy checks it before
     * unsubscribing.
     */
    @Inject
    SmartPhonesFilterPresenter mPresenter;
    SmartPhoneFilterInternalStorageAdapter mSmartPhoneDetailsInternalStorageAdapter;
    /**
     * This is the single list instance owned by the capacity adapter. displayInternalStorages
     * clears and refills it in place, so the adapter sees new contents without being rebuilt.
     */
    private ArrayList<Capacity> internalStorages = new ArrayList<>();

    public SmartPhonesFilterPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The presenter arrives through field injection rather than this setter.
     */
    @Override
    public void setPresenter(SmartPhonesFilterContract$Presenter presenter) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mRootView = inflater.inflate(R.layout.fragment_smart_phones_filter, container, false);
        ButterKnife.bind(this, mRootView);

        // If there is no activity the metrics stay zeroed, so height is 0 and the container gets
        // zero height. For example, a 2000 px tall display gives 1600 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null)
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (height * .8));
        mRLFilterContainer.setLayoutParams(params);

        // MULTIPLY with black darkens the brand and colour icons.
        mIVBrand.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.MULTIPLY);
        mIVColor.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.MULTIPLY);

        // The module receives this view and the "categoryId" argument. The presenter exists only
        // after this block, and every getPresenter() call below depends on it.
        if (getArguments() != null) {
            DaggerSmartPhoneFilterComponent.builder()
                    .appComponent(((AppControl) getActivity().getApplication()).getAppComponent())
                    .smartPhoneFilterModule(new SmartPhoneFilterModule(this, getArguments().getString("categoryId")))
                    .build().inject(this);
        }

        // The response must reach the presenter before getFilters() is read on the next step.
        // Otherwise setData draws the presenter's existing filter state.
        if (getArguments() != null) {
            if (getArguments().containsKey("DEVICES_RESPONSE")) {
                GetDevicesResponse devicesResponse = getArguments().getParcelable("DEVICES_RESPONSE");
                getPresenter().setDevicesResponse(devicesResponse);
            }
        }

        setData(getPresenter().getFilters());

        return mRootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {

            // Codes 2 and 3 are the target request codes set in OnBrandsClick and OnColorClick. A
            // result from either replaces the presenter's response and redraws every section.
            if (requestCode == 2 || requestCode == 3) {
                if (data != null) {
                    if (data.hasExtra("DEVICES_RESPONSE")) {
                        GetDevicesResponse devicesResponse = data.getParcelableExtra("DEVICES_RESPONSE");
                        getPresenter().setDevicesResponse(devicesResponse);
                        setData(getPresenter().getFilters());
                    }
                }
            }
        }
    }

    @Override
    public void setData(Filter filter) {

        // A null filter leaves the current UI untouched.
        if (filter == null)
            return;

        initSlider(filter);
        setBrandFilterCount(filter.getBrands());
        setColorFilterCount(filter.getDeviceColors());
        displayInternalStorages(filter.getCapacities());

        // Each section is hidden when its list in the presenter's filter is null or empty and
        // shown otherwise. These checks read getPresenter().getFilters() rather than the filter
        // parameter.
        if (getPresenter().getFilters() != null) {

            if ((getPresenter().getFilters().getBrands() == null)
                    || (getPresenter().getFilters().getBrands() != null
                    && getPresenter().getFilters().getBrands().size() == 0)) {
                rlBrands.setVisibility(View.GONE);
                tvBrands.setVisibility(View.GONE);
            } else {
                rlBrands.setVisibility(View.VISIBLE);
                tvBrands.setVisibility(View.VISIBLE);
            }

            if ((getPresenter().getFilters().getDeviceColors() == null)
                    || (getPresenter().getFilters().getDeviceColors() != null
                    && getPresenter().getFilters().getDeviceColors().size() == 0)) {
                rlColors.setVisibility(View.GONE);
                tvColors.setVisibility(View.GONE);
            } else {
                rlColors.setVisibility(View.VISIBLE);
                tvColors.setVisibility(View.VISIBLE);

            }

            if ((getPresenter().getFilters().getCapacities() == null)
                    || (getPresenter().getFilters().getCapacities() != null
                    && getPresenter().getFilters().getCapacities().size() == 0)) {
                mRVInternalMemorySize.setVisibility(View.GONE);
                tvCapacity.setVisibility(View.GONE);
            } else {
                mRVInternalMemorySize.setVisibility(View.VISIBLE);
                tvCapacity.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reports back through the target fragment's onActivityResult with the caller's request code,
     * so whoever opened this sheet must have set a target fragment.
     */
    @OnClick(R.id.tv_apply_filters)
    void OnApplyFilterClick() {

        Intent intent = new Intent();
        intent.putExtra("DEVICES_RESPONSE", getPresenter().getDevicesResponse());
        intent.putExtra("num_of_filters", getPresenter().calculateNumberOfFilters());
        getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_OK, intent);
        dismiss();
    }

    @OnClick(R.id.rl_brand)
    void OnBrandsClick() {

        SmartPhonesFilterBrandsFragment smartPhonesFilterBrandsFragment = new SmartPhonesFilterBrandsFragment();

        // Reuses this fragment's own arguments bundle, so extras such as categoryId reach the
        // child. Overwriting DEVICES_RESPONSE also updates this fragment's arguments to the
        // presenter's latest response.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putParcelable("DEVICES_RESPONSE", getPresenter().getDevicesResponse());

        smartPhonesFilterBrandsFragment.setArguments(bundle);
        // Request code 2 routes the brand sheet's result into the branch in onActivityResult.
        smartPhonesFilterBrandsFragment.setTargetFragment(this, 2);
        smartPhonesFilterBrandsFragment.show(getFragmentManager(), smartPhonesFilterBrandsFragment.getTag());
    }

    @OnClick(R.id.rl_color)
    void OnColorClick() {

        SmartPhonesFilterColorsFragment smartPhonesFilterColorsFragment = new SmartPhonesFilterColorsFragment();

        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putParcelable("DEVICES_RESPONSE", getPresenter().getDevicesResponse());

        smartPhonesFilterColorsFragment.setArguments(bundle);
        // Request code 3 routes the colour sheet's result into the same branch as brands.
        smartPhonesFilterColorsFragment.setTargetFragment(this, 3);
        smartPhonesFilterColorsFragment.show(getFragmentManager(), smartPhonesFilterColorsFragment.getTag());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is null when the fragment was created without arguments, since injection
        // was skipped.
        if (mPresenter != null)
            getPresenter().unSubscribe();
        super.onDestroy();
    }

    @Override
    public void onPositive(Dialog mDialog, View mView, String errorMsg) {

    }

    @Override
    public void onNegative(Dialog mDialog, View mView, String errorMsg) {

    }

    @Override
    public void onResend(Dialog mDialog, View mView, String errorMsg) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showProgressbar() {

    }

    @Override
    public void showErrorDialog(String errorMessage) {

    }

    @Override
    public void showGeneralError() {

    }

    /**
     * Counts brands whose isSelected() is true. For example, five brands with two selected show
     * the numbered label formatted with "2". With none selected it shows the plain label, and with
     * a null list the text is left unchanged.
     */
    private void setBrandFilterCount(ArrayList<Brand> brands) {

        if (null == brands)
            return;

        int temp = 0;

        for (Brand brand : brands) {
            if (brand.isSelected())
                temp = temp + 1;
        }

        if (temp > 0) {
            mTVSelectedBrand.setText(String.format(getString(R.string.selected_brand_with_number), String.valueOf(temp)));
        } else {
            mTVSelectedBrand.setText(getString(R.string.selected_brand));
        }

    }

    private void setColorFilterCount(ArrayList<DeviceColor> colors) {

        if (null == colors)
            return;

        // The count is skipped until the presenter has been injected.
        if (getPresenter() == null)
            return;

        int counter = 0;

        for (DeviceColor color : colors) {
            if (color.isSelected()) {
                counter = counter + 1;
            }
        }

        if (counter == 0) {
            mTVSelectedColor.setText(getString(R.string.selected_color));
        } else {
            mTVSelectedColor.setText(String.format(getString(R.string.selected_color_with_number), String.valueOf(counter)));
        }

    }

    /**
     * Configures the two-thumb price slider. Thumb 0 holds the selected minimum and thumb 1 the
     * selected maximum, within the filter's default min–max bounds, which are also shown as static
     * AED labels.
     */
    public void initSlider(Filter filter) {

        if (filter == null)
            return;

        mTVStaticSliderLeft.setText(String.format(getString(R.string.amount_aed),
                String.valueOf(filter.getPriceRangeMinDefault())));
        mTVStaticSliderRight.setText(String.format(getString(R.string.amount_aed),
                String.valueOf(filter.getPriceRangeMaxDefault())));

        // The slider is first given bounds of 0 to 100. These are replaced with the filter's
        // defaults after the thumb listener is attached.
        mSliderRange.setMin(0);
        mSliderRange.setMax(100);

        // Thumb 0 moves the left value label and any other thumb moves the right one. Each label
        // is repositioned relative to its own thumb drawable.
        mSliderRange.setOnThumbValueChangeListener((multiSlider, thumb, thumbIndex, value) -> {
            if (thumbIndex == 0) {
                updateSliderRangeTextForStart(mTVSliderLeft, value, thumbIndex);
            } else {
                updateSliderRangeTextForEnd(mTVSliderRight, value, thumbIndex);
            }
        });

        mSliderRange.setMax(filter.getPriceRangeMaxDefault());
        mSliderRange.setMin(filter.getPriceRangeMinDefault());

        mSliderRange.getThumb(0).setValue(filter.getPriceRangeMinSelected());
        mSliderRange.getThumb(0).setThumb(AppCompatResources.getDrawable(getContext(), R.drawable.slider_icon));
        mSliderRange.getThumb(1).setThumb(AppCompatResources.getDrawable(getContext(), R.drawable.slider_icon));
        mSliderRange.getThumb(1).setValue(filter.getPriceRangeMaxSelected());
        mSliderRange.getThumb(1).setRange(getTintedDrawable(AppCompatResources.getDrawable(getContext(),
                R.drawable.slider_bar_9_patch), ContextCompat.getColor(getContext(), R.color.colorPrimary)));

        // Thumb offsets depend on whether the presenter's language is "ar" (case-insensitive).
        if (getPresenter().getCurrentLang() != null
                && getPresenter().getCurrentLang().equalsIgnoreCase("ar")) {
            mSliderRange.getThumb(0).setThumbOffset((int) getResources().getDimension(R.dimen.x_13));
            mSliderRange.getThumb(1).setThumbOffset((int) getResources().getDimension(R.dimen.x_5));
        } else {
            mSliderRange.getThumb(0).setThumbOffset((int) getResources().getDimension(R.dimen.x_2));
            mSliderRange.getThumb(1).setThumbOffset((int) getResources().getDimension(R.dimen.x_11));
        }

        // The selected values are applied again 500 ms later, posted on the static label views.
        mTVStaticSliderLeft.postDelayed(() -> {
            mSliderRange.getThumb(0).setValue(filter.getPriceRangeMinSelected());
        }, 500);

        mTVStaticSliderRight.postDelayed(() -> {
            mSliderRange.getThumb(1).setValue(filter.getPriceRangeMaxSelected());
        }, 500);

        mSliderRange.setOnTrackingChangeListener(new MultiSlider.OnTrackingChangeListener() {
            @Override
            public void onStartTrackingTouch(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex) {
            }

            @Override
            public void onStopTrackingTouch(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex) {
                // getDevicesByPrice receives the upper thumb's value first and the lower thumb's
                // value second.
                getPresenter().getDevicesByPrice(String.valueOf(mSliderRange.getThumb(1).getValue()),
                        String.valueOf(mSliderRange.getThumb(0).getValue()));
                updateSliderRangeTextForStart(mTVSliderLeft, mSliderRange.getThumb(0).getValue(), 0);
                updateSliderRangeTextForEnd(mTVSliderRight, mSliderRange.getThumb(1).getValue(), 1);

            }
        });

        // The left label is set from the selected minimum 600 ms later, after the delayed thumb
        // values at 500 ms.
        mSliderRange.postDelayed(() -> {
            updateSliderRangeTextForStart(mTVSliderLeft, filter.getPriceRangeMinSelected(), 0);
        }, 600);
    }

    /**
     * mutate() gives this drawable its own state, so tinting does not change other drawables
     * loaded from the same resource. A null drawable or a colour of 0 returns the input unchanged.
     */
    private Drawable getTintedDrawable(Drawable drawable, int color) {
        if (drawable != null && color != 0) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    /**
     * Places the label at the thumb's left bound plus half its intrinsic width, which is its
     * horizontal centre. For example, left 100 and width 40 give x = 120. Both language branches
     * compute the same position.
     */
    private void updateSliderRangeTextForEnd(TextView sliderValue, int value, int thumbIndex) {
        sliderValue.setText(String.valueOf(value));

        if (getPresenter().getCurrentLang() != null
                && getPresenter().getCurrentLang().equalsIgnoreCase("ar")) {
            sliderValue.setX(mSliderRange.getThumb(thumbIndex).getThumb().getBounds().left
                    + mSliderRange.getThumb(thumbIndex).getThumb().getIntrinsicWidth() / 2);
        } else {
            sliderValue.setX(mSliderRange.getThumb(thumbIndex).getThumb().getBounds().left
                    + mSliderRange.getThumb(thumbIndex).getThumb().getIntrinsicWidth() / 2);
        }

    }

    /**
     * For "ar" the label is centred on the thumb, the same as in the end variant. Otherwise it is
     * aligned to the thumb's right bound, for example x = 140 for left 100 and width 40.
     */
    private void updateSliderRangeTextForStart(TextView sliderValue, int value, int thumbIndex) {
        sliderValue.setText(String.valueOf(value));

        if (getPresenter().getCurrentLang() != null
                && getPresenter().getCurrentLang().equalsIgnoreCase("ar")) {
            sliderValue.setX(mSliderRange.getThumb(thumbIndex).getThumb().getBounds().left
                    + mSliderRange.getThumb(thumbIndex).getThumb().getIntrinsicWidth() / 2);
        } else {
            sliderValue.setX(mSliderRange.getThumb(thumbIndex).getThumb().getBounds().right);
        }
    }

    /**
     * On the first non-null call this creates the adapter, margin decoration and chips layout
     * manager. Later calls only refill the shared list and notify the adapter. A null list keeps
     * the chips already shown.
     */
    public void displayInternalStorages(ArrayList<Capacity> internalStorages) {
        if (null == internalStorages)
            return;

        this.internalStorages.clear();
        this.internalStorages.addAll(internalStorages);

        if (mSmartPhoneDetailsInternalStorageAdapter == null) {
            mSmartPhoneDetailsInternalStorageAdapter = new SmartPhoneFilterInternalStorageAdapter(this.internalStorages,
                    getActivity(), selectedPosition -> {
                // The tapped position indexes the shared list, so the presenter receives the id of
                // the capacity chip that was tapped.
                getPresenter().getDevices(this.internalStorages.get(selectedPosition).getId());
            });
            if (getActivity() != null)
                mRVInternalMemorySize.addItemDecoration(new MarginDecoration(getActivity()));
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                    .setOrientation(1)
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build();
            mRVInternalMemorySize.setLayoutManager(chipsLayoutManager);
            mRVInternalMemorySize.setAdapter(mSmartPhoneDetailsInternalStorageAdapter);
        } else {
            mSmartPhoneDetailsInternalStorageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks the presenter for devices with a null capacity id. The sheet redraws only when the
     * presenter calls setData.
     */
    @OnClick(R.id.rl_reset)
    void OnResetClick() {
        getPresenter().getDevices(null);
    }

}
