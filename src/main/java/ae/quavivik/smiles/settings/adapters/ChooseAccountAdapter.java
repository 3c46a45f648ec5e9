/*
 * Shows a list of accounts the user can pick from, keeping at most one of them selected.
 * onBindViewHolder draws each row checked or not by testing whether its model is in
 * selectedAccounts. A row tap changes that list, reports it to the hosting Context, which must
 * implement OnAccountSelect, and redraws every row.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.interfaces.OnAccountSelect;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccountAdapter extends RecyclerView.Adapter<ChooseAccountAdapter.ViewHolder> {

    private Context mContext;
    private List<AccountModel> accountsList;
    /**
     * Holds the current choice, with zero or one element given the click logic below. It is shared
     * by all rows and read on every bind.
     */
    private List<AccountModel> selectedAccounts = new ArrayList<>();

    private final OnAccountSelect onAccountSelect;

    public ChooseAccountAdapter(List<AccountModel> accounts, Context mContext) {
        this.accountsList = accounts;
        this.mContext = mContext;
        try {
            // Casting the Context makes a host without OnAccountSelect fail when the adapter is
            // built.
            onAccountSelect = (OnAccountSelect) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.mContext.toString() + " must implement OnAccountSelect");
        }
    }

    @Override
    public int getItemCount() {
        return accountsList == null ? 0 : accountsList.size();
    }

    @Override
    public void onBindViewHolder(ChooseAccountAdapter.ViewHolder holder, int position) {
        AccountModel model = accountsList.get(position);
        // Uses List.contains, so whether a row shows as selected depends on AccountModel's
        // equality.
        boolean isSelected = selectedAccounts.contains(model);

        // A null entry skips all drawing, so the row keeps whatever it showed last.
        if (model != null) {
            if (model.getAccountLinkingDate() != null && !model.getAccountLinkingDate().isEmpty())
                holder.dateText.setText(DateValidator.getInstance().formatRewardsPointsDate(model.getAccountLinkingDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
            else
                holder.dateText.setText("");

            // setSelected drives the colour state lists set in ViewHolder, so selected rows change
            // text colour.
            holder.dateText.setSelected(isSelected);

            if (model.getAccountNumber() != null) {
                holder.number.setText(model.getAccountNumber());
            } else {
                holder.number.setText("");
            }

            holder.number.setSelected(isSelected);

            if (model.getMemberName() != null)
                holder.name.setText(model.getMemberName());
            else
                holder.name.setText("");

            holder.name.setSelected(isSelected);
            holder.checkedText.setChecked(isSelected);

            // The tap reads the row's check state, not the list. For example, tapping unchecked
            // row A gives [A]. Tapping row B then gives [B]. Tapping B again gives [].
            holder.layout.setOnClickListener(v -> {
                if (holder.checkedText.isChecked()) {
                    selectedAccounts.remove(model);
                } else {
                    // A new list replaces the old one instead of clearing it, so any list handed
                    // earlier to the listener is not emptied by this step.
                    selectedAccounts = new ArrayList<>();
                    selectedAccounts.add(model);
                }
                holder.checkedText.setChecked(!holder.checkedText.isChecked());
                if (onAccountSelect != null)
                    onAccountSelect.onSelectAccount(selectedAccounts);

                // Redraws every row so the one that was checked before is unchecked on its next
                // bind.
                notifyDataSetChanged();
            });

        }
    }

    @Override
    public ChooseAccountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_choose_account, parent, false);

        return new ChooseAccountAdapter.ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.dateText)
        TextView dateText;

        @BindView(R.id.number)
        TextView number;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.checkedText)
        CheckedTextView checkedText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These are colour state lists, so the colours follow the setSelected calls in
            // onBindViewHolder.
            dateText.setTextColor(ContextCompat.getColorStateList(mContext, R.color.account_name_back));
            number.setTextColor(ContextCompat.getColorStateList(mContext, R.color.details_tab_text_selector));
            name.setTextColor(ContextCompat.getColorStateList(mContext, R.color.account_name_back));
        }
    }
}
