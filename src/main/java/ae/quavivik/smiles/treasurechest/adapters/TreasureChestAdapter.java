/*
 * Fills a RecyclerView with treasure boxes, one row per box, and shows each box as a Lottie chest
 * animation in one of three states. Row taps go to the select listener along with the tapped box
 * and its position. The inner holder shares the adapter's list, context and listener, and reads
 * them at tap time and when it loads the animation. setTreasureChestList updates the data but
 * redraws only the row at the given position.
 */
package ae.quavivik.smiles.treasurechest.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureBox;
import ae.quavivik.smiles.interfaces.OnTreasureChestSelectListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.ArrayList;
import java.util.List;

public final class TreasureChestAdapter extends RecyclerView.Adapter<TreasureChestAdapter.TreasureChestViewHolder> {


    /**
     * May be null, in which case getItemCount reports zero and setTreasureChestList creates an
     * empty list before copying.
     */
    private List<TreasureBox> mTreasureBoxes;
    private Context mContext;
    private OnTreasureChestSelectListener mOnTreasureChestSelectListener;


    public TreasureChestAdapter(List<TreasureBox> treasureBoxList,
                                Context context,
                                OnTreasureChestSelectListener onTreasureChestSelectListener) {

        mTreasureBoxes = treasureBoxList;
        mContext = context;
        mOnTreasureChestSelectListener = onTreasureChestSelectListener;


    }

    @Override
    public int getItemCount() {
        return mTreasureBoxes == null ? 0 : mTreasureBoxes.size();
    }

    /**
     * The copy is skipped when the caller passes the held list itself, because clear() would empty
     * that list before addAll reads it. Other rows keep showing old state until they are bound
     * again.
     */
    public void setTreasureChestList(List<TreasureBox> treasureBoxList, int position) {
        if (mTreasureBoxes == null) {
            mTreasureBoxes = new ArrayList<>();
        }
        if (mTreasureBoxes != treasureBoxList) {
            mTreasureBoxes.clear();
            mTreasureBoxes.addAll(treasureBoxList);
        }
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(TreasureChestViewHolder holder, int position) {
        TreasureBox treasureBox = mTreasureBoxes.get(position);

        // Order matters: the selected box plays its animation, an opened box jumps to the last
        // frame (progress 1), and any other box sits at frame 0. Only that last case is left
        // tappable.
        if (treasureBox.isCurrentSelectedBox()) {
            holder.lottieAnimationView.playAnimation();
            holder.boxLayout.setEnabled(false);
        } else if (treasureBox.isIsopened()) {
            holder.lottieAnimationView.setProgress(1f);
            holder.boxLayout.setEnabled(false);
        } else {
            holder.lottieAnimationView.setProgress(0.0f);
            holder.boxLayout.setEnabled(true);
        }
    }

    @Override
    public TreasureChestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_treasure_chest, parent, false);
        return new TreasureChestViewHolder(itemView);
    }


    // an inner class of our adapter
    class TreasureChestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.box_layout)
        View boxLayout;
        @BindView(R.id.imageview_box)
        LottieAnimationView lottieAnimationView;


        TreasureChestViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> onClick(v));
            ButterKnife.bind(this, itemView);
            // Uses the Arabic chest animation when the saved app language is "ar", ignoring case.
            // bind must run before this line so lottieAnimationView is set when the loaded
            // composition arrives.
            LottieCompositionFactory.fromRawRes(mContext, ("ar".equalsIgnoreCase(SharedPreferencesManager.getInstance().getAppLanguage()) ? R.raw.empty_treasure_chest_ar : R.raw.empty_treasure_chest)).addListener(result -> lottieAnimationView.setComposition(result));
        }

        private void onClick(View v) {
            // Looks up the box by the holder's current absolute position at tap time, so it
            // matches the row being shown.
            mOnTreasureChestSelectListener.onTreasureBoxClick(mTreasureBoxes.get(getAbsoluteAdapterPosition()), getAbsoluteAdapterPosition());

        }
    }
}
