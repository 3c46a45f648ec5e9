package delivery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity;
import ae.quavivik.smiles.mamba.sort.SortByFilterBottomSheetFragment;

/**
 * The sort chip ("Sort by: ...") of the filtered restaurant list: opens the sort sheet for the
 * screen's order type. The sheet stores the chosen sort under "RESTAURANT_SORT_ID"; when it closes
 * the list is reloaded from the first page so the new sort applies.
 */
public final class DeliveryOptionsHelper {

    private DeliveryOptionsHelper() {
    }

    public static void onDeliveryButtonClick(final FilteredRestaurantListActivity activity) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        String orderType = activity.getIntent().getStringExtra("extra_order_type");
        Bundle args = new Bundle();
        args.putString("extra_order_type", orderType != null ? orderType : "DELIVERY");
        final SortByFilterBottomSheetFragment sheet = new SortByFilterBottomSheetFragment();
        sheet.setArguments(args);
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == sheet) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    if (!activity.isFinishing()) {
                        activity.onRefresh();
                    }
                }
            }
        }, false);
        sheet.show(fragmentManager, SortByFilterBottomSheetFragment.class.getSimpleName());
    }
}
