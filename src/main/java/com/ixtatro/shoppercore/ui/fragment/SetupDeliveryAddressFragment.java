/*
 * Shows a form where the shopper enters or edits a delivery address, and sends it to the server.
 * newInstance stores the address and flags as fragment arguments. onResume reads them back into
 * the form and posts header and navigation state on the event bus. updateData copies the fields
 * into the shared SessionManager address; it runs on pause and again on a valid confirm. After a
 * valid confirm, updateAddress sends either an edit or a create request. On success,
 * processAddressUpdate writes the address to the local database, updates the stored profile, and
 * returns to the cart or restarts the home screen.
 */
package com.ixtatro.shoppercore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatro.shoppercore.ExtensionsKt;
import com.ixtatro.shoppercore.HomePageActivity;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.Header;
import com.ixtatro.shoppercore.bus.event.HomeHeaderText;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.databinding.EgDeliveryDetailsBinding;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.userInfo.UserInfo;
import com.ixtatro.shoppercore.model.userLocations.EditUserAddress;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.webcalls.GeneralResponse;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;
import com.google.gson.Gson;

public class SetupDeliveryAddressFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Working copy of the address. onViewCreated sets it to a fresh instance, onResume replaces it
     * with the argument (or the pending edit), and updateAddress swaps in the SessionManager copy.
     */
    private UserAddress userAddress;
    private EgDeliveryDetailsBinding binding;
    /**
     * Taken from the loaded address in onResume and written back unchanged by updateData; the form
     * has no control that changes it.
     */
    private int addressTypeId = 0;
    /**
     * Sent as the default flag only on the edit path; createNewAddress marks new addresses default
     * regardless of this value.
     */
    private boolean isDefault = false;
    private boolean isEditAddress = false;
    private boolean isFromCart = false;
    private boolean isFromCheckout = false;

    /**
     * Convenience overload for callers outside checkout; it passes false for isFromCheckout.
     */
    public static SetupDeliveryAddressFragment newInstance(boolean isEditAddress, UserAddress userAddress, boolean isDefault, boolean isFromCart) {
        return newInstance(isEditAddress, userAddress, isDefault, isFromCart, false);
    }

    /**
     * Every value goes into the arguments Bundle rather than fields, so onResume and onViewCreated
     * can read them back again after the fragment is recreated.
     */
    public static SetupDeliveryAddressFragment newInstance(boolean isEditAddress, UserAddress userAddress, boolean isDefault, boolean isFromCart, boolean isFromCheckout) {
        SetupDeliveryAddressFragment fragment = new SetupDeliveryAddressFragment();
        Bundle args = new Bundle();
        args.putSerializable("userAddress", userAddress);
        args.putBoolean("isDefault", isDefault);
        args.putBoolean("isEditAddress", isEditAddress);
        args.putBoolean("isFromCart", isFromCart);
        args.putBoolean("isFromCheckout", isFromCheckout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.eg_delivery_details;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled here; clicks from any other view that uses this
        // listener fall through with no action.
        if (v.getId() == R.id.btnProceedCheckout) {
            EventTracker.Companion.getInstance().confirmAddressDetail();
            proceedToCheckout();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EgDeliveryDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // Saving the field values into the session address on pause keeps what the shopper typed
        // if they leave the screen, for example to change the location, and come back.
        updateData();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.Companion.getInstance().sendScreen("Add Delivery Location Screen");
        // The arguments are read on every resume, so the form is rebuilt from them each time the
        // screen returns to the foreground.
        userAddress = (UserAddress) requireArguments().getSerializable("userAddress");

        // A pending address stored in SessionManager takes the place of the argument address. The
        // id from the argument address is kept, so an edit still targets the same record. The
        // pending value is then cleared so it is applied only once.
        if (SessionManager.getInstance().getAddressToEdit() != null) {
            int id = userAddress.getId();
            userAddress = SessionManager.getInstance().getAddressToEdit();
            userAddress.setId(id);
            SessionManager.getInstance().setAddressToEdit(null);
        }
        isEditAddress = requireArguments().getBoolean("isEditAddress");
        isFromCart = requireArguments().getBoolean("isFromCart");
        isFromCheckout = requireArguments().getBoolean("isFromCheckout");
        isDefault = requireArguments().getBoolean("isDefault");
        if (userAddress != null) {
            addressTypeId = userAddress.getAddressTypeId();
            binding.tvLocation.setText(userAddress.getLocationAddress());
            binding.etNickName.setText(userAddress.getNickName());
            binding.etBuilding.setText(userAddress.getBuildingName());
            binding.etFloor.setText(userAddress.getFloor());
            binding.etStreet.setText(userAddress.getStreet());
            // An empty shopper name or email on the address falls back to the value saved in
            // AppPreferences. This prefills the form for a user who has not entered them on this
            // address.
            if (TextUtils.isEmpty(userAddress.getShopperName()))
                binding.etName.setText(AppPreferences.getUserName());
            else binding.etName.setText(userAddress.getShopperName());
            if (userAddress.getEmail() == null || TextUtils.isEmpty(userAddress.getEmail())) {
                binding.etEmail.setText(AppPreferences.getUserEmail());
            } else {
                binding.etEmail.setText(userAddress.getEmail());
            }
            // Opens the location picker at the current coordinates. The class name is passed as
            // the caller so the picker can tell where it was opened from.
            binding.tvChange.setOnClickListener(v -> replaceFragment(FragmentMyLocation.getInstance(SetupDeliveryAddressFragment.class.getSimpleName(), userAddress.getLatitude(), userAddress.getLongitude(), isFromCart)));

            // With no stored photo URL, a map image is requested from the coordinates; otherwise
            // the saved URL is loaded directly.
            if (TextUtils.isEmpty(userAddress.getPhotoUrl()))
                getMapImage();
            else ImageLoader.getInstance().load(userAddress.getPhotoUrl(), binding.ivMap);
        }
        binding.etAdditionalDirections.setText(userAddress.getAdditionalDirection());
        binding.etOfficeApartmentVillaNo.setText(userAddress.getApartmentNumber());
        // These bus events tell the hosting activity to set the header text, left icons and bottom
        // nav for this screen. The title depends on whether the address is being edited or added.
        BusProvider.getInstance().getEventBus().post(new HomeHeaderText(getString(R.string.eg_delivery_details), false));
        BusProvider.getInstance().getEventBus().post(new HomeLeftIcons(View.GONE, View.VISIBLE, View.GONE));

        Header.Builder builder = new Header.Builder()
                .visibility(true)
                .back(true)
                .title(true, getString(isEditAddress ? R.string.eg_title_edit_address : R.string.eg_title_add_address));
        BusProvider.getInstance().getEventBus().post(builder.build());
        BusProvider.getInstance().getEventBus().post(new HomeNavIcons(View.GONE));

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        // The touch listeners below apply it again each time a field is touched.
        requireActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        isEditAddress = requireArguments().getBoolean("isEditAddress");
        try {
            EventLoggerFactory.INSTANCE.setCurrentScreen(this, true, isEditAddress ? "EditAddress" : "AddAddress");
            // This placeholder gives the fragment a non-null address before onResume replaces it
            // with the argument value.
            userAddress = new UserAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewCreated(view, savedInstanceState);
        init(view);
        isOrderToDelivery = true;
        // Each listener returns false, so the EditText still handles the touch normally after
        // focus is requested, including cursor placement and opening the keyboard.
        binding.etNickName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.etNickName.requestFocus();
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                return false;
            }
        });
        binding.etName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.etName.requestFocus();
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                return false;
            }
        });
        binding.etEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.etEmail.requestFocus();
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                return false;
            }
        });
        binding.etBuilding.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.etBuilding.requestFocus();
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                return false;
            }
        });

        binding.etOfficeApartmentVillaNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.etOfficeApartmentVillaNo.requestFocus();
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                return false;
            }
        });
    }

    /**
     * Fetches a map image URL for the address coordinates. On success it loads the image and
     * stores the URL on the working address, so a later updateData carries it into the session
     * address. Failures are ignored and the map stays empty.
     */
    private void getMapImage() {
        RestClientManager.Companion.getInstance(getActivity()).getMapImage(userAddress.getLatitude(), userAddress.getLongitude(), new MyCallback<GeneralResponse>() {
            @Override
            public void onSuccess(GeneralResponse data) {
                ImageLoader.getInstance().load(data.getData(), binding.ivMap);
                userAddress.setPhotoUrl(data.getData());
            }

            @Override
            public void onFail(ElErrorModel error) {
            }
        });
    }

    /**
     * Sets the button label for edit or add, and a live character counter for the directions
     * field. It also sets completion events for three fields; on the edit path all three use the
     * same event name.
     */
    private void init(View view) {
        if (view != null) {
            if (isEditAddress) binding.btnProceedCheckout.setText(R.string.eg_btn_save_changes);
            else binding.btnProceedCheckout.setText(R.string.eg_btn_confirm_address);
            binding.etAdditionalDirections.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The counter shows the current length of the text. For example, typing "gate
                    // 2" displays 6.
                    binding.tvAdditionalLength.setText(binding.etAdditionalDirections.length() + "");

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            ExtensionsKt.setEventOnTextComplete(binding.etAdditionalDirections, isEditAddress ? "EditAddress_" : "AddAddress_AdditionalInformationEntered");
            ExtensionsKt.setEventOnTextComplete(binding.etName, isEditAddress ? "EditAddress_" : "AddAddress_InformationEntered");
            ExtensionsKt.setEventOnTextComplete(binding.etStreet, isEditAddress ? "EditAddress_" : "AddAddress_AddressFieldsEntered");


            binding.btnProceedCheckout.setOnClickListener(this);
            binding.tvLocation.setOnClickListener(this);
        }
    }

    /**
     * Fields are validated first, so invalid input never reaches the session address or the
     * server. updateData must run before updateAddress, because updateAddress reads the session
     * address that updateData writes.
     */
    private void proceedToCheckout() {

        AppUtils.hideKeyboard(getActivity());
        RevampEventFactory.Companion.getInstance().addressNextClick(true);
        if (isAddressDetailsValid()) {
            updateData();
            updateAddress();
        }
    }

    /**
     * Each required field is checked on its own, with no early return, so every error is shown at
     * once. Fields that pass are set back to the normal background. For example, an empty nick
     * name and an empty building show both errors and return false, while the name and apartment
     * fields are marked valid.
     */
    private boolean isAddressDetailsValid() {

        boolean isValid = true;
        if (TextUtils.isEmpty(binding.etNickName.getText().toString().trim())) {
            binding.etNickName.setBackground(getResources().getDrawable(R.drawable.eg_background_wrong_input));
            binding.txtNickNameError.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            binding.txtNickNameError.setVisibility(View.GONE);
            binding.etNickName.setBackground(getResources().getDrawable(R.drawable.eg_background_white_rounded));
        }
        if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
            binding.etName.setBackground(getResources().getDrawable(R.drawable.eg_background_wrong_input));
            binding.txtNameError.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            binding.txtNameError.setVisibility(View.GONE);
            binding.etName.setBackground(getResources().getDrawable(R.drawable.eg_background_white_rounded));
        }

        // Email is optional; only a non-empty value is validated
        if (binding.etEmail.getText().toString().trim().isEmpty()) {
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.eg_background_white_rounded));
            binding.txtErrorEmail.setVisibility(View.GONE);
        } else {
            if (!validation.isValidEmail(binding.etEmail, false)) {
                binding.etEmail.setBackground(getResources().getDrawable(R.drawable.eg_background_wrong_input));
                binding.txtErrorEmail.setText(R.string.eg_error_msg_enter_valid_email);
                binding.txtErrorEmail.setVisibility(View.VISIBLE);
                isValid = false;
            } else {
                binding.etEmail.setBackground(getResources().getDrawable(R.drawable.eg_background_white_rounded));
                binding.txtErrorEmail.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(binding.etBuilding.getText().toString().trim())) {
            binding.etBuilding.setBackground(getResources().getDrawable(R.drawable.eg_background_wrong_input));
            binding.txtErrorBuilding.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            binding.etBuilding.setBackground(getResources().getDrawable(R.drawable.eg_background_white_rounded));
            binding.txtErrorBuilding.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(binding.etOfficeApartmentVillaNo.getText().toString().trim())) {
            binding.etOfficeApartmentVillaNo.setBackground(getResources().getDrawable(R.drawable.eg_background_wrong_input));
            binding.txtApartmentOfficeVillaError.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            binding.etOfficeApartmentVillaNo.setBackground(getResources().getDrawable(R.drawable.eg_background_white_rounded));
            binding.txtApartmentOfficeVillaError.setVisibility(View.GONE);
        }
        return isValid;
    }

    /**
     * Runs after the server accepts the address. It saves the email only when one was given and
     * always saves the name. For a new address, the previous default is removed before the new one
     * is saved; an edit updates the existing record. The shopper's profile is then refreshed in
     * the event loggers.
     */
    private void processAddressUpdate(boolean isNewAddress) {
        SessionManager.getInstance().setSignUp(false);
        if (!TextUtils.isEmpty(SessionManager.getInstance().getAddress().getEmail())) {
            AppPreferences.putUserEmail(SessionManager.getInstance().getAddress().getEmail());
        }
        AppPreferences.putUserName(binding.etName.getText().toString());
        ShopperCoreData.getInstance().trackDeliveryLocationAction("Edit");

        if (isNewAddress) {
            DatabaseManager.removeOldAddressFromDefault();
            DatabaseManager.saveUserAddress(SessionManager.getInstance().getAddress());
        } else {
            DatabaseManager.updateUserAddress(SessionManager.getInstance().getAddress());
        }

        EventLoggerFactory.INSTANCE.updateProfile(DatabaseManager.getUserInfo(), false);
        EventTracker.Companion.getInstance().identifyUser();
        EventLoggerFactory.INSTANCE.updateProfile();
        EventLoggerFactory.INSTANCE.updateProfile();


        // Navigation needs the host activity, so nothing happens here if the fragment has already
        // been detached.
        if (getActivity() != null) {
            if (isFromCart || isFromCheckout) {
                // Coming from the cart or checkout with no pending retailers, the stack is simply
                // unwound back to the cart.
                if (SessionManager.getInstance().getTempRetailers().isEmpty()) {
                    ((Home) getActivity()).clearStackTill(CartFragment.getInstance());
                } else {
                    // The selected retailer id is captured before the pending retailers are saved,
                    // so it can be compared with the new selection afterwards.
                    final int oldRetailerId = DatabaseManager.getSelectedRetailerId();
                    DatabaseManager.saveRetailers(SessionManager.getInstance().getTempRetailers(), true, new GeneralCallback() {
                        @Override
                        public void actionCompleted() {
                            // The first pending retailer becomes the selected one and the pending
                            // list is cleared. If the selection did not change, or an order id is
                            // present, the shopper returns to the cart; otherwise the store screen
                            // opens. For example, an old id 5 with a first pending retailer 5
                            // returns to the cart, while 7 opens the store.
                            DatabaseManager.resetRetailerId(SessionManager.getInstance().getTempRetailers().get(0).getId());
                            SessionManager.getInstance().getTempRetailers().clear();
                            if (oldRetailerId == DatabaseManager.getSelectedRetailer().getIdInt() || !TextUtils.isEmpty(SessionManager.getInstance().getOrderId())) {
                                ((Home) getActivity()).clearStackTill(CartFragment.getInstance());
                            } else {
                                ((Home) getActivity()).onStoreClicked();
                            }
                        }
                    });

                }
            } else {
                ((Home) getActivity()).clearFragmentStack();
                // NEW_TASK with CLEAR_TASK starts the home page as a fresh task, so the address
                // flow cannot be reached again with back.
                Intent intent = HomePageActivity.Companion.newInstance(getActivity());

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        }

    }


    /**
     * An error with code "4200" is shown inline under the email field. Any other error appears in
     * a dialog with the server's description.
     */
    private void showError(ElErrorModel error) {
        if (TextUtils.equals(error.getCode(), "4200")) {
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.eg_background_wrong_input));
            binding.txtErrorEmail.setText(error.getDescription());
            binding.txtErrorEmail.setVisibility(View.VISIBLE);
        } else {
            AppUtils.showOkDialog(requireActivity(), R.string.eg_error_dialog_title, error.getDescription());
        }
    }

    private void updateAddress() {
        // The progress dialog opened here is dismissed in the request callbacks below.
        serviceHelper.showDialog(getActivity());
        userAddress = SessionManager.getInstance().getAddress();
        // Copy the address into the edit request model through a JSON round trip
        EditUserAddress editUserAddress = new Gson().fromJson(new Gson().toJson(userAddress), EditUserAddress.class);
        // The default flag is set on the request copy from the argument value, not taken from the
        // session address.
        editUserAddress.setDefaultAddress(isDefault);

        // Editing updates the existing address on the server. Otherwise the session address is
        // created as a new one.
        if (isEditAddress) {
            RestClientManager.Companion.getInstance(getContext()).updateLocationInfo(editUserAddress, new MyCallback<UserInfo>() {

                @Override
                public void onFail(ElErrorModel error) {
                    serviceHelper.dismiss();
                    showError(error);
                }

                @Override
                public void onSuccess(UserInfo data) {
                    serviceHelper.dismiss();

                    processAddressUpdate(false);


                }
            });
        } else {
            createNewAddress(userAddress);
        }

    }

    /**
     * Copies every form field into the working address and stores it as the shared session
     * address. The phone number comes from AppPreferences, not the form. The default flag is set
     * here only when editing.
     */
    private void updateData() {
        userAddress.setBuildingName(binding.etBuilding.getText().toString());
        userAddress.setEmail(binding.etEmail.getText().toString().trim());
        userAddress.setStreet(binding.etStreet.getText().toString());
        userAddress.setApartmentNumber(binding.etOfficeApartmentVillaNo.getText().toString());
        userAddress.setAddressTypeId(addressTypeId);
        userAddress.setAdditionalDirection(binding.etAdditionalDirections.getText().toString());
        userAddress.setFloor(binding.etFloor.getText().toString());
        userAddress.setShopperName(binding.etName.getText().toString());
        userAddress.setNickName(binding.etNickName.getText().toString());
        userAddress.setPhoneNumber(AppPreferences.getPhone());


        if (isEditAddress) {
            userAddress.setDefaultAddress(isDefault);
        }
        SessionManager.getInstance().setAddress(userAddress);
    }

    /**
     * A new address is always sent as the default. The flag is set on the passed object before the
     * request.
     */
    public void createNewAddress(UserAddress userAddress) {
        userAddress.setDefaultAddress(true);
        RestClientManager.Companion.getInstance(getContext()).createNewAddress(userAddress, new MyCallback<UserAddressResponse>() {

            @Override
            public void onFail(ElErrorModel error) {
                serviceHelper.dismiss();
                showError(error);
            }

            @Override
            public void onSuccess(UserAddressResponse data) {
                // A reply that arrives after the fragment has left its activity is dropped before
                // the UI is touched.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                serviceHelper.dismiss();
                // The server-assigned id is placed on the session address before
                // processAddressUpdate saves it, so the local record matches the server's.
                SessionManager.getInstance().getAddress().setId(data.getData().getId());

                processAddressUpdate(true);

            }
        });
    }
}
