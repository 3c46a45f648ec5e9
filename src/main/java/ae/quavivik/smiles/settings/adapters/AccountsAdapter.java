/*
 * Shows a list of linked reward accounts in a RecyclerView, one row_account row per AccountModel.
 * onCreateViewHolder inflates a row and ViewHolder binds its views. onBindViewHolder then fills
 * the row from the model at that position and wires its buttons. Removing an account is passed to
 * the hosting Context, which must implement OnAccountPermissionChanged. Earning points goes to an
 * optional OnEarnPointsListener.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.interfaces.OnAccountPermissionChanged;
import ae.quavivik.smiles.interfaces.OnEarnPointsListener;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {

    private Context mContext;
    private List<AccountModel> accountsList;
    private OnEarnPointsListener onEarnPointsListener;

    /**
     * Taken from the Context rather than passed in, so building the adapter with a Context that
     * lacks the interface fails at once and not on the first tap.
     */
    private final OnAccountPermissionChanged onAccountPermissionChanged;

    public AccountsAdapter(List<AccountModel> activities, Context mContext,
                           OnEarnPointsListener onEarnPointsListener) {
        this.accountsList = activities;
        this.mContext = mContext;
        this.onEarnPointsListener = onEarnPointsListener;
        try {
            onAccountPermissionChanged = (OnAccountPermissionChanged) mContext;
        } catch (ClassCastException e) {
            // The new exception names the offending Context, which the plain cast failure would
            // not.
            throw new ClassCastException(this.mContext.toString() + " must implement OnAccountPermissionChanged");
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return accountsList == null ? 0 : accountsList.size();
    }

    @Override
    public void onBindViewHolder(AccountsAdapter.ViewHolder holder, int position) {
        // Null entries in the list are allowed and leave the row as it was last bound.
        AccountModel accountModel = accountsList.get(position);
        if (accountModel != null) {
            // The start date is formatted for the current app language. A null or empty date
            // leaves the text view unchanged.
            if (accountModel.getAccountStartDate() != null && !accountModel.getAccountStartDate().isEmpty()) {
                holder.dateText.setText(DateValidator.getInstance().formatRewardsPointsDate(accountModel
                        .getAccountStartDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
            }

            if (accountModel.getAccountNumber() != null) {
                holder.number.setText(accountModel.getAccountNumber());
            }

            if (accountModel.getMemberName() != null) {
                holder.name.setText(accountModel.getMemberName());
            }

            if (accountModel.getRewardPointBalance() != null) {
                holder.availablePoints.setText(ValidationHelper.formatNumber(accountModel.getRewardPointBalance()));
            }
            // numberStatus picks one of two row forms. When true, the row shows the start-earning
            // message, the reward icon and the earn button, and hides the points layout. When
            // false, it shows the reward_selected icon and the points layout, and hides the earn
            // button.
            if (accountModel.isNumberStatus()) {
                holder.expiringPoints.setText(mContext.getString(R.string.start_earning_smiles_points));
            } else if (accountModel.getExpiryPoints() > 0 && accountModel.getNextExpiryDate() != null) {
                // The expiry note appears only when there are points to expire and a date to show.
                // For example, 0 expiring points gives an empty text even when a date is set.
                holder.expiringPoints.setText(String.format(mContext.getString(R.string.expirePoints), ValidationHelper.formatNumber(accountModel.getExpiryPoints()), DateValidator.getInstance().formatRewardsPointsDate(accountModel
                        .getNextExpiryDate(), SharedPreferencesManager.getInstance().getAppLanguage())));
            } else {
                holder.expiringPoints.setText("");
            }

            // The lambda captures this row's model, so the listener has to be set again on every
            // bind because holders are reused for other positions.
            holder.removePermissionButton.setOnClickListener(view -> onAccountPermissionChanged.removeAccountPermission(accountModel));
            holder.icon.setBackgroundResource(accountModel.isNumberStatus() ? R.drawable.reward : R.drawable.reward_selected);
            holder.earnPointsButton.setVisibility(accountModel.isNumberStatus() ? View.VISIBLE : View.GONE);
            holder.pointsLayout.setVisibility(accountModel.isNumberStatus() ? View.GONE : View.VISIBLE);
            // The listener is optional, so a tap does nothing when none was given.
            holder.earnPointsButton.setOnClickListener(view -> {
                if (onEarnPointsListener != null)
                    onEarnPointsListener.earnPoints(accountModel);
            });

            holder.layout.setOnClickListener(view -> {
            });
        }
    }

    @Override
    public AccountsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout parameters.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account, parent, false);

        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.dateText)
        TextView dateText;

        @BindView(R.id.number)
        TextView number;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.availablePoints)
        TextView availablePoints;

        @BindView(R.id.expiringPoints)
        TextView expiringPoints;

        @BindView(R.id.removePermissionButton)
        Button removePermissionButton;

        @BindView(R.id.earn_points_button)
        Button earnPointsButton;

        @BindView(R.id.points_layout)
        LinearLayout pointsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields of this holder from itemView before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
