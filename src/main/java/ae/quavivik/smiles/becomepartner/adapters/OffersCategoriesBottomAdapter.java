/*
 * Shows offer categories as rows of name, icon and check mark, and lets the user pick one by
 * tapping a row. The pick is a single adapter-wide index that every holder reads and writes. A tap
 * updates that index and refreshes the old and new rows, and onBindViewHolder shows the check only
 * on the row whose position equals it. getSelectedCategory reads the same index to return the
 * picked category, or null before any tap.
 */
package ae.quavivik.smiles.becomepartner.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public final class OffersCategoriesBottomAdapter extends RecyclerView.Adapter<OffersCategoriesBottomAdapter.ViewHolder> {

    private final List<OfferCategory> mCategoryList;
    private final Context mContext;
    /**
     * -1 means no row has been picked yet.
     */
    private int selectedIndex = -1;

    public OffersCategoriesBottomAdapter(Context context, List<OfferCategory> categories) {
        mCategoryList = categories;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty, so no rows are bound.
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OfferCategory category = mCategoryList.get(position);
        if (category != null) {
            holder.name.setText(category.getCategoryName());
            if (!TextUtils.isEmpty(category.getCategoryIconUrl())) {
                ImageUtil.loadImage(mContext, category.getCategoryIconUrl(), holder.offerImg);
            } else {
                // Clears the icon so a recycled row does not keep a previous category's image.
                holder.offerImg.setImageDrawable(null);
            }
        }
        holder.imgCheck.setVisibility(selectedIndex == holder.getAbsoluteAdapterPosition() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer_category_bottom, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.imgCheck)
        ImageView imgCheck;
        @BindView(R.id.offerImg)
        ImageView offerImg;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(view1 -> onClick(view1));
            ButterKnife.bind(this, view);
        }

        private void onClick(View view) {
            // Tapping the already selected row does nothing. Example: with row 2 selected, a tap
            // on row 4 sets prev to 2 and the selection to 4. Rows 2 and 4 then rebind, which
            // hides the check on 2 and shows it on 4.
            if (selectedIndex == getAbsoluteAdapterPosition()) {
                return;
            }
            final int prevSelected = selectedIndex;
            selectedIndex = getAbsoluteAdapterPosition();

            notifyItemChanged(prevSelected);
            notifyItemChanged(selectedIndex);
        }

    }

    public OfferCategory getSelectedCategory() {
        return selectedIndex == -1 ? null : mCategoryList.get(selectedIndex);
    }
}
