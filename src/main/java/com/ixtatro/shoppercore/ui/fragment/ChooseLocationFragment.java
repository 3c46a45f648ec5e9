/*
 * Shows the user's saved delivery addresses and lets them add, edit, delete or pick one as the
 * default, then confirms that choice. Each onResume reloads addresses from DatabaseManager into
 * userAddressList; a logged-in user with zero or one stored address gets them refreshed from the
 * server first, and setupUserLocations renders the result. Picking an address, or pressing Done,
 * runs getRetailerFromLocation, which changes the default locally, saves it on the server for
 * logged-in users, and ends in confirmLocation. confirmLocation then posts an event, checks the
 * retailer or restarts the home screen. onViewCreated must read the arguments and bind the views
 * before onResume touches them.
 */
package com.ixtatro.shoppercore.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.HomePageActivity;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.Header;
import com.ixtatro.shoppercore.bus.event.HomeHeaderText;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.bus.event.HomeRightIcons;
import com.ixtatro.shoppercore.bus.event.LocationSelected;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.dialogs.CustomDialog;
import com.ixtatro.shoppercore.dialogs.FarLocationDialog;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.interfaces.AddressButtonCallBack;
import com.ixtatro.shoppercore.interfaces.FarLocationDialogListener;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.userInfo.UserInfo;
import com.ixtatro.shoppercore.model.userLocations.AddressResponse;
import com.ixtatro.shoppercore.model.userLocations.EditUserAddress;
import com.ixtatro.shoppercore.model.userLocations.SingleRetailerResponse;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.ui.activity.LoginActivity;
import com.ixtatro.shoppercore.ui.adapter.ChooseLocationAdapter;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.comparator.LocationComparator;
import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.ixtatro.shoppercore.webcalls.GeneralResponse;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for its own buttons and as the adapter's callback for tapping,
 * editing and deleting an address.
 */
public class ChooseLocationFragment extends BaseFragment implements View.OnClickListener, AddressButtonCallBack, OnItemClickListener {

    private RecyclerView recyclerView;
    private LinearLayout llDone;
    private Button btnDone;
    private RelativeLayout rlAddresses;
    private EditText edEmailAddress;
    private ChooseLocationAdapter adapter;

    /**
     * Holds the addresses shown on screen; it is cleared and refilled from DatabaseManager rather
     * than replaced, so the adapter built over it keeps working after notifyDataSetChanged.
     */
    private final List<UserAddress> userAddressList = new ArrayList<>();
    /**
     * When true, confirmLocation only posts LocationSelected and does not check the retailer or
     * leave the screen.
     */
    private boolean isFromHomePage = false;
    /**
     * Set only by getInstanceFromLogin; when it is non-empty and a default location exists,
     * confirmLocation checks the retailer instead of restarting the home screen.
     */
    private String comingFrom;
    private RelativeLayout rl_root_view;

