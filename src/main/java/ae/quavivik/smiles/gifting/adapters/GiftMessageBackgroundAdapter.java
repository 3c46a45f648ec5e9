/*
 * Shows background choices in a RecyclerView, one row each with an image and a check box, and
 * keeps at most one row selected. The selection lives in selectedIndex on the adapter. Each row's
 * click handler moves it, asks the adapter to rebind the old and new rows, and passes the new item
 * to the listener. Binding then sets each check box from selectedIndex, so the boxes follow that
 * index rather than their own tap state.
 */
package ae.quavivik.smiles.gifting.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.BackgroundDetailsItem;
import ae.quavivik.smiles.gifting.CustomizeBackgroundUtil;
import ae.quavivik.smiles.interfaces.OnCustomizeBackgroundSelectListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class GiftMessageBackgroundAdapter extends RecyclerView.Adapter<GiftMessageBackgroundAdapter.ViewHolder> {

    private List<BackgroundDetailsItem> customizationBackgroundItems;
    private Context context;
    private OnCustomizeBackgroundSelectListener listener;
    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    private int selectedIndex = 0;

    public GiftMessageBackgroundAdapter(Context context, List<BackgroundDetailsItem> customizationBackgroundItems, OnCustomizeBackgroundSelectListener listener) {
        this.customizationBackgroundItems = customizationBackgroundItems;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return customizationBackgroundItems == null ? 0 : customizationBackgroundItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BackgroundDetailsItem giftAmountItem = customizationBackgroundItems.get(holder.getAbsoluteAdapterPosition());
        holder.checkBox.setChecked(selectedIndex == holder.getAbsoluteAdapterPosition());
        // A null item still gets its check state set above, but no background image.
        if (giftAmountItem != null)
            CustomizeBackgroundUtil.setCustomizeBackground(context,giftAmountItem,holder.imageView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gift_message_background, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gradientImageView)
        ImageView imageView;

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onClick);
            checkBox.setOnClickListener(this::onClick);
            // Resets the box to match selectedIndex whenever its state changes. For example, with
            // row 0 selected, a tap on row 2's box toggles it on and this listener turns it back
            // off. Then onClick moves the selection to 2, and the rebind checks that box.
            checkBox.setOnCheckedChangeListener(this::onCheckedChanged);
        }

        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            checkBox.setChecked(selectedIndex == getAbsoluteAdapterPosition());
        }

        public void onClick(View view) {
            // Tapping the row that is already selected does nothing, so the selection can't be
            // cleared.
            if (selectedIndex == getAbsoluteAdapterPosition()) return;
            int previousIndex = selectedIndex;
            selectedIndex = getAbsoluteAdapterPosition();
            // Both rows are rebound so the old box unchecks and the new one checks.
            notifyItemChanged(previousIndex);
            notifyItemChanged(selectedIndex);
            listener.onCustomizeBackgroundSelected(customizationBackgroundItems.get(getAbsoluteAdapterPosition()));
        }
    }
}
