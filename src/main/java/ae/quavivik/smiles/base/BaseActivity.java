package ae.quavivik.smiles.base;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.control.scheduler.AlarmReceiver;
import ae.quavivik.smiles.core.data.db.DatabaseManager;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse;
import ae.quavivik.smiles.core.models.settings.getnotificationdetails.NotificationData;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.interfaces.CustomDialogInterface;
import ae.quavivik.smiles.interfaces.DeviceIdSetListener;
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener;
import ae.quavivik.smiles.kt.presentation.splash.UpdateActivity;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.ui.guest.BottomSheetGuest;
import ae.quavivik.smiles.util.SmilesLogger;
import ae.quavivik.smiles.utils.DateValidator;
import ae.quavivik.smiles.utils.LocaleHelper;
import ae.quavivik.smiles.utils.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.huawei.hms.opendevice.OpenDevice;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.klinker.android.link_builder.Link;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.norvevik.g.ads.identifier.AdvertisingIdClient;
import org.norvevik.g.common.ConnectionResult;
import org.norvevik.g.common.ExtensionApiAvailability;
import org.norvevik.g.utils.GlobalEnvSetting;

import static ae.quavivik.smiles.control.AppControlKt.appControl;
import static ae.quavivik.smiles.login.utils.LoginUtilsKt.navigateToSettings;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity
        implements MultiplePermissionsListener, CustomDialogInterface {
    protected final int APP_UPDATE_REQUEST_CODE = 2203;
    private final String TAG = BaseActivity.class.getName();
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    public String personalizationSource = "app";
    protected BasePresenter mBasePresenter;
    protected boolean active = false;
    protected BottomSheetGuest bottomSheetGuest = null;
    protected String screenName;
    protected boolean sessionStarted = true;
    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout refreshLayout;
    protected FirebaseRemoteConfig firebaseRemoteConfig;
    protected KillReceiver clearActivityStack;
    private FragmentManager fragmentManager;
    private ProgressDialog progressDialog;
    private PermissionsCheckedListener permissionsCheckedListener;
    private long mLastClickTime = 0;
    private String messageId;
    private int notificationId;
    private String campaignId;

    public static List<Link> getLinks(final Context context) {
        List<Link> linkList = new ArrayList<>();
        Link web = new Link(Pattern.compile("(@)?(href=')?(HREF=')?(HREF=\")?(href=\")?(http://)?(https://)?[a-zA-Z_0-9\\-]+(\\.\\w[a-zA-Z\\-]+)+(/[#&\\n\\-=?\\+\\%/\\.\\w]+)?"));
        web.setTextColor(ContextCompat.getColor(context, R.color.blueLato));
        web.setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
                DeepLinkHelper.openWebPage(context, clickedText);
            }
        });
        linkList.add(web);
        Link email = new Link(Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,3}"));
        email.setTextColor(ContextCompat.getColor(context, R.color.blueLato));
        email.setOnClickListener(((BaseActivity) context)::sendEmail);
        linkList.add(email);
        Link phone = new Link(Pattern.compile("[\\+]{0,1}(\\d{10,13}|[\\(][\\+]{0,1}\\d{2,}[/\u000b)]*\\d{5,13}|\\d{2,6}[\\-]{1}\\d{2,13}[\\-]*\\d{3,13})"));
        phone.setTextColor(ContextCompat.getColor(context, R.color.blueLato));
        phone.setOnClickListener(number -> {
            Utils.callNumber(number, context);
        });
        linkList.add(phone);
        return linkList;
    }

    private void deviceIdSet(DeviceIdSetListener deviceIdSetListener, String deviceId) {
        SharedPreferencesManager.getInstance().setDeviceId(deviceId);

        // calculate internalID and save to shared prefs
        String hashId = FenraNexHelper.getInternalId();
        SharedPreferencesManager.getInstance().setHashId(hashId);

        deviceIdSetListener.deviceIdSet();
    }

    @SuppressLint("CheckResult")
    private void fetchAdsId(DeviceIdSetListener deviceIdSetListener) {
        Observable.fromCallable(() -> {
                    AdvertisingIdClient.Info adInfo;
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseActivity.this);
                    return adInfo.getId();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adsId -> deviceIdSet(deviceIdSetListener, adsId), e -> {
                    if (e != null) {
                        e.printStackTrace();
                    }
                    deviceIdSetListener.deviceIdSet();
                });
    }

    private void startImmediateUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build(),
                    APP_UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public void addBillPaymentAndRechargeLocalNotification(String offerId) {
        switch (offerId) {
            case "RECHARGE":
                sendNotification(SharedPreferencesManager.getInstance().getRechargesCartNotification(),
                        getString(R.string.recharge),
                        getString(R.string.abandoned_recharge),
                        offerId, "RECHARGE");
                break;
            case "BILL_PAYMENT":
                sendNotification(SharedPreferencesManager.getInstance().getBillPaymentsCartNotification(),
                        getString(R.string.bill_payment), getString(R.string.abandoned_bill_payment),
                        offerId, "BILL_PAYMENT");
                break;
        }
    }

    private void sendNotification(boolean notificationEnabled, String title,
                                  String description, String offerId, String logEventCategory) {
        if (!notificationEnabled) {
            return;
        }
        NotificationData notificationData = new NotificationData();
        notificationData.setOfferId(offerId);
        notificationData.setNotificationType(10);
        notificationData.setTitle(title);
        notificationData.setImageUrl("");
        notificationData.setDescription(description);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis() +
                SharedPreferencesManager.getInstance().getNotificationInterval());
        notificationData.setNotificationDate(DateValidator.getInstance().formatDate(calendar.getTime()));
        notificationData.setNotificationTime(calendar.getTimeInMillis());

        Bundle bundle = new Bundle();
        switch (logEventCategory) {
            case "BILL_PAYMENT":
                logEvent("abandoned_cart_bill_payment", bundle);
                break;
            case "RECHARGE":
                logEvent("abandoned_cart_recharge", bundle);
                break;
        }

        DatabaseManager.getInstance(getApplicationContext()).getDatabaseHelper().addNotification(notificationData);
        setNotificationAlarm();
    }

    public void addOfferLocalNotification(OfferDetailsResponse offerDetails) {
        if (offerDetails == null || offerDetails.getOfferId() == null || offerDetails.getOfferId().isEmpty()) {
            return;
        }

        boolean canSchedule = false;

        String logEventCategory = String.valueOf(offerDetails.getCategoryId());
        String offerId = offerDetails.getOfferId();

        // For the Analytics only
        Bundle bundle = new Bundle();
        bundle.putString("offer_id", offerId);
        logEvent(logEventCategory + "_" + offerId + "_" + "abandoned_cart", bundle);
        logEvent(logEventCategory + "_" + offerId + "_" + "abandoned_cart" + "_" + offerDetails.getDirhamValue(), bundle);

        if (offerDetails.getOfferType() == null || offerDetails.getOfferType().isEmpty()) {
            return;
        }
        String offerType = offerDetails.getOfferType().trim().toLowerCase();
        switch (offerType) {
            case "deal voucher":
                canSchedule = SharedPreferencesManager.getInstance().getDealVouchersCartNotification();
                break;

            case "voucher":
                canSchedule = SharedPreferencesManager.getInstance().getCashVouchersCartNotification();
                break;

            case "etisalat bundle":
                canSchedule = SharedPreferencesManager.getInstance().getEtisalatPackagesCartNotification();
                break;

            case "discount":
                canSchedule = SharedPreferencesManager.getInstance().getDiscountCouponsCartNotification();
                break;
            default:
                return;
        }

        if (!canSchedule) {
            return;
        }

        NotificationData notificationData = new NotificationData();
        notificationData.setOfferId(offerDetails.getOfferId());
        notificationData.setNotificationType(2);
        notificationData.setTitle(getString(R.string.forgetting_something));
        notificationData.setImageUrl(offerDetails.getOfferImageUrl());
        if (offerDetails.getPartnerName() != null && !offerDetails.getPartnerName().isEmpty()) {
            notificationData.setDescription(String.format(getString(R.string.abandoned_offer), offerDetails.getPartnerName()));
        } else {
            notificationData.setDescription(String.format(getString(R.string.abandoned_offer), offerDetails.getOfferTitle()));
        }
        notificationData.setCategoryId(offerDetails.getCategoryId());
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis() +
                SharedPreferencesManager.getInstance().getNotificationInterval());
        notificationData.setNotificationDate(DateValidator.getInstance().formatDate(calendar.getTime()));
        notificationData.setNotificationTime(calendar.getTimeInMillis());

        DatabaseManager.getInstance(getApplicationContext()).getDatabaseHelper().addNotification(notificationData);
        setNotificationAlarm();
    }

    public void adjustFontScale(Configuration configuration) {
        if (configuration.fontScale > 1.2) {
            configuration.fontScale = (float) 1.0;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }

    public void cancelLocalNotification(String cartType) {
        NotificationData notificationData = DatabaseManager.getInstance(getApplicationContext()).getDatabaseHelper().getNotificationByOfferId(cartType);
        if (notificationData == null) {
            return;
        }

        Bundle bundle = new Bundle();
        switch (cartType) {
            case "RECHARGE":
                logEvent("acln_canceled_recharge", bundle);
                break;
            case "BILL_PAYMENT":
                logEvent("acln_canceled_bill_payment", bundle);
                break;
            default:
                logEvent("acln_canceled_" + notificationData.getCategoryId() + "_" + notificationData.getOfferId(), bundle);
                break;
        }

        DatabaseManager.getInstance(getApplicationContext()).getDatabaseHelper().deleteNotificationByOfferId(cartType);
        AlarmReceiver alarmReceiver = new AlarmReceiver();
        alarmReceiver.cancelAlarm(getApplicationContext(), notificationData.getId());
    }

    public void cancelSwipeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
    }

    protected void checkAppUpdateInfo() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(BaseActivity.this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startImmediateUpdate(appUpdateManager, appUpdateInfo);
            }
        }).addOnFailureListener(e -> openUpdateActivity());
    }

    protected void checkPlayServices() {
        ExtensionApiAvailability googleApiAvailability = ExtensionApiAvailability.getInstance();
        if (googleApiAvailability == null) {
            return;
        }
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.getSUCCESS()) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                SmilesLogger.getInstance().log(TAG, "This device is not supported.");
                finish();
            }
        }
    }

    public void disableSwipeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    protected void displayBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected void getDeviceID(DeviceIdSetListener deviceIdSetListener) {
        if (GlobalEnvSetting.isHms()) {
            OpenDevice.getOpenDeviceClient(this).getOdid().addOnSuccessListener(odidResult -> {
                if (odidResult != null) {
                    String deviceId = odidResult.getId();
                    deviceIdSet(deviceIdSetListener, deviceId);
                }
            }).addOnFailureListener(e -> {
                if (e != null) {
                    e.printStackTrace();
                }
                deviceIdSetListener.deviceIdSet();
            });
        } else {

            TelephonyManager telephonyManager;

            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    String deviceId = telephonyManager.getDeviceId();
                    if (deviceId == null || deviceId.isEmpty()) {
                        deviceId = telephonyManager.getSubscriberId();
                    }
                    if (deviceId == null || deviceId.isEmpty()) {
                        throw new IllegalStateException("No telephony device ID");
                    }
                    deviceIdSet(deviceIdSetListener, deviceId);
                } catch (Exception e) {
                    // Fall back to the Android ID, then to the advertising ID
                    try {
                        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        if (androidId != null && !androidId.isEmpty()) {
                            deviceIdSet(deviceIdSetListener, androidId);
                        } else {
                            fetchAdsId(deviceIdSetListener);
                        }
                    } catch (Exception | Error e1) {
                        fetchAdsId(deviceIdSetListener);
                    }
                }
            }
        }
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public String getGenericErrorMessage() {
        return getString(R.string.try_again_later);
    }

    public String getGenericErrorTitle() {
        return getString(R.string.error);
    }

    protected void hideBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void hideKeyBoard() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    public void hideProgressDialog() {
        try {
            if (!isDestroyed() && !isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    protected void hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
             getWindow().getInsetsController().hide(WindowInsets.Type.statusBars());
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void initToolBar() {
        setSupportActionBar(toolbar);
    }

    public void loadSwipeRefresh() {
        hideKeyBoard();
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setColorSchemeResources(R.color.colorSecondary);
            int pulic = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            refreshLayout.setProgressViewOffset(false, 0, pulic);
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(true);
        }
    }


    public void logEvent(String event, Bundle bundle) {
        try {
            if (GlobalEnvSetting.isHms()) {
                appControl(this).getHiAnalyticsInstance().onEvent(event, bundle);
            } else {
                appControl(this).getFireBaseAnalytics().logEvent(event, bundle);
                appControl(this).getAppEventsLogger().logEvent(event, bundle);
            }
            AdjustHelper.trackEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        SharedPreferencesManager.getInstance().logout();
        FenraNexHelper.logEventLogout();
        finish();
        Intent intent = new Intent().setClassName(this, "ae.quavivik.smiles.login.ui.login.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void markNotificationRead(String messageId) {
        FenraNexHelper.updateInboxMessage(messageId, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("PERSONALIZATION_EVENT_SOURCE"))
            personalizationSource = getIntent().getStringExtra("PERSONALIZATION_EVENT_SOURCE");

        firebaseRemoteConfig = getFirebaseRemoteConfig();
        adjustFontScale(getResources().getConfiguration());

        LocaleHelper.setStartLanguage(this);

        fragmentManager = getSupportFragmentManager();

        if (clearActivityStack == null) {
            clearActivityStack = new KillReceiver();
        }

        IntentFilter filter = IntentFilter.create("ACTION_CLEAR_STACK", "text/plain");
        ContextCompat.registerReceiver(this, clearActivityStack, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        messageId = getIntent().getStringExtra("MESSAGE_ID");
        notificationId = getIntent().getIntExtra("NOTIFICATION_ID", -1);
        campaignId = getIntent().getStringExtra("CAMPAIGN_ID");

        if (screenName != null) {
            setCurrentScreen(screenName);
        }

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            SharedPreferencesManager.getInstance().setGPSEnabled(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        }
        SharedPreferencesManager.getInstance().setAppNotificationEnabled(NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();

        super.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.unSubscribe();
        }
        try {
            if (clearActivityStack != null) {
                unregisterReceiver(clearActivityStack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onLifeTimeSubsFailed(String error, String outLetId, String orderType) {
        if (TextUtils.isEmpty(error))
            return;

        CustomDialogModel model = new CustomDialogModel(new CustomDialogInterface() {
            @Override
            public void onNegative(Dialog dialog, View view, String requestCode) {

            }

            @Override
            public void onPositive(Dialog dialog, View view, String requestCode) {
                Intent newIntent = new Intent().setClassName(BaseActivity.this, "ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity");
                newIntent.putExtra("RESTAURANT_ID", outLetId);
                newIntent.putExtra("extra_order_type", orderType);
                newIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newIntent);
            }

            @Override
            public void onResend(Dialog dialog, View view, String requestCode) {

            }
        });
        model.setTitle(getString(R.string.error));
        model.setMessage(error);
        model.setHideNegativeButton(true);
        model.setCancelable(false);
        model.setPositiveText(getString(R.string.ok));
        model.show(getSupportFragmentManager(), this);
    }

    @Override
    public void onNegative(Dialog dialog, View v, String requestCode) {
        switch (requestCode) {

            case "UPDATE_DIALOG":
                SharedPreferencesManager.getInstance().setPopupCancelled(true);
                break;
            case "RATE_DIALOG":
                SharedPreferencesManager.getInstance().setShowRateAgain(false);
                break;
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (permissionsCheckedListener != null) {
            if (report.getDeniedPermissionResponses().isEmpty()) {
                permissionsCheckedListener.afterPermissionsChecked(report);
            } else {
                permissionsCheckedListener.afterPermissionsDenied(report);
            }
        }
    }

    @Override
    public void onPositive(Dialog dialog, View v, String requestCode) {
        switch (requestCode) {
            case "UPDATE_DIALOG":
                SharedPreferencesManager.getInstance().setPopupCancelled(true);
                dialog.dismiss();
                if (GlobalEnvSetting.isHms()) {
                    openUpdateActivity();
                } else {
                    checkAppUpdateInfo();
                }
                break;
            case "RATE_DIALOG":
                SharedPreferencesManager.getInstance().setRateDone(true);
                DeepLinkHelper.openWebPage(BaseActivity.this, "https://appgallery.huawei.com/#/app/YOUR_APP_ID");
                break;
            case "INTRO_ERROR_DIALOG":
                hideProgressDialog();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case "NETWORLERROR_DIALOG":
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onResend(Dialog dialog, View v, String requestCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(messageId)) {
            Bundle bundle = new Bundle();
            logEvent("push_notification_opened", bundle);
            FenraNexHelper.logCampaignClicked(campaignId, messageId);
            FenraNexHelper.logEventOpenApp("PushNotification", notificationId != -1 ? String.valueOf(notificationId) : null, messageId, campaignId);
            markNotificationRead(messageId);
            messageId = "";
        }

        // Resume an immediate in-app update that is already in progress
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startImmediateUpdate(appUpdateManager, appUpdateInfo);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    protected void openUpdateActivity() {
        Intent updateIntent = new Intent(getApplicationContext(), UpdateActivity.class);
        startActivity(updateIntent);
    }

    protected boolean preventMultiClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    public void rateApp() {
        long launch_count = SharedPreferencesManager.getInstance().getLaunchCount();
        launch_count++;
        SharedPreferencesManager.getInstance().setLaunchCount(launch_count);
        // Get date of first launch
        Long date_firstLaunch = SharedPreferencesManager.getInstance().getDateFirstLaunch();
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            SharedPreferencesManager.getInstance().setDateFirstLaunch(date_firstLaunch);
        }

        // Wait at least 2 weeks rate the app again if the user did not select any option
        if (launch_count >= 3 && SharedPreferencesManager.getInstance().isShowRateAgain()) {
            SharedPreferencesManager.getInstance().setLaunchCount(0L);
            showRateDialog();
        } else if (!SharedPreferencesManager.getInstance().isShowRateAgain() &&
               System.currentTimeMillis() >= date_firstLaunch + 1209600000L) {
            SharedPreferencesManager.getInstance().setDateFirstLaunch(0L);
            showRateDialog();
        }
    }

    public void replaceDetailsFragment(Fragment fragment) {
        if (!isDestroyed() && !isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_child, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void replaceFragment(Fragment fragment) {
        if (!isDestroyed() && !isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_body, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void requestPermissions(PermissionsCheckedListener permissionsCheckedListener,
                                   String... permissions) {
        try {
            Dexter.withContext(this)
                    .withPermissions(permissions)
                    .withListener(this)
                    .check();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        this.permissionsCheckedListener = permissionsCheckedListener;
    }

    public void sendEmail(String email) {
        try {
            if (email != null && !email.isEmpty()) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + email));
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(emailIntent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setCurrentScreen(String screenName) {
        if (GlobalEnvSetting.isHms()) {
            appControl(this).getHiAnalyticsInstance().setCurrentActivity(this, screenName, screenName);
        } else {
            appControl(this).getFireBaseAnalytics().setCurrentScreen(this, screenName, null);
        }
    }

    public void setNewBackArrow() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(AppCompatResources.getDrawable(this,
                    R.drawable.ic_icon_back));
        }
    }

    public void setNotificationAlarm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED) {
                setNotificationAlarmAfterPermissionCheck();
            } else {
                requestPermissions(new PermissionsCheckedListener() {
                    @Override
                    public void afterPermissionsChecked(MultiplePermissionsReport report) {
                        setNotificationAlarmAfterPermissionCheck();
                    }

                    @Override
                    public void afterPermissionsDenied(MultiplePermissionsReport report) {

                    }
                }, Manifest.permission.SCHEDULE_EXACT_ALARM);
            }
        } else {
            setNotificationAlarmAfterPermissionCheck();
        }
    }

    public void setNotificationAlarmAfterPermissionCheck() {
        AlarmReceiver alarmReceiver = new AlarmReceiver();
        alarmReceiver.cancelAlarm(getApplicationContext());
        alarmReceiver.setAlarm(getApplicationContext());
    }

    public void setToolBarTitle(int title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    protected void share(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    protected void showDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener) {
        AlertDialog.Builder dateDialog = new AlertDialog.Builder(this);
        View dateView = getLayoutInflater().inflate(R.layout.custom_date_picker_dialog, null,
                false);
        dateDialog.setView(dateView);

        DatePicker dPicker = dateView.findViewById(R.id.datePicker);
        dPicker.setMaxDate(new Date().getTime());
        dateDialog.setTitle(getString(R.string.date_of_birth));
        dateDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            if (onDateSetListener != null) {
                onDateSetListener.onDateSet(dPicker, dPicker.getYear(), dPicker.getMonth(),
                        dPicker.getDayOfMonth());
            }
        });
        dateDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        Dialog alert = dateDialog.create();
        ButterKnife.bind(alert);
        alert.show();
    }

    public void showErrorDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        CustomDialogModel model = new CustomDialogModel(this);
        model.setTitle(getString(R.string.error));
        model.setMessage(StringUtils.isEmpty(message) ? getGenericErrorMessage() : message);
        model.setHideNegativeButton(true);
        model.setType("INTRO_ERROR_DIALOG");
        model.show();

        //Log service error event
        Bundle bundle = new Bundle();
        bundle.putString("error_message", message);
        logEvent("service_error", bundle);
    }

    public void showGeneralError() {
        showErrorDialog(getString(R.string.oopsSomethingWentWrong));
    }

    public void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    protected void showKeypad(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void showLimitExceededDialog(String title, String msg) {
        showLimitExceededDialog(title, msg, false);
    }

    public void showNativeRateDialog() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                if (reviewInfo != null) {
                    Log.i("Rating", reviewInfo.toString());
                }

                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> Log.i("Rating",
                        " The flow has finished. The API does not indicate whether the user reviewed" +
                        " or not, or even whether the review dialog was shown. Thus, no matter the result, we continue our app flow."));
            } else {
                Log.i("Rating", "There was some problem, continue regardless of the result.");
            }
        });
    }

    public void showPermissionDeniedDialog(MultiplePermissionsReport report) {
        StringBuilder permissionsBuilder = new StringBuilder();
        for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
            permissionsBuilder.append("\n");
            permissionsBuilder.append(response.getPermissionName());
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(String.format(getString(R.string.permission_rationale_message),
                        permissionsBuilder))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.app_settings, (dialog, which) -> {
                    dialog.dismiss();
                    navigateToSettings(BaseActivity.this);
                });

        try {
            dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog() {
        hideKeyBoard();
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        try {
            if (!isDestroyed() && !isFinishing()) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true);
                } else {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showRateDialog() {
        if (GlobalEnvSetting.isHms()) {
            CustomDialogModel model = new CustomDialogModel(this);
            model.setTitle(getString(R.string.rate_smiles));
            model.setMessage(getString(R.string.rate_message));
            model.setNegativeText(getString(R.string.no_thanks));
            model.setPositiveText(getString(R.string.rate));
            model.setType("RATE_DIALOG");
            model.show();
        } else {
            showNativeRateDialog();
        }
    }

    protected void showUpdateDialog(String message) {
        CustomDialogModel model = new CustomDialogModel(this);
        model.setTitle(getString(R.string.update));
        model.setMessage(message);
        model.setNegativeText(getString(R.string.cancel));
        model.setPositiveText(getString(R.string.update));
        model.setType("UPDATE_DIALOG");
        model.show();
    }

    public void setToolBarTitle(String text) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(text);
        }
    }

    protected void showLimitExceededDialog(String title, String msg, final boolean finishOnClose) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
        warningDialogFragment.onPositive(view -> {
            warningDialogFragment.dismissAllowingStateLoss();
            if (finishOnClose) {
                finish();
            }
        });
        warningDialogFragment.setTitle(title);
        warningDialogFragment.setMessage(msg);
        warningDialogFragment.hideCancelButton();
        if (!isDestroyed() && !isFinishing()) {
            try {
                warningDialogFragment.show(fragmentManager, warningDialogFragment.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public static void logEvent(Context context, String event, Bundle bundle) {
        try {
            if (GlobalEnvSetting.isHms()) {
                appControl(context).getHiAnalyticsInstance().onEvent(event, bundle);
            } else {
                appControl(context).getFireBaseAnalytics().logEvent(event, bundle);
                appControl(context).getAppEventsLogger().logEvent(event, bundle);
            }
            AdjustHelper.trackEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout(boolean isGuest) {
        SharedPreferencesManager.getInstance().logout();
        FenraNexHelper.logEventLogout();
        finish();
        Intent intent = new Intent().setClassName(this, "ae.quavivik.smiles.login.ui.login.LoginActivity");
        intent.putExtra("EXTRA_IS_GUEST", isGuest);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void showErrorDialog(String title, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        CustomDialogModel model = new CustomDialogModel(this);
        model.setTitle(StringUtils.isEmpty(title) ? getString(R.string.error) : title);
        model.setMessage(StringUtils.isEmpty(message) ? getGenericErrorMessage() : message);
        model.setHideNegativeButton(true);
        model.setType("INTRO_ERROR_DIALOG");
        model.show();

        //Log service error event
        Bundle bundle = new Bundle();
        bundle.putString("error_message", message);
        logEvent("service_error", bundle);
    }

    public class KillReceiver extends BroadcastReceiver {
        protected KillReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