    public static Fragment getInstance(boolean isFromHomePage) {

        Bundle args = new Bundle();
        args.putBoolean("isFromHomePage", isFromHomePage);
        Fragment fragment = new ChooseLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment getInstanceFromLogin() {

        Bundle args = new Bundle();
        args.putString("comingFrom", LoginActivity.class.getSimpleName());
        Fragment fragment = new ChooseLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.eg_frag_choose_location;
    }

    @Override
    public void onClick(View view) {
        // btnSend is matched here, but initializationViews only registers this listener on btnDone
        // and llAddAddress.
        int viewId = view.getId();
        if (viewId == R.id.btnSend) {
            sendRequestToProvideServiceInArea();
            AppUtils.setUserLive(false);
        } else if (viewId == R.id.btnDone) {
            // Passes no address: the default is left as it is and the location is confirmed.
            getRetailerFromLocation(null);
            AppUtils.setUserLive(true);
        } else if (viewId == R.id.llAddAddress) {
            openMapScreen();
            RevampEventFactory.Companion.getInstance().addAddressClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the activity window's soft-input mode to a fixed value when the view is torn down.
        requireActivity().getWindow().setSoftInputMode(55);

        // The cast to Home assumes the host activity is Home whenever HomeStoreFragment is found
        // visible.
        Fragment baseFragment = BaseActivity.instance.findFragment("HomeStoreFragment");
        if (baseFragment != null && baseFragment.isVisible()) {
            ((Home) requireActivity()).showCart();
        }
    }

    @Override
    public void onItemClick(ProductModel product, View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.Companion.getInstance().sendScreen("Delivery Address Screen");
        // Must be worked out before updateRecyclerView refills the list. It is true only on a
        // later resume, when an adapter already exists, and only if the database now holds more
        // addresses than were shown. Example: 2 shown, 3 stored after adding one on the map
        // screen, so it is true and Done is clicked automatically.
        boolean isRefreshString = ((adapter != null) && DatabaseManager.getAllLocations().size() > userAddressList.size());
        // Drops any address that existingLocation stored for editing, so a finished edit does not
        // leave it behind.
        if (DatabaseManager.getLocationForEdit() != null && DatabaseManager.getLocationForEdit().size() > 0) {
            DatabaseManager.clearLocationForEdit();
        }

        BusProvider.getInstance().getEventBus().post(new HomeHeaderText(getString(R.string.eg_act_title_location), false));
        BusProvider.getInstance().getEventBus().post(new HomeLeftIcons(View.GONE, View.VISIBLE, View.GONE));
        BusProvider.getInstance().getEventBus().post(new HomeNavIcons(View.GONE));
        BusProvider.getInstance().getEventBus().post(new HomeRightIcons(View.GONE, View.GONE));

        Header headerBuilder = new Header.Builder().visibility(true).cross(true).search(false).chat(false).title(true, getString(R.string.eg_title_my_addresses)).build();
        BusProvider.getInstance().getEventBus().post(headerBuilder);

        // Forces setupUserLocations to build a new adapter rather than only notifying the old one.
        adapter = null;
        updateRecyclerView();
        if (isRefreshString) {
            // Runs the Done path, getRetailerFromLocation(null), so the newly added address is
            // confirmed without another tap; the root view stays hidden in this case.
            btnDone.performClick();
        } else {
            // Shows the root view again after openMapScreen or openDetectLocationScreen hid it.
            rl_root_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each key is read only if it is present, so getInstance sets just isFromHomePage and
        // getInstanceFromLogin sets just comingFrom.
        if (getArguments() != null && getArguments().containsKey("isFromHomePage"))
            isFromHomePage = getArguments().getBoolean("isFromHomePage");

        if (getArguments() != null && getArguments().containsKey("comingFrom"))
            comingFrom = getArguments().getString("comingFrom");

        // Binds the views that onResume and the callbacks use later.
        initializationViews(view);
    }

    @Override
    public void openMap() {
        openDetectLocationScreen();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initializationViews(View rootView) {
        if (rootView != null) {

            rl_root_view = rootView.findViewById(R.id.rl_root_view);

            LinearLayout llAddAddress = rootView.findViewById(R.id.llAddAddress);
            recyclerView = rootView.findViewById(R.id.listViewAddress);
            llDone = rootView.findViewById(R.id.llDone);
            btnDone = rootView.findViewById(R.id.btnDone);
            rlAddresses = rootView.findViewById(R.id.rlAddresses);
            edEmailAddress = rootView.findViewById(R.id.etEmailAddress);

            btnDone.setOnClickListener(this);
            llAddAddress.setOnClickListener(this);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    private void openDetectLocationScreen() {

        // Falls back to this class's simple name when comingFrom is null or empty, so the next
        // screen always receives a source.
        String comingFrom = TextUtils.isEmpty(this.comingFrom) ? ChooseLocationFragment.class.getSimpleName() : this.comingFrom;
        replaceFragment(FragmentDetectLocation.Companion.getInstance(comingFrom, 0.0, 0.0));
        // The root view stays hidden until onResume shows it again.
        rl_root_view.setVisibility(View.GONE);
    }

    private void sendRequestToProvideServiceInArea() {
        // The request is sent only when the field passes both the name check and the email check;
        // otherwise nothing happens here.
        if (validation.hasName(edEmailAddress) && validation.isValidEmail(edEmailAddress)) {

            // The entered email is sent with an empty second argument; the outcome is shown only
            // as a toast.
            RestClientManager.Companion.getInstance(getContext()).locationWithoutShop(edEmailAddress.getText().toString(), "",
                    new MyCallback<GeneralResponse>() {

                        @Override
                        public void onFail(ElErrorModel error) {
                            Toast.makeText(getActivity(), getString(R.string.eg_error_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(GeneralResponse Response) {
                            Toast.makeText(getActivity(), getString(R.string.eg_btn_request_send), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void editPosition(UserAddress address) {
        RevampEventFactory.Companion.getInstance().locationEditClick();
        existingLocation(address, true);
    }


    private void existingLocation(UserAddress userAddress, Boolean isForEdit) {

        // A null address also reaches the else branch and shows the network error.
        if (userAddress != null && functionHelper.isNetworkAvailable()) {
            // The address is stored so the next screen can edit it; onResume clears it again on
            // return.
            DatabaseManager.saveLocationForEdit(userAddress);
            SessionManager.getInstance().setSignUp(false);

            // The third argument is true when the edited address has the same id as the current
            // default, and false when no default is stored.
            replaceFragment(SetupDeliveryAddressFragment.newInstance(true, userAddress, DatabaseManager.getUserDefaultLocation() != null && DatabaseManager.getUserDefaultLocation().getId() == userAddress.getId(), false));
        } else functionHelper.showNetworkError();
    }

    private void openMapScreen() {
        replaceFragment(FragmentMyLocation.getInstance(ChooseLocationFragment.class.getSimpleName(), 0.0, 0.0));
        rl_root_view.setVisibility(View.GONE);
    }

    @Override
    public void removePosition(UserAddress userAddress) {
        RevampEventFactory.Companion.getInstance().locationDeleteClick();
        // A default address cannot be deleted and only gets an explanatory dialog; a null address
        // goes to the confirmation dialog.
        if (userAddress == null || !userAddress.isDefaultAddress()) {
            CustomDialog dialog = new CustomDialog(requireActivity());
            // The click action passed here only dismisses the dialog; removeAddress runs only from
            // the listener set as the negative-button listener below.
            dialog.twoBtnWithClickActionAndIcon(R.drawable.eg_ic_delete_address_dialog, getString(R.string.eg_location_delete_message), getString(R.string.eg_btn_no), getString(R.string.eg_btn_yes), view -> dialog.dismiss());
            dialog.setNegativeButtonClickListener(view -> removeAddress(userAddress));
            dialog.show();
        } else {
            AppUtils.showOkDialog(getActivity(), R.string.eg_location_delete, R.string.eg_error_msg_cannot_delete_location);
        }
    }

    private void removeAddress(UserAddress userAddress) {

        ShopperCoreData.getInstance().sendTracking("removed_location");
        // Logged-in users delete on the server first and drop the local copy only when that
        // succeeds; guests lose it locally right away, with no toast or "Remove" tracking.
        if (AppPreferences.isLogin()) {

            int locationId = userAddress.getId();

            RestClientManager.Companion.getInstance(getContext()).removeAddress(locationId, new MyCallback<BaseResponse>() {

                @Override
                public void onFail(ElErrorModel error) {
                    functionHelper.showShortToast(error.getDescription());
                }

                @Override
                public void onSuccess(BaseResponse Response) {
                    DatabaseManager.removeUserAddress(userAddress);
                    // Reloads from the database, so the deleted address is no longer in the list.
                    setupUserLocations();
                    populateViewAfterRemove();
                    Toast.makeText(getActivity(), getString(R.string.eg_msg_location_deleted), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            DatabaseManager.removeUserAddress(userAddress);
            setupUserLocations();
        }
    }

    public void populateViewAfterRemove() {
        ShopperCoreData.getInstance().trackDeliveryLocationAction("Remove");
    }

    @Override
    public void onItemClick(UserAddress userAddress) {

        // Tapping the address that is already the default does nothing. With no default stored,
        // every address is taken.
        if (DatabaseManager.getUserDefaultLocation() == null || userAddress.getId() != DatabaseManager.getUserDefaultLocation().getId()) {
            getRetailerFromLocation(userAddress);
            EventLoggerFactory.INSTANCE.selectLocation(userAddress);
            RevampEventFactory.Companion.getInstance().addressSelected(userAddress);
        }
    }

    private void getRetailerFromLocation(UserAddress userAddress) {
        AppPreferences.setIsFirstCallCategories(true);
        ShopperCoreData.getInstance().sendTracking("change_location");

        // The local default is changed first, before any network call; a null address is passed on
        // as it is.
        DatabaseManager.changeDefaultLocation(userAddress);

        // A logged-in user's new default is saved on the server, and confirmLocation runs only
        // after that succeeds; with no network only an error is shown and the location is not
        // confirmed.
        if (AppPreferences.isLogin() && userAddress != null) {
            if (functionHelper.isNetworkAvailable()) {
                setDefaultLocationAPI(userAddress);
            } else functionHelper.showNetworkError();
        } else {

            // Guests have no server record, so the passed object itself is marked as the default.
            // A null address (Done) is skipped, for a member too, as there is no default to set.
            if (userAddress != null) userAddress.setDefaultAddress(true);

            confirmLocation();
        }
    }

    /**
     * Shared callback for getDefaultAddressFromServer; both outcomes close the progress dialog it
     * opened.
     */
    private final MyCallback<AddressResponse> callbackAddress = new MyCallback<AddressResponse>() {

        @Override
        public void onFail(ElErrorModel error) {
            serviceHelper.dismiss();
            // The error toast is shown only while the fragment is still attached to a context.
            if (getContext() != null) {
                functionHelper.showShortToast(error.getFormattedErrorMsg());
            }
        }

        @Override
        public void onSuccess(AddressResponse Response) {
            serviceHelper.dismiss();
            populateAddress(Response);
        }
    };

    public void populateAddress(@NonNull AddressResponse addressResponse) {

        // With no address list in the response, the database and the view are left as they were.
        if (addressResponse.getData().getUserAddresses() != null) {
            // The stored addresses are replaced by the server's, then rendered from the database.
            DatabaseManager.saveAndClearUserAddress(addressResponse);
            setupUserLocations();
        }
    }

    private void setupUserLocations() {
        List<UserAddress> userAddresses = DatabaseManager.getAllLocations();
        userAddressList.clear();
        userAddressList.addAll(userAddresses);
        recyclerView.setVisibility(View.VISIBLE);
        rlAddresses.setVisibility(View.VISIBLE);

        // llDone is hidden whether or not the list is empty; only a non-empty list gets sorted
        // with LocationComparator.
        if (userAddressList.isEmpty()) {
            llDone.setVisibility(View.GONE);
        } else {
            rlAddresses.setVisibility(View.VISIBLE);
            llDone.setVisibility(View.GONE);
            Collections.sort(userAddressList, new LocationComparator());
        }
        // Without an activity the adapter is neither built nor refreshed, though the list has
        // already been refilled.
        if (getActivity() != null) {
            if (adapter == null) {
                adapter = new ChooseLocationAdapter(getActivity(), userAddressList, this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void confirmLocation() {
        // Three exits in order: home-page mode posts LocationSelected; a set comingFrom plus a
        // stored default checks the retailer; anything else closes this activity and opens the
        // home page for the location.
        if (isFromHomePage) {
            BusProvider.getInstance().getEventBus().post(new LocationSelected());
        } else if (!TextUtils.isEmpty(comingFrom) && DatabaseManager.getUserDefaultLocation() != null) {
            getRetailers();
        } else {
            if (getActivity() != null) {
                getActivity().finish();
                boolean isSmiles = ShopperInitializer.Companion.initializeShopper().isSmiles();
                Intent intent;

                intent = HomePageActivity.Companion.newInstanceForLocation(requireActivity());
                // Only when isSmiles is false does the new home page clear the task; in the other
                // case it opens with a request code of 100 on the existing task.
                if (!isSmiles)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, 100);
                if (isSmiles && getActivity() != null)
                    SessionManager.getInstance().setShouldHideNoStoreUi(false);
            }
        }
    }

    private void getRetailers() {

        // Nothing is fetched when no default location is stored.
        if (DatabaseManager.getUserDefaultLocation() == null) return;

        // Looks up the currently selected retailer by id.
        RestClientManager.Companion.getInstance(getActivity()).getSingleRetailerInfo(DatabaseManager.getSelectedRetailerId(), 0, true, new MyCallback<SingleRetailerResponse>() {

            @Override
            public void onFail(ElErrorModel error) {
            }

            @Override
            public void onSuccess(SingleRetailerResponse Response) {

                if (Response.getRetailer() != null) {
                    // If the server returns the same retailer id as the stored selection, the
                    // activity just closes; a different id asks the user whether to change
                    // location.
                    if (DatabaseManager.getSelectedRetailer().getId().equals(Response.getRetailer().getId())) {
                        if (getActivity() != null) getActivity().finish();
                    } else {
                        showRetailerNotMatchDialog();
                    }
                }
            }
        });
    }

    private void showRetailerNotMatchDialog() {

        FarLocationDialog dialog = new FarLocationDialog(requireActivity(), 2, new FarLocationDialogListener() {
            @Override
            public void onChangeLocation() {
                // Changing location resets the stored retailer id to "0" and restarts the home
                // page in a cleared task; choosing not to change leaves everything as it is.
                DatabaseManager.resetRetailerId("0");
                Intent intent = HomePageActivity.Companion.newInstance(requireActivity());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onDoNotChange() {

            }
        });
        dialog.showPopWin();
    }

    private void setDefaultLocationAPI(UserAddress userAddress) {
        serviceHelper.showDialog(getContext());
        // Builds an EditUserAddress by turning the address into JSON and back, so only fields
        // whose JSON names match are carried over.
        EditUserAddress editUserAddress = new Gson().fromJson((new Gson().toJson(userAddress)), EditUserAddress.class);

        RestClientManager.Companion.getInstance(getContext()).setAddressToDefault(editUserAddress, new MyCallback<UserInfo>() {

            @Override
            public void onFail(ElErrorModel error) {
                serviceHelper.dismiss();
                // On failure a dialog is shown and the location is not confirmed.
                AppUtils.showOkDialog(getActivity(), R.string.eg_dialog_title_error, R.string.eg_unable_to_set_def_location);
            }

            @Override
            public void onSuccess(UserInfo Response) {
                serviceHelper.dismiss();
                confirmLocation();
            }
        });
    }

    private void updateRecyclerView() {

        List<UserAddress> userAddresses = DatabaseManager.getAllLocations();
        userAddressList.clear();
        userAddressList.addAll(userAddresses);

        // Example: a logged-in user with 1 stored address is refreshed from the server, while one
        // with 2 is rendered from the database; guests always use the database.
        if ((userAddressList.isEmpty() || userAddressList.size() == 1) && AppPreferences.isLogin()) {
            getDefaultAddressFromServer();
        } else {
            setupUserLocations();
        }
    }

    private void getDefaultAddressFromServer() {
        // The progress dialog opened here is closed by callbackAddress on both success and
        // failure.
        serviceHelper.showDialog(getActivity());

        RestClientManager.Companion.getInstance(getContext()).getDefaultAddress(callbackAddress);
    }
}
