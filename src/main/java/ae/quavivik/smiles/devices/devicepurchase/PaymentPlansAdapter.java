/*
 * Shows the device payment options as a checkable list: position 0 is a one-time full payment and
 * the other positions are monthly plans. Only the checked one-time row shows a quantity picker,
 * whose buttons move one shared count between 1 and max and redraw that row's total. A row click,
 * unless the row is dimmed because its payment type is unavailable, reports the position to the
 * item listener, moves selectedIndex, tells the hosting Context (which must implement
 * OnPaymentPlanSelect) and rebinds every row. The setters change only fields, so they show on
 * screen at the next bind.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.interfaces.OnItemSelectedListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class PaymentPlansAdapter extends RecyclerView.Adapter<PaymentPlansAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Upper bound for the quantity picker, starting at the stored standalone maximum; the picker
     * buttons are enabled only when it exceeds 1.
     */
    private int max;
    private boolean isSmartPayAvailable = false;
    private boolean isOneTimePAymentAvailable = true;
    /**
     * A single count shared by all rows, not one per row; rebinding the checked one-time row
     * resets it to 1.
     */
    private int selectedDeviceCount = 1;

    private List<DevicePaymentOption> paymentPlans;

    /**
     * Adapter position of the checked row; -1 means no row is checked.
     */
    private int selectedIndex;
    private final int ONE_TIME_PAYMENT_INDEX = 0;
    private OnPaymentPlanSelect onPaymentPlanSelect;
    private OnItemSelectedListener mOnItemSelectedListener;


    PaymentPlansAdapter(Context context, List<DevicePaymentOption> paymentPlans, int selectedIndex, OnItemSelectedListener onItemSelectedListener) {
        this.paymentPlans = paymentPlans;
        this.mContext = context;
        this.selectedIndex = selectedIndex;
        this.mOnItemSelectedListener = onItemSelectedListener;
        max = SharedPreferencesManager.getInstance().getDevicesMaxStandaloneQuantity();
        // The Context must implement OnPaymentPlanSelect; any other Context makes the constructor
        // throw a ClassCastException naming it.
        try {
            this.onPaymentPlanSelect = (OnPaymentPlanSelect) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(mContext.toString()
                    + " must implement OnPaymentPlanSelect");
        }
    }

    /**
     * Plain multiplication with no rounding, for example 3 devices at 1049.5 give 3148.5, which
     * formatTwoDecimals then renders.
     */
    private double calculateTotal(int count, double price) {
        return (count * price);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_plan, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only restores colours; the caller sets the click listener afterwards because dimCell
     * replaced it.
     */
    private void undimCell(ViewHolder holder) {
        holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        holder.title.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
        holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.steelGrey));
        holder.total.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
    }


    private void dimCell(ViewHolder holder) {
        // Swallow clicks on unavailable plans
        holder.layout.setOnClickListener(v -> {

        });
        holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.grey_ash));

        holder.title.setTextColor(mContext.getResources().getColor(R.color.black_dimmed));
        holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.black_dimmed));
        holder.total.setTextColor(mContext.getResources().getColor(R.color.black_dimmed));
    }

    @Override
    public int getItemCount() {
        return paymentPlans == null ? 0 : paymentPlans.size();
    }

    public int getSelectedDeviceCount() {
        return selectedDeviceCount;
    }

    /**
     * Can only lower max: with max 5, an available quantity of 3 sets it to 3, while 8 leaves it
     * at 5.
     */
    void setDeviceAvailabileQuantity(int availabileQuantity) {
        if (availabileQuantity < max) {
            max = availabileQuantity;
        }
    }

    /**
     * Unlike setDeviceAvailabileQuantity, this overwrites max and can raise it.
     */
    public void setMax(int max) {
        this.max = max;
    }

    void setOneTimePAymentAvailable(boolean oneTimePAymentAvailable) {
        isOneTimePAymentAvailable = oneTimePAymentAvailable;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    void setSmartPayAvailable(boolean smartPayAvailable) {
        isSmartPayAvailable = smartPayAvailable;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DevicePaymentOption paymentPlan = paymentPlans.get(position);
        if (paymentPlan != null) {
            // Title, subtitle and total are set only when a duration is present; otherwise these
            // views keep whatever text they showed before.
            if (!(paymentPlan.getDuration() == null || paymentPlan.getDuration().isEmpty())) {
                if (position == 0) {
                    holder.title.setText(paymentPlan.getDuration());
                    holder.subtitle.setText(mContext.getString(R.string.full_payment));
                    // The displayed, localized subtitle is stored on the model, so the plan object
                    // later passed to the host carries that label.
                    paymentPlan.setPayTypeDesc(holder.subtitle.getText().toString());
                    try {
                        // If formatting throws NumberFormatException, the stack trace is printed
                        // and the total keeps its previous text.
                        holder.total.setText(String.format(mContext.getString(R.string.amount_aed), ValidationHelper.formatTwoDecimals(paymentPlan.getPriceWithVAT())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.title.setText(mContext.getString(R.string.per_month, paymentPlan.getDuration()));
                    holder.subtitle.setText(mContext.getString(R.string.smart_pay));
                    paymentPlan.setPayTypeDesc(holder.subtitle.getText().toString());
                    try {
                        holder.total.setText(String.format(mContext.getString(R.string.amount_aed_month), ValidationHelper.formatTwoDecimals(paymentPlan.getPriceWithVAT())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The check mark is derived from selectedIndex on each bind, so notifyDataSetChanged
            // is what moves it between rows.
            holder.checkedText.setChecked(selectedIndex == holder.getAbsoluteAdapterPosition());

            holder.display.setText(String.valueOf(selectedDeviceCount));
            // Every bind of the checked one-time row, including the rebind after a selection,
            // resets the count to 1 and shows the total as one unit's price.
            if (position == ONE_TIME_PAYMENT_INDEX && selectedIndex == holder.getAbsoluteAdapterPosition()) {
                selectedDeviceCount = 1;
                holder.display.setText(String.valueOf(selectedDeviceCount));
                holder.total.setText(String.format(mContext.getString(R.string.amount_aed), ValidationHelper.formatTwoDecimals(calculateTotal(selectedDeviceCount, paymentPlan.getPriceWithVAT()))));
                holder.quantityLayout.setVisibility(View.VISIBLE);
                holder.numberPickerLayout.setVisibility(View.VISIBLE);
            } else {
                holder.quantityLayout.setVisibility(View.GONE);
                holder.numberPickerLayout.setVisibility(View.GONE);
            }
            // A max of 1 or less disables both buttons, so the count stays at 1.
            holder.decrementButton.setEnabled((max > 1));
            holder.incrementButton.setEnabled((max > 1));

            // Increments only below max and only on a checked row; with max 3 and count 2 the
            // count becomes 3, the total becomes 3 × price, and further clicks do nothing.
            holder.incrementButton.setOnClickListener(v -> {
                if ((selectedDeviceCount < max) && holder.checkedText.isChecked()) {

                    selectedDeviceCount++;
                    holder.display.setText(String.valueOf(selectedDeviceCount));
                    holder.total.setText(String.format(mContext.getString(R.string.amount_aed), ValidationHelper.formatTwoDecimals(calculateTotal(selectedDeviceCount, paymentPlan.getPriceWithVAT()))));
                    if (onPaymentPlanSelect != null) {
                        onPaymentPlanSelect.selectPaymentPlan(paymentPlan, selectedDeviceCount, holder.getAbsoluteAdapterPosition());
                    }
                }
            });

            // Decrements with a floor of 1 and reports the new count to the host in the same way
            // as the increment.
            holder.decrementButton.setOnClickListener(v -> {
                if ((selectedDeviceCount > 1) && holder.checkedText.isChecked()) {
                    selectedDeviceCount--;
                    holder.display.setText(String.valueOf(selectedDeviceCount));
                    holder.total.setText(String.format(mContext.getString(R.string.amount_aed), ValidationHelper.formatTwoDecimals(calculateTotal(selectedDeviceCount, paymentPlan.getPriceWithVAT()))));
                    if (onPaymentPlanSelect != null) {
                        onPaymentPlanSelect.selectPaymentPlan(paymentPlan, selectedDeviceCount, holder.getAbsoluteAdapterPosition());
                    }
                }
            });

            // && binds tighter than ||, so a row is dimmed when it is a monthly plan without smart
            // pay, or it is the one-time row without one-time payment.
            if (!isSmartPayAvailable && (position != ONE_TIME_PAYMENT_INDEX) || !isOneTimePAymentAvailable && (position == ONE_TIME_PAYMENT_INDEX)) {
                dimCell(holder);
            } else {
                undimCell(holder);
                holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                // The item listener receives the position captured at bind time on every click,
                // even when the selection does not change.
                holder.layout.setOnClickListener(v -> {
                    mOnItemSelectedListener.onItemSelected(position);

                    // Clicking the row that is already checked changes nothing; a monthly row also
                    // needs smart pay to be available.
                    if (selectedIndex != holder.getAbsoluteAdapterPosition() && ((holder.getAbsoluteAdapterPosition() == ONE_TIME_PAYMENT_INDEX) || isSmartPayAvailable)) {

                        // A row that is not selected was bound unchecked, so the toggle normally
                        // checks it and the row becomes selectedIndex.
                        holder.checkedText.toggle();

                        if (holder.checkedText.isChecked()) {
                            selectedIndex = holder.getAbsoluteAdapterPosition();
                        } else {
                            selectedIndex = -1;
                        }
                        if (onPaymentPlanSelect != null) {
                            onPaymentPlanSelect.selectPaymentPlan(paymentPlan, selectedDeviceCount, holder.getAbsoluteAdapterPosition());
                        }
                        // Rebinding all rows clears the old check mark and moves the quantity
                        // picker to the new selection.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.checkedText)
        CheckedTextView checkedText;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.quantity_layout)
        LinearLayout quantityLayout;
        @BindView(R.id.number_picker_layout)
        LinearLayout numberPickerLayout;

        @BindView(R.id.decrement)
        Button decrementButton;
        @BindView(R.id.display)
        TextView display;
        @BindView(R.id.increment)
        Button incrementButton;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reached through the debounced listener from the binding class; onBindViewHolder replaces
         * that listener whenever the plan at the position is non-null.
         */
        @OnClick(R.id.layout)
        void onLayoutClick() {
            checkedText.performClick();
        }
    }

}
