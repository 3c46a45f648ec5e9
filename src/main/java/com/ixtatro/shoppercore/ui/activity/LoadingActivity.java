/*
 * Shows a retailer loading screen: after creation it puts RetailerLoaderFragment into the parent
 * container, shows the selected retailer's square photo and finishes itself 4.5 seconds later.
 * onResume posts bus events that update the home icons and header title, and onDestroy cancels the
 * pending finish.
 */
package com.ixtatro.shoppercore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.HomeHeaderText;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.bus.event.HomeRightIcons;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.ui.fragment.RetailerLoaderFragment;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.ImageLoader;

public class LoadingActivity extends BaseActivity implements HandleCallback {

    /**
     * The handler and runnable are kept so onDestroy can cancel the delayed finish.
     */
    private Handler handler;
    private Runnable runnable;
    private Retailer selectedRetailer;

    @Override
    protected int getLayoutResource() {
        return R.layout.eg_fragment_retailer_loader;
    }

    @Override
    public void onHandle(int view) { }

    /**
     * Needs the layout inflated because it looks up the image view; with no selected retailer the
     * image is left alone, but the timer still starts.
     */
    public void load() {
        final ImageView imageView = (ImageView) findViewById(R.id.imageView);

        this.selectedRetailer = DatabaseManager.getSelectedRetailer();
        if(selectedRetailer != null){
            ImageLoader.getInstance().load(this.selectedRetailer.getPhotoUrlSquare(), imageView, true,false);

        }
        handler = new Handler();
        // Resets the last selected retailer position to -1 before the activity finishes.
        runnable = () -> {
            SessionManager.getInstance().setLastSelectedRetailerPosition(-1);
            handler.removeCallbacks(runnable);
            finish();
        };
        handler.postDelayed(runnable, 4500);
    }

    @Override
    public void onHandle(int view, Bundle bundle) { }

    @Override
    public void onHandle(int view, String value) { }

    @Override
    public void onHandle(Orders orders) { }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the base class installs its touch listener and pushes the loader fragment
        // onto the back stack under the tag "LoadingActivity"; load follows, so selectedRetailer
        // is set before onResume reads it.
        replaceFragment(R.id.parent, new RetailerLoaderFragment(), "LoadingActivity", true);

        load();
    }

    @Override
    public void onResume() {
        BusProvider.getInstance().getEventBus().post(new HomeNavIcons(8));
        BusProvider.getInstance().getEventBus().post(new HomeRightIcons(8, 8));
        BusProvider.getInstance().getEventBus().post(new HomeLeftIcons(8, 8, 8));
        // The header title is posted only when a retailer was found in load.
        if (selectedRetailer != null)
            BusProvider.getInstance().getEventBus().post(new HomeHeaderText(selectedRetailer.getCompanyName(), false));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the delayed finish from firing after the activity has been destroyed.
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
