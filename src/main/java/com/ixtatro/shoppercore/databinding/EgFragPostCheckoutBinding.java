/*
 * Declares non-null references to the 41 views of a post-checkout layout: 15 TextViews, 9
 * ConstraintLayouts, 7 ImageViews, two plain Views, and eight other containers and custom views. A
 * subclass finds the views in the inflated layout and passes them all to the single protected
 * constructor. That constructor forwards the binding component, root view and observable-field
 * count to ViewDataBinding, then stores each view in its same-named field. The fields are final,
 * so they stay fixed for the life of the binding.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatro.shoppercore.ui.custom.BannerSliderView;
import com.ixtatro.shoppercore.ui.custom.CollectionDetailsView;
import com.ixtatro.shoppercore.ui.custom.LocationStatusView;
import com.ixtatro.shoppercore.ui.custom.OrderCardView;
import com.ixtatro.shoppercore.ui.custom.smilesPoints.SmilePointsView;

public abstract class EgFragPostCheckoutBinding extends ViewDataBinding {
    @NonNull
    public final BannerSliderView banners;
    @NonNull
    public final ConstraintLayout cnCMessage;
    /**
     * Typed as the custom CollectionDetailsView, so callers reach that class's own methods without
     * a cast. tvCollectionDetails is a separate plain TextView.
     */
    @NonNull
    public final CollectionDetailsView collectionDetails;
    /**
     * Typed only as View, so only base View operations are available without a cast.
     * unreadMessageDot is declared the same way.
     */
    @NonNull
    public final View driverSeparator;
    @NonNull
    public final ConstraintLayout editOrder;
    @NonNull
    public final ConstraintLayout freshFruits;
    @NonNull
    public final ImageView ivDeliveryAddress;
    @NonNull
    public final ImageView ivDriver;
    @NonNull
    public final ImageView ivInfo;
    /**
     * ivInfo, ivInfo2 and ivInfoCnC are three separate ImageViews, filled from slots 14, 11 and 19
     * of EgFragPostCheckoutBindingImpl's array.
     */
    @NonNull
    public final ImageView ivInfo2;
    @NonNull
    public final ImageView ivInfoCnC;
    @NonNull
    public final ImageView ivOrder;
    @NonNull
    public final ImageView ivPicker;
    @NonNull
    public final ConstraintLayout layoutCnCTitle;
    @NonNull
    public final ConstraintLayout layoutDeliveryAddress;
    @NonNull
    public final ConstraintLayout layoutDriver;
    /**
     * layoutOrder and layoutOrderDetails are distinct containers, taken from slots 5 and 4
     * respectively.
     */
    @NonNull
    public final ConstraintLayout layoutOrder;
    @NonNull
    public final ConstraintLayout layoutOrderDetails;
    @NonNull
    public final ConstraintLayout layoutPicker;
    @NonNull
    public final LinearLayout llLottieView;
    @NonNull
    public final LocationStatusView locationStatusView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final OrderCardView orderCardView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SmilePointsView smilesView;
    @NonNull
    public final TextView tvCallDriver;
    @NonNull
    public final TextView tvChatWithPicker;
    @NonNull
    public final TextView tvCnCMsg;
    @NonNull
    public final TextView tvCollectionDetails;
    @NonNull
    public final TextView tvDeliveryAddress;
    @NonNull
    public final TextView tvDriverName;
    @NonNull
    public final TextView tvDriverType;
    @NonNull
    public final TextView tvNoteEditOrder;
    @NonNull
    public final TextView tvNoteFreshItems;
    @NonNull
    public final TextView tvOrderDetails;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvPickerName;
    @NonNull
    public final TextView tvPickerType;
    @NonNull
    public final TextView tvRetailerName;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final View unreadMessageDot;


    /**
     * Takes one parameter per field, in alphabetical order of field name, and every caller must
     * pass views in exactly that order. There are 15 TextView, 9 ConstraintLayout and 7 ImageView
     * parameters. Swapping two of the same type still compiles but leaves each field pointing at
     * the other view.
     */
    protected EgFragPostCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerSliderView banners, ConstraintLayout cnCMessage,
        CollectionDetailsView collectionDetails, View driverSeparator,
        ConstraintLayout editOrder, ConstraintLayout freshFruits, ImageView ivDeliveryAddress,
        ImageView ivDriver, ImageView ivInfo, ImageView ivInfo2, ImageView ivInfoCnC,
        ImageView ivOrder, ImageView ivPicker, ConstraintLayout layoutCnCTitle,
        ConstraintLayout layoutDeliveryAddress, ConstraintLayout layoutDriver,
        ConstraintLayout layoutOrder, ConstraintLayout layoutOrderDetails,
        ConstraintLayout layoutPicker, LinearLayout llLottieView,
        LocationStatusView locationStatusView, LottieAnimationView lottieView,
        OrderCardView orderCardView, NestedScrollView scrollView, SmilePointsView smilesView,
        TextView tvCallDriver, TextView tvChatWithPicker, TextView tvCnCMsg,
        TextView tvCollectionDetails, TextView tvDeliveryAddress, TextView tvDriverName,
        TextView tvDriverType, TextView tvNoteEditOrder, TextView tvNoteFreshItems,
        TextView tvOrderDetails, TextView tvOrderNo, TextView tvPickerName, TextView tvPickerType,
        TextView tvRetailerName, TextView tvShare, View unreadMessageDot) {
        // ViewDataBinding's constructor must run first. Each view is then stored as given, with no
        // null check, so the @NonNull marks state an expectation rather than enforce one.
        super(_bindingComponent, _root, _localFieldCount);
        this.banners = banners;
        this.cnCMessage = cnCMessage;
        this.collectionDetails = collectionDetails;
        this.driverSeparator = driverSeparator;
        this.editOrder = editOrder;
        this.freshFruits = freshFruits;
        this.ivDeliveryAddress = ivDeliveryAddress;
        this.ivDriver = ivDriver;
        this.ivInfo = ivInfo;
        this.ivInfo2 = ivInfo2;
        this.ivInfoCnC = ivInfoCnC;
        this.ivOrder = ivOrder;
        this.ivPicker = ivPicker;
        this.layoutCnCTitle = layoutCnCTitle;
        this.layoutDeliveryAddress = layoutDeliveryAddress;
        this.layoutDriver = layoutDriver;
        this.layoutOrder = layoutOrder;
        this.layoutOrderDetails = layoutOrderDetails;
        this.layoutPicker = layoutPicker;
        this.llLottieView = llLottieView;
        this.locationStatusView = locationStatusView;
        this.lottieView = lottieView;
        this.orderCardView = orderCardView;
        this.scrollView = scrollView;
        this.smilesView = smilesView;
        this.tvCallDriver = tvCallDriver;
        this.tvChatWithPicker = tvChatWithPicker;
        this.tvCnCMsg = tvCnCMsg;
        this.tvCollectionDetails = tvCollectionDetails;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDriverName = tvDriverName;
        this.tvDriverType = tvDriverType;
        this.tvNoteEditOrder = tvNoteEditOrder;
        this.tvNoteFreshItems = tvNoteFreshItems;
        this.tvOrderDetails = tvOrderDetails;
        this.tvOrderNo = tvOrderNo;
        this.tvPickerName = tvPickerName;
        this.tvPickerType = tvPickerType;
        this.tvRetailerName = tvRetailerName;
        this.tvShare = tvShare;
        // unreadMessageDot is the last parameter and the last assignment, matching its place at
        // the end of the alphabetical order.
        this.unreadMessageDot = unreadMessageDot;
    }

}
