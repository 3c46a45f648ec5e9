/*
 * Bottom sheet that lists the brands from a devices response so the user can pick one.
 * onCreateView binds the views, sizes the sheet to 80% of screen height, builds the injector with
 * the categoryId argument, passes the DEVICES_RESPONSE argument to the presenter and fills the
 * list. Tapping a brand asks the presenter to load devices for that brand's id. Apply sends the
 * presenter's response back to the target fragment as a RESULT_OK activity result and closes the
 * sheet.
 */
package ae.quavivik.smiles.devices.brands_filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.devices.Brand;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.devices.brands_filter.dagger.DaggerSmartPhoneFilterBrandsComponent;
import ae.quavivik.smiles.devices.brands_filter.dagger.SmartPhoneFilterBrandsModule;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class SmartPhonesFilterBrandsFragment extends BottomSheetDialogFragment implements SmartPhonesFilterBrandsContract$View, CustomDialogInterface {

    @BindView(R.id.rl_filter_dialog_container)
    LinearLayout mRLFilterContainer;

    @BindView(R.id.lv_brands)
    RecyclerView mLVBrands;

    @BindView(R.id.rl_reset)
    View resetLayout;

    @BindView(R.id.tv_smart_phone_filter_brand)
    TextView headerText;

    @Inject
    SmartPhonesFilterBrandsPresenter mPresenter;
    private BrandsFilterAdapter mBrandsFilterAdapter;
    private ArrayList<Brand> mBrands = new ArrayList<>();
    private GetDevicesResponse getDevicesResponse;

    /**
     * Returns the field that injection filled; setPresenter does not change it.
     */
    public SmartPhonesFilterBrandsContract$Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(SmartPhonesFilterBrandsContract$Presenter presenter) {

    }

    @OnClick(R.id.tv_apply_filters)
    void onApplyBrandsClick() {
        Intent intent = new Intent();
        // Reads the response from the presenter rather than from the local field, which holds only
        // what came in the arguments.
        intent.putExtra("DEVICES_RESPONSE", getPresenter().getDevicesResponse());

        // Without a target fragment no result is delivered, but the sheet still closes.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_brands_filter, container, false);
        ButterKnife.bind(this, view);
        DisplayMetrics displaymetrics = new DisplayMetrics();

        if (getActivity() != null)
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;

        // Height is 80% of the screen height, truncated: a 2000-pixel screen gives 1600. If there
        // is no activity, the metrics stay at zero and the height is 0.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) (screenHeight * 0.8));

        mRLFilterContainer.setLayoutParams(params);
        // Injection runs only when both the activity and the arguments exist; the categoryId
        // argument goes into the module.
        if (getActivity() != null && getArguments() != null)
            DaggerSmartPhoneFilterBrandsComponent.builder()
                    .appComponent(((AppControl) getActivity().getApplication()).getAppComponent())
                    .smartPhoneFilterBrandsModule(new SmartPhoneFilterBrandsModule(this, getArguments().getString("categoryId")))
                    .build()
                    .inject(this);


        // The incoming response is kept here and also handed to the presenter, so the presenter
        // starts from it.
        if (getArguments() != null && getArguments().containsKey("DEVICES_RESPONSE")) {
            getDevicesResponse = getArguments().getParcelable("DEVICES_RESPONSE");
            getPresenter().setDevicesResponse(getDevicesResponse);
        }
        headerText.setText(getString(R.string.filter_brand));
        resetLayout.setVisibility(View.GONE);
        // Fills the list at once from the incoming response; if there is none, setData returns and
        // the list stays empty.
        setData(getDevicesResponse);
        return view;
    }


    @Override
    public void setData(GetDevicesResponse devicesResponse) {
        if (devicesResponse == null)
            return;

        // The adapter holds this same list, so clearing and refilling it in place updates the rows
        // after notify, with no new adapter.
        mBrands.clear();

        if (devicesResponse.getFilters() != null && devicesResponse.getFilters().getBrands() != null)
            mBrands.addAll(devicesResponse.getFilters().getBrands());

        if (mBrandsFilterAdapter == null) {


            // The lambda reads mBrands when the row is tapped, so the brand id comes from the
            // list's contents at that moment.
            mBrandsFilterAdapter = new BrandsFilterAdapter(getActivity(), mBrands, brandPosition -> getPresenter().getDevices(mBrands.get(brandPosition).getId()));
            mLVBrands.setAdapter(mBrandsFilterAdapter);
            mBrandsFilterAdapter.notifyDataSetChanged();
        } else {
            mBrandsFilterAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // The null check covers the case where injection was skipped because the activity or
            // the arguments were missing.
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }

    /**
     * The dialog and progress callbacks do nothing in this sheet.
     */
    @Override
    public void onPositive(Dialog dialog, View view, String message) {

    }

    @Override
    public void onNegative(Dialog dialog, View view, String message) {

    }

    @Override
    public void onResend(Dialog dialog, View view, String message) {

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
}
