/*
 * Hosts the registration fragment under a titled header with its own back button. onCreate builds
 * the fragment once from the "from" extra and places it in the container, keeping that instance so
 * every activity result can be forwarded to it. Like the login screen, it registers itself as the
 * current activity in ShopperCoreData while resumed and clears that slot only if it still holds
 * itself. Fragments can change the header text through changeTitle, and the onHandle callbacks do
 * nothing here.
 */
package com.ixtatro.shoppercore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.interfaces.FragmentBehavior;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.ui.fragment.RegistrationFragment;
import com.ixtatro.shoppercore.utils.AppUtils;

public class RegistrationActivity extends BaseActivity implements HandleCallback, FragmentBehavior {

    /**
     * Set in onCreate and used by onActivityResult, which would fail with a null reference if a
     * result arrived before onCreate.
     */
    private RegistrationFragment fragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.eg_act_registration_new_design;
    }

    private TextView title;
    @Override
    public void iReplaceFragment(Fragment fragment) {
        // Every fragment is placed under the same tag "RegistrationFragmentNew" with the flag
        // false, whatever its class.
        replaceFragment(R.id.fragment_container, fragment, "RegistrationFragmentNew", false);
    }

    private void clearReferences() {
        Activity currentActivity = AppUtils.getCurrentActivity();
        if (this.equals(currentActivity))
            ShopperCoreData.getInstance().setCurrentActivity(null);
    }

    @Override
    protected void onDestroy() {
        clearReferences();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        clearReferences();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShopperCoreData.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes a string resource id, not text; title is only assigned in onCreate, so calls before
     * that would fail.
     */
    public void changeTitle(int text){
        title.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();
        ShopperCoreData.getInstance().trackScreenView("Registration Screen");

        title = findViewById(R.id.title_registration_act);

        // The soft keyboard is hidden from the focused view before going back so it does not stay
        // open; with nothing focused the hide step is skipped.
        findViewById(R.id.imageBack).setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            onBackPressed();
        });

        // With a "from" extra its value is used (for example 2 gives getInstance(2)); with no
        // extras or no such key the value is 1.
        fragment = RegistrationFragment.getInstance(
                getIntent().getExtras() != null && getIntent().getExtras().containsKey("from")
                        ? getIntent().getExtras().getInt("from", -1) : 1);

        iReplaceFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onHandle(Orders result) {

    }

    @Override
    public void onHandle(int result) {

    }

    @Override
    public void onHandle(int result, String from) {

    }

    @Override
    public void onHandle(int result, Bundle bundle) {

    }
}
