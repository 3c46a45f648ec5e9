/*
 * Lists delivery instructions as checkable rows. A tap flips an InstructionList's selected flag
 * and passes the whole list to OnDeliveryInstructionsUpdateListener, then redraws every row.
 * getSelectedInstructions turns the selected titles, plus any custom text, into a list of strings.
 * When disableEdit is set, rows are shown disabled with no listeners, so the selections stay as
 * given.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.cart.InstructionList;
import ae.quavivik.smiles.interfaces.OnDeliveryInstructionsUpdateListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInstructionsAdapter extends RecyclerView.Adapter<DeliveryInstructionsAdapter.InstructionsViewHolder>
{
    private final Context mContext;
    private List<InstructionList> instructions;
    private final OnDeliveryInstructionsUpdateListener listener;
    private boolean disableEdit;


    public DeliveryInstructionsAdapter(Context context , List<InstructionList> instructions, OnDeliveryInstructionsUpdateListener listener, boolean disableEdit)
    {
        this.mContext = context;
        this.instructions = instructions;
        this.listener = listener;
        this.disableEdit = disableEdit;
    }

    @Override
    public int getItemCount() {
        return instructions == null ? 0 :  instructions.size();
    }

    /**
     * Titles come in list order, with the custom text last, and empty or null custom text is left
     * out. Example: A selected, B not, custom "Ring bell" gives ["A", "Ring bell"].
     */
    public ArrayList<String> getSelectedInstructions(String customInstruction)
    {
        ArrayList<String> instructionStrList = new ArrayList<>();

        for(InstructionList instruction: instructions)
        {
            if(instruction.isSelected())
            {
                instructionStrList.add(instruction.getTitle());
            }
        }

        if(!TextUtils.isEmpty(customInstruction))
        {
            instructionStrList.add(customInstruction);
        }

        return instructionStrList;
    }

    @Override
    public void onBindViewHolder(@NonNull InstructionsViewHolder holder, int position)
    {
        InstructionList item = instructions.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.tv_description.setText(item.getDescription());

        // Removed before setChecked so a recycled row's old listener does not fire for this
        // position.
        holder.cb_check.setOnCheckedChangeListener(null);

        // Each selected row re-reports the whole list on every bind, in disabled mode too.
        if(item.isSelected())
        {
            instructions.get(position).setSelected(true);
            listener.onDeliveryInstructionsUpdate(instructions);

            holder.cb_check.setChecked(true);
        }
        else
        {
            holder.cb_check.setChecked(item.isSelected());
        }

        // In disabled mode, both the checkbox and the row-wide tap lose their handlers, so nothing
        // can change the flags from this row.
        if(disableEdit)
        {
            holder.tv_title.setEnabled(!disableEdit);
            holder.tv_description.setEnabled(!disableEdit);
            holder.cb_check.setEnabled(!disableEdit);
            holder.cb_check.setOnCheckedChangeListener(null);
            holder.rootView.setOnClickListener(null);
        }
        else
        {
            holder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                instructions.get(position).setSelected(isChecked);
                listener.onDeliveryInstructionsUpdate(instructions);
                notifyDataSetChanged();
            });

            // Flips the flag of the item captured at bind time. notifyDataSetChanged then rebinds
            // every row so the checkboxes match the flags.
            holder.rootView.setOnClickListener(v -> {
                instructions.get(position).setSelected(!item.isSelected());
                listener.onDeliveryInstructionsUpdate(instructions);
                notifyDataSetChanged();
            });
        }




    }

    @NonNull
    @Override
    public InstructionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new InstructionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_delivery_instructions_list_item , parent, false));
    }

    public static class InstructionsViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Holds the whole row view so that a tap anywhere on the row can toggle it.
         */
        View rootView;
        @BindView(R.id.cb_check)
        AppCompatCheckBox cb_check;

        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;

        @BindView(R.id.tv_description)
        AppCompatTextView tv_description;

        public InstructionsViewHolder(@NonNull View itemView)
        {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this , itemView);
        }
    }
}
