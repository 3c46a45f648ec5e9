/*
 * Binds one order card to an Orders value and two click listeners, turning the order's status,
 * service type and tracking link into text, colours and visibility on eleven views. Each setter
 * stores its variable, sets its own dirty bit under the lock and requests a rebind.
 * executeBindings later takes and clears those bits, and only the order bit 0x2 or the
 * full-refresh bit 0x8 make it read the order again. The click listeners, attached once on a full
 * refresh, forward taps on the card and on the tracking link to whichever listener is stored at
 * click time, together with the current order.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

/**
 * Implementing the generated Listener lets both click listeners route back into
 * _internalCallbackOnClick, told apart by the source id each was created with.
 */
public class EgLayoutOrderCardSliderBindingImpl extends EgLayoutOrderCardSliderBinding implements com.ixtatro.shoppercore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are empty: there are no included layouts, and every bound view is located
        // through its binding tag rather than a separate id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 2 in the click dispatcher and attached to tvTrackingUrl; mCallback6 is source 1
     * and goes on the root view. Both are created once and reused across rebinds.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Collects the 11 bound views under root into an array indexed by binding slot, then hands it
     * to the private constructor, which casts each slot to the type the base class expects.
     */
    public EgLayoutOrderCardSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EgLayoutOrderCardSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the base constructor, or
        // views end up in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag each view carried so mapBindings could find it, leaving the tags free
        // once the views are held in fields.
        this.ivOrderProgress.setTag(null);
        this.ivOrderStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbOrderStatus.setTag(null);
        this.tvOrderIdDebug.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvOrderTimeTitle.setTag(null);
        this.tvOrderTypeDebug.setTag(null);
        this.tvRetailerName.setTag(null);
        this.tvTrackingUrl.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixtatro.shoppercore.generated.callback.OnClickListener(this, 1);
        // The listeners are only created here; executeBindings attaches them during a full
        // refresh.
        mCallback7 = new com.ixtatro.shoppercore.generated.callback.OnClickListener(this, 2);
        // Starts with everything dirty, so the first pass attaches the listeners, hides the debug
        // views and loads the tracking text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already triggers every block in
                // executeBindings: the order masks 0xa include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including 0x1 or 0x4 from the callback setters, even
        // though executeBindings changes no view for those.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not taken; a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.ixtatro.shoppercore.interfaces.OrderCardClickListener) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.ixtatro.shoppercore.model.orders.orderHistory.Orders) variable);
        }
        else if (BR.trackOrderCallback == variableId) {
            setTrackOrderCallback((com.ixtatro.shoppercore.interfaces.TrackOrderClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask that executeBindings tests, because the listener is read only when a
     * click arrives, so storing it is all that matters.
     */
    public void setCallback(@Nullable com.ixtatro.shoppercore.interfaces.OrderCardClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is the one that makes executeBindings re-read the order and recompute every
     * order-derived text, colour and visibility.
     */
    public void setOrder(@Nullable com.ixtatro.shoppercore.model.orders.orderHistory.Orders Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    /**
     * As with setCallback, bit 0x4 changes no view; tracking taps read mTrackOrderCallback at
     * click time.
     */
    public void setTrackOrderCallback(@Nullable com.ixtatro.shoppercore.interfaces.TrackOrderClickListener TrackOrderCallback) {
        this.mTrackOrderCallback = TrackOrderCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.trackOrderCallback);
        super.requestRebind();
    }

    /**
     * The base gets a local field count of 0, so there are no observable fields to react to and
     * this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderTypeText = null;
        java.lang.String orderTimeTitle = null;
        com.ixtatro.shoppercore.model.orders.orderHistory.Orders order = mOrder;
        java.lang.String tvOrderIdDebugIntString = null;
        java.lang.String retailerCompanyName = null;
        java.lang.String orderTime = null;
        java.lang.String orderStatus = null;

        // 0xa selects the order bit 0x2 and the full-refresh bit 0x8; a pass triggered only by a
        // callback change skips all order work.
        long dirtyLarge = dirtyFlags & 0xaL;
        int statusId = 0;
        int ivOrderStatusIvOrderStatusAndroidColorWhite = 0;
        boolean isTrackingURLNull = false;
        int pbOrderStatusIntWhite = 0;
        int tvOrderTimeVisibleGoneBoolean = 0;
        int pbOrderStatusVisibleGoneBoolean = 0;
        boolean isComplete = false;
        int tvOrderTimeTitleVisibleGoneBoolean = 0;
        int tvOrderStatusIvOrderStatusAndroidColorWhite = 0;
        int ivOrderProgressVisibility = 0;
        int tvTrackingUrlVisibleGoneBoolean = 0;

        if (dirtyLarge != 0) {
            int orderId = 0;
            java.lang.String trackingUrl = null;
            int retailerServiceId = 0;
            // With a null order the defaults stand. Status 0 and service id 0 make the order
            // neither complete, in substitution nor a delivery, the id text becomes "0", and the
            // tracking link counts as empty.
            if (order != null) {
                statusId = order.getStatusId();
                orderId = order.getOrderId();
                trackingUrl = order.getTrackingUrl();
                retailerServiceId = order.getRetailerServiceId();
                retailerCompanyName = order.getRetailerCompanyName();
                orderTime = order.getOrderDeliveryTime();
                orderStatus = order.getOrderStatus();
                orderTimeTitle = order.getOrderTimeTitle();
            }

            // Status 4 is treated as complete and 6 as in substitution; together with status 5
            // below, these are the only status values the bindings test.
            isComplete = (statusId == 4);
            boolean statusInSubstitutionFlag = (statusId == 6);
            tvOrderIdDebugIntString = "" + orderId;
            // TextUtils.isEmpty is true for both null and "", so either one hides the tracking
            // link.
            isTrackingURLNull = android.text.TextUtils.isEmpty(trackingUrl);
            boolean isDelivery = (retailerServiceId == 1);

            // These extra bits only record which branch was taken. Of them, only 0x10 and 0x40000,
            // both set for an order that is not complete, are read again below.
            if (dirtyLarge != 0) {
                if (isComplete) {
                    dirtyFlags |= 0x8080020L;
                } else {
                    dirtyFlags |= 0x4040010L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (statusInSubstitutionFlag) {
                    dirtyFlags |= 0x200A000L;
                } else {
                    dirtyFlags |= 0x1005000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (isTrackingURLNull) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (isDelivery) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            tvOrderTimeTitleVisibleGoneBoolean = ((isComplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Status 6 swaps white for the substitution colour in three places alike: the progress
            // bar tint, the status text and the status icon tint.
            pbOrderStatusIntWhite = androidx.databinding.ViewDataBinding.getColorFromResource(pbOrderStatus, ((statusInSubstitutionFlag) ? (R.color.status_in_substitution) : (R.color.white)));
            tvOrderStatusIvOrderStatusAndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(tvOrderStatus, ((statusInSubstitutionFlag) ? (R.color.status_in_substitution) : (R.color.white)));
            ivOrderStatusIvOrderStatusAndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(ivOrderStatus, ((statusInSubstitutionFlag) ? (R.color.status_in_substitution) : (R.color.white)));

            // The text goes only to tvOrderTypeDebug, which the full refresh hides.
            orderTypeText = (isDelivery) ? ("Delivery") : ("Click n Collect");
            tvTrackingUrlVisibleGoneBoolean = ((isTrackingURLNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= 0x100000L;
        }
        // the order time is hidden when a tracking link exists or the order is complete
        boolean hideOrderTime = false;
        // The tracking link is tested here only for an order that is not complete; a complete
        // order is forced to hide the time below regardless.
        if ((dirtyFlags & 0x40000L) != 0) {
            hideOrderTime = !isTrackingURLNull;
        }
        // status 5 and completed orders show the progress icon instead of the progress bar
        boolean showProgressIcon = ((dirtyFlags & 0x10L) != 0) && statusId == 5;

        // Worked case: status 5 with a tracking link makes both showProgressIcon and hideOrderTime
        // true, so the icon shows, the bar goes invisible and the time is hidden. Status 3 without
        // a link shows the bar and the time.
        long dirtyOrder = dirtyFlags & 0xaL;
        if (dirtyOrder != 0) {
            if (isComplete) {
                showProgressIcon = true;
                hideOrderTime = true;
            }
            if (dirtyOrder != 0) {
                if (showProgressIcon) {
                    dirtyFlags |= 0x280L;
                } else {
                    dirtyFlags |= 0x140L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hideOrderTime) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            ivOrderProgressVisibility = ((showProgressIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            tvOrderTimeVisibleGoneBoolean = ((hideOrderTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // INVISIBLE rather than GONE keeps the bar's space in the layout while the icon is
            // shown.
            pbOrderStatusVisibleGoneBoolean = ((showProgressIcon) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // Runs only on a full refresh, since the listeners and the hidden debug views depend on no
        // variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback6);
            this.tvOrderIdDebug.setVisibility(android.view.View.GONE);
            this.tvOrderTypeDebug.setVisibility(android.view.View.GONE);
            this.tvTrackingUrl.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivOrderProgress.setVisibility(ivOrderProgressVisibility);
            // The status icon is set by the project adapter, which receives the order as is, null
            // included.
            com.ixtatro.shoppercore.BindingAdapter.setOrderIcon(ivOrderStatus, order);
            this.pbOrderStatus.setVisibility(pbOrderStatusVisibleGoneBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvOrderIdDebug, tvOrderIdDebugIntString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvOrderStatus, orderStatus);
            this.tvOrderStatus.setTextColor(tvOrderStatusIvOrderStatusAndroidColorWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvOrderTime, orderTime);
            this.tvOrderTime.setVisibility(tvOrderTimeVisibleGoneBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvOrderTimeTitle, orderTimeTitle);
            this.tvOrderTimeTitle.setVisibility(tvOrderTimeTitleVisibleGoneBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvOrderTypeDebug, orderTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvRetailerName, retailerCompanyName);
            this.tvTrackingUrl.setVisibility(tvTrackingUrlVisibleGoneBoolean);
            // setImageTintList and setIndeterminateTintList need API 21. Below that, the icon and
            // the bar keep their default tint while the status text colour still changes.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                // api target 21

                this.ivOrderStatus.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivOrderStatusIvOrderStatusAndroidColorWhite));
                this.pbOrderStatus.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pbOrderStatusIntWhite));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Renders a string resource as HTML, once per full refresh, because the text does not
            // depend on the order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTrackingUrl, android.text.Html.fromHtml(java.lang.String.format(tvTrackingUrl.getResources().getString(R.string.eg_track_your_order))));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the card root and source 2 the tracking link; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback
                com.ixtatro.shoppercore.interfaces.OrderCardClickListener callback = mCallback;
                // order
                com.ixtatro.shoppercore.model.orders.orderHistory.Orders order = mOrder;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                // Without a listener the tap is ignored; with one, the order is passed even when
                // it is null.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onOrderClicked(order);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback
                com.ixtatro.shoppercore.interfaces.TrackOrderClickListener callback = mTrackOrderCallback;
                // order
                com.ixtatro.shoppercore.model.orders.orderHistory.Orders order = mOrder;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                // Tracking taps follow the same rule: no listener, no call.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onOrderTrackingClicked(order);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
