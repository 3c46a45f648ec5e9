/*
 * Shows the choices of one menu configuration as checkbox rows or radio-button rows. It keeps each
 * MenuChoice's selected flag and quantity in step with taps, and most changes are reported to an
 * OnChoiceSelectionAddRemoveListener. In multiple-choice mode, the constructor pre-selects the
 * default row plus enough rows to reach the minimum. changeCheckStatus reverts a toggle that would
 * go above multipleChoice, or below minimumSelection where that is enforced. In single mode, a
 * selection clears every other row. When quantityFlagForAddRemove is set, rows show plus and minus
 * counters that share one remaining budget, which starts at multipleChoice.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.cart.MenuChoice;
import ae.quavivik.smiles.interfaces.OnChoiceSelectionAddRemoveListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapter.ChoiceViewHolder> {
    private List<MenuChoice> menuChoices;
    private Context mContext;
    /**
     * Unboxed in plain if tests, so it must be non-null.
     */
    private Boolean isMultipleChoiceAllowed;
    /**
     * Upper limit on selected rows in multiple mode, and the starting budget of plus taps in
     * add/remove mode.
     */
    private long multipleChoice;
    private Boolean isChoiceMandatory;
    /**
     * Index of the row to pre-select. changeCheckStatus overwrites it with the last toggled
     * position, and setDefaultMultiSelections sets it to -1 when no choice is mandatory.
     */
    private int defaultSelection;
    private int minimumSelection            = 0;
    /**
     * Plus taps still allowed across all rows together. With multipleChoice 3, three plus taps on
     * any rows bring it to 0, and a fourth only shows the limit toast.
     */
    private long totalSelectionRemainingForAddRemove;
    private boolean quantityFlagForAddRemove;
    private OnChoiceSelectionAddRemoveListener listener;


    public ChoicesAdapter(Context mContext, List<MenuChoice> menuChoices, Boolean isMultipleChoiceAllowed, long multipleChoice, Boolean isChoiceMandatory, int defaultSelection, int minimumSelection, boolean quantityFlagForAddRemove, OnChoiceSelectionAddRemoveListener listener) {
        this.mContext = mContext;
        this.menuChoices = menuChoices;
        this.isMultipleChoiceAllowed = isMultipleChoiceAllowed;
        this.multipleChoice = multipleChoice;
        this.isChoiceMandatory = isChoiceMandatory;
        this.defaultSelection = defaultSelection;
        this.minimumSelection = minimumSelection;
        this.quantityFlagForAddRemove = quantityFlagForAddRemove;
        this.listener = listener;
        // Quantities already on the choices are not subtracted from this starting budget.
        this.totalSelectionRemainingForAddRemove = multipleChoice;

        // Single mode applies its default later, when the default row is bound.
        if (isMultipleChoiceAllowed) {
            setDefaultMultiSelections();
        }
    }

    /**
     * isChecked is the requested new state. The flag is flipped first so getSelectedCount includes
     * this row. Example: multipleChoice 2 with two rows selected; checking a third gives a count
     * of 3, which is more than 2, so the flag is reset, the list is redrawn unchecked and the
     * listener is not called.
     */
    private void changeCheckStatus(int position, boolean isChecked){

        defaultSelection = position;
        if (isMultipleChoiceAllowed) {

            menuChoices.get(position).setSelected(isChecked);

            if (isChecked && getSelectedCount() > multipleChoice) {
                menuChoices.get(position).setSelected(false);
                notifyDataSetChanged();
                return;
            }
            // Example: minimumSelection 1 and multipleChoice 3; unchecking the only selected row
            // gives a count of 0, which is below 1, so the row is re-selected.
            if (minimumSelection < multipleChoice && !isChecked && getSelectedCount() < minimumSelection) {
                menuChoices.get(position).setSelected(true);
                notifyDataSetChanged();
                return;
            }
            if(isChecked)
            {
                listener.onChoiceSelected(menuChoices.get(position));
            }
            else
            {
                listener.onChoiceUnselected(menuChoices.get(position));
            }


        } else {

            // isChecked is ignored in single mode, so tapping the current radio keeps it selected.
            // Every other row gets onChoiceUnselected, even rows that were not selected.
            menuChoices.get(position).setSelected(true);

            listener.onChoiceSelected(menuChoices.get(position));

            for (int i = 0; i < menuChoices.size(); i++) {
                if (i != position) {
                    menuChoices.get(i).setSelected(false);
                    listener.onChoiceUnselected(menuChoices.get(i));
                }
            }
        }
        // A full redraw is needed because rows other than the tapped one may have changed.
        notifyDataSetChanged();
    }

    /**
     * The lambdas capture this bind's menuChoice and position and are replaced on each bind. Plus
     * and minus change only quantities and the shared budget, never the selected flags.
     */
    @SuppressLint("SetTextI18n")
    public void addRemoveListeners(@NonNull ChoiceViewHolder holder, int position)
    {
        MenuChoice menuChoice = menuChoices.get(position);
        holder.iv_plus.setOnClickListener(v -> {
            // When the budget reaches 0, the toast is shown with the full limit instead of a new
            // quantity.
            if (totalSelectionRemainingForAddRemove != 0){
                    int quantity  = menuChoice.getQuantity();
                menuChoice.setQuantity(quantity+1);
                totalSelectionRemainingForAddRemove--;
                notifyItemChanged(position);
            }
            else
                {
                listener.showMaxLimitToast(multipleChoice);
            }
        });
        holder.iv_minus.setOnClickListener(v -> {
            // A quantity never goes below 0, and each decrement returns one unit to the budget.
            if(menuChoice.getQuantity()> 0)
            {
                menuChoice.setQuantity(menuChoice.getQuantity() -1);
                totalSelectionRemainingForAddRemove++;
                notifyItemChanged(position);
            }
        });
        holder.tv_quantity.setText(menuChoice.getQuantity()+"");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. The other methods index menuChoices directly and expect it to
        // be non-null.
        return menuChoices == null ? 0 :  menuChoices.size();
    }

    public int getSelectedCount() {

        int result = 0;

        for (int i = 0; i < menuChoices.size(); i++) {
            if (menuChoices.get(i).getSelected()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Stops at the first selected row. An empty list gives false.
     */
    public Boolean isAnySelected() {
        Boolean isAnyItemSelected = false;
        for (int i = 0; i < menuChoices.size(); i++) {
            isAnyItemSelected = menuChoices.get(i).getSelected();
            if (isAnyItemSelected) {
                break;
            }
        }
        return isAnyItemSelected;
    }

    public void loadDataForMultipleSelection(@NonNull ChoiceViewHolder holder, int position, MenuChoice menuChoice) {
        // This is set before the listener is attached below, so binding does not call
        // changeCheckStatus. The title and value taps request the opposite of the checkbox's
        // current state.
        holder.cb_check.setChecked(menuChoice.getSelected());

        holder.tv_title.setOnClickListener(v -> changeCheckStatus(position, !holder.cb_check.isChecked()));
        holder.tv_value.setOnClickListener(v -> changeCheckStatus(position, !holder.cb_check.isChecked()));
        holder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> changeCheckStatus(position, isChecked));
    }

    public void loadDataForSingleSelection(@NonNull ChoiceViewHolder holder, int position, MenuChoice menuChoice) {
        // The default is applied only when its row binds, the choice is mandatory and nothing is
        // selected yet. After that, isAnySelected is true, so the listener hears it once.
        if (defaultSelection >= 0 && position == defaultSelection && isChoiceMandatory && !isAnySelected()) {
            menuChoices.get(defaultSelection).setSelected(true);
            listener.onChoiceSelected(menuChoices.get(defaultSelection));
            holder.cb_check.setChecked(true);
        } else {
            holder.cb_check.setChecked(menuChoice.getSelected());
        }

        holder.tv_title.setOnClickListener(v -> changeCheckStatus(position, !holder.cb_check.isChecked()));
        holder.tv_value.setOnClickListener(v -> changeCheckStatus(position, !holder.cb_check.isChecked()));
        holder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> changeCheckStatus(position, isChecked));
    }

    /**
     * maxCount is how many rows are still needed to reach minimumSelection. Example: five rows,
     * minimum 2, limit 3, mandatory, default 1. Row 1 is selected, leaving maxCount at 1. The loop
     * then selects row 0 and stops at 0, so two rows are selected.
     */
    public void setDefaultMultiSelections() {
        int maxCount = minimumSelection;

        if (isChoiceMandatory) {
            // An out-of-range default is skipped and does not count toward the minimum.
            if (((menuChoices.size() - 1) >= defaultSelection) && defaultSelection >= 0) {
                menuChoices.get(defaultSelection).setSelected(true);
                listener.onChoiceSelected(menuChoices.get(defaultSelection));
                maxCount--;
            }
        } else {
            // With -1, the fill loop below may pick any row, starting at 0.
            defaultSelection = -1;
        }

        // This uses the same condition that changeCheckStatus uses to enforce the minimum.
        if (minimumSelection < multipleChoice) {
            for (int i = 0; i < menuChoices.size() && maxCount > 0; i++) {
                if (i != defaultSelection) {
                    menuChoices.get(i).setSelected(true);
                    listener.onChoiceSelected(menuChoices.get(i));
                    maxCount--;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        MenuChoice menuChoice = menuChoices.get(position);
        holder.tv_title.setText(menuChoice.getChoiceName());


        holder.tv_value.setText(mContext.getString(R.string.plus_cart_aed_amount, ValidationHelper.formatTwoDecimals(menuChoice.getChoicePrice())));
        // The price text is always set, but it is hidden for prices of zero or less.
        holder.tv_value.setVisibility(menuChoice.getChoicePrice() > 0.0 ? View.VISIBLE : View.GONE);

        //For addRemove view holder elements
        holder.tv_title_add_remove.setText(menuChoice.getChoiceName());
        // The default row views and the add/remove container are always shown one at a time, never
        // together.
        holder.group_default_view.setVisibility(quantityFlagForAddRemove ? View.GONE : View.VISIBLE);
        holder.container_add_remove.setVisibility(quantityFlagForAddRemove ? View.VISIBLE : View.GONE);


        // Cleared first so that setChecked on a recycled holder does not fire the previous row's
        // listener with a stale position.
        holder.cb_check.setOnCheckedChangeListener(null);
        if (isMultipleChoiceAllowed) {
            loadDataForMultipleSelection(holder, position, menuChoice);
        } else {
            loadDataForSingleSelection(holder, position, menuChoice);
        }
        // Plus and minus are wired in both modes, but they can only be reached when the add/remove
        // container is visible.
        addRemoveListeners(holder, position);

    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends on the adapter's mode, not on viewType, so all rows share one layout.
        if (isMultipleChoiceAllowed) {
            return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_config_checkbox, parent, false));
        } else {
            return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_config_radio_button, parent, false));
        }
    }

    /**
     * The fields are package-level so that the binding class can assign them when ButterKnife.bind
     * runs on the row view.
     */
    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_check)
        AppCompatCheckBox cb_check;

        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;

        @BindView(R.id.tv_value)
        AppCompatTextView tv_value;

        @BindView(R.id.iv_plus)
        AppCompatImageView iv_plus;

        @BindView(R.id.tv_quantity)
        AppCompatTextView tv_quantity;

        @BindView(R.id.iv_minus)
        AppCompatImageView iv_minus;

        @BindView(R.id.group_default_view)
        Group group_default_view;

        @BindView(R.id.container_add_remove)
        View container_add_remove;

        @BindView(R.id.tv_title_add_remove)
        AppCompatTextView tv_title_add_remove;

        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
