/*
 * Lists insurance steps as numbered rows. Each string in the list fills one row, and its number is
 * its position plus one.
 */
package ae.quavivik.smiles.insurance.adapters;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public final class InsuranceStepsAdapter extends RecyclerView.Adapter<InsuranceStepsAdapter.ViewHolder> {
    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    private ArrayList<String> steps;

    public InsuranceStepsAdapter(ArrayList<String> steps) {
        this.steps = steps;
    }

    @Override
    public int getItemCount() {
        if (steps == null || steps.size() == 0) return 0;
        return steps.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Numbering starts at one: the row at adapter position 0 shows "1" and position 4 shows
        // "5".
        holder.textviewPosition.setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
        holder.textviewStepDescription.setText(steps.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates row_insurance_step with the parent's layout params but without
        // attaching it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_insurance_step, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_position)
        TextView textviewPosition;

        @BindView(R.id.textview_step_description)
        TextView textviewStepDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
