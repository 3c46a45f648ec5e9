/*
 * Hosts AlternateProductsFragment for one product, which is passed as a serializable extra. Both
 * static factories build that intent and differ only in the IS_FROM_BASKET flag. onCreate styles
 * the status bar, registers with the Otto event bus, runs initialize, and then sets the title;
 * headerText needs the tvTitle that initialize binds, so that order matters. While registered,
 * SnackBarData events show a custom snackbar view that hides after 3000 ms or when tapped.
 * onDestroy unregisters from the bus, matching the registration in onCreate.
 */
package com.ixtatro.shoppercore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.SnackBarData;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.ui.fragment.AlternateProductsFragment;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.FontActivity;

import com.squareup.otto.Subscribe;

import javax.annotation.Nonnull;

public class AlternateProductActivity extends BaseActivity implements HandleCallback {

    /**
     * The back icon follows the same path as the system back key, which only finishes the
     * activity.
     */
    View.OnClickListener onClickListener = view -> onBackPressed();
    private TextView tvTitle;

    private void initialize() {
        AppUtils.setupStatusbar(this);
        ShopperCoreData.getInstance().setCurrentActivity(this);

        // getExtras() is dereferenced without a null check, so the activity must be launched
        // through newInstance or newInstanceForBasket.
        ProductModel mProductModel = (ProductModel) getIntent().getExtras().getSerializable("PRODUCT");
        boolean isFromBasket = (getIntent().getExtras().getBoolean("IS_FROM_BASKET", false));

        // The session flag is set only for basket launches, and nothing in this class clears it.
        if(isFromBasket)
        {
            SessionManager.getInstance().setAlternativeFromBasketOpen(true);
        }

        addFragment(R.id.container, AlternateProductsFragment.newInstance(mProductModel, isFromBasket),
                "Pending order fragment", false);

        ImageView ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(onClickListener);
    }

    /**
     * Builds a launch intent for a non-basket entry, with IS_FROM_BASKET false.
     */
    public static Intent newInstance(@Nonnull Context context, @Nonnull ProductModel mProductModel) {
        Intent intent = new Intent(context, AlternateProductActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("PRODUCT", mProductModel);
        extras.putBoolean("IS_FROM_BASKET", false);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Same as newInstance except IS_FROM_BASKET is true, so initialize also sets the session flag.
     */
    public static Intent newInstanceForBasket(@Nonnull Context context, @Nonnull ProductModel mProductModel) {
        Intent intent = new Intent(context, AlternateProductActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("PRODUCT", mProductModel);
        extras.putBoolean("IS_FROM_BASKET", true);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.eg_act_alternate_product;
    }

    /**
     * Must run after initialize; before that tvTitle is still null.
     */
    public void headerText(int txt) {
        tvTitle.setText(txt);
        new FontActivity().getFontOpenSansSemiBold(this, tvTitle);
    }

    @Override
    public void onBackPressed() {
        // Just closes the screen, without the base class's back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // light status bar on a white background
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        super.onCreate(savedInstanceState);

        // Subscriptions such as showSnackBar receive events from here until onDestroy, including
        // while the activity is paused.
        BusProvider.getInstance().getEventBus().register(this);
        isTrackingEnable = false;
        overridePendingTransition(R.anim.eg_enter_from_bottom, R.anim.eg_exit_to_top);
        initialize();
        headerText(R.string.eg_alternatives);

    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().getEventBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHandle(int action) {

    }

    @Override
    public void onHandle(int action, Bundle bundle) {

    }

    @Override
    public void onHandle(int action, String s) {


    }

    /**
     * Created with the thread that builds the activity, so the delayed hide runs on that thread's
     * looper.
     */
    private final Handler snackBarHandler = new Handler();
    /**
     * Holds the pending hide task so a newer snackbar or a tap can cancel it.
     */
    private Runnable runnable = null;

    @Subscribe
    public void showSnackBar(SnackBarData snackBarData) {
        final View customView = findViewById(R.id.customSnackBar);
        final ImageView ivicSnackBarIcon = findViewById(R.id.icSnackBarIcon);
        TextView tvSnackBarMessage = findViewById(R.id.tvSnackBarMessage);

        customView.setVisibility(View.VISIBLE);
        tvSnackBarMessage.setText(snackBarData.getMessage());
        ivicSnackBarIcon.setImageResource(snackBarData.getIcon());

        // Cancels the earlier hide. Example: with one snackbar at 0 ms and another at 2000 ms, the
        // old task would hide the new message at 3000 ms; after cancelling, it stays until 5000
        // ms.
        if (runnable != null) {
            snackBarHandler.removeCallbacks(runnable);
        }

        runnable = () -> customView.setVisibility(View.GONE);

        snackBarHandler.postDelayed(runnable, 3000);

        // A tap hides the snackbar at once and drops the pending hide, so it cannot fire later.
        customView.setOnClickListener(view -> {
            if (runnable != null) {
                snackBarHandler.removeCallbacks(runnable);
            }
            customView.setVisibility(View.GONE);
        });
    }

    @Override
    public void onHandle(Orders orders) {

    }
}
