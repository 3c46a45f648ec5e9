/*
 * Hosts the sign-in flow in one fragment container: on creation it shows the account-creation
 * fragment built from the "from" extra, and later screens are swapped in through iReplaceFragment.
 * While resumed it registers itself as the app's current activity in ShopperCoreData, and on pause
 * or destroy it clears that slot only if it still holds this activity. A result for request code 3
 * is turned into an OtpConfirmed event on the shared event bus, and onHandle(0) closes the screen.
 */
package com.ixtatro.shoppercore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.OtpConfirmed;
import com.ixtatro.shoppercore.interfaces.FragmentBehavior;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.model.userInfo.LoginModel;
import com.ixtatro.shoppercore.ui.auth.phonenumber.FragmentCreateAccount;
import com.ixtatro.shoppercore.ui.fragment.ChooseLocationFragment;
import com.ixtatro.shoppercore.ui.fragment.LoginFragment;
import com.ixtatro.shoppercore.utils.AppUtils;

public class LoginActivity extends BaseActivity implements HandleCallback, FragmentBehavior {


    @Override
    protected int getLayoutResource() {
        return R.layout.eg_act_login_new_design;
    }

    @Override
    public void iReplaceFragment(Fragment fragment) {
        // Fragments are matched by simple class name; the three entry fragments get false as the
        // last flag, and every other fragment gets true.
        boolean isRoot = fragment.getClass().getSimpleName().equals(LoginFragment.class.getSimpleName()) ||
                fragment.getClass().getSimpleName().equals(FragmentCreateAccount.class.getSimpleName()) ||
                fragment.getClass().getSimpleName().equals(ChooseLocationFragment.class.getSimpleName());
        replaceFragment(R.id.fragment_container, fragment, fragment.getClass().getSimpleName(), !isRoot);
    }

    private void clearReferences() {
        Activity currentActivity = AppUtils.getCurrentActivity();
        // The equality check leaves the slot alone if a different activity has since registered
        // itself, so this one only clears its own reference.
        if (this.equals(currentActivity))
            ShopperCoreData.getInstance().setCurrentActivity(null);
    }

    @Override
    protected void onDestroy() {
        clearReferences();
        BusProvider.getInstance().getEventBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        clearReferences();
        super.onPause();
        // Exit slides this window down while the other window stays still, mirroring the slide-up
        // used on entry in onCreate.
        overridePendingTransition(R.anim.eg_do_nothing_animation, R.anim.eg_exit_to_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShopperCoreData.getInstance().setCurrentActivity(this);
    }

    public static Intent getIntent(Activity activity, int loginType, int from) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("ScreenType", loginType);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window styling is applied before super.onCreate; the light-status-bar flag gives dark
        // icons so they stay visible on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        super.onCreate(savedInstanceState);
        isTrackingEnable = false;
        overridePendingTransition(R.anim.eg_enter_from_bottom, R.anim.eg_do_nothing_animation);
        initialization();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while ChooseLocationFragment exists and is visible; if it is absent or
        // hidden, default back handling runs.
        if (findFragment("ChooseLocationFragment") == null || !findFragment("ChooseLocationFragment").isVisible()) {
            super.onBackPressed();
        }
    }

    private void initialization() {
        // With no extras the container stays empty; a missing "from" key reads as 0, the Bundle
        // default for getInt.
        if (getIntent().getExtras() != null) {
            iReplaceFragment(
                    FragmentCreateAccount.Companion.getInstance(getIntent()
                            .getExtras().getInt("from")));
        }
    }

    @Override
    public void didClickForHardPermissionWithFallbackSettings(boolean isCheckBox) {

    }

    @Override
    public void onHandle(Orders result) {

    }

    @Override
    public void onHandle(int result) {
        // Only 0 finishes the activity; every other value is ignored.
        if (result == 0) {
            finish();
        }
    }

    @Override
    public void onHandle(int result, String from) {

    }

    @Override
    public void onHandle(int result, Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OtpConfirmed event is posted even when no LOGIN_MODEL extra came back, in which case
        // it carries null.
        if (requestCode == 3 && resultCode == RESULT_OK) {

            LoginModel loginModel = null;
            if (data != null && data.hasExtra("LOGIN_MODEL")) {
                loginModel = (LoginModel) data.getSerializableExtra("LOGIN_MODEL");
            }
            BusProvider.getInstance().getEventBus().post(new OtpConfirmed(loginModel));
        }
    }
}
