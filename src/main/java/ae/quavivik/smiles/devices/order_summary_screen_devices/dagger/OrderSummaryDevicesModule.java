/*
 * Supplies the two screen-specific values, the view and the category id, captured at construction.
 * Each provider method returns the same stored object on every call. A null view or id is rejected
 * only when the component reads it, not in this constructor.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices.dagger;

import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class OrderSummaryDevicesModule {

    private final OrderSummaryDevicesContract$View mView;
    private String mCategoryId;

    public OrderSummaryDevicesModule(OrderSummaryDevicesContract$View view, String categoryId) {
        this.mView = view;
        this.mCategoryId = categoryId;
    }

    @Provides
    OrderSummaryDevicesContract$View providesOrderSummaryDevicesView() {
        return mView;
    }

    @Provides
    String provideCategoryId() {
        return mCategoryId;
    }

}
