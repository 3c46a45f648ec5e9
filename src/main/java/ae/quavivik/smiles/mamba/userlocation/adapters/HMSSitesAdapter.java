/*
 * RecyclerView adapter that lists Huawei Site Kit Site results. Each row shows a site's name and
 * formatted address, with a null or empty value shown as blank text. Tapping a row passes that
 * Site to the HMSSitesSelectionInterface, if one was given.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.HMSSitesSelectionInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.hms.site.api.model.Site;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HMSSitesAdapter extends RecyclerView.Adapter<HMSSitesAdapter.ViewHolder> {

	private HMSSitesSelectionInterface hmsSitesSelectionInterface;
	private Context mContext;
	/**
	 * Kept by reference, so the caller must notify the adapter after changing the list; a null
	 * list counts as zero rows.
	 */
	private List<Site> sites;


	public HMSSitesAdapter(Context context, HMSSitesSelectionInterface hmsSitesSelectionInterface, List<Site> sites) {
		mContext = context;
		this.hmsSitesSelectionInterface = hmsSitesSelectionInterface;
		this.sites = sites;
	}

	@Override
	public HMSSitesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_place, parent, false);

		return new HMSSitesAdapter.ViewHolder(view);
	}


	@Override
	public int getItemCount() {
		return sites == null ? 0 : sites.size();
	}

	@Override
	public void onBindViewHolder(HMSSitesAdapter.ViewHolder holder, final int position) {
		// A null entry still takes a row but skips binding, so that row's views keep whatever they
		// last showed.
		Site site = sites.get(position);

		if (site != null) {
			// Both texts are always set, with blanks for missing values, so a recycled row never
			// shows the previous site's name or address.
			holder.name.setText(StringUtils.isEmpty(site.getName())?"":site.getName());
            holder.address.setText(StringUtils.isEmpty(site.getFormatAddress())?"":site.getFormatAddress());
			// The listener captures this position's Site object; if the selection interface is
			// null, the tap does nothing.
			holder.layout.setOnClickListener(view -> {
				if (hmsSitesSelectionInterface != null) {
					hmsSitesSelectionInterface.selectSite(site);
				}
			});
		}
	}


	/**
	 * Static, so a holder keeps no adapter reference; ButterKnife.bind in the constructor fills
	 * the three annotated fields.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.layout)
		ViewGroup layout;
		@BindView(R.id.name)
		TextView name;
        @BindView(R.id.address)
        TextView address;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
