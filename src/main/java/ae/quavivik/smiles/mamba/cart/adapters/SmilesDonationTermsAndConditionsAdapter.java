/*
 * Lists terms-and-conditions strings in a RecyclerView, one text row per string. The caller's list
 * is kept by reference, not copied, so the rows follow that list once the adapter is notified of
 * changes. A null list yields no rows, and each holder binds its one title view when it is
 * created.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SmilesDonationTermsAndConditionsAdapter extends RecyclerView.Adapter<SmilesDonationTermsAndConditionsAdapter.TermsAndConditionsViewHolder> {

    private List<String> termsAndConditionsList;
    private Context mContext;

    public SmilesDonationTermsAndConditionsAdapter(Context mContext, List<String> termsAndConditionsList){
        this.mContext = mContext;
        this.termsAndConditionsList = termsAndConditionsList;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows instead of failing.
        return termsAndConditionsList == null ? 0 : termsAndConditionsList.size();
    }

    @Override
    public void onBindViewHolder(SmilesDonationTermsAndConditionsAdapter.TermsAndConditionsViewHolder holder, int position) {
        // Positions come from getItemCount, so they stay within the list while it is unchanged
        // between notify calls.
        String title = termsAndConditionsList.get(position);

        // A null entry clears the text view.
        if (title != null) {
            holder.title.setText(title);
        } else {
            holder.title.setText(null);
        }
    }

    @Override
    public SmilesDonationTermsAndConditionsAdapter.TermsAndConditionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, as
        // RecyclerView attaches it.
        return new SmilesDonationTermsAndConditionsAdapter.TermsAndConditionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smiles_donation_terms_and_conditions, parent, false));
    }

    public static class TermsAndConditionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        AppCompatTextView title;


        public TermsAndConditionsViewHolder(View itemView) {
            super(itemView);
            // Fills the title field, which stays null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
