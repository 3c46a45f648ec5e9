/*
 * Full-screen popup that lets the user pick a delivery or collection slot from the session's
 * cached slots, split across two day tabs. Building it through the Builder runs initView at once:
 * it inflates the layout, sorts the slots into the two tab lists and simulates a click on the tab
 * to open first. Tab clicks go through onClick to recolour the tabs and copy that day's slots into
 * selectedSlotList, which backs the SlotsAdapter. showPopWin slides the panel up from the bottom.
 * Confirming passes the adapter's selected slot to the callback, logs the event, and slides the
 * panel back down before dismissing.
 */
package com.ixtatro.shoppercore.dialogs.slotPickernew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.ui.adapter.SlotsAdapter;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.TimeUtils;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliverySlotPicker extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private IDeliverySlots callbacks;
    private RecyclerView rvSlots;
    private final String firstDayNumber = "0";
    private final String secondDayNumber = "0";
    private TextView tvFirstTabDate;
    private TextView tvFirstTabDay;
    private TextView tvSecondTabDate;
    private TextView tvSecondTabDay;
    /**
     * Slot preselected by the caller; may be null. It decides which tab opens first and which item
     * is highlighted and scrolled to.
     */
    private RetailerDeliverySlot slot;
    /**
     * Created on the first non-empty tab shown and reused for every later tab.
     */
    private SlotsAdapter slotsAdapter;
    private View ll_container_picker;
    private TextView tvConfirm;
    private ImageView ivCross;
    private View firstTabIndicator;
    private View secondTabIndicator;
    private View firstTab;
    private View secondTab;
    private TextView tvTitle;
    private Retailer selectedRetailer;
    /**
     * -1 marks a new order for logging; any other value is logged as a change of that order. The
     * constructor always overwrites this initial value.
     */
    private int orderId = -1;
    private final List<RetailerDeliverySlot> firstTabSlots = new ArrayList<>();
    private final List<RetailerDeliverySlot> secondTabSLots = new ArrayList<>();
    /**
     * List handed to the adapter at creation; it is cleared and refilled in place and never
     * reassigned.
     */
    private final List<RetailerDeliverySlot> selectedSlotList = new ArrayList<>();

    /**
     * Highlights the first tab with the theme's colorPrimary, greys the second with font_color,
     * then shows the first day's slots.
     */
    private void changeUIToday() {
        tvFirstTabDay.setTextColor(mContext.getResources().getColor(UiUtils.getResIdFromAttribute(mContext, R.attr.colorPrimary), mContext.getTheme()));
        tvFirstTabDate.setTextColor(mContext.getResources().getColor(UiUtils.getResIdFromAttribute(mContext, R.attr.colorPrimary), mContext.getTheme()));
        firstTabIndicator.setVisibility(View.VISIBLE);

        tvSecondTabDay.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
        tvSecondTabDate.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
        secondTabIndicator.setVisibility(View.GONE);
        getParticularDaySlots(true);
    }

    /**
     * Mirror of changeUIToday for the second tab, which holds every day after the first.
     */
    private void changeUITomorrow() {
        tvFirstTabDay.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
        tvFirstTabDate.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
        firstTabIndicator.setVisibility(View.GONE);

        tvSecondTabDay.setTextColor(mContext.getResources().getColor(UiUtils.getResIdFromAttribute(mContext, R.attr.colorPrimary), mContext.getTheme()));
        tvSecondTabDate.setTextColor(mContext.getResources().getColor(UiUtils.getResIdFromAttribute(mContext, R.attr.colorPrimary), mContext.getTheme()));
        secondTabIndicator.setVisibility(View.VISIBLE);
        getParticularDaySlots(false);
    }

    /**
     * Slides the panel down by its own height over 200 ms. dismiss runs only when the animation
     * ends, so the exit slide is not cut off.
     */
    private void dismissPopWin() {
        Animation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        transAnim.setDuration(200);
        transAnim.setInterpolator(new AccelerateInterpolator());
        transAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                dismiss();
            }
        });
        ll_container_picker.startAnimation(transAnim);
    }

    /**
     * Loads one tab's slots into the grid. An empty tab hides the grid and disables confirm,
     * leaving selectedSlotList as it was. Otherwise the grid is shown and filled, the caller's
     * slot is highlighted and scrolled to, and confirm is enabled.
     */
    private void getParticularDaySlots(boolean isFirstTab) {
        List<RetailerDeliverySlot> slots;
        if (isFirstTab) {
            slots = firstTabSlots;
        } else {
            slots = secondTabSLots;
        }
        if (slots == null || slots.isEmpty()) {
            tvConfirm.setEnabled(false);
            rvSlots.setVisibility(View.GONE);
        } else {
            rvSlots.setVisibility(View.VISIBLE);
            selectedSlotList.clear();
            selectedSlotList.addAll(slots);
            // The first non-empty tab creates the adapter. Later tabs refill the same list and
            // call notifyDataSetChanged.
            if (slotsAdapter == null) {
                slotsAdapter = new SlotsAdapter(mContext, selectedSlotList);
                rvSlots.setAdapter(slotsAdapter);
            } else {
                rvSlots.setLayoutManager(new GridLayoutManager(mContext, 2));
                slotsAdapter.notifyDataSetChanged();
            }
            if (slot != null) {
                slotsAdapter.setSelectedSlot(slot);
            }
            // Scrolls to the preselected slot's position in this tab. It scrolls to the top when
            // there is no preselected slot or it lies on the other tab's day.
            rvSlots.scrollToPosition(getSlotIndexById(slot));
            tvConfirm.setEnabled(true);
        }
    }

    /**
     * Linear search by slot id with the null-tolerant TextUtils.equals. It returns the first
     * match, or 0 when slot is null or not found, so the caller can always scroll. Example: ids
     * [a, b, c] with slot b gives 1.
     */
    private int getSlotIndexById(RetailerDeliverySlot slot) {
        if (slot == null)
            return 0;
        int index = 0;
        for (int i = 0; i < selectedSlotList.size(); i++) {
            if (TextUtils.equals(selectedSlotList.get(i).getSlot_id(), slot.getSlot_id())) {
                index = i;
                break;
            }
        }
        return index;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        selectedRetailer = DatabaseManager.getSelectedRetailer();

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mContext).inflate(R.layout.eg_layout_custom_picker, null);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivCross = view.findViewById(R.id.ivCross);

        // The title and confirm wording switch between the delivery strings and their _cnc
        // variants, based on the stored mode.
        if (AppPreferences.isDelivery()) {
            tvConfirm.setText(mContext.getResources().getString(R.string.eg_btn_confirm_slot));
            tvTitle.setText(mContext.getResources().getString(R.string.eg_title_change_delivery_time));
        } else {
            tvConfirm.setText(mContext.getResources().getString(R.string.eg_btn_confirm_slot_cnc));
            tvTitle.setText(mContext.getResources().getString(R.string.eg_title_change_delivery_time_cnc));
        }
        tvSecondTabDay = view.findViewById(R.id.tvSecondTabDay);
        tvFirstTabDay = view.findViewById(R.id.tvFirstTabDay);
        tvSecondTabDate = view.findViewById(R.id.tvSecondTabDate);
        tvFirstTabDate = view.findViewById(R.id.tvFirstTabDate);

        firstTabIndicator = view.findViewById(R.id.firstTabIndicator);
        secondTabIndicator = view.findViewById(R.id.secondTabIndicator);

        firstTab = view.findViewById(R.id.firstTab);
        secondTab = view.findViewById(R.id.secondTab);

        ll_container_picker = view.findViewById(R.id.ll_container_picker);
        rvSlots = view.findViewById(R.id.rvSlots);
        // Two slots per row.
        rvSlots.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The root and the four controls all route to onClick, which acts only on the ids it
        // checks.
        view.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // Focusable and touchable so the popup takes input; with MATCH_PARENT width and height it
        // covers the whole window.
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(view);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);

        // Slots come from the session cache. An empty list leaves both tab lists empty and the tab
        // labels as the layout set them.
        List<RetailerDeliverySlot> genericSlots = SessionManager.getInstance().getRetailerDeliverySlots();
        firstTabSlots.clear();
        secondTabSLots.clear();
        if (!genericSlots.isEmpty()) {
            // Group slots by day: the first day goes to the first tab, all later days to the second
            int firstGroupDate = 0;
            int groupDate = 0;
            // Each slot's day is compared with the previous slot's day, so the split relies on
            // slots arriving grouped by date. Example: days 120, 120, 121, 122 give groupDate 1,
            // 1, 2, 3, so the two day-120 slots go to the first tab and the rest to the second.
            // Days 120, 121, 120 would put the last slot in the second tab.
            for (int i = 0; i < genericSlots.size(); i++) {
                if (firstGroupDate != TimeUtils.INSTANCE.getDayOfTheYear(genericSlots.get(i))) {
                    groupDate++;
                }
                if (groupDate == 1) {
                    firstTabSlots.add(genericSlots.get(i));
                } else {
                    secondTabSLots.add(genericSlots.get(i));
                }
                firstGroupDate = TimeUtils.INSTANCE.getDayOfTheYear(genericSlots.get(i));
            }
            tvFirstTabDay.setText(firstTabSlots.get(0).getDay_name());
            tvFirstTabDate.setText(firstTabSlots.get(0).getSlotPickerDate());

            // If every slot falls on one day, the second tab is still labelled with the next day's
            // name and date taken from the first slot, and selecting it shows the empty state.
            if (secondTabSLots.isEmpty()) {
                tvSecondTabDay.setText(firstTabSlots.get(0).getNextDayName());
                tvSecondTabDate.setText(firstTabSlots.get(0).getNextDayDate());
            } else {
                tvSecondTabDay.setText(secondTabSLots.get(0).getDay_name());
                tvSecondTabDate.setText(secondTabSLots.get(0).getSlotPickerDate());
            }
        }
        // performClick routes through onClick, so choosing the opening tab also fills the grid.
        // Without a preselected slot, the first tab opens unless it is empty.
        if (slot == null) {
            if (firstTabSlots.isEmpty()) {
                secondTab.performClick();
            } else {
                firstTab.performClick();
            }
        } else {
            // A slot id of "0" opens the first tab. Otherwise the tab holding the slot's day
            // opens, falling back to the first tab when the second has no slots.
            if (slot.getSlot_id().equals("0")) {
                firstTab.performClick();
            } else if (!firstTabSlots.isEmpty() && TimeUtils.INSTANCE.getDayOfTheYear(firstTabSlots.get(0)) == TimeUtils.INSTANCE.getDayOfTheYear(slot)) {
                firstTab.performClick();
            } else if (!secondTabSLots.isEmpty()) {
                secondTab.performClick();
            } else {
                firstTab.performClick();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Confirm forwards the adapter's selected slot with position 0. It logs a new schedule
        // when orderId is -1, or a change of that order otherwise. The picker closes even when
        // nothing is selected.
        if (viewId == R.id.tvConfirm) {
            if (slotsAdapter != null) {
                RetailerDeliverySlot slot = slotsAdapter.getSelectedSlot();
                if (slot != null) {
                    callbacks.getDeliverySlot(slot, 0);
                    if (orderId == -1) {
                        EventLoggerFactory.INSTANCE.scheduleOrder();
                    } else {
                        EventLoggerFactory.INSTANCE.changeOrder(orderId);
                    }
                }
            }
            dismissPopWin();
        } else if (viewId == R.id.contentView) {
            dismissPopWin();
        } else if (viewId == R.id.ivCross) {
            RevampEventFactory.Companion.getInstance().deliverySlotClosed();
            dismissPopWin();
        } else if (viewId == R.id.firstTab) {
            changeUIToday();
        } else if (viewId == R.id.secondTab) {
            changeUITomorrow();
        }
    }

    /**
     * Anchors the popup to the bottom of the activity's decor view and slides the panel up, over
     * 200 ms, from one panel height below into place. A null activity does nothing.
     */
    public void showPopWin(Activity activity) {

        if (null != activity) {

            Animation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

            trans.setDuration(200);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            ll_container_picker.startAnimation(trans);
        }
    }

    /**
     * Runs initView straight away, so the views and tab lists are ready before showPopWin is
     * called.
     */
    private DeliverySlotPicker(Builder builder) {
        mContext = Builder.getContext(builder);
        callbacks = Builder.getCallbacks(builder);
        slot = Builder.getSlot(builder);
        orderId = Builder.getOrderId(builder);
        initView();
    }

    /**
     * Carries the four picker inputs. build constructs the picker, which fills its views
     * immediately.
     */
    public static class Builder {

        private final Context context;
        private final IDeliverySlots callbacks;
        private final RetailerDeliverySlot slot;
        private int orderId;

        public Builder(Context context, IDeliverySlots callbacks, RetailerDeliverySlot slot, int orderId) {
            this.context = context;
            this.callbacks = callbacks;
            this.slot = slot;
            this.orderId = orderId;
        }

        /**
         * Static accessors let the picker's private constructor read the builder's values.
         */
        static Context getContext(Builder builder) {
            return builder.context;
        }

        static IDeliverySlots getCallbacks(Builder builder) {
            return builder.callbacks;
        }

        static RetailerDeliverySlot getSlot(Builder builder) {
            return builder.slot;
        }

        static int getOrderId(Builder builder) {
            return builder.orderId;
        }

        public DeliverySlotPicker build() {
            return new DeliverySlotPicker(this);
        }
    }
}
