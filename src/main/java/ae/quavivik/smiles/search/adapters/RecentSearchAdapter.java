/*
 * Shows search keywords in a RecyclerView and narrows them by a typed query. The list passed to
 * the constructor is the one displayed, and filter changes it in place. A copy taken at
 * construction is the full source that every filter pass rebuilds from. Tapping a row hands its
 * item to the search callback.
 */
package ae.quavivik.smiles.search.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto;
import ae.quavivik.smiles.interfaces.OnSearchInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Locale;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

    private final Context mContext;

    private final OnSearchInterface onSearchInterface;

    private final ArrayList<RecommendedSearchDto> searchList;

    private final ArrayList<RecommendedSearchDto> backUpList;

    public RecentSearchAdapter(ArrayList<RecommendedSearchDto> searchList, Context mContext, OnSearchInterface onSearchInterface) {
        this.searchList = searchList;

        backUpList = new ArrayList<>();
        // The snapshot is taken once, so items added to the caller's list after construction are
        // not in the backup and disappear at the next filter call.
        backUpList.addAll(searchList);

        this.mContext = mContext;
        this.onSearchInterface = onSearchInterface;

    }

    public void filter(String text) {
        // The query and each keyword are both lowercased with the device locale, so matching is a
        // case-insensitive substring test; for example "caf" matches "My Cafe".
        text = text.toLowerCase(Locale.getDefault());
        searchList.clear();
        if (text.length() == 0) {
            searchList.addAll(backUpList);
        } else {
            for (RecommendedSearchDto item : backUpList) {
                if (item.getSearchKeyWord().toLowerCase(Locale.getDefault()).contains(text)) {
                    searchList.add(item);
                }
            }
        }
        // The whole list is redrawn because the filtered contents can differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return searchList == null ? 0 : searchList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecommendedSearchDto item = searchList.get(position);

        if(item != null){
            holder.searchText.setText(item.getSearchKeyWord());

            // The lambda captures the item from this bind, so a recycled row always reports the
            // item most recently bound to it.
            holder.layout.setOnClickListener((View v) -> {
                onSearchInterface.onSearch(item);
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_recent_search, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.searchText)
        TextView searchText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
