/*
 * Backs a RecyclerView of search suggestions in sections: search history, product suggestions,
 * categories, brands, stores and recipes. A heading is shown wherever a row's group differs from
 * the row before it. Callers fill one shared list through the add and set methods, and most of
 * them sort it with AlgoliaSuggestionComparator. Of those fill methods, only addRecipeSuggestions
 * and the store-lookup path of addRetailerSuggestions call notifyDataSetChanged. onBindViewHolder
 * bolds words that don't match the typed key, picks heading, icon and arrow per group, and makes
 * placeholder rows unclickable; taps on real rows go to the fragment through ITrendingSearch.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.dialogs.CustomDialog;
import com.ixtatro.shoppercore.interfaces.ITrendingSearch;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.algoliaModels.SuggestionModel;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.FontActivity;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.utils.comparator.AlgoliaSuggestionComparator;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.CollectionsKt;

public class TrendingSearchAdapter extends RecyclerView.Adapter<TrendingSearchAdapter.MyViewHolder> {

    /**
     * Single backing list for every group; rows are drawn in this order, so section headings are
     * only correct while rows of one group sit next to each other.
     */
    private final ArrayList<SuggestionModel> arrayTrendingSearch = new ArrayList<>();
    private final Context mContext;
    private final ITrendingSearch iTrendingSearch;
    /**
     * Typed search text, fixed for the adapter's lifetime; onBindViewHolder compares suggestion
     * words against it, and an empty value turns bolding off.
     */
    private final String lastSearchedKey;
    /**
     * Set by addRetailerSuggestions; chooses between the stores heading and the popular-stores
     * heading for retailer rows.
     */
    private boolean showStoresTitle;
    /**
     * Set by setInProductsSuggestions; when true the heading above product suggestion rows is
     * hidden.
     */
    private boolean showProductsTitle;
    FontActivity fontActivity;


    /**
     * The list starts empty and is filled only by the add and set methods; the arrayTrendingSearch
     * argument is not read. The fragment must implement ITrendingSearch or the cast throws
     * ClassCastException.
     */
    public TrendingSearchAdapter(Context mContext, String lastSearchedKey, ArrayList<SuggestionModel> arrayTrendingSearch, Fragment fragment) {
        this.mContext = mContext;
        this.lastSearchedKey = lastSearchedKey;
        this.arrayTrendingSearch.clear();
        this.iTrendingSearch = (ITrendingSearch) fragment;
        fontActivity = new FontActivity();
    }

    /**
     * Only the query text is kept, under the recipe group; a suggestion already in the list by
     * SuggestionModel.equals is skipped. Rows of other groups stay, and sorting moves the new
     * recipes into their section.
     */
    public void addRecipeSuggestions(ArrayList<SuggestionModel> suggestionModel) {
        for (int i = 0; i < suggestionModel.size(); i++) {
            SuggestionModel searchModel = new SuggestionModel(suggestionModel.get(i).getQuery(), null, null, SuggestionModel.GROUP_RECIPE);
            if (!this.arrayTrendingSearch.contains(searchModel)) {
                this.arrayTrendingSearch.add(searchModel);
            }
        }
        Collections.sort(arrayTrendingSearch, new AlgoliaSuggestionComparator());
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addRetailerSuggestions(ArrayList<SuggestionModel> suggestionModels, boolean isSearchRetailer, boolean flag) {
        // Replaces the whole list, so rows added earlier by setInProductsSuggestions or
        // setSearchHistory are lost; those append, so they must be called after this method to
        // survive.
        this.arrayTrendingSearch.clear();
        this.showStoresTitle = flag;
        // Rows are taken as given: no retailer lookup, no sorting and no notifyDataSetChanged in
        // this branch.
        if (isSearchRetailer)
            this.arrayTrendingSearch.addAll(suggestionModels);
        else {
            // Collects distinct retailer ids in first-seen order; products with IDs [4, 7] and [7,
            // 2] give [4, 7, 2]. Suggestions without a product are skipped.
            ArrayList<Integer> idsList = new ArrayList<>();
            for (int i = 0; i < suggestionModels.size(); i++) {
                if (suggestionModels.get(i).getProduct() == null)
                    continue;
                for (int j = 0; j < suggestionModels.get(i).getProduct().getIDs().size(); j++) {
                    if (!idsList.contains(suggestionModels.get(i).getProduct().getIDs().get(j))) {
                        idsList.add(suggestionModels.get(i).getProduct().getIDs().get(j));
                    }
                }
            }
            int count = 0;
            for (Integer id : idsList) {
                // Each id is matched against the session's service retailers. The method returns
                // after the third new store row, so for known ids [4, 7, 2, 9] only stores 4, 7
                // and 2 are shown.
                for (Retailer retailer : SessionManager.getInstance().getServiceRetailers()) {
                    if (id == retailer.getIdInt()) {
                        SuggestionModel searchModel = new SuggestionModel(retailer.getCompanyName(), null, null, SuggestionModel.GROUP_RETAILER, retailer, retailer.getPriority());
                        if (!this.arrayTrendingSearch.contains(searchModel)) {
                            count++;
                            this.arrayTrendingSearch.add(searchModel);
                            if (count == 3) {
                                notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
            // No match at all leaves one placeholder row carrying the empty-store text;
            // onBindViewHolder recognises it by that text and gives it no icon, arrow or click.
            if (arrayTrendingSearch.isEmpty()) {
                SuggestionModel searchModel = new SuggestionModel(mContext.getResources().getString(R.string.eg_empty_store_suggestion), null, null, SuggestionModel.GROUP_RETAILER);
                this.arrayTrendingSearch.add(searchModel);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return arrayTrendingSearch.size();
    }

    /**
     * Appends rather than replaces. An empty input adds one placeholder row; otherwise query and
     * photo URL are copied into new product-group models. Sorting follows, but there is no
     * notifyDataSetChanged here.
     */
    public void setInProductsSuggestions(ArrayList<SuggestionModel> productSuggestions, boolean flag) {
        this.showProductsTitle = flag;
        if (AppUtils.isEmpty(productSuggestions)) {
            this.arrayTrendingSearch.add(new SuggestionModel(mContext.getResources().getString(R.string.eg_empty_products_suggestions), null, null, SuggestionModel.GROUP_TRENDING_SEARCH));
        } else
            for (int i = 0; i < productSuggestions.size(); i++) {
                SuggestionModel searchModel = new SuggestionModel(productSuggestions.get(i).getQuery(), null, null, SuggestionModel.GROUP_TRENDING_SEARCH);
                searchModel.setPhotoUrl(productSuggestions.get(i).getPhotoUrl());
                this.arrayTrendingSearch.add(searchModel);
            }
        Collections.sort(arrayTrendingSearch, new AlgoliaSuggestionComparator());
    }

    /**
     * Appends the given history models themselves, or one placeholder row when the list is empty,
     * then re-sorts so history forms its own section.
     */
    public void setSearchHistory(ArrayList<SuggestionModel> searchHistory) {
        if (AppUtils.isEmpty(searchHistory)) {
            arrayTrendingSearch.add(new SuggestionModel(mContext.getResources().getString(R.string.eg_empty_search_history), null, null, SuggestionModel.GROUP_SEARCH_HISTORY));
        } else
            this.arrayTrendingSearch.addAll(searchHistory);
        Collections.sort(this.arrayTrendingSearch, new AlgoliaSuggestionComparator());
    }

    @Override
    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    public void onBindViewHolder(MyViewHolder myViewHolder, int postion) {
        // Any exception while binding is printed and swallowed, leaving the row with whatever was
        // set before it.
        try {
            SuggestionModel searchModel = arrayTrendingSearch.get(postion);
            // Holders are recycled, so visibility and text from a previous row are reset before
            // this row is bound.
            myViewHolder.heading.setVisibility(View.VISIBLE);
            myViewHolder.txtSearchTitle.setVisibility(View.VISIBLE);
            myViewHolder.txtSearchTitle.setText("");
            myViewHolder.ivIcon.setVisibility(View.VISIBLE);
            myViewHolder.clIcon.setVisibility(View.VISIBLE);
            // Becomes false for placeholder rows, which then get no click listener at the end.
            boolean click = true;

            /* bold the words of a suggestion that do not match the typed terms */
            if (!lastSearchedKey.equals("")
                    && !searchModel.getQuery().equals(AppUtils.getStringValue(R.string.eg_empty_store_suggestion))
                    && !searchModel.getQuery().equals(AppUtils.getStringValue(R.string.eg_empty_products_suggestions))
                    && !searchModel.getQuery().equals(AppUtils.getStringValue(R.string.eg_empty_search_history))) {
                // Splits the suggestion into runs of letters and digits. A word whose lower-case
                // form contains any typed term stays plain; any other word is wrapped in bold
                // tags. Other characters are copied between words. With key "milk",
                // "Milk-chocolate" becomes "Milk-<b>chocolate</b>".
                String[] mSearchTerms = lastSearchedKey.toLowerCase().split(" ");
                StringBuilder preProcessedString = new StringBuilder();
                StringBuilder wordBuffer = new StringBuilder();
                for (int k = 0; k < searchModel.getQuery().length(); k++) {
                    char c = searchModel.getQuery().charAt(k);
                    if (Character.isLetterOrDigit(c)) {
                        wordBuffer.append(c);
                    }
                    // The last character forces a flush so the final word is emitted; a letter or
                    // digit there is appended to the buffer just above before the flush.
                    if (!Character.isLetterOrDigit(c) || k == searchModel.getQuery().length() - 1) {
                        if (wordBuffer.length() > 0) {
                            boolean matched = false;
                            for (String searchKey : mSearchTerms) {
                                if (wordBuffer.toString().toLowerCase().contains(searchKey)) {
                                    preProcessedString.append(wordBuffer);
                                    matched = true;
                                    break;
                                }
                            }
                            if (matched == false) {
                                preProcessedString.append("<b>").append(wordBuffer).append("</b>");
                            }
                        }
                        // keep the delimiter character itself
                        if (!Character.isLetterOrDigit(c)) {
                            preProcessedString.append(c);
                        }
                        wordBuffer.setLength(0);
                    }
                }
                myViewHolder.txtSearchTitle.setText(Html.fromHtml(preProcessedString.toString()));
            }
            // Reached when bolding was skipped (empty key or placeholder row) or produced no text;
            // shows the raw query instead.
            if (myViewHolder.txtSearchTitle.getText().length() == 0) {
                myViewHolder.txtSearchTitle.setTypeface(null, Typeface.NORMAL);
                myViewHolder.txtSearchTitle.setText(searchModel.getQuery());
            }

            fontActivity.getFontOpenSansRegular(mContext,myViewHolder.txtSearchTitle);

            // A heading is drawn on the first row and wherever the group changes; groups [history,
            // history, product] give headings at rows 0 and 2.
            if (postion == 0 || (postion > 0 && arrayTrendingSearch.get(postion).getGroup() != arrayTrendingSearch.get(postion - 1).getGroup())) {
                myViewHolder.heading.setVisibility(View.VISIBLE);
                myViewHolder.clSpaceHeader.setVisibility(View.VISIBLE);

                // The first row needs no spacer above its heading.
                if (postion == 0) {
                    myViewHolder.clSpaceHeader.setVisibility(View.GONE);
                }

                if (searchModel.getGroup() == SuggestionModel.GROUP_SEARCH_HISTORY) {
                    myViewHolder.heading.setText(R.string.eg_search_history);
                    // The empty-history placeholder hides clear button, arrow and icon, and is not
                    // clickable.
                    if (TextUtils.equals(searchModel.getQuery(), mContext.getResources().getString(R.string.eg_empty_search_history))) {
                        myViewHolder.btnClear.setVisibility(View.GONE);
                        myViewHolder.ivRightArrow.setVisibility(View.GONE);
                        myViewHolder.ivIcon.setVisibility(View.GONE);
                        myViewHolder.clIcon.setVisibility(View.GONE);
                        click = false;
                    } else {
                        myViewHolder.emptyView.setVisibility(View.GONE);
                        if (!searchModel.getClearButtonVisible())
                            myViewHolder.btnClear.setVisibility(View.VISIBLE);
                        else
                            myViewHolder.btnClear.setVisibility(View.GONE);
                        myViewHolder.ivRightArrow.setVisibility(View.GONE);
                        myViewHolder.ivIcon.setVisibility(View.VISIBLE);
                        myViewHolder.clIcon.setVisibility(View.VISIBLE);
                        // Header history rows load the photo here with the product placeholder;
                        // the group block further down loads it again with the history
                        // placeholder.
                        ImageLoader.getInstance().load(searchModel.getPhotoUrlSuggestion(), myViewHolder.ivIcon, false, false, R.drawable.eg_product_placeholder);
                    }
                } else if (searchModel.getGroup() == SuggestionModel.GROUP_TRENDING_SEARCH) {
                    // When showProductsTitle is true the product section shows no heading.
                    if (showProductsTitle) {
                        myViewHolder.heading.setVisibility(View.GONE);
                    } else {
                        myViewHolder.heading.setVisibility(View.VISIBLE);
                        myViewHolder.heading.setText(R.string.eg_in_products);
                    }
                    // The empty-products placeholder hides its icon and arrow and is not
                    // clickable.
                    if (TextUtils.equals(searchModel.getQuery(), mContext.getResources().getString(R.string.eg_empty_products_suggestions))) {
                        myViewHolder.ivIcon.setVisibility(View.GONE);
                        myViewHolder.clIcon.setVisibility(View.GONE);
                        myViewHolder.ivRightArrow.setVisibility(View.GONE);
                        click = false;
                    } else {
                        myViewHolder.ivIcon.setVisibility(View.VISIBLE);
                        myViewHolder.clIcon.setVisibility(View.VISIBLE);
                        myViewHolder.ivRightArrow.setVisibility(View.GONE);
                        myViewHolder.emptyView.setVisibility(View.GONE);
                        Log.e("eventslogged", "gone others");
                    }
                    myViewHolder.btnClear.setVisibility(View.GONE);
                } else if (searchModel.getGroup() == SuggestionModel.GROUP_CATEGORY) {
                    myViewHolder.heading.setText(R.string.eg_in_category);
                    myViewHolder.btnClear.setVisibility(View.GONE);
                    myViewHolder.ivRightArrow.setVisibility(View.GONE);
                } else if (searchModel.getGroup() == SuggestionModel.GROUP_BRAND) {
                    myViewHolder.heading.setText(R.string.eg_in_brand);
                    myViewHolder.btnClear.setVisibility(View.GONE);
                    myViewHolder.ivRightArrow.setVisibility(View.GONE);
                } else if (searchModel.getGroup() == SuggestionModel.GROUP_RETAILER) {
                    // Retailer headings differ between the store-lookup path and a direct store
                    // search, as chosen by the flag passed to addRetailerSuggestions.
                    if (showStoresTitle) {
                        myViewHolder.heading.setText(R.string.eg_stores);
                    } else {
                        myViewHolder.heading.setText(R.string.eg_popular_stores);
                    }
                    // The empty-store placeholder hides icon and arrow and is not clickable; real
                    // stores show the arrow.
                    if (TextUtils.equals(searchModel.getQuery(), mContext.getResources().getString(R.string.eg_empty_store_suggestion))) {
                        myViewHolder.ivIcon.setVisibility(View.GONE);
                        myViewHolder.clIcon.setVisibility(View.GONE);
                        myViewHolder.ivRightArrow.setVisibility(View.GONE);
                        click = false;
                    } else {
                        myViewHolder.ivIcon.setVisibility(View.VISIBLE);
                        myViewHolder.clIcon.setVisibility(View.VISIBLE);
                        myViewHolder.ivRightArrow.setVisibility(View.VISIBLE);
                        myViewHolder.emptyView.setVisibility(View.GONE);
                    }
                    myViewHolder.btnClear.setVisibility(View.GONE);
                } else {
                    // Any group not matched above, such as recipes, gets the recipes heading.
                    myViewHolder.heading.setText(R.string.eg_in_recipes);
                    myViewHolder.btnClear.setVisibility(View.GONE);
                    myViewHolder.ivRightArrow.setVisibility(View.GONE);
                }
            } else {
                // Rows inside a section hide the heading, spacer, empty view, clear button and
                // arrow; only the first row of a group shows them.
                myViewHolder.heading.setVisibility(View.GONE);
                myViewHolder.clSpaceHeader.setVisibility(View.GONE);
                myViewHolder.emptyView.setVisibility(View.GONE);
                myViewHolder.btnClear.setVisibility(View.GONE);
                myViewHolder.ivRightArrow.setVisibility(View.GONE);
            }

            // Sets the icon for every row, header or not, by group.
            if (searchModel.getGroup() == SuggestionModel.GROUP_SEARCH_HISTORY) {
                myViewHolder.ivRightArrow.setVisibility(View.GONE);
                // Applies to every history row, including a header row already loaded above, with
                // the history icon as placeholder.
                ImageLoader.getInstance().load(searchModel.getPhotoUrlSuggestion(), myViewHolder.ivIcon, false, false, R.drawable.eg_ic_search_history);
            } else {
                if (searchModel.getGroup() == SuggestionModel.GROUP_TRENDING_SEARCH) {
                    myViewHolder.ivIcon.setImageResource(R.drawable.eg_ic_trending_search);
                    myViewHolder.ivRightArrow.setVisibility(View.GONE);
                } else {
                    if (searchModel.getGroup() == SuggestionModel.GROUP_CATEGORY) {
                        myViewHolder.ivRightArrow.setVisibility(View.GONE);
                        myViewHolder.ivIcon.setImageResource(R.drawable.eg_ic_in_categories);
                    } else {
                        if (searchModel.getGroup() == SuggestionModel.GROUP_RETAILER) {
                            // Only real store rows get the arrow; the placeholder is matched by
                            // its text.
                            if (TextUtils.equals(searchModel.getQuery(), mContext.getResources().getString(R.string.eg_empty_store_suggestion))) {
                                myViewHolder.ivRightArrow.setVisibility(View.GONE);
                            } else {
                                myViewHolder.ivRightArrow.setVisibility(View.VISIBLE);
                                myViewHolder.emptyView.setVisibility(View.GONE);
                            }
                            // Padding is cleared so the store's square photo fills the icon area;
                            // the photo loads only when a Retailer object is attached.
                            myViewHolder.ivIcon.setPadding(0, 0, 0, 0);
                            if (searchModel.getSuggestionRetailer() != null) {
                                ImageLoader.getInstance().load(searchModel.getSuggestionRetailer().getPhotoUrlSquare(), myViewHolder.ivIcon, false, false, R.drawable.eg_product_placeholder);
                            }
                        } else {
                            // Brand and recipe rows reuse the category icon.
                            myViewHolder.ivIcon.setImageResource(R.drawable.eg_ic_in_categories);
                            myViewHolder.ivRightArrow.setVisibility(View.GONE);
                            myViewHolder.emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            /* listeners */
            myViewHolder.btnClear.setOnClickListener(v -> {
                // A confirm dialog guards clearing; only the clear button inside it wipes
                // anything.
                CustomDialog askClearDialog = new CustomDialog(mContext);
                askClearDialog.twoBtnWithClickActionAndIcon(-1, AppUtils.getStringValue(R.string.eg_clear_history_dialog), AppUtils.getStringValue(R.string.eg_btn_clear), AppUtils.getStringValue(R.string.eg_btn_cancel),
                        new View.OnClickListener() {
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public void onClick(View v) {
                                askClearDialog.dismiss();
                                // Clears the stored history, then removes every history-group row
                                // from the list, including the empty-history placeholder, and
                                // redraws.
                                AppPreferences.clearSearchHistory();
                                CollectionsKt.removeAll(arrayTrendingSearch, input -> (Boolean) (input.getGroup() == SuggestionModel.GROUP_SEARCH_HISTORY));
                                notifyDataSetChanged();
                            }
                        });
                // Not cancelable, so the dialog closes only through one of its two buttons.
                askClearDialog.setCancelable(false);
                askClearDialog.show();
            });
            // Placeholder rows get a null listener so a recycled holder can't keep a listener from
            // an earlier row; real rows pass the model bound here to the fragment.
            if (click) {
                myViewHolder.itemView.setOnClickListener(v -> iTrendingSearch.onItemClick(searchModel));
            } else {
                myViewHolder.itemView.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.eg_row_trending_search, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    /**
     * Looks up the row's views once per holder so each bind reuses them instead of calling
     * findViewById again.
     */
    protected static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtSearchTitle;
        ConstraintLayout clSpaceHeader;
        ConstraintLayout clIcon;
        ImageView ivRightArrow;
        TextView heading;
        TextView btnClear;
        private final ImageView ivIcon;
        View emptyView;

        MyViewHolder(View view) {
            super(view);
            this.txtSearchTitle = view.findViewById(R.id.txtSearchTitle);
            this.clSpaceHeader = view.findViewById(R.id.clSpaceHeader);
            this.clIcon = view.findViewById(R.id.clIcon);
            this.ivRightArrow = view.findViewById(R.id.ivRightArrow);
            this.heading = view.findViewById(R.id.heading);
            this.btnClear = view.findViewById(R.id.btnClear);
            this.ivIcon = view.findViewById(R.id.ivIcon);
            this.emptyView = view.findViewById(R.id.empty_view);
        }
    }
}
