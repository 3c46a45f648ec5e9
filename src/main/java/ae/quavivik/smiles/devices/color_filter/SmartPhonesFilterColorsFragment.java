/*
 * A bottom-sheet dialog that lists the device colors from a GetDevicesResponse and lets the user
 * pick one. onCreateView injects a presenter for the categoryId argument, gives it any response
 * passed as an argument, and draws the colors from that response. Tapping a color asks the
 * presenter to refetch devices for that color id, and the presenter then calls setData with the
 * new response. The apply button returns the presenter's latest stored response to the target
 * fragment under DEVICES_RESPONSE and closes the sheet.
 */
package ae.quavivik.smiles.devices.color_filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.devices.DeviceColor;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.devices.color_filter.dagger.DaggerSmartPhoneFilterColorsComponent;
import ae.quavivik.smiles.devices.color_filter.dagger.SmartPhoneFilterColorsModule;
import ae.quavivik.smiles.interfaces.CustomDialogInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class SmartPhonesFilterColorsFragment extends BottomSheetDialogFragment implements SmartPhonesFilterColorsContract$View, CustomDialogInterface {

    @Inject
    SmartPhonesFilterColorsPresenter mPresenter;
    @BindView(R.id.rl_filter_dialog_container)
    LinearLayout mRLFilterContainer;
    @BindView(R.id.lv_brands)
    RecyclerView mLVBrands;
    @BindView(R.id.rl_reset)
    View resetLayout;
    @BindView(R.id.tv_smart_phone_filter_brand)
    TextView headerText;
    /**
     * The adapter holds this same list, so setData refills it in place and then only needs a
     * notify call.
     */
    private ArrayList<DeviceColor> deviceColors = new ArrayList<>();
    private ColorFilterAdapter mColorFilterAdapter;
    private GetDevicesResponse getDevicesResponse;

    public SmartPhonesFilterColorsContract$Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * The annotation carries no id. The view binding attaches this method to tv_apply_filters
     * through a debouncing click listener.
     */
    @OnClick
    void onApplyBrandsClick() {
        Intent intent = new Intent();
        // The result goes straight to the target fragment's onActivityResult with RESULT_OK.
        // Without a target fragment the sheet still closes, but nothing is returned.
        intent.putExtra("DEVICES_RESPONSE", getPresenter().getDevicesResponse());
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_brands_filter, container, false);
        ButterKnife.bind(this, view);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // The container takes 80% of the display height, truncated: a 2001-pixel display gives
        // 1600.8, stored as 1600. Without an activity the metrics keep their zero height, so the
        // container gets height 0.
        int height = displayMetrics.heightPixels;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                (int) (height * 0.8));

        mRLFilterContainer.setLayoutParams(layoutParams);
        // Injection needs both an activity and arguments. Without them mPresenter stays null.
        if (getActivity() != null && getArguments() != null) {
            DaggerSmartPhoneFilterColorsComponent.builder()
                    .appComponent(((AppControl) getActivity().getApplication()).getAppComponent())
                    .smartPhoneFilterColorsModule(new SmartPhoneFilterColorsModule(this, getArguments().getString("categoryId")))
                    .build()
                    .inject(this);
        }

        // The response goes to the presenter before setData, so the business object already holds
        // it and its filter if the user applies without picking a color.
        if (getArguments() != null && getArguments().containsKey("DEVICES_RESPONSE")) {
            getDevicesResponse = getArguments().getParcelable("DEVICES_RESPONSE");
            if (getDevicesResponse != null)
                getPresenter().setDevicesResponse(getDevicesResponse);
        }

        headerText.setText(getString(R.string.filter_color));
        // The layout's header and reset row are reused here: the header shows the color filter
        // title and the reset row is hidden.
        resetLayout.setVisibility(View.GONE);
        setData(getDevicesResponse);

        return view;
    }

    @Override
    public void onDestroy() {

        // mPresenter is null when injection was skipped. Otherwise, clearing its subscriptions
        // disposes pending device requests, so they no longer call back into this fragment.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void setPresenter(SmartPhonesFilterColorsContract$Presenter presenter) {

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

    @Override
    public void onPositive(Dialog dialog, View view, String code) {

    }

    @Override
    public void onNegative(Dialog dialog, View view, String message) {

    }

    @Override
    public void onResend(Dialog dialog, View view, String message) {
    }

    @Override
    public void setData(GetDevicesResponse getDevicesResponse) {
        // A null response leaves the current list and adapter untouched.
        if (getDevicesResponse == null) {
            return;
        }

        // The list is cleared before refilling, so a new response replaces the colors instead of
        // appending to them.
        deviceColors.clear();

        if (getDevicesResponse.getFilters() != null && getDevicesResponse.getFilters().getDeviceColors() != null)
            deviceColors.addAll(getDevicesResponse.getFilters().getDeviceColors());

        // The adapter is created only once, on the first non-null response; later calls reuse it
        // and just redraw. The click lambda reads deviceColors at tap time, so it looks up the
        // position against the list's current contents.
        if (mColorFilterAdapter == null) {
            mColorFilterAdapter = new ColorFilterAdapter(getActivity(), deviceColors, position -> {
                getPresenter().getDevices(deviceColors.get(position).getId());
            });
            mLVBrands.setAdapter(mColorFilterAdapter);
            mColorFilterAdapter.notifyDataSetChanged();
        } else {
            mColorFilterAdapter.notifyDataSetChanged();
        }
    }
}
