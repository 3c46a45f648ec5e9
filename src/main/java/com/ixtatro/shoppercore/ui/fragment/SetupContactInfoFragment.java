/*
 * Fragment screen where the user enters a contact name and phone number. The fields are prefilled
 * from stored preferences whenever the screen resumes. Tapping Next hides the keyboard and runs
 * both validators. If both pass, it sends a profile update built from the stored email and the
 * trimmed field values. On success it writes the entered values back to preferences and reloads
 * the address from the session. On resume it also posts header and icon events to the event bus,
 * which set up the surrounding chrome.
 */
package com.ixtatro.shoppercore.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.Header;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.bus.event.HomeRightIcons;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.userInfo.UserInfo;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;

public class SetupContactInfoFragment extends BaseFragment
{

  Button btnNext;

  EditText etName;

  EditText etPhoneNo;

  UserAddress userAddress;

  /**
   * Binds the views and the Next handler. It runs from onViewCreated, so the views exist by then;
   * with a null view nothing is bound.
   */
  private void init(View view)
  {
    if (view != null) {
      btnNext = view.findViewById(R.id.btnNext);
      etName = view.findViewById(R.id.etName);
      etPhoneNo = view.findViewById(R.id.etPhoneNo);

      fontActivity.getFontGothamMedium(getActivity(), etName, etPhoneNo);

      btnNext.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          AppUtils.hideKeyboard(getActivity());
          // The && short-circuits, so the phone check only runs once the name passes, and no
          // request is sent unless both hold.
          if(checkValidations()){
            updateUserInfoAPI();
          }
        }
      });

    }
  }

  /**
   * Attaches an empty arguments bundle; no parameters are passed in.
   */
  public static SetupContactInfoFragment newInstance(){
    SetupContactInfoFragment fragmnt = new SetupContactInfoFragment();
      Bundle args = new Bundle();
      fragmnt.setArguments(args);
      return fragmnt;
  }

  @Override
  protected int getFragmentLayout(){
    return R.layout.eg_setup_contact_details;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    AppUtils.hideKeyboard(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    try {
      // Placeholder address, replaced by the session's address after a successful update.
      userAddress = new UserAddress();
      // Resize mode shrinks the layout above the soft keyboard. Any exception is only printed, so
      // view setup still continues.
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onViewCreated(view, savedInstanceState);
    init(view);
    isOrderToDelivery = true;

  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Refilled on every resume, so edits that were never saved are overwritten with the stored
    // values.
    etName.setText(AppPreferences.getUserName());
    etPhoneNo.setText(AppPreferences.getPhone());

    BusProvider.getInstance().getEventBus()
        .post(new HomeLeftIcons(View.GONE, View.VISIBLE, View.GONE));
    BusProvider.getInstance().getEventBus().post(new HomeRightIcons(View.GONE, View.GONE));
    // The back arrow shows only when the back stack has entries; a count of 0 hides it.
    Header.Builder builder = new Header.Builder().visibility(true)
        .back(requireActivity().getSupportFragmentManager().getBackStackEntryCount() != 0)
        .title(true, getString(R.string.eg_title_add_contact_info));
    BusProvider.getInstance().getEventBus().post(builder.build());
    BusProvider.getInstance().getEventBus().post(new HomeNavIcons(View.GONE));

  }

  private void responseProfileUpdate()
  {
    // These are stored untrimmed, while the request sent trimmed values: " Ann " goes out as "Ann"
    // but is saved as " Ann ".
    String name = etName.getText().toString();
    String phone = etPhoneNo.getText().toString();
    AppPreferences.putUserName(name);
    AppPreferences.putPhone(phone);
    userAddress = SessionManager.getInstance().getAddress();
  }

  //Validator
  private boolean checkValidations()
  {
    return (validation.hasName(etName) &&
            validation.phnNumber(etPhoneNo)
    );
  }

  private void updateUserInfoAPI()
  {
    String name = etName.getText().toString().trim();
    // The progress dialog is dismissed in both callbacks.
    serviceHelper.showDialog(getContext());
    RestClientManager restClientManager = RestClientManager.Companion.getInstance(getContext());
    restClientManager.updateProfile(AppPreferences.getUserEmail(), name, etPhoneNo.getText().toString().trim(),
        new MyCallback<UserInfo>()
        {
          @Override
          public void onFail(ElErrorModel errorModel)
          {
            serviceHelper.dismiss();
            // On failure the preferences keep their old values.
            AppUtils.showOkDialog(getActivity(), R.string.eg_dialog_title_error, R.string.eg_unable_update_profile);
          }

          @Override
          public void onSuccess(UserInfo userInfo)
          {
            serviceHelper.dismiss();
            responseProfileUpdate();
          }
        });
  }
}
