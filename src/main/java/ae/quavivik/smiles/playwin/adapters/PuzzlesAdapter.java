/*
 * Lists puzzles in one of two modes chosen by resultsFlag. Normal mode labels each row by its
 * status, while results mode labels it by result status and groups rows under date headers built
 * from each puzzle's end date. Each row also shows title, subtitle, photo and a days-left line. A
 * tap opens PuzzleDetailsActivity with the puzzle, its id, the mode and the sharing reward. In
 * results mode, rows depend on list order, because each row's header depends on the row before it.
 */
package ae.quavivik.smiles.playwin.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.Puzzle;
import ae.quavivik.smiles.playwin.puzzle.PuzzleDetailsActivity;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PuzzlesAdapter extends RecyclerView.Adapter<PuzzlesAdapter.ViewHolder> {

    /**
     * Held by reference; a null list gives no rows.
     */
    private List<Puzzle> puzzles;
    private Context mContext;
    /**
     * Stays false, and sharingReward stays null, when the two-argument constructor is used.
     */
    private boolean resultsFlag;
    private String sharingReward;

    public PuzzlesAdapter(List<Puzzle> puzzles, Context mContext) {
        this.puzzles = puzzles;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return puzzles == null ? 0 : puzzles.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Puzzle data = puzzles.get(position);

        if (data != null) {
            if (data.getTitle() != null) {
                holder.title.setText(data.getTitle());
            } else {
                holder.title.setText("");
            }

            if (data.getSubtitle() != null) {
                holder.subTitle.setText(data.getSubtitle());
            } else {
                holder.subTitle.setText("");
            }

            if (data.getImageUrl() != null && !data.getImageUrl().isEmpty()) {
                ImageUtil.loadImage(mContext, data.getImageUrl(), holder.puzzlePhoto);
            } else {
                holder.puzzlePhoto.setImageDrawable(null);
            }
            // Zero or less hides the line with INVISIBLE, so it keeps its space. Otherwise the
            // description and the count are joined with nothing between them, so with 4 days the
            // text is the description directly followed by "4".
            if (data.getDaysLeft() > 0) {
                holder.daysLeft.setText(data.getDaysLeftDescription() + data.getDaysLeft());
                holder.daysLeft.setVisibility(View.VISIBLE);
            } else {
                holder.daysLeft.setVisibility(View.INVISIBLE);
            }

            // In results mode only result status 3 shows the label, in orange, with the result
            // text or blank; 1, 2 and any other value hide it.
            if (resultsFlag) {
                if (data.getResultStatus() == 1) {
                    holder.status.setVisibility(View.GONE);
                } else if (data.getResultStatus() == 2) {
                    holder.status.setVisibility(View.GONE);
                } else if (data.getResultStatus() == 3) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pumpkinOrangeTwo));
                    if (data.getResultStatusText() != null && !data.getResultStatusText().isEmpty()) {
                        holder.status.setText(data.getResultStatusText());
                    } else {
                        holder.status.setText("");
                    }
                } else {
                    holder.status.setVisibility(View.GONE);
                }
            } else {
                // In normal mode, status 1 shows on_going on orange and status 2 shows completed
                // on the primary colour; any other value hides the label.
                if (data.getStatus() == 1) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pumpkinOrangeTwo));
                    holder.status.setText(R.string.on_going);
                } else if (data.getStatus() == 2) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    holder.status.setText(R.string.completed);
                } else {
                    holder.status.setVisibility(View.GONE);
                }
            }


            // The first row shows a header whenever it has an end date. A later row shows one only
            // when its formatted header differs, ignoring case, from the previous row's. With
            // headers X, X, Y on three rows, headers appear on the first and third rows only.
            if (resultsFlag) {
                if (holder.getAbsoluteAdapterPosition() == 0) {
                    if (data.getEndDate() != null && !data.getEndDate().isEmpty()) {
                        holder.dateHeader.setVisibility(View.VISIBLE);
                        holder.dateHeader.setText(DateValidator.getInstance().getDateHeader(data.getEndDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
                    } else {
                        holder.dateHeader.setVisibility(View.GONE);
                    }
                } else {
                    // If this row or the one above lacks an end date, no header is shown, even
                    // when the two dates would differ.
                    if (data.getEndDate() != null && !data.getEndDate().isEmpty() && puzzles.get(holder.getAbsoluteAdapterPosition() - 1).getEndDate() != null && !puzzles.get(holder.getAbsoluteAdapterPosition() - 1).getEndDate().isEmpty()) {
                        if (DateValidator.getInstance().getDateHeader(data.getEndDate(), SharedPreferencesManager.getInstance().getAppLanguage()).equalsIgnoreCase(DateValidator.getInstance().getDateHeader(puzzles.get(holder.getAbsoluteAdapterPosition() - 1).getEndDate(), SharedPreferencesManager.getInstance().getAppLanguage()))) {
                            holder.dateHeader.setVisibility(View.GONE);
                        } else {
                            holder.dateHeader.setVisibility(View.VISIBLE);
                            holder.dateHeader.setText(DateValidator.getInstance().getDateHeader(data.getEndDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
                        }
                    } else {
                        holder.dateHeader.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.dateHeader.setVisibility(View.GONE);

            }
        }

        // In results mode a tap opens details only for result status 1 or 2; in normal mode every
        // tap opens them.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultsFlag && data.getResultStatus() != 1 && data.getResultStatus() != 2) {
                    return;
                }
                Intent intent = new Intent(mContext, PuzzleDetailsActivity.class);
                intent.putExtra("PUZZLE_ID", data.getPuzzleId());
                intent.putExtra("RESULT_FLAG_KEY", resultsFlag);
                intent.putExtra("PUZZLE_KEY", data);
                intent.putExtra("SHARING_REWARD_KEY", sharingReward);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_puzzle, parent, false);
        return new ViewHolder(v);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.sub_title)
        TextView subTitle;

        @BindView(R.id.days_left)
        TextView daysLeft;

        @BindView(R.id.puzzle_photo)
        ImageView puzzlePhoto;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.date_header)
        TextView dateHeader;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Full constructor: resultsFlag selects results mode, and sharingReward is forwarded as
     * SHARING_REWARD_KEY on each tap.
     */
    public PuzzlesAdapter(List<Puzzle> puzzles, Context mContext, boolean resultsFlag, String sharingReward) {
        this.puzzles = puzzles;
        this.mContext = mContext;
        this.resultsFlag = resultsFlag;
        this.sharingReward = sharingReward;
    }
}
