/*
 * Fills an order history card from an Orders object and a status color, and forwards clicks on the
 * tracking link to a listener. Each setter stores its variable, raises its dirty bit and requests
 * a rebind. executeBindings then snapshots and clears the bits, reads the order, and writes texts,
 * visibilities, the status bar, the half-indicator background and the status text color. Derived
 * bits added during that pass record which branch each status test took, so later values are
 * computed only when a chosen branch needs them. The click path reads the listener and order
 * current at click time.
 */
package com.ixtatro.shoppercore.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.BindingAdapter;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.generated.callback.OnClickListener;

public class EgLayoutOrderCardHistoryBindingImpl extends EgLayoutOrderCardHistoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that no expression uses get slots 9 to 12. Slots 0 to 8 hold the root and the
        // eight views that are written during binding.
        sViewsWithIds.put(R.id.layoutStatusIndicator, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.fullIndicator, 11);
        sViewsWithIds.put(R.id.halfIndicator, 12);
    }
    private final ConstraintLayout rootLayout;
    /**
     * A single listener object serves the tracking link. Its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener trackingUrlClickListener;

    public EgLayoutOrderCardHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, the bound views at 1 to 8, and the four ids above at 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EgLayoutOrderCardHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.guidelineIndicator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.tvOrderQuantities.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvOrderTimeTitle.setTag(null);
        this.tvTrackingUrl.setTag(null);
        this.viewHalfIndicator.setTag(null);
        setRootTag(root);
        // Must exist before the 0x10 pass of executeBindings, which attaches it to the tracking
        // link.
        trackingUrlClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The masks 0x10, 0x14 and 0x15 all contain 0x10, so this
                // bit alone drives every branch. It is also the only bit that sets the tracking
                // link's listener and text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.statusColor == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException and any
            // other type throws ClassCastException.
            setStatusColor((int) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.ixtatro.shoppercore.interfaces.OrderCardClickListener) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.ixtatro.shoppercore.model.orders.orderHistory.Orders) variable);
        }
        else if (BR.trackOrderCallback == variableId) {
            setTrackOrderCallback((com.ixtatro.shoppercore.interfaces.TrackOrderClickListener) variable);
        }
        else {
            // Unknown ids change no variable and report false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            // 0x1 reaches only the 0x15 paths: the status is reread and the text color recomputed,
            // while texts and visibilities keep their values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusColor);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.ixtatro.shoppercore.model.orders.orderHistory.Orders Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x4 marks every order-dependent view, so a new order, or null, rewrites all texts,
            // visibilities and colors on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.ixtatro.shoppercore.interfaces.OrderCardClickListener Callback) {
        // Stored without a dirty bit or a rebind, and executeBindings does not read it, so setting
        // it redraws nothing.
        this.mCallback = Callback;
    }
    public void setTrackOrderCallback(@Nullable com.ixtatro.shoppercore.interfaces.TrackOrderClickListener TrackOrderCallback) {
        this.mTrackOrderCallback = TrackOrderCallback;
        synchronized(this) {
            // 0x8 is in none of the masks in executeBindings, so this rebind only clears flags.
            // The new listener still takes effect because the click path reads mTrackOrderCallback
            // when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.trackOrderCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock lets a setter called during this pass raise
        // fresh bits for the next rebind instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusColor = mStatusColor;
        com.ixtatro.shoppercore.model.orders.orderHistory.Orders order = mOrder;
        int orderStatusId = 0;
        boolean orderStatusINT_4 = false;
        boolean orderStatusINT_5 = false;
        boolean orderStatusINT_6 = false;
        String orderKey = null;
        String finalAmountWithAED = null;
        String tvOrderQuantitiesAndroidStringOrderQuantities = null;
        String orderOrderStatus = null;
        String orderOrderDeliveryTime = null;
        String orderOrderTimeTitle = null;
        String orderTrackingUrl = null;
        boolean TextUtilsIsEmptyOrderTrackingUrl = false;
        boolean orderTrackingUrlNotEmpty = false;
        boolean hideOrderTime = true;
        boolean hideOrderTimeTitle = false;
        Drawable viewHalfIndicatorBackground = null;
        int tvTrackingUrlViewVISIBLEViewGONE = 0;
        int tvOrderTimeViewVISIBLEViewGONE = 0;
        int tvOrderTimeTitleViewVISIBLEViewGONE = 0;
        int orderStatusINT_4Color = 0;
        int tvOrderStatusTextColor = 0;

        // 0x15 covers statusColor, order and a full invalidate. All three need the status id for
        // the text color, and the id stays 0 when the order is null.
        if ((dirtyFlags & 0x15L) != 0) {
                if (order != null) {
                    // read order.statusId
                    orderStatusId = order.getStatusId();
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    orderStatusINT_4 = orderStatusId == 4;
                    if ((dirtyFlags & 0x200L) != 0) {
                        if (orderStatusINT_4) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        // Status 4 records 0x4000 and 0x100. Any other status records 0x2000 and
                        // 0x80, which mark the tracking-link and status-5 tests below as needed,
                        // because the hide ternaries read those values only when the status is not
                        // 4.
                        if (orderStatusINT_4) {
                                dirtyFlags |= 0x4100L;
                        }
                        else {
                                dirtyFlags |= 0x2080L;
                        }
                    }
                }

                orderStatusINT_6 = orderStatusId == 6;
                if ((dirtyFlags & 0x15L) != 0) {
                    // 0x400 records status 6. 0x200 records any other status, which later sends
                    // the color choice through the status-4 test.
                    if (orderStatusINT_6) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (orderStatusINT_6) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    // Example: status 6 picks the substitution drawable. Every other status,
                    // including 0 for a null order, picks the selected-slot drawable.
                    viewHalfIndicatorBackground = AppCompatResources.getDrawable(viewHalfIndicator.getContext(), orderStatusINT_6 ? R.drawable.eg_background_staus_bar_substitution : R.drawable.eg_background_slot_selected);

                    // When the order is null every string stays null, so the texts are cleared and
                    // the empty URL hides the tracking link.
                    if (order != null) {
                        tvOrderQuantitiesAndroidStringOrderQuantities = order.getOrderQuantities();
                        orderTrackingUrl = order.getTrackingUrl();
                        orderKey = order.getOrderKey();
                        orderOrderDeliveryTime = order.getOrderDeliveryTime();
                        orderOrderStatus = order.getOrderStatus();
                        orderOrderTimeTitle = order.getOrderTimeTitle();
                        finalAmountWithAED = order.getFinalAmountWithAED();
                    }

                    TextUtilsIsEmptyOrderTrackingUrl = TextUtils.isEmpty(orderTrackingUrl);
                    if (TextUtilsIsEmptyOrderTrackingUrl) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    // A null URL counts as empty, so the link is GONE.
                    tvTrackingUrlViewVISIBLEViewGONE = TextUtilsIsEmptyOrderTrackingUrl ? View.GONE : View.VISIBLE;
                }
        }

        // 0x200: status is not 6, so the delivered (4) check decides the text color
        if ((dirtyFlags & 0x200L) != 0) {
                // Repeated because the earlier status-4 test runs only under 0x14. Example: when
                // only statusColor changed (0x1) and the status is 4, the status is decided here,
                // bit 0x200 is already set, and the text color becomes
                // choose_replacement_background instead of statusColor.
                orderStatusINT_4 = orderStatusId == 4;
                if ((dirtyFlags & 0x200L) != 0) {
                    if (orderStatusINT_4) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (orderStatusINT_4) {
                            dirtyFlags |= 0x4100L;
                    }
                    else {
                            dirtyFlags |= 0x2080L;
                    }
                }
        }

        if ((dirtyFlags & 0x2000L) != 0) {
                // Evaluated only when 0x2000 shows the status is not 4. Otherwise it stays false
                // and the ternary below does not read it.
                orderTrackingUrlNotEmpty = !TextUtilsIsEmptyOrderTrackingUrl;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Same rule: the status-5 test runs only when 0x80 shows the status is not 4.
                orderStatusINT_5 = orderStatusId == 5;
        }

        if ((dirtyFlags & 0x200L) != 0) {
                // statusColor is used on this path only, so it colors the text for any status
                // other than 4 and 6.
                orderStatusINT_4Color = orderStatusINT_4 ? ViewDataBinding.getColorFromResource(tvOrderStatus, R.color.choose_replacement_background) : statusColor;
        }

        if ((dirtyFlags & 0x14L) != 0) {
                // time title is hidden for status 4 or 5, time for status 4 or when a tracking link is shown
                hideOrderTimeTitle = orderStatusINT_4 ? true : orderStatusINT_5;
                // Example: status 5 with a non-empty URL hides both the time title and the time
                // and shows the link. Status 2 with an empty URL shows both and hides the link.
                hideOrderTime = orderStatusINT_4 ? true : orderTrackingUrlNotEmpty;
                if (hideOrderTimeTitle) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                if (hideOrderTime) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // GONE rather than INVISIBLE, so hidden views stop taking space in the layout.
                tvOrderTimeTitleViewVISIBLEViewGONE = hideOrderTimeTitle ? View.GONE : View.VISIBLE;
                tvOrderTimeViewVISIBLEViewGONE = hideOrderTime ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x15L) != 0) {
                // Status 6 always gets the substitution color, whatever statusColor holds.
                tvOrderStatusTextColor = orderStatusINT_6 ? ViewDataBinding.getColorFromResource(tvOrderStatus, R.color.status_in_substitution) : orderStatusINT_4Color;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Written only when the order changed or everything was invalidated. A statusColor
            // change alone leaves these views as they are.
            BindingAdapter.setOrderStatusBar(this.guidelineIndicator, orderKey);
            TextViewBindingAdapter.setText(this.tvOrderPrice, finalAmountWithAED);
            TextViewBindingAdapter.setText(this.tvOrderQuantities, tvOrderQuantitiesAndroidStringOrderQuantities);
            TextViewBindingAdapter.setText(this.tvOrderStatus, orderOrderStatus);
            TextViewBindingAdapter.setText(this.tvOrderTime, orderOrderDeliveryTime);
            this.tvOrderTime.setVisibility(tvOrderTimeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvOrderTimeTitle, orderOrderTimeTitle);
            this.tvOrderTimeTitle.setVisibility(tvOrderTimeTitleViewVISIBLEViewGONE);
            this.tvTrackingUrl.setVisibility(tvTrackingUrlViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.viewHalfIndicator, viewHalfIndicatorBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.tvOrderStatus.setTextColor(tvOrderStatusTextColor);
        }
        // Only a full invalidate attaches the listener and sets the link text, because neither
        // depends on a variable.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvTrackingUrl.setOnClickListener(trackingUrlClickListener);
            // Html.fromHtml renders any markup in the eg_track_your_order string as styled text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrackingUrl, android.text.Html.fromHtml(String.format(this.tvTrackingUrl.getResources().getString(R.string.eg_track_your_order))));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.ixtatro.shoppercore.interfaces.TrackOrderClickListener callback = mTrackOrderCallback;
        // order
        com.ixtatro.shoppercore.model.orders.orderHistory.Orders order = mOrder;

        // With a null listener the click does nothing. The order is passed on even when it is
        // null.
        boolean trackOrderCallbackJavaLangObjectNull = (callback) != (null);
        if(trackOrderCallbackJavaLangObjectNull) {
            callback.onOrderTrackingClicked(order);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusColor
        flag 2 (0x4L): order
        flag 3 (0x8L): trackOrderCallback
        flag 4 (0x10L): null
    flag mapping end*/
}
