/*
 * Shows Google Places autocomplete suggestions in a RecyclerView and turns a tapped suggestion
 * into a full Place. The Filter from getFilter runs getPredictions on the filter's worker thread,
 * which blocks on the Places request and maps each prediction to a PlaceAutocomplete.
 * publishResults then swaps mResultList on the main thread and refreshes the rows.
 * onBindViewHolder bolds matches of the text last passed to setQuery, so callers set the query
 * along with filtering. A row tap fetches place details asynchronously and hands the Place to the
 * ClickListener from setClickListener.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.ktx.StringKt;
import com.ixtatro.shoppercore.model.PlaceAutocomplete;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlacesAutoCompleteAdapter extends RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder> implements Filterable {
    /**
     * Current rows, read by every bind and click; reassigned only in publishResults on the main
     * thread.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<>();
    private final Context mContext;
    /**
     * Starts empty, so rows show unhighlighted text until setQuery is called.
     */
    private String query = "";
    private final CharacterStyle STYLE_BOLD;
    private final CharacterStyle STYLE_NORMAL;
    private final PlacesClient placesClient;
    private ClickListener clickListener;

    public PlacesAutoCompleteAdapter(Context context) {
        mContext = context;
        STYLE_BOLD = new StyleSpan(Typeface.BOLD);
        STYLE_NORMAL = new StyleSpan(Typeface.NORMAL);
        // The key resource is chosen by the initializer's isSmiles flag; Places must be
        // initialized before createClient on the next line.
        Places.initialize(mContext,mContext.getString(ShopperInitializer.Companion.initializeShopper().isSmiles()?R.string.eg_google_geo_api_key_smiles:R.string.eg_google_geo_api_key));
        placesClient = Places.createClient(mContext);
    }


    /**
     * Blocks the calling thread for up to 60 seconds, so it has to run off the main thread, as
     * performFiltering does. A timeout, interruption or failed request is only printed; the task
     * is then unsuccessful and an empty list is returned.
     */
    private ArrayList<PlaceAutocomplete> getPredictions(CharSequence constraint) {
        final ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();

        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(constraint.toString())
                .build();
        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);
        try {
            Tasks.await(task, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
        if (task.isSuccessful()) {
            FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = task.getResult();
            if (findAutocompletePredictionsResponse != null) {
                for (AutocompletePrediction prediction : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
                    Log.i("PlacesAutoAdapter", prediction.getPlaceId());
                    // Primary text becomes the highlighted area line and secondary text the
                    // address line; toString drops the passed style spans.
                    resultList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getPrimaryText(STYLE_NORMAL).toString(), prediction.getSecondaryText(STYLE_BOLD).toString()));
                }
            }

        }
        return resultList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // For a null constraint, values stay null, and publishResults then keeps the old
                // list but still refreshes.
                if (constraint != null) {
                    ArrayList<PlaceAutocomplete> filterData = getPredictions(constraint);
                    filterResults.values = filterData;
                    filterResults.count = filterData.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // The rows read mResultList, so it is replaced here on the main thread, together
                // with the refresh.
                if (results.values != null) mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public PredictionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.eg_row_google_places, viewGroup, false);
        return new PredictionHolder(convertView);
    }

    public void setQuery(String searchEt) {
        query = searchEt;
    }

    @Override
    public void onBindViewHolder(PredictionHolder mPredictionHolder, int i) {
        // Nothing is drawn when a bind arrives while the list is empty.
        if (mResultList.isEmpty())
            return;
        // Matching ignores case, and Pattern.quote and quoteReplacement keep regex symbols or $ in
        // the query literal. For example, with query "ma" and area "Dubai Marina", "Ma" is
        // replaced by the capitalizeWords form of "ma" inside <b> tags, so the row keeps no
        // letters of its own case for the match.
        String applyText = query.isEmpty() ? mResultList.get(i).getArea().toString() : mResultList.get(i).getArea().toString().replaceAll("(?i)" + Pattern.quote(query), "<b>" + Matcher.quoteReplacement(StringKt.capitalizeWords(query)) + "</b>");
        mPredictionHolder.tvAddName.setText(Html.fromHtml(applyText));
        mPredictionHolder.tvAddress.setText(mResultList.get(i).getAddress());
    }

    public class PredictionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvAddName;
        private final TextView tvAddress;

        PredictionHolder(View itemView) {
            super(itemView);
            tvAddName = itemView.findViewById(R.id.text_addName);
            tvAddress = itemView.findViewById(R.id.text_address);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row tapped before the next layout after a refresh has no position yet.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Only the place id is sent; details come from a separate fetchPlace call.
            String placeId = String.valueOf(mResultList.get(getBindingAdapterPosition()).getPlaceId());
            // Only these four fields are requested, so other Place getters on the result return
            // nothing.
            List<Place.Field> placesFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG, Place.Field.ADDRESS);
            FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placesFields).build();
            // clickListener must be set before a row is tapped, because success calls it directly.
            placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                Place place = response.getPlace();
                clickListener.click(place);
            }).addOnFailureListener((exception) -> {
                // Only ApiException failures show a toast; other failures are silent.
                if (exception instanceof ApiException) {
                    Toast.makeText(mContext, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public interface ClickListener {
        void click(Place place);
    }

    public interface DataChangeListener {
    }
}
