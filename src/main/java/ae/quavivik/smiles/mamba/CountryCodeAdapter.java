/*
 * Renders the mixed list built by CountryCodeActivity: Country elements get view type 1 and a
 * country row, and every other element gets type 2 and a header row. onCreateViewHolder inflates
 * the layout for the type, and onBindViewHolder sends each holder to the matching setter by its
 * current position. updateList swaps in a whole new list and redraws everything. A tapped row's
 * Country is passed to the listener.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.interfaces.OnCountrySelectedListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnCountrySelectedListener listener;
    private final Context context;
    /**
     * Holds Character and Country elements; a null list is treated as empty by getItemCount.
     */
    private ArrayList<Object> list;

    public CountryCodeAdapter(Context mContext, ArrayList<Object> list, OnCountrySelectedListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Replaces the reference with no diffing, so every visible row is rebound.
     */
    public void updateList(ArrayList<Object> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Uses the holder's current absolute position rather than the position parameter.
        if (getItemViewType(holder.getAbsoluteAdapterPosition()) == 1) {
            setCountryView(holder.getAbsoluteAdapterPosition(), (CountryViewHolder) holder);
        }
        else if (getItemViewType(holder.getAbsoluteAdapterPosition()) == 2) {
            setHeaderView(holder.getAbsoluteAdapterPosition(), (HeaderViewHolder) holder);
        }
    }

    private void setCountryView(int position, CountryViewHolder holder) {
        // Skips binding if the element at this position is not a Country.
        if (!(list.get(position) instanceof Country)) {
            return;
        }
        Country country = (Country) list.get(position);
        ImageUtil.loadImage(context, country.getFlagIconUrl(), holder.imgFlag);
        // With a null IDD code both text views are cleared.
        if (country.getIddCode() != null) {
            if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                // The Arabic layout puts the plus after the code, e.g. "971" becomes "971+", while
                // the other branch gives "+971".
                holder.tvCountryCode.setText(String.format("%s%s", country.getIddCode(), "+"));
                holder.tvCountry.setText(country.getCountryNameAR());
            }
            else {
                // Capitalises only the first letter and lowercases the rest, e.g. "UNITED KINGDOM"
                // becomes "United kingdom".
                String countryName = country.getCountryName().substring(0, 1).toUpperCase() + country.getCountryName().substring(1).toLowerCase();
                holder.tvCountry.setText(countryName);
                holder.tvCountryCode.setText(String.format("%s%s", "+", country.getIddCode()));
            }
        }
        else {
            // Holders are reused, so without clearing, the text from a previously bound country
            // would stay visible.
            holder.tvCountry.setText("");
            holder.tvCountryCode.setText("");
        }
        // The listener is set again on every bind so the click refers to the country now at this
        // position, not the one the holder showed before.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.selectCountry(country);
                }
            }
        });
    }

    private void setHeaderView(int position, HeaderViewHolder holder) {
        if (!(list.get(position) instanceof Character)) {
            return;
        }
        // The element is unboxed from Character to char.
        char initial = (char) list.get(position);
        holder.tvHeader.setText(String.valueOf(initial));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a Country, including each Character header, is typed 2.
        if (list.get(position) instanceof Country) {
            return 1;
        }
        else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View layoutView;
        if (viewType == 1) {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country_code, parent, false);
            holder = new CountryViewHolder(layoutView);
        } else {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country_initial_header, parent, false);
            holder = new HeaderViewHolder(layoutView);
        }
        return holder;
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvCountry)
        TextView tvCountry;

        @BindView(R.id.tvCountryCode)
        TextView tvCountryCode;

        @BindView(R.id.img_flag)
        ImageView imgFlag;

        @BindView(R.id.parent)
        ConstraintLayout parent;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvInitials)
        TextView tvHeader;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
