/*
 * Lists phone numbers as rows that read the localised "call" word followed by the number, and
 * reports which row was tapped. Each holder listens for clicks on its whole row. It passes the
 * row's absolute adapter position to the listener, not the number, so the caller must index its
 * own copy of the list.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CallListSheetAdapter extends RecyclerView.Adapter<CallListSheetAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<String> callList;
    private OnPhoneNumberSelected listener;

    public CallListSheetAdapter(Context context, ArrayList<String> callList, OnPhoneNumberSelected listener) {
        this.mContext = context;
        this.callList = callList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return callList == null ? 0 : callList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String callNumber = callList.get(position);
        // The text is built as the call string, a space, then the number, for example "<call>
        // 045551234".
        holder.tvPhone.setText(mContext.getResources().getString(R.string.call_cap) + " " + callNumber);
        // Only the last row hides its separator; with three numbers, rows 0 and 1 show it and row
        // 2 does not.
        holder.separator.setVisibility(holder.getAbsoluteAdapterPosition() == callList.size() - 1 ? View.GONE : View.VISIBLE);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_branch_phone_number, parent, false);
        return new ViewHolder(view);
    }



    /**
     * An inner class, so its click handler can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.separator)
        View separator;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.onNumberSelected(getAbsoluteAdapterPosition());
            }
        }

    }


    public interface OnPhoneNumberSelected {
        void onNumberSelected(int absoluteAdapterPosition);
    }
}
