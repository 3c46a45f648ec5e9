/*
 * Fragment that lists one device category in a two-column grid. newInstance stores the category id
 * in the arguments. onCreateView injects a SmartPhonesPresenter through a component built with
 * this fragment as the view, wires an adapter over a list the fragment owns, and asks the
 * presenter for devices. Results come back through displayDevices, and taps come back as adapter
 * positions to openDeviceDetails.
 */
package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DeviceCategory;
import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhoneDetailsActivity;
import ae.quavivik.smiles.devices.smart_phones.dagger.DaggerSmartPhoneComponent;
import ae.quavivik.smiles.devices.smart_phones.dagger.SmartPhoneModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One tab of the devices screen: the devices of one category, two to a row. A tap opens the
 * device's details.
 */
public class SmartPhonesFragment extends BaseFragment implements SmartPhonesContract$View {

    @BindView(R.id.rv_smart_phones)
    RecyclerView mRVSmartPhones;

    @Inject
    SmartPhonesPresenter mPresenter;
    /**
     * This is the list instance handed to the adapter; being final, it is refilled in place rather
     * than replaced.
     */
    private final ArrayList<Device> mDevices = new ArrayList<>();
    private SmartPhonesAdapter mSmartPhonesAdapter;

    /**
     * The category's type is the category id that the device requests and the details screen take.
     */
    public static SmartPhonesFragment newInstance(DeviceCategory deviceCategory) {
        SmartPhonesFragment fragment = new SmartPhonesFragment();
        Bundle args = new Bundle();
        // The id is stored under "categoryId", the key that onCreateView and openDeviceDetails
        // read back.
        args.putString("categoryId", deviceCategory.getType());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_smart_phones, container, false);
        ButterKnife.bind(this, view);

        // The component is built, and the presenter injected, only when the fragment is attached
        // to an activity and has arguments.
        if (getActivity() != null && getArguments() != null) {
            DaggerSmartPhoneComponent.builder()
                    .appComponent(((AppControl) getActivity().getApplication()).getAppComponent())
                    .smartPhoneModule(new SmartPhoneModule(this, getArguments().getString("categoryId")))
                    .build()
                    .inject(this);
        }
        mRVSmartPhones.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // openDeviceDetails is passed as a method reference, so the adapter reports taps as
        // positions into mDevices.
        mSmartPhonesAdapter = new SmartPhonesAdapter(mDevices, getActivity(), this::openDeviceDetails, false);
        mRVSmartPhones.setAdapter(mSmartPhonesAdapter);
        // Loading starts on every view creation, so recreating the view fetches the list again.
        mPresenter.getDevices();
        return view;
    }

    @Override
    public void setPresenter(SmartPhonesContract$Presenter presenter) {
        mBasePresenter = presenter;
    }

    @Override
    public void displayDevices(ArrayList<Device> devices) {
        // Clearing and adding keeps the same list object. notifyDataSetChanged then redraws the
        // whole grid; for example, 4 old items are replaced by 6 new ones.
        mDevices.clear();
        mDevices.addAll(devices);
        mSmartPhonesAdapter.notifyDataSetChanged();
    }

    private void openDeviceDetails(int position) {
        // Positions outside the list, such as -1 or mDevices.size(), are ignored instead of
        // throwing IndexOutOfBoundsException.
        if (position < 0 || position >= mDevices.size()) return;
        Device device = mDevices.get(position);
        Intent intent = new Intent(getActivity(), SmartPhoneDetailsActivity.class);
        intent.putExtra("product_id", device.getProductId());
        intent.putExtra("SELECTED_DEVICE", device);
        intent.putExtra("categoryId", getArguments().getString("categoryId"));
        startActivity(intent);
    }
}
