package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {
    private List<PaymentAccount> accounts;
    private final OnAccountSelect onAccountSelect;
    /**
     * Starts at 0, so the first account shows as checked before any tap. -1 means nothing is
     * selected.
     */
    private int selectedIndex = 0;

    public AccountsAdapter(Context context, List<PaymentAccount> accounts) {
        this.accounts = accounts;

        try {
            // The context must implement OnAccountSelect. Otherwise construction fails with a
            // ClassCastException that names the context.
            onAccountSelect = (OnAccountSelect) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnAccountSelect");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {

        final PaymentAccount account = accounts.get(pos);

        if (account != null) {
            holder.number.setText(account.getAccountNumber());

            // Uses the holder's current adapter position, the same value the click listener
            // compares against, rather than the bound pos.
            holder.checkedText.setChecked(selectedIndex == holder.getAbsoluteAdapterPosition());

            holder.layout.setOnClickListener(view -> {
                // Tapping the row that is already selected does nothing, so it cannot be
                // deselected by tapping it again.
                if (selectedIndex != holder.getAbsoluteAdapterPosition()) {
                    holder.checkedText.toggle();
                    if (holder.checkedText.isChecked()) {
                        selectedIndex = holder.getAbsoluteAdapterPosition();
                    } else {
                        // Reached only if the row showed as checked while not being the selected
                        // index.
                        selectedIndex = -1;
                    }

                    if (onAccountSelect != null)
                        onAccountSelect.selectAccount(account, selectedIndex, false);
                    // Rebinds every row so the previously checked row is unchecked.
                    notifyDataSetChanged();
                }
            });
        }
    }

    // Inflate the layout when viewholder created
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_account, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        @BindView(R.id.checkedText)
        CheckedTextView checkedText;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.layout)
        LinearLayout layout;


        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
