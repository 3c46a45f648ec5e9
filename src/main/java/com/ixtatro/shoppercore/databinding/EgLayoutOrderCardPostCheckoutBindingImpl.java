/*
 * Applies an order to the post-checkout card views. Each setter records which input changed as a
 * bit in a dirty mask and requests a rebind. executeBindings later snapshots that mask and updates
 * only the views tied to the changed inputs. The order's status id picks the look: 4 is
 * orderCancelled, 5 shows the progress image, and 6 is inSubstitution. Two click callbacks created
 * in the constructor route taps on the tracking link and the replacements button through
 * _internalCallbackOnClick to whichever listener is set at tap time.
 */
package com.ixtatro.shoppercore.databinding;

import com.ixtatro.shoppercore.R;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.BindingAdapter;
import com.ixtatro.shoppercore.generated.callback.OnClickListener;
import com.ixtatro.shoppercore.interfaces.OrderCardClickListener;
import com.ixtatro.shoppercore.interfaces.TrackOrderClickListener;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

public class EgLayoutOrderCardPostCheckoutBindingImpl extends EgLayoutOrderCardPostCheckoutBinding implements OnClickListener.Listener {

    // ===========================================================
    // Included Layout Data
    // ===========================================================

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // There are no included layouts, so mapBindings has none to resolve.
        sIncludes = null;
    }

    // ===========================================================
    // ViewsById Data
    // ===========================================================

    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no bound expressions go into binding slots 11 to 14, after the
        // slots used by bound views, so the constructor can cast them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutStatusIndicator, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.fullIndicator, 13);
        sViewsWithIds.put(R.id.halfIndicator, 14);
    }

    // ===========================================================
    // Member Variable Data
    // ===========================================================
    private long mDirtyFlags = -1L;

    /**
     * The root card from slot 0, kept only so its tag can be cleared.
     */
    private final CardView mboundView0;


    // ===========================================================
    // Listeners
    // ===========================================================

    private final View.OnClickListener mCallback9;
    /**
     * Click handler for the replacements button (source id 2). mCallback9 serves the tracking link
     * with id 1.
     */
    private final View.OnClickListener mCallback10;

    // ===========================================================
    // Constructors / Initialization
    // ===========================================================

    public EgLayoutOrderCardPostCheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an array of 15 slots, one for each
        // view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EgLayoutOrderCardPostCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (View) bindings[13]
            , (Guideline) bindings[7]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[11]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        // The layout tags that mapBindings used to find these views are no longer needed once the
        // views are held, so each one is cleared.
        this.btnChooseReplacements.setTag(null);
        this.guidelineIndicator.setTag(null);
        this.ivOrderProgress.setTag(null);
        this.ivOrderStatus.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.pbOrderStatus.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvOrderTimeTitle.setTag(null);
        this.tvTrackingUrl.setTag(null);
        this.viewHalfIndicator.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first pass sets every view. That includes the listeners
        // and the tracking text, which only a full pass applies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 on its own matches both the 0x14 and 0x15 masks,
                // so every view group is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a value by its BR id. An unknown id returns false, so the caller can tell the
        // value was not taken.
        if (BR.statusColor == variableId) {
            setStatusColor((int) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((OrderCardClickListener) variable);
        }
        else if (BR.order == variableId) {
            setOrder((Orders) variable);
        }
        else if (BR.trackOrderCallback == variableId) {
            setTrackOrderCallback((TrackOrderClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            // Bit 0x1: only the status text colour and the spinner tint depend on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusColor);
        super.requestRebind();
    }
    public void setCallback(OrderCardClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. The click handler reads mCallback at tap
            // time, so setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setOrder(Orders Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x4 drives every order-dependent view. A null order reads as status id 0, with
            // all strings null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setTrackOrderCallback(TrackOrderClickListener TrackOrderCallback) {
        this.mTrackOrderCallback = TrackOrderCallback;
        synchronized(this) {
            // Bit 0x8, like 0x2, changes no view, because mTrackOrderCallback is read only when
            // the link is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.trackOrderCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    // ===========================================================
    // Method Implementations
    // ===========================================================

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a setter that runs during binding
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusColor = mStatusColor;
        Orders order = mOrder;
        boolean hideOrderTime = true;
        String trackingUrl = null;
        int orderStatusId = 0;
        boolean orderCancelled = false;
        int orderTimeTitleVisibility = 0;
        boolean inSubstitution = false;
        Drawable halfIndicatorBackground = null;
        int chooseReplacementsVisibility = 0;
        boolean trackingUrlEmpty = false;
        Drawable orderProgressDrawable = null;
        int trackingUrlVisibility = 0;
        String orderKey = null;
        String orderDeliveryTime = null;
        String orderStatus = null;
        String orderTimeTitle = null;

        if ((dirtyFlags & 0x15L) != 0) {

            // A null order leaves orderStatusId at 0, which matches none of the 4, 5 or 6 checks
            // and gives the default, non-cancelled look.
            if (order != null) {
                // read order.statusId
                orderStatusId = order.getStatusId();
            }

            if ((dirtyFlags & 0x14L) != 0) {

                // read (orderStatusId) == (4)
                orderCancelled = orderStatusId == 4;
                if ((dirtyFlags & 0x800L) != 0) {
                    if (orderCancelled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (orderCancelled) {
                            dirtyFlags |= 0x50100100L;
                    }
                    else {
                            dirtyFlags |= 0x28080080L;
                    }
                }
                // Example: status 4 shows the cancel circle and hides the time title, and any
                // other id shows the green circle.
                orderProgressDrawable = AppCompatResources.getDrawable(ivOrderProgress.getContext(), orderCancelled ? R.drawable.eg_order_card_circle_cancel : R.drawable.eg_order_card_circle_green);
                orderTimeTitleVisibility = orderCancelled ? View.GONE : View.VISIBLE;
            }

            // read (orderStatusId) == (6)
            inSubstitution = orderStatusId == 6;
            if ((dirtyFlags & 0x15L) != 0) {
                // Bit 0x800 is set here only when the order is not in substitution. It later
                // decides whether the cancelled colour may replace statusColor.
                dirtyFlags |= inSubstitution ? 0x41000L : 0x20800L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= inSubstitution ? 0x4400000L : 0x2200000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                halfIndicatorBackground = AppCompatResources.getDrawable(viewHalfIndicator.getContext(), inSubstitution ? R.drawable.eg_background_staus_bar_substitution : R.drawable.eg_background_slot_selected);
                // The replacements button is visible only for status 6, where the half indicator
                // also switches to the substitution background.
                chooseReplacementsVisibility = inSubstitution ? View.VISIBLE : View.GONE;

                if (order != null) {
                    // read order.trackingUrl
                    trackingUrl = order.getTrackingUrl();
                    // read order.orderKey
                    orderKey = order.getOrderKey();
                    // read order.orderDeliveryTime
                    orderDeliveryTime = order.getOrderDeliveryTime();
                    // read order.orderStatus
                    orderStatus = order.getOrderStatus();
                    // read order.orderTimeTitle
                    orderTimeTitle = order.getOrderTimeTitle();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing or blank tracking URL
                // hides the link.
                trackingUrlEmpty = TextUtils.isEmpty(trackingUrl);
                dirtyFlags |= trackingUrlEmpty ? 0x1000000L : 0x800000L;
                trackingUrlVisibility = trackingUrlEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // read orderStatusId == 4
                orderCancelled = orderStatusId == 4;
                // Recomputed here because a pass with only statusColor dirty skips the 0x14 block,
                // which is otherwise what sets orderCancelled.
                if (orderCancelled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            if ((dirtyFlags & 0x14L) != 0) {
                if (orderCancelled) {
                        dirtyFlags |= 0x50100100L;
                }
                else {
                        dirtyFlags |= 0x28080080L;
                }
            }
        }
        // Spinner tint is the substitution colour for status 6 and the caller's statusColor
        // otherwise. The cancelled state does not change it.
        int progressTint = (dirtyFlags & 0x15L) != 0
                ? (inSubstitution ? getColorFromResource(pbOrderStatus, R.color.status_in_substitution) : statusColor)
                : 0;
        // Bit 0x80000 comes only from the non-cancelled branch, so a cancelled order counts here
        // as having no tracking URL.
        boolean trackingUrlPresent = (dirtyFlags & 0x80000L) != 0 ? !trackingUrlEmpty : false;
        // read (orderStatusId) == (5)
        boolean orderProgressShown = (dirtyFlags & 0x80L) != 0 && orderStatusId == 5;
        // A cancelled order gets the choose_replacement_background text colour. A non-cancelled
        // order outside substitution keeps the caller's statusColor.
        if ((dirtyFlags & 0x800L) != 0) {
            if (orderCancelled) {
                statusColor = getColorFromResource(tvOrderStatus, R.color.choose_replacement_background);
            }
        }
        else {
            statusColor = 0;
        }
        int orderProgressVisibility = 0;
        int statusProgressVisibility = 0;
        int orderTimeVisibility = 0;
        if ((dirtyFlags & 0x14L) != 0) {
            // Worked cases. Status 4 shows the progress image and hides the time, because
            // hideOrderTime stays true. Status 5 with an empty URL shows the image and the time.
            // Status 2 with a URL hides both the image and the time but shows the spinner.
            if (orderCancelled) {
                orderProgressShown = true;
            }
            if (!orderCancelled) {
                hideOrderTime = trackingUrlPresent;
            }
            dirtyFlags |= orderProgressShown ? 0x4400L : 0x2200L;
            dirtyFlags |= hideOrderTime ? 0x10000L : 0x8000L;
            orderProgressVisibility = orderProgressShown ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the spinner's space in the layout.
            statusProgressVisibility = orderProgressShown ? View.INVISIBLE : View.VISIBLE;
            orderTimeVisibility = hideOrderTime ? View.GONE : View.VISIBLE;
        }
        boolean statusColorChanged = (dirtyFlags & 0x15L) != 0;
        if (statusColorChanged) {
            // For status 6 the earlier step left statusColor at 0 because bit 0x800 is clear, so
            // this is where the substitution colour is set.
            if (inSubstitution) {
                statusColor = getColorFromResource(tvOrderStatus, R.color.status_in_substitution);
            }
        }
        else {
            // With neither statusColor nor the order dirty, no colour is applied below, so this 0
            // never reaches a view.
            statusColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners and the tracking link text depend on no variable, so they are set only
            // on a full invalidate.
            this.btnChooseReplacements.setOnClickListener(mCallback10);
            this.tvTrackingUrl.setOnClickListener(mCallback9);
            // The string resource goes through String.format with no arguments and is then
            // rendered as HTML.
            TextViewBindingAdapter.setText(this.tvTrackingUrl, Html.fromHtml(String.format(this.tvTrackingUrl.getResources().getString(R.string.eg_track_your_order))));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnChooseReplacements.setVisibility(chooseReplacementsVisibility);
            // The custom adapters receive the order key and the whole order, and both may be null.
            BindingAdapter.setOrderStatusBar(this.guidelineIndicator, orderKey);
            ImageViewBindingAdapter.setImageDrawable(this.ivOrderProgress, orderProgressDrawable);
            this.ivOrderProgress.setVisibility(orderProgressVisibility);
            BindingAdapter.setOrderIcon(this.ivOrderStatus, order);
            this.pbOrderStatus.setVisibility(statusProgressVisibility);
            TextViewBindingAdapter.setText(this.tvOrderStatus, orderStatus);
            TextViewBindingAdapter.setText(this.tvOrderTime, orderDeliveryTime);
            this.tvOrderTime.setVisibility(orderTimeVisibility);
            TextViewBindingAdapter.setText(this.tvOrderTimeTitle, orderTimeTitle);
            this.tvOrderTimeTitle.setVisibility(orderTimeTitleVisibility);
            this.tvTrackingUrl.setVisibility(trackingUrlVisibility);
            ViewBindingAdapter.setBackground(this.viewHalfIndicator, halfIndicatorBackground);
        }
        if (statusColorChanged) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.pbOrderStatus.setIndeterminateTintList(Converters.convertColorToColorStateList(progressTint));
            }
            this.tvOrderStatus.setTextColor(statusColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is mCallback9, the tracking link.
            case 1: {
                // localize variables for thread safety
                TrackOrderClickListener mTrackOrderCallback = this.mTrackOrderCallback;
                // localize variables for thread safety
                Orders mOrder = this.mOrder;
                // mTrackOrderCallback != null
                boolean mTrackOrderCallbackJavaLangObjectNull = false;

                // A tap with no listener set is ignored. The order passed on may be null if none
                // was bound.
                mTrackOrderCallbackJavaLangObjectNull = (mTrackOrderCallback) != (null);
                if (mTrackOrderCallbackJavaLangObjectNull) {

                    mTrackOrderCallback.onOrderTrackingClicked(mOrder);
                }
                break;
            }
            // Source id 2 is mCallback10, the replacements button.
            case 2: {
                // localize variables for thread safety
                OrderCardClickListener mCallback = this.mCallback;
                // localize variables for thread safety
                Orders mOrder = this.mOrder;
                // mCallback != null
                boolean mCallbackJavaLangObjectNull = false;

                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {

                    mCallback.onChooseReplacementClicked(mOrder);
                }
                break;
            }
        }
    }
}
