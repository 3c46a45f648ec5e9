/*
 * Feeds a RecyclerView card stack of reward icons, showing at most five items and treating the
 * last displayed item as the front card. A Handler timer rotates the list every refreshTime
 * milliseconds, rebinds all rows and reports the new front item to the listener. With more than
 * five rewards, the full list is rotated and a fresh five-item window is cut from its start on
 * each tick; otherwise the displayed list itself is rotated.
 */
package ae.quavivik.smiles.home.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails;
import ae.quavivik.smiles.interfaces.SpinImageStackFrontChangedListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CardImageStackAdapter extends RecyclerView.Adapter<CardImageStackAdapter.ViewHolder> {
    // At most this many items are shown in the stack at once
    private static final int MAX_SHUFFLE_ITEM_COUNT = 5;
    private Context mContext;
    /**
     * Set only when the input has more than five items; it is the caller's list itself, so each
     * shuffle rotates that list in place.
     */
    private List<RewardItemsDetails> completeRewardItemDetails;
    private List<RewardItemsDetails> rewardItemsDetails;
    private Handler handlerShuffleCard;
    private Runnable runnableShuffleCard;
    private SpinImageStackFrontChangedListener listener;
    /**
     * Delay in milliseconds between rotations; the constructor always overwrites this default.
     */
    private long refreshTime = 5000;

    public CardImageStackAdapter(Context context, List<RewardItemsDetails> rewardItemsDetails, long refreshTime, SpinImageStackFrontChangedListener listener) {
        mContext = context;
        setProxyList(rewardItemsDetails);
        this.listener = listener;
        this.refreshTime = refreshTime;
    }

    /**
     * Example: 7 rewards give a complete list of 7 and a displayed copy of the first 5, while 3
     * rewards or null leave the complete list null and display the input as is.
     */
    private void setProxyList(List<RewardItemsDetails> rewardItemsDetails) {
        if (rewardItemsDetails != null && rewardItemsDetails.size() > MAX_SHUFFLE_ITEM_COUNT) {
            completeRewardItemDetails = rewardItemsDetails;
            this.rewardItemsDetails = new ArrayList<>(completeRewardItemDetails.subList(0, MAX_SHUFFLE_ITEM_COUNT));
        } else {
            completeRewardItemDetails = null;
            this.rewardItemsDetails = rewardItemsDetails;
        }
    }

    /**
     * Returns null when nothing is displayed.
     */
    public RewardItemsDetails getFrontRewardItem() {
        if (this.rewardItemsDetails != null && this.rewardItemsDetails.size() > 0) {
            return rewardItemsDetails.get(this.rewardItemsDetails.size() - 1);
        }
        return null;
    }

    public void removeCardShuffleTimer() {
        if (handlerShuffleCard != null) {
            handlerShuffleCard.removeCallbacks(runnableShuffleCard);
            // Nulling the handler lets startShuffleCardTimer create a fresh one, and makes a later
            // call here a no-op.
            handlerShuffleCard = null;
        }
    }

    public void resumeCardShuffleTimer() {
        startShuffleCardTimer();
    }

    /**
     * Does nothing for a null or empty list, so a later updateList with items does not start the
     * timer by itself. The no-argument Handler binds to the calling thread's Looper, so this must
     * run on a thread that has one.
     */
    public void startShuffleCardTimer() {
        if (rewardItemsDetails != null && rewardItemsDetails.size() >= 1) {
            removeCardShuffleTimer();
            handlerShuffleCard = new Handler();
            runnableShuffleCard = new Runnable() {
                @Override
                public void run() {
                    RewardItemsDetails frontCardReward = swapFrontCardPositionAndUpdateList();
                    if (frontCardReward != null && listener != null)
                        listener.onSpinImageStackFrontChanged(frontCardReward);
                    // Reposts itself so the rotation repeats; refreshTime is read on every tick,
                    // so an interval set by updateList applies from the next tick.
                    handlerShuffleCard.postDelayed(this, refreshTime);
                }
            };

            handlerShuffleCard.postDelayed(runnableShuffleCard, refreshTime);
        }
    }

    /**
     * Example without a complete list: [A,B,C] becomes [C,A,B] and B is returned as the new front.
     * With 7 items A to G, the complete list becomes [G,A,B,C,D,E,F], the window [G,A,B,C,D], and
     * D is returned.
     */
    public RewardItemsDetails swapFrontCardPositionAndUpdateList() {
        if (rewardItemsDetails == null || rewardItemsDetails.size() == 0)
            return null;

        if (completeRewardItemDetails == null) {
            RewardItemsDetails removedRewardItemsDetails = this.rewardItemsDetails.remove(rewardItemsDetails.size() - 1);
            rewardItemsDetails.add(0, removedRewardItemsDetails);
        } else {
            if (completeRewardItemDetails != null && completeRewardItemDetails.size() >= MAX_SHUFFLE_ITEM_COUNT) {
                RewardItemsDetails removedRewardItemsDetails = completeRewardItemDetails.remove(completeRewardItemDetails.size() - 1);
                completeRewardItemDetails.add(0, removedRewardItemsDetails);
                this.rewardItemsDetails = new ArrayList<>(completeRewardItemDetails.subList(0, MAX_SHUFFLE_ITEM_COUNT));
            }
        }
        notifyDataSetChanged();
        return rewardItemsDetails.get(rewardItemsDetails.size() - 1);
    }

    /**
     * Leaves the timer running; the callback already pending still waits out the old delay.
     */
    public void updateList(List<RewardItemsDetails> rewardItemsDetails, long refreshTime) {
        setProxyList(rewardItemsDetails);
        this.refreshTime = refreshTime;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_card_img_stack, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        String icon = rewardItemsDetails.get(position).getRewardIcon();
        ImageUtil.loadImage(mContext, icon, viewHolder.img);
    }


    @Override
    public int getItemCount() {
        return rewardItemsDetails == null ? 0 : rewardItemsDetails.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
