/*
 * Lists gift message category names in a RecyclerView and marks one as selected. The selectedIndex
 * field on the adapter holds that state. Binding marks a title as selected when its position
 * matches the index. A row tap moves the index, rebinds the old and new rows, and then reports the
 * tapped item to the listener.
 */
package ae.quavivik.smiles.gifting.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GiftCustomizationBackgroundItem;
import ae.quavivik.smiles.interfaces.OnGiftMessageCategorySelectListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class GiftMessageCategoryAdapter extends RecyclerView.Adapter<GiftMessageCategoryAdapter.ViewHolder> {

    private List<GiftCustomizationBackgroundItem> titleList;
    private Context context;
    private OnGiftMessageCategorySelectListener listener;
    /**
     * Starts at 0, so the first category appears selected until another row is tapped.
     */
    private int selectedIndex = 0;

    public GiftMessageCategoryAdapter(Context context, List<GiftCustomizationBackgroundItem> titleList, OnGiftMessageCategorySelectListener listener) {
        this.titleList = titleList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftCustomizationBackgroundItem customizationBackgroundItem = titleList.get(position);
        holder.textViewTitle.setText(customizationBackgroundItem.getBackgroundName());
        // The view's selected state is what shows the current category. Only the row at
        // selectedIndex gets it.
        holder.textViewTitle.setSelected(position == selectedIndex);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gift_customize_cateogry, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_title)
        TextView textViewTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onClick);
        }

        public void onClick(View view) {
            // A tap on the current category neither rebinds any row nor calls the listener again.
            if(selectedIndex==getAbsoluteAdapterPosition()) return;
            int previousIndex=selectedIndex;
            selectedIndex=getAbsoluteAdapterPosition();
            // For example, moving from row 0 to row 3 rebinds rows 0 and 3. This clears the first
            // title's selected state and sets the second's.
            notifyItemChanged(previousIndex);
            notifyItemChanged(selectedIndex);
            listener.onGiftMessageCategorySelected(titleList.get(getAbsoluteAdapterPosition()));
        }
    }
}
