/*
 * Abstract base for fragments that inflates its layout once and reuses that view, and builds its
 * helper objects lazily once a view exists. It also holds the host activity and its callback from
 * attach to detach, and adjusts the Home activity as the fragment starts, resumes and pauses.
 * getSlots shows a progress dialog and resolves the selected retailer's delivery zone. It then
 * hands the request to the static BaseActivity instance with a wrapped callback that closes the
 * dialog before notifying the caller.
 */
package com.ixtatro.shoppercore.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.StoreOrderCardsVisibility;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventsData;
import com.ixtatro.shoppercore.interfaces.FragmentBehavior;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.interfaces.IUpdateSlot;
import com.ixtatro.shoppercore.interfaces.ReloadListener;
import com.ixtatro.shoppercore.internal.ServiceHelper;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.FontActivity;
import com.ixtatro.shoppercore.utils.FunctionHelper;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.utils.Validation;
import com.google.gson.Gson;

@Deprecated
public abstract class BaseFragment extends Fragment implements ReloadListener {
  /**
   * Taken from the runtime class, so each subclass logs under its own name.
   */
  protected final String TAG = getClass().getSimpleName();
  protected boolean isTrackingEnable = true;
  public static int helpShiftFromHome = 0;
  public static boolean isOrderToDelivery;
  public HandleCallback mCallback;
  public Activity hostActivity;
  public View inflatingView;
  public ServiceHelper  serviceHelper;
  public FunctionHelper functionHelper;
  public FontActivity   fontActivity;
  /**
   * True until the first tracked resume, so only this instance's first onResume is reported to the
   * event logger as a navigation.
   */
  private             boolean isNavigation = true;
  protected Validation validation;

  /**
   * Runs from every onViewCreated, but the serviceHelper check limits it to once per instance. The
   * helpers therefore keep the activity that was current when the first view was created.
   */
  private void initialization() {
    if (null != serviceHelper) {
      return;
    }
    fontActivity = new FontActivity();
    validation = new Validation(getActivity());
    functionHelper = new FunctionHelper(getActivity());
    serviceHelper = ServiceHelper.getInstance();
  }

  /**
   * Loads the delivery slots of the selected retailer and notifies the given callback when done.
   *
   * @param slot callback to update once the slots are loaded
   */
  protected void getSlots(IUpdateSlot slot) {
    // serviceHelper is assigned only in initialization, so this needs onViewCreated to have run
    // first. The dialog is shown before the retailer check, which is why both branches must close
    // it.
    serviceHelper.showDialog(getActivity());
    Retailer selectedRetailer = DatabaseManager.getSelectedRetailer();
    if (selectedRetailer != null) {
      String id = selectedRetailer.getId();
      String delivery_type_id = selectedRetailer.getDeliveryTypeID();
      String retailer_delivery_zone_string = selectedRetailer.retailer_delivery_zone_string;
      RetailerDeliveryZone retailer_delivery_zone_object = selectedRetailer.getRetailer_delivery_zone_object();
      Gson gson = new Gson();
      RetailerDeliveryZone zone = retailer_delivery_zone_object;
      // A non-empty JSON string overrides the stored zone object; when the string is null or
      // empty, the object is used as is.
      if (!TextUtils.isEmpty(retailer_delivery_zone_string)) {
        zone = gson.fromJson(retailer_delivery_zone_string, RetailerDeliveryZone.class);
      }
      // Wraps the caller's callback so the dialog is dismissed before updateSlotData runs.
      IUpdateSlot slot1 = () -> {
        serviceHelper.dismiss();
        slot.updateSlotData();
      };
      BaseActivity.instance.apiDeliverySlots(BaseActivity.class.getSimpleName(), "" + id, delivery_type_id, zone, true, false, slot1);
    } else {
      // No retailer means no request, so nothing else would dismiss the dialog.
      serviceHelper.dismiss();
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // A non-Activity context leaves hostActivity unchanged, which is null unless set by an earlier
    // attach.
    if (context instanceof Activity) {
      hostActivity = (Activity) context;
    }
    // If the host does not implement HandleCallback, the cast fails and is only logged, so
    // mCallback stays null and callers must check it.
    try {
      mCallback = (HandleCallback) context;
    } catch (ClassCastException e) {
      LogUtil.info(getClass().getSimpleName(), context.toString() + " must implement OnHeadlineSelectedListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Once inflated, the same view is returned on every later onCreateView, including after
    // onDestroyView, so its state survives view recreation.
    if (inflatingView == null)
      inflatingView = inflater.inflate(getFragmentLayout(), container, false);
    return inflatingView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The session-wide viewed banner and product id collections are emptied every time any
    // subclass's view is destroyed.
    SessionManager.getInstance().getViewedBannerIds().clear();
    SessionManager.getInstance().getViewedBannerIdsCleverTap().clear();
    SessionManager.getInstance().getViewedProductIds().clear();
    SessionManager.getInstance().getClevertapViewedProductIds().clear();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the fragment holds no reference to a host it is no longer attached to.
    mCallback = null;
    hostActivity = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clears Home's reload listener on every pause, whoever set it.
    if (getActivity() instanceof Home) {
      ((Home) getActivity()).reloadListener = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Subclasses can turn isTrackingEnable off to skip screen reporting entirely.
    if (isTrackingEnable) {
      EventLoggerFactory.INSTANCE.setCurrentScreen(this, isNavigation, null);
      isNavigation = false;
    }
    if (getActivity() instanceof Home) {
      Home activity = (Home) getActivity();
      if (activity != null) {
        activity.loadHome = true;
      }
    }
    // The cart button is hidden and the visibility event is posted only when the host is Home.
    if (EventsData.INSTANCE.doNotShowCartButton()) {
      if (getActivity() instanceof Home) {
        ((Home) getActivity()).buttonCard.setVisibility(View.GONE);
        BusProvider.getInstance().getEventBus().post(new StoreOrderCardsVisibility(true));
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    int statusBarColors = AppUtils.getStatusBarColor(this);
    if (getActivity() instanceof Home) {
      ((Home) getActivity()).setHeaderColor(AppUtils.getColorValue(statusBarColors));
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initialization();
  }

  @LayoutRes
  protected abstract int getFragmentLayout();

  /**
   * Throws ClassCastException if the host activity does not implement FragmentBehavior.
   */
  public void replaceFragment(Fragment fragment) {
    if (getActivity() != null) {
      ((FragmentBehavior) getActivity()).iReplaceFragment(fragment);
    }
  }

  /**
   * Stores the name in the session and reports the same name as a screen view.
   */
  protected void updateCurrentScreen(String screenName) {
    SessionManager.getInstance().setScreenName(screenName);
    ShopperCoreData.getInstance().trackScreenView(screenName);
  }
}
