/*
 * RecyclerView adapter for a single-choice city list. selectedIndex keeps the adapter position of
 * the chosen city, and each bind marks the matching row's text view as selected so its color can
 * follow. A tap on a different city records the new position, reports the City to the
 * CitySelectionInterface and rebinds the whole list, which moves the selected state from the old
 * row to the new one.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.getcities.City;
import ae.quavivik.smiles.interfaces.CitySelectionInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LocationCitiesAdapter extends RecyclerView.Adapter<LocationCitiesAdapter.ViewHolder> {

	private CitySelectionInterface citySelectionInterface;
	private Context mContext;
	private List<City> citiesList;
	/**
	 * -1 means no city has been chosen yet, so no row starts selected. Because it stores a
	 * position and not a City, it refers to whichever city sits at that position after the list
	 * changes.
	 */
	private int selectedIndex = -1;

	public LocationCitiesAdapter(Context context, CitySelectionInterface citySelectionInterface, List<City> citiesList) {
		mContext = context;
		this.citySelectionInterface = citySelectionInterface;
		this.citiesList = citiesList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_city, parent, false);

		return new ViewHolder(view);
	}


	@Override
	public int getItemCount() {
		return citiesList == null ? 0 : citiesList.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		City city = citiesList.get(position);

		if (city != null) {

			holder.cityName.setText(!StringUtils.isEmpty(city.getCityName())? city.getCityName():"");

			// Set on every bind so a recycled view never keeps the selected state of the row it
			// showed before.
			holder.cityName.setSelected(holder.getAbsoluteAdapterPosition() == selectedIndex);

			holder.cityName.setOnClickListener(view -> {
				// Tapping the row that is already selected does nothing, so selectCity is not
				// called twice in a row for the same position. citySelectionInterface is called
				// without a null check, so it must be supplied.
				if (selectedIndex != holder.getAbsoluteAdapterPosition()) {
					selectedIndex = holder.getAbsoluteAdapterPosition();
					citySelectionInterface.selectCity(city);
					// A full refresh rebinds every row, which clears the selected state on the
					// previously chosen row and sets it on the new one.
					notifyDataSetChanged();
				}
			});
		}
	}


	/**
	 * Not static, so the constructor can read the adapter's mContext to resolve the color state
	 * list.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.city_name)
		TextView cityName;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// location_city_color is applied as a color state list, so the text color can change
			// with the selected flag set in onBindViewHolder.
			cityName.setTextColor(ContextCompat.getColorStateList(mContext, R.color.location_city_color));
		}
	}
}
