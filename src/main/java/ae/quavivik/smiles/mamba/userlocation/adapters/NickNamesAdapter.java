/*
 * Shows nicknames as tappable rows, with at most one row highlighted as selected. Each bind marks
 * the row whose position equals selectedIndex. A tap records the new position and tells the
 * callback which nickname was picked and whether it is the last row, then redraws every row.
 * setEnabled switches all rows between clickable at full opacity and inert at half opacity. The
 * holder tints the text with a color state list, so the selected flag changes how a row looks.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.Nickname;
import ae.quavivik.smiles.interfaces.NickNameSelectionInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NickNamesAdapter extends RecyclerView.Adapter<NickNamesAdapter.ViewHolder> {
    private Context mContext;
    private NickNameSelectionInterface nickNameSelectionInterface;
    private List<Nickname> nickNamesList;
    /**
     * -1 means no row is selected, since no adapter position is negative.
     */
    private int selectedIndex = -1;
    private boolean enabled;

    public NickNamesAdapter(Context context, NickNameSelectionInterface nickNameSelectionInterface, List<Nickname> nickNamesList) {
        mContext = context;
        this.nickNameSelectionInterface = nickNameSelectionInterface;
        this.nickNamesList = nickNamesList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return nickNamesList == null ? 0 : nickNamesList.size();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Redraws all rows so each one picks up the new alpha and click behavior.
        notifyDataSetChanged();
    }

    /**
     * Only stores the position; rows show it on their next bind, since this call does not redraw.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int index) {
        final Nickname nickname = nickNamesList.get(index);
        if (nickname != null) {
            // A null or empty nickname shows as blank text.
            viewHolder.nickName.setText(!StringUtils.isEmpty(nickname.getNickname()) ? nickname.getNickname() : "");
            if (enabled) {
                viewHolder.nickName.setAlpha(1f);
                viewHolder.nickName.setSelected(viewHolder.getAbsoluteAdapterPosition() == selectedIndex);
                viewHolder.nickName.setOnClickListener(l -> {
                    // Tapping the row that is already selected does nothing.
                    if (selectedIndex != viewHolder.getAbsoluteAdapterPosition()) {
                        selectedIndex = viewHolder.getAbsoluteAdapterPosition();
                        // The second argument is true only for the final row; with 4 nicknames,
                        // tapping position 3 passes true and position 2 passes false.
                        nickNameSelectionInterface.selectNickName(nickname, viewHolder.getAbsoluteAdapterPosition() == nickNamesList.size() - 1);
                        // A full redraw lets the old row lose and the new row gain the selected
                        // state.
                        notifyDataSetChanged();
                    }
                });
            } else {
                viewHolder.nickName.setAlpha(0.5f);
                // Replaces any listener left from an earlier enabled bind, because recycled
                // holders keep their old listener.
                viewHolder.nickName.setOnClickListener(l-> {});
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_nick_name, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nick_name)
        TextView nickName;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
            nickName.setTextColor(ContextCompat.getColorStateList(mContext, R.color.location_city_color));
        }
    }
}
