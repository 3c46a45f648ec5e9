/*
 * Supplies the lifecycle, dialog, fragment and delivery-slot handling that concrete screens
 * inherit by extending this abstract activity and naming a layout. onCreate applies theme and
 * language, inflates the layout, stores the activity in the static instance field and initializes
 * helpers and the Places SDK. onResume and onPause register and clear the activity with
 * SessionManager, while onStart and onStop toggle isRunning, which gates permission results.
 * Fragment changes go through replaceFragment and addFragment, which commit allowing state loss.
 * Delivery slots flow from apiDeliverySlots through the REST callback into saveDeliverySlots,
 * which trims, stores and broadcasts them and may open the schedule dialog.
 */
package com.ixtatro.shoppercore.ui.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.clevertap.android.sdk.DidClickForHardPermissionListener;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.animatedDialog.BaseAnimatorSet;
import com.ixtatro.shoppercore.animatedDialog.normal.BounceTopEnter;
import com.ixtatro.shoppercore.animatedDialog.normal.SlideBottomExit;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.UpdateSelectedSlot;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.dialogs.CustomDialog;
import com.ixtatro.shoppercore.dialogs.ScheduleDialog;
import com.ixtatro.shoppercore.dialogs.TransparentProgressDialog;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventsData;
import com.ixtatro.shoppercore.interfaces.IUpdateSlot;
import com.ixtatro.shoppercore.internal.ServiceHelper;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.banner.MultiSearchResult;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlotsResponse;
import com.ixtatro.shoppercore.ui.auth.phonenumber.FragmentCreateAccount;
import com.ixtatro.shoppercore.ui.fragment.ChooseLocationFragment;
import com.ixtatro.shoppercore.ui.fragment.FragmentCountrySelection;
import com.ixtatro.shoppercore.ui.fragment.FragmentMyLocation;
import com.ixtatro.shoppercore.ui.fragment.HomePageFragment;
import com.ixtatro.shoppercore.ui.fragment.OutOfStockItemsFragment;
import com.ixtatro.shoppercore.ui.fragment.PostCheckoutFragment;
import com.ixtatro.shoppercore.ui.fragment.SearchFragment;
import com.ixtatro.shoppercore.ui.fragment.ShoppingListFragment;
import com.ixtatro.shoppercore.ui.fragment.ViewPlacesFragment;
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.ForegroundUtils;
import com.ixtatro.shoppercore.utils.FunctionHelper;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.utils.TimeUtils;
import com.ixtatro.shoppercore.utils.comparator.SlotTimeByIdComparator;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.places.api.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, DidClickForHardPermissionListener {
    /**
     * Reassigned in both onCreate and onResume, so it refers to whichever subclass instance was
     * most recently created or resumed, which need not be the one currently visible.
     */
    public static BaseActivity instance;
    public static boolean isClearBasketDialogOpen = false;
    private FunctionHelper functionHelper;
    public ServiceHelper serviceHelper;
    public boolean isFromBrandDetail = false;
    /**
     * Reused across showTransparentDialog calls; dismissTransparentDialog and onDestroy set it
     * back to null, so the next show builds a fresh dialog.
     */
    public TransparentProgressDialog transparentDialog;
    private int tooltipColor;
    private int tipSizeRegular;
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    /**
     * Created by showScheduleOrder and nulled again by the delayed dismiss in scheduleDialog.
     */
    private ScheduleDialog scheduleDialog;
    /**
     * True only between onStart and onStop; onRequestPermissionsResult returns early while it is
     * false.
     */
    protected boolean isRunning;
    public boolean isChatOpenedFromEditOrder = false;
    /**
     * When a subclass sets this to false, onStart skips reporting the screen to the event logger.
     */
    protected boolean isTrackingEnable = true;
    protected boolean isFragmentAdded = false;
    /**
     * Starts true, so only the first onStart after creation reports a navigation to
     * setCurrentScreen; from then on it stays false.
     */
    private boolean isNavigation = true;

    /**
     * Returning 0 makes onCreate skip setContentView.
     */
    protected abstract int getLayoutResource();

    /**
     * Called from onCreate after the content view is set; the tooltip color and size are read from
     * resources once here.
     */
    void init() {
        functionHelper = new FunctionHelper(this);
        serviceHelper = ServiceHelper.getInstance();

        Resources resources = this.getResources();

        tooltipColor = ContextCompat.getColor(this, R.color.green_3);
        tipSizeRegular = resources.getDimensionPixelSize(R.dimen.tip_dimen_regular);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme, status bar and language are applied before super.onCreate so that the window and
        // any views inflated afterwards pick them up.
        setTheme(ShopperInitializer.Companion.initializeShopper().getTheme());
        AppUtils.setupStatusbar(this);
        AppUtils.setLanguage(this);
        super.onCreate(savedInstanceState);
        if (getLayoutResource() != 0)
            setContentView(getLayoutResource());
        instance = this;
        init();
        buildGoogleApiClient();
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
    }

    public void makeStatusBarTransparent() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Only when neither fine nor coarse location is granted does this dismiss the service
        // helper and request both permissions with request code 1, the code
        // onRequestPermissionsResult handles.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            serviceHelper.dismiss();
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A resolvable failure launches the Play services resolution flow with request code 9000,
        // and a failure to send that intent is only printed; an unresolvable failure is logged
        // with its error code.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, 9000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.info("onConnectionFailed", "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    protected void onDestroy() {
        // Every subclass destruction resets these session-scoped preferences (first categories
        // call, drawer selection, offline order history, slot tooltip counter) and dismisses any
        // showing progress dialog before dropping the reference.
        AppUtils.getInstance();
        AppUtils.hideKeyboardForcefully(this);
        AppPreferences.setIsFirstCallCategories(true);
        if (transparentDialog != null && transparentDialog.isShowing())
            transparentDialog.dismiss();
        transparentDialog = null;
        AppPreferences.setSelectionInDrawer(1);
        AppPreferences.setOfflineOrderHistory("");
        AppPreferences.setToolTipSlotMessageForSession(0);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so that SessionManager holds an activity only while it is resumed.
        SessionManager.getInstance().setCurrentActivity(null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The listener on the content root hides the keyboard on every touch and returns false, so
        // the touch is not consumed and still reaches the views.
        View view = findViewById(android.R.id.content);
        if (view != null)
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppUtils.hideKeyboardForcefully(BaseActivity.this);
                    return false;
                }
            });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Results that arrive while the activity is stopped are ignored, so no warning
                // dialog is shown then.
                if (!isRunning)
                    return;
                // A grant leads to no further action here; only a denial or an empty result array,
                // as when the request is interrupted, shows the warning dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        return;
                } else {
                    final CustomDialog customDialog = new CustomDialog(this);
                    // The dialog is configured and shown only when it has a window.
                    if (customDialog.getWindow() != null) {
                        customDialog.singleBtn(getString(R.string.eg_dialog_title_warning), getString(R.string.eg_permission_denied), getString(R.string.eg_btn_ok));
                        //noinspection WrongConstant
                        customDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        customDialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Notifications are cleared and the activity registered with SessionManager before
        // super.onResume runs.
        instance = this;
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancelAll();
        SessionManager.getInstance().setCurrentActivity(this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    protected synchronized void buildGoogleApiClient() {
        // Initializes the Places SDK with one of two API key resources, chosen by the
        // initializer's isSmiles flag.
        Places.initialize(getApplicationContext(), getString(ShopperInitializer.Companion.initializeShopper().isSmiles() ? R.string.eg_google_geo_api_key_smiles : R.string.eg_google_geo_api_key));
    }

    public void clearFragmentStack() {
        try {
            // A null name combined with POP_BACK_STACK_INCLUSIVE pops every back stack entry; the
            // pop is asynchronous, and any exception is reported through sendLogs instead of
            // crashing.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception exp) {
            AppUtils.sendLogs("ClearingStack", "Still getting this error even after not calling super.onSaveInstanceState()");
        }

    }

    public void showTransparentDialog() {
        // Non-forced variant: a newly created dialog appears only while the app is in the
        // foreground.
        showTransparentDialog(false);
    }

    /**
     * forceDialog is handed to the dialog and also lets a newly created dialog show while the app
     * is in the background; an existing dialog is shown again whenever it is hidden, whatever the
     * foreground state.
     */
    public void showTransparentDialog(boolean forceDialog) {

        if (transparentDialog == null) {
            transparentDialog = new TransparentProgressDialog(forceDialog, this);
            transparentDialog.setCancelable(false);
            if (forceDialog || ForegroundUtils.isInForeground())
                transparentDialog.show();
        } else {
            if (!transparentDialog.isShowing())
                transparentDialog.show();
        }
    }

    /**
     * A null argument falls back to the field. Nothing is dismissed while the app is in the
     * background, and after a dismissal the field is cleared so the next show creates a new
     * dialog.
     */
    public void dismissTransparentDialog(TransparentProgressDialog transparentDialog) {
        if (transparentDialog == null) transparentDialog = this.transparentDialog;
        if (ForegroundUtils.isInForeground())
            if (transparentDialog != null && transparentDialog.isShowing()) {
                transparentDialog.dismiss();
                this.transparentDialog = null;
            }
    }

    /**
     * Chooses the enter and exit animations from the fragment type and the event logger's screen
     * names, then replaces the container, or adds on top when a places view opens over a visible
     * pickup map. tagg must be non-null because matches is called on it.
     */
    public void replaceFragment(int layout_id, Fragment fragmentP, String tagg, boolean isPushToStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transitionnn = fragmentManager.beginTransaction();

        // The listed types slide in from the bottom and out to the bottom when popped. Otherwise
        // && binds tighter than ||, so animations are no-ops when the current screen name is
        // empty, or when it is "MultiSearch" and the last screen was "Search_MultiSearch" or
        // "ShoppingList". Example: current "MultiSearch" with last "Home" falls through to the
        // slide from the right.
        if (fragmentP instanceof PostCheckoutFragment || fragmentP instanceof OutOfStockItemsFragment ||
                fragmentP instanceof RecipeBoutiqueFragment || fragmentP instanceof ShoppingListFragment ||
                fragmentP instanceof MultiSearchResult || fragmentP instanceof ChooseLocationFragment || fragmentP instanceof FragmentCountrySelection
                || fragmentP instanceof ViewPlacesFragment || fragmentP instanceof FragmentMyLocation
                || fragmentP instanceof FragmentCreateAccount || fragmentP instanceof HomePageFragment || fragmentP instanceof SearchFragment)
            transitionnn.setCustomAnimations(R.anim.eg_enter_from_bottom, R.anim.eg_do_nothing_animation, R.anim.eg_do_nothing_animation, R.anim.eg_exit_to_bottom);
        else if (TextUtils.isEmpty(EventsData.INSTANCE.getCurrentScreenName()) || EventsData.INSTANCE.getCurrentScreenName().equals("MultiSearch") && (EventsData.INSTANCE.getLastScreenName().equals("Search_MultiSearch") || EventsData.INSTANCE.getLastScreenName().equals("ShoppingList")))
            transitionnn.setCustomAnimations(R.anim.eg_do_nothing_animation, R.anim.eg_do_nothing_animation, R.anim.eg_do_nothing_animation, R.anim.eg_do_nothing_animation);
        else
            transitionnn.setCustomAnimations(R.anim.eg_enter_from_right, R.anim.eg_do_nothing_animation, R.anim.eg_do_nothing_animation, R.anim.eg_exit_to_right);

        // Both lookups go by tag, so they find fragments only if those were committed with exactly
        // these tags.
        Fragment allProductsFragmentNew = findFragment("AllProductsFragmentNew");
        Fragment pickupRetailersMapFragment = findFragment("PickupRetailersMapFragment");

        //if map fragment is visible, we set flag
        if (isVisible(pickupRetailersMapFragment) && fragmentP instanceof ViewPlacesFragment) {
            // Adding rather than replacing keeps the map fragment in place underneath, and the
            // flag records that this happened.
            isFragmentAdded = true;
            transitionnn.add(layout_id, fragmentP, tagg);
        } else
            transitionnn.replace(layout_id, fragmentP, tagg);
        // The tag doubles as the back stack entry name.
        if (isPushToStack)
            transitionnn.addToBackStack(tagg);

        if (tagg.matches("") && isPushToStack)
            transitionnn.addToBackStack(null);
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, but
        // the transaction is then lost if the state is restored.
        transitionnn.commitAllowingStateLoss();
    }

    /**
     * The fragment is added on top of whatever the container holds; with isExecutePending true the
     * commit runs synchronously, so findFragment can see it straight away.
     */
    public void addFragment(int layout_id, Fragment fragment, String tag, boolean isExecutePending) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.add(layout_id, fragment, tag);
        transition.commitAllowingStateLoss();
        if (isExecutePending)
            fragmentManager.executePendingTransactions();
    }

    private boolean isVisible(Fragment fragment) {
        return fragment != null && fragment.isVisible();
    }

    public Fragment findFragment(String fragmentName) {
        return getSupportFragmentManager().findFragmentByTag(fragmentName);
    }

    /**
     * Counts fragments currently attached to the manager, not back stack entries.
     */
    public int totalFragments() {
        return fragmentList().size();
    }

    public List<Fragment> fragmentList() {
        return getSupportFragmentManager().getFragments();
    }

    /**
     * Asynchronous: the pop runs later on the main thread, unlike popBackStackImmediate.
     */
    public void popStackFragment() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
    }

    /**
     * Pops synchronously; an IllegalStateException, thrown for example once state has been saved,
     * is only logged.
     */
    public void popBackStackImmediate() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        try {
            fragmentManager.popBackStackImmediate();
        } catch (IllegalStateException e) {
            LogUtil.debug("BaseActivity:popBackStackImmediate", e.toString());

        }
    }

    private ArrayList<RetailerDeliverySlot> getTopSlots(ArrayList<RetailerDeliverySlot> all_slots, int max) {
        // Delegates to TimeUtils; saveDeliverySlots calls it with a max of 2.
        return TimeUtils.INSTANCE.getTopSlots(all_slots, max);
    }

    /**
     * call open/close dialog
     *
     * @param selectedRetailer selected retailer
     */
    public void showScheduleOrder(Retailer selectedRetailer) {
        // The dialog is built with the retailer's current open state; scheduleDialog then decides
        // whether it is actually shown.
        scheduleDialog = new ScheduleDialog(this, selectedRetailer.getStoreOpened());
        scheduleDialog(selectedRetailer);
    }

    public void apiDeliverySlots(final String zoneId, final String retailerId, String deliveryTypeId,
                                 RetailerDeliveryZone retailerDeliveryZone,
                                 boolean isUpdatingContainer, final boolean showDialog, IUpdateSlot iUpdateSlot) {
        // On success the response goes to saveDeliverySlots with isUpdatingContainer as its apply
        // flag and showDialog as its schedule flag; on failure only a toast is shown and
        // iUpdateSlot is not called.
        MyCallback<RetailerDeliverySlotsResponse> myCallback = new MyCallback<RetailerDeliverySlotsResponse>() {
            @Override
            public void onSuccess(RetailerDeliverySlotsResponse response) {
                saveDeliverySlots(response, deliveryTypeId, isUpdatingContainer, showDialog, iUpdateSlot);
            }

            @Override
            public void onFail(ElErrorModel elErrorModel) {
                Toast.makeText(BaseActivity.this, getString(R.string.eg_message_slots_not_updated), Toast.LENGTH_SHORT).show();
            }
        };
        // Slots are requested for retailerId together with the current basket count.
        RestClientManager.Companion.getInstance(this).getDeliverySlots(retailerId, BasketManager.getCount(), myCallback, retailerDeliveryZone, true);

    }

    /**
     * Replaces stored slots with the response, trims them to a short list, saves it and, depending
     * on the flags, opens the schedule dialog and broadcasts which slot to select. iUpdateSlot is
     * notified at the end even when the response carries no data.
     */
    private void saveDeliverySlots(RetailerDeliverySlotsResponse response, String clevertapPropId,
                                   boolean apply, boolean showSchedule, IUpdateSlot iUpdateSlot) {
        if (response.getData() != null) {
            Repo<RetailerDeliverySlot> deliverySlots = new Repo<>(RetailerDeliverySlot.class);
            deliverySlots.clearRetailerDeliverySlot();
            DatabaseManager.updateRetailer(response.getData().getRetailer());
            ArrayList<RetailerDeliverySlot> all_slots = response.getData().getRetailerDeliverySlot();
            //checking if there is order delivery slot and its not avaialable in all slots then add it
            if (SessionManager.getInstance().getOrderDeliverySlot() != null || SessionManager.getInstance().getOrderId() != null) {
                if (!isSlotAvailable(all_slots, SessionManager.getInstance().getOrderDeliverySlot())) {
                    all_slots.add(SessionManager.getInstance().getOrderDeliverySlot());
                }
            }
            // Sorting comes before the "0" removal and the trimming, so getTopSlots receives slots
            // in comparator order.
            Collections.sort(all_slots, new SlotTimeByIdComparator());
            // Only the first slot whose id is "0" is removed; the break ends the loop right after
            // the removal, so the index shift cannot skip an element.
            for (int i = 0; i < all_slots.size(); i++) {
                if (all_slots.get(i).getSlot_id().equals("0")) {
                    all_slots.remove(i);
                    break;
                }
            }
            // Example: five sorted slots leave at most two here; if the selected retailer is open
            // and offers instant delivery, the instant slot is inserted at index 0, giving three.
            ArrayList<RetailerDeliverySlot> top_slots = getTopSlots(all_slots, 2);

            if (DatabaseManager.getSelectedRetailer() != null &&
                    DatabaseManager.getSelectedRetailer().getStoreOpened() &&
                    (DatabaseManager.getSelectedRetailer().isDeliveryInstantSchedule()
                            || DatabaseManager.getSelectedRetailer().isDeliveryInstant()))
                top_slots.add(0, AppUtils.getInstantOrderSlot());

            // Saved under the selected retailer id converted to a string key.
            AppPreferences.saveArray(DatabaseManager.getSelectedRetailerId() + "", top_slots);
            ArrayList<RetailerDeliverySlot> retailerDeliverySlots = new ArrayList<>();
            // Each slot is stamped with the response retailer's open state while being copied into
            // the session list; both lists share the same slot objects.
            for (RetailerDeliverySlot deliverySlot : top_slots) {

                deliverySlot.setRetailerOpen(response.getData().getRetailer().getStoreOpened());
                retailerDeliverySlots.add(deliverySlot);
            }
            SessionManager.getInstance().setRetailerDeliverySlots(retailerDeliverySlots);

            // The schedule dialog receives the retailer from the response, not the one selected in
            // the database.
            if (showSchedule)
                showScheduleOrder(response.getData().getRetailer());
            if (apply) {
                // A selection is broadcast only when the home page fragment is missing or hidden.
                if (findFragment("HomePageFragment") == null || !findFragment("HomePageFragment").isVisible()) {
                    // A selection still in the top slots is posted again; otherwise it is cleared
                    // and the first top slot is posted, or null for an empty list. Example:
                    // selection dropped, top slots [instant, next] gives
                    // UpdateSelectedSlot(instant) while SessionManager's selection stays null.
                    if (SessionManager.getInstance().getSelectedDeliverySlot() != null && isSlotAvailable(top_slots, SessionManager.getInstance().getSelectedDeliverySlot())) {

                        BusProvider.getInstance().getEventBus().post(new UpdateSelectedSlot(SessionManager.getInstance().getSelectedDeliverySlot()));
                    } else {
                        SessionManager.getInstance().setSelectedDeliverySlot(null);
                        RetailerDeliverySlot slotNull;
                        if (top_slots.isEmpty()) {
                            slotNull = null;
                            BusProvider.getInstance().getEventBus().post(new UpdateSelectedSlot(slotNull));
                        } else {
                            slotNull = top_slots.get(0);
                            BusProvider.getInstance().getEventBus().post(new UpdateSelectedSlot(slotNull));
                        }
                    }
                }

            }
        }
        if (iUpdateSlot != null)
            iUpdateSlot.updateSlotData();
    }

    private boolean isSlotAvailable(List<RetailerDeliverySlot> all_slots, RetailerDeliverySlot top_slot) {
        return TimeUtils.INSTANCE.isSlotAvailable(all_slots, top_slot);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before screen tracking, so permission results received from now on are handled.
        isRunning = true;
        if (isTrackingEnable) {
            EventLoggerFactory.INSTANCE.setCurrentScreen(this, isNavigation, null);
            isNavigation = false;
        }
    }

    @Override
    protected void onStop() {
        isRunning = false;
        // The home view held by SessionManager is dropped on every stop.
        SessionManager.getInstance().setHomeView(null);
        super.onStop();
    }


    /**
     * show the schedule dialog when the retailer's open/close status changed, dismissing it after 3 seconds
     *
     * @param selectedRetailer selected retailer
     */
    private void scheduleDialog(final Retailer selectedRetailer) {

        // Shown only when the app is in the foreground, the retailer's open state differs from the
        // last stored one and its schedule flag is set. Storing the new state first stops a repeat
        // until it changes again. Example: stored open, retailer now closed with a schedule, so
        // the dialog shows and closed is stored.
        if (ForegroundUtils.isInForeground() && AppPreferences.getRetailerLastOpenCloseStatus() != selectedRetailer.getStoreOpened() && selectedRetailer.getSchedule()) {
            AppPreferences.setRetailerLastOpenCloseStatus(selectedRetailer.getStoreOpened());
            scheduleDialog.showAnim(mBasIn).dismissAnim(mBasOut).show();
            scheduleDialog.setCanceledOnTouchOutside(true);
            // The Handler uses the current thread's looper; after 3000 ms it dismisses whatever
            // dialog the field holds at that moment and clears it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scheduleDialog != null) {
                        scheduleDialog.dismiss();
                        scheduleDialog = null;
                    }
                }
            }, 3000L);
        }
    }

    @Override
    public void didClickForHardPermissionWithFallbackSettings(boolean b) {

    }
}
