/*
 * Lists the sub-choices of a menu option and keeps each MenuSubChoice's selected flag and quantity
 * in step with taps, reporting changes to an OnSubChoiceSelectionListener. In multi-select mode
 * the constructor pre-selects rows up to minimumSelection, and changeCheckStatus undoes any toggle
 * that would push the count above multipleChoice or below minimumSelection. In single mode,
 * choosing a row clears all the others. When quantityFlagForAddRemove is set, rows show plus and
 * minus controls that draw on one budget shared by all rows. Selection lives in the model list,
 * and every bind redraws the row from it.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.cart.MenuSubChoice;
import ae.quavivik.smiles.interfaces.OnSubChoiceSelectionListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SubChoicesAdapter extends RecyclerView.Adapter<SubChoicesAdapter.SubChoiceViewHolder> {
    private Context mContext;
    private List<MenuSubChoice> menuChoices;
    private Boolean isMultipleChoiceAllowed;
    /**
     * Upper limit on selected rows in multi-select mode, and the starting size of the shared
     * add/remove budget.
     */
    private long multipleChoice;
    private Boolean isChoiceMandatory;
    /**
     * Index of the row to pre-select when the choice is mandatory; changeCheckStatus overwrites it
     * with each touched position.
     */
    private int defaultSelection;
    private int minimumSelection;
    private OnSubChoiceSelectionListener listener;
    /**
     * Units still available to the plus buttons of all rows together; it falls on each plus tap
     * and rises on each minus tap.
     */
    private long totalSelectionRemainingForAddRemove;
    private boolean quantityFlagForAddRemove;

    public SubChoicesAdapter(Context mContext, List<MenuSubChoice> menuChoices, Boolean isMultipleChoiceAllowed, long multipleChoice, Boolean isChoiceMandatory, int defaultSelection, int minimumSelection, boolean quantityFlagForAddRemove, OnSubChoiceSelectionListener listener) {
        this.mContext = mContext;
        this.menuChoices = menuChoices;
        this.isMultipleChoiceAllowed = isMultipleChoiceAllowed;
        this.multipleChoice = multipleChoice;
        this.isChoiceMandatory = isChoiceMandatory;
        this.defaultSelection = defaultSelection;
        this.minimumSelection = minimumSelection;
        this.totalSelectionRemainingForAddRemove = multipleChoice;
        this.quantityFlagForAddRemove = quantityFlagForAddRemove;
        this.listener = listener;
        // Pre-selection runs inside the constructor, so the listener receives onSubChoiceSelected
        // calls before any row is bound.
        if (isMultipleChoiceAllowed)
            setDefaultMultiSelections();
    }

    @Override
    public SubChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each mode inflates a different row layout for the same holder, so both layouts must
        // contain every id the holder binds.
        return isMultipleChoiceAllowed ? new SubChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_config_checkbox, parent, false)) : new SubChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_config_radio_button, parent, false));
    }

    @Override
    public int getItemCount() {
        return menuChoices == null ? 0 : menuChoices.size();
    }

    public int getSelectedCount() {
        int selectedCount = 0;
        for (int i = 0; i < menuChoices.size(); i++) {
            if (menuChoices.get(i).getSelected()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    public Boolean isAnySelected() {
        Boolean isAnySelected = false;
        for (int i = 0; i < menuChoices.size(); i++) {
            isAnySelected = menuChoices.get(i).getSelected();
            if (isAnySelected) {
                break;
            }
        }

        return isAnySelected;
    }

    /**
     * Selects the default row if the choice is mandatory and the index lies within the list. Then,
     * only when minimumSelection is below multipleChoice, it selects further rows from the top,
     * skipping the default, until minimumSelection rows are chosen. Example: four rows, mandatory,
     * defaultSelection 1, minimumSelection 2, multipleChoice 3. Row 1 is selected and the count
     * left drops to 1; row 0 is then selected and the loop stops.
     */
    public void setDefaultMultiSelections() {
        int numberOfSelection = minimumSelection;
        if (isChoiceMandatory) {
            if (menuChoices.size() - 1 >= defaultSelection && defaultSelection >= 0) {
                menuChoices.get(defaultSelection).setSelected(true);
                listener.onSubChoiceSelected(menuChoices.get(defaultSelection));
                numberOfSelection--;
            }
        } else {
            // For an optional choice, no index is skipped by the loop below.
            defaultSelection = -1;
        }
        if (minimumSelection < multipleChoice)
            for (int i = 0; i < menuChoices.size() && numberOfSelection > 0; i++) {
                if (i != defaultSelection) {
                    menuChoices.get(i).setSelected(true);
                    listener.onSubChoiceSelected(menuChoices.get(i));
                    numberOfSelection--;
                }
            }
    }

    @Override
    public void onBindViewHolder(SubChoiceViewHolder holder, int position) {
        MenuSubChoice menuSubChoice = menuChoices.get(position);
        holder.tv_title.setText(menuSubChoice.getChoiceName());
        holder.tv_value.setText(mContext.getString(R.string.plus_cart_aed_amount, ValidationHelper.formatTwoDecimals(menuSubChoice.getChoicePrice())));

        holder.tv_value.setVisibility(menuSubChoice.getChoicePrice() > 0 ? View.VISIBLE : View.GONE);
        holder.tv_title_add_remove.setText(menuSubChoice.getChoiceName());

        holder.group_default_view.setVisibility(quantityFlagForAddRemove ? View.GONE : View.VISIBLE);
        holder.container_add_remove.setVisibility(quantityFlagForAddRemove ? View.VISIBLE : View.GONE);

        // The old listener is removed before setChecked, so restoring the stored state during a
        // bind does not fire changeCheckStatus for a recycled row.
        holder.cb_check.setOnCheckedChangeListener(null);
        if (isMultipleChoiceAllowed) {
            loadDataForMultipleSelection(holder, position, menuSubChoice);
        } else {
            loadDataForSingleSelection(holder, position, menuSubChoice);
        }
        addRemoveListeners(holder, position);
    }

    /**
     * Taps on the title and the price invert the checkbox's current state, while the checkbox
     * passes its new state; all three paths end in changeCheckStatus.
     */
    public void loadDataForMultipleSelection(SubChoiceViewHolder holder, int position, MenuSubChoice menuSubChoice) {
        holder.cb_check.setChecked(menuSubChoice.getSelected());
        holder.tv_title.setOnClickListener(v -> changeCheckStatus(position, !holder.cb_check.isChecked()));
        holder.tv_value.setOnClickListener(v -> changeCheckStatus(position, !holder.cb_check.isChecked()));
        holder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> changeCheckStatus(position, isChecked));
    }

    public void loadDataForSingleSelection(SubChoiceViewHolder holder, int position, MenuSubChoice menuSubChoice) {
        // When the default row of a mandatory single choice is bound while nothing is selected,
        // that row is selected in the model and reported to the listener.
        if (defaultSelection >= 0 && position == defaultSelection && isChoiceMandatory && !isAnySelected()) {
            menuChoices.get(defaultSelection).setSelected(true);
            listener.onSubChoiceSelected(menuChoices.get(defaultSelection));
            holder.cb_check.setChecked(true);
        } else {
            holder.cb_check.setChecked(menuSubChoice.getSelected());
        }

        holder.tv_title.setOnClickListener(v -> changeCheckStatus(position, !holder.cb_check.isChecked()));
        holder.tv_value.setOnClickListener(v -> changeCheckStatus(position, !holder.cb_check.isChecked()));
        holder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> changeCheckStatus(position, isChecked));
    }

    /**
     * Multi-select applies the change first and undoes it, without calling the listener, if the
     * new count breaks a bound. Example: with multipleChoice 2 and two rows checked, checking a
     * third gives 3 > 2, so it is reverted, and the redraw unticks the box. Single select marks
     * the touched row selected whatever isChecked says. It clears every other row and reports each
     * as unselected, whether or not it was selected before.
     */
    private void changeCheckStatus(int position, boolean isChecked) {
        // The last touched row becomes defaultSelection, which loadDataForSingleSelection checks
        // when nothing is selected.
        defaultSelection = position;
        if (isMultipleChoiceAllowed) {
            menuChoices.get(position).setSelected(isChecked);
            if (isChecked && getSelectedCount() > multipleChoice) {
                menuChoices.get(position).setSelected(false);
                notifyDataSetChanged();
                return;
            } else if (minimumSelection < multipleChoice && !isChecked && getSelectedCount() < minimumSelection) {
                menuChoices.get(position).setSelected(true);
                notifyDataSetChanged();
                return;
            }
            if (isChecked) {
                listener.onSubChoiceSelected(menuChoices.get(position));
            } else {
                listener.onSubChoiceUnselected(menuChoices.get(position));
            }
        } else {
            menuChoices.get(position).setSelected(true);
            listener.onSubChoiceSelected(menuChoices.get(position));
            for (int i = 0; i < menuChoices.size(); i++) {
                if (i != position) {
                    menuChoices.get(i).setSelected(false);
                    listener.onSubChoiceUnselected(menuChoices.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Plus adds one to this row's quantity while the shared budget is non-zero. With
     * multipleChoice 3, three plus taps on any rows use up the budget, and the next tap only calls
     * showMaxLimitToast. Minus never takes a quantity below zero and returns the unit to the
     * budget. notifyItemChanged rebinds just this row, so tv_quantity shows the new count.
     */
    @SuppressLint("SetTextI18n")
    public void addRemoveListeners(SubChoiceViewHolder viewHolder, int position) {
        MenuSubChoice menuSubChoice = menuChoices.get(position);
        viewHolder.iv_plus.setOnClickListener(v -> {
            if (totalSelectionRemainingForAddRemove != 0) {
                menuSubChoice.setQuantity(menuSubChoice.getQuantity() + 1);
                totalSelectionRemainingForAddRemove--;
                notifyItemChanged(position);
            } else {
                listener.showMaxLimitToast(multipleChoice);
            }
        });
        viewHolder.iv_minus.setOnClickListener(v -> {
            if (menuSubChoice.getQuantity() > 0) {
                menuSubChoice.setQuantity(menuSubChoice.getQuantity() - 1);
                totalSelectionRemainingForAddRemove++;
                notifyItemChanged(position);
            }
        });
        viewHolder.tv_quantity.setText("" + menuSubChoice.getQuantity());
    }

    public static class SubChoiceViewHolder extends RecyclerView.ViewHolder {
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

        public SubChoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
