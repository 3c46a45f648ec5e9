/*
 * Lists linked accounts, one row each, with a button that either revokes or grants a permission
 * depending on the account's authority code. Each bind fills in the date, number and name when
 * they are present and styles the button. A tap on the button calls back into the hosting context
 * through OnAccountPermissionChanged, which that context must implement. The adapter itself never
 * changes an account or the list after a tap.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.interfaces.OnAccountPermissionChanged;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AccountPermissionAdapter extends RecyclerView.Adapter<AccountPermissionAdapter.ViewHolder> {
    /**
     * Used directly, not copied. A null list gives an item count of zero.
     */
    private List<AccountModel> accountsList;
    private List<AccountModel> selectedAccounts = new ArrayList<>();

    private Context mContext;
    private final OnAccountPermissionChanged onAccountPermissionChanged;

    public AccountPermissionAdapter(List<AccountModel> accountsList, Context context) {
        this.accountsList = accountsList;
        this.mContext = context;

        try {
            // The cast also serves as a check: a context that does not implement the interface is
            // rethrown with a message naming it.
            onAccountPermissionChanged = (OnAccountPermissionChanged) mContext;
        } catch (final ClassCastException e) {
            throw new ClassCastException(mContext.toString() + " must implement OnAccountPermissionChanged");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .row_account_permission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return null == accountsList ? 0 : accountsList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AccountModel account = accountsList.get(position);

        // A null entry returns before any view is touched, so a recycled row keeps the previous
        // account's text and button listener.
        if (null == account) {
            return;
        }

        // The date is shown only when it is non-null and non-empty, formatted for the current app
        // language; otherwise the row's old text stays.
        if (!(null == account.getAccountLinkingDate() || account.getAccountLinkingDate().isEmpty())) {
            holder.dateText.setText(DateValidator.getInstance().formatRewardsPointsDate(account.getAccountLinkingDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
        }

        // A null number or name likewise leaves the recycled row's earlier text in place.
        if (account.getAccountNumber() != null) {
            holder.number.setText(account.getAccountNumber());
        }

        if (account.getMemberName() != null) {
            holder.name.setText(account.getMemberName());
        }

        // The code is compared ignoring case: "P" or "p" gives the revoke style in rouge, while
        // null or any other code gives the give style.
        if ((null != account.getAccountAuthority() && account.getAccountAuthority().equalsIgnoreCase("P"))) {
            holder.removePermissionButton.setText(R.string.revoke);
            holder.removePermissionButton.setTextColor(ContextCompat.getColor(mContext,R.color.rouge));
            holder.removePermissionButton.setBackgroundResource(R.drawable.revoke_back);
        } else {
            holder.removePermissionButton.setText(R.string.give);
            holder.removePermissionButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.removePermissionButton.setBackgroundResource(R.drawable.give_back);
        }

        // The authority is read again at tap time rather than captured at bind, so a change made
        // to the same account object after binding decides which callback runs.
        holder.removePermissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != account.getAccountAuthority() && account.getAccountAuthority().equalsIgnoreCase("P")) {
                    onAccountPermissionChanged.removeAccountPermission(account);
                } else {
                    onAccountPermissionChanged.addAccountPermission(account);
                }
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Fields are package-private so the binding class in this package can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.removePermissionButton)
        Button removePermissionButton;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.dateText)
        TextView dateText;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; it runs in the constructor, so they
            // are set before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
