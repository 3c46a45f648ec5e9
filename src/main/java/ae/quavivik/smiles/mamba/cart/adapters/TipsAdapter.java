/*
 * Shows tip amounts as labels and tracks the highlighted one as a list index in selectedTip.
 * Binding paints a label white on the button drawable when it is selected, and dark grey on the
 * rounded drawable otherwise. A tip flagged in the model can set the first highlight. Taps toggle
 * the selection, tell the OnTipSelectionListener, and redraw every row.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.cart.TipDetails;
import ae.quavivik.smiles.interfaces.OnTipSelectionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipsViewHolder> {
    private Context mContext;
    private List<TipDetails> tips;
    private OnTipSelectionListener listener;
    /**
     * -1 means no tip is highlighted.
     */
    private int selectedTip = -1;
    /**
     * Set on the first tap and never cleared; from then on, model flags no longer move
     * selectedTip.
     */
    private boolean userChoseTip = false;

    public TipsAdapter(Context mContext, List<TipDetails> tips, OnTipSelectionListener listener) {
        this.mContext = mContext;
        this.tips = tips;
        this.listener = listener;
    }

    @Override
    public TipsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TipsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tip_driver, parent, false));
    }

    @Override
    public int getItemCount() {
        return tips == null ? 0 : tips.size();
    }

    @Override
    public void onBindViewHolder(TipsViewHolder holder, int position) {
        holder.tv_amount.setText(tips.get(position).getTipInAed());

        if (selectedTip == position) {
            holder.tv_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tv_amount.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.new_button_selector));
        } else {
            holder.tv_amount.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
            holder.tv_amount.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.city_rounded_back_selector));
        }

        // A tip flagged selected in the model is highlighted and adopted as selectedTip when
        // bound, until the user taps a tip. The listener is not called for it.
        if (!userChoseTip && tips.get(position).isSelected() && selectedTip != position) {
            selectedTip = position;
            holder.tv_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tv_amount.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.new_button_selector));
        }
        // Tapping the highlighted tip clears the selection and reports its display text through
        // onTipUnSelected. Tapping any other tip reports its value through onTipSelected. Example:
        // with selectedTip 2, tapping row 0 sets selectedTip to 0, and notifyDataSetChanged
        // rebinds all rows so that row 2 loses its highlight.
        holder.tv_amount.setOnClickListener(v -> {
            if (selectedTip == position) {
                selectedTip = -1;
                listener.onTipUnSelected(tips.get(position).getTipInAed());
            } else {
                selectedTip = position;
                listener.onTipSelected(tips.get(position).getTipValue());
            }
            userChoseTip = true;
            notifyDataSetChanged();
        });


    }

    public static class TipsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        public TipsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
