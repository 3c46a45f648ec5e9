/*
 * Runs a bottom-sheet search screen for partners. It shows the recent searches kept in shared
 * preferences, trimmed to ten. Once the user types and server search tags are available, it shows
 * those tags as suggestions instead. onCreateView binds the views, injects the presenter and
 * requests search tags, so the tags arrive later through onGetSearchTagsSuccess and filtering uses
 * them only after that. Submitting a query or picking an item passes through onSearch, which
 * records the item as the newest recent search and then opens a results screen or the item's
 * redirection URL. The remaining view callbacks turn presenter results for live chat, CBD details
 * and travel partner URLs into activity launches or deep-link handling.
 */
package ae.quavivik.smiles.search;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.search.getsearchtags.GetSearchTagsResponse;
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnSearchInterface;
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity;
import ae.quavivik.smiles.search.adapters.RecentSearchAdapter;
import ae.quavivik.smiles.search.di.component.DaggerSearchTagsComponent;
import ae.quavivik.smiles.search.di.module.SearchTagsMvpModule;
import ae.quavivik.smiles.search.mvp.SearchTagsContract;
import ae.quavivik.smiles.search.mvp.SearchTagsPresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class PartnersSearchSheetDialog extends BottomSheetDialogFragment implements SearchTagsContract.View, OnSearchInterface, DeepLinkInterface {

    /**
     * Static, so every instance of this dialog shares it. It backs the adapter built in
     * refreshSearchAdapter and is reassigned in initUI, filter and addRecentSearchItem, so the
     * adapter shows whichever list refreshSearchAdapter last received.
     */
    private static ArrayList<RecommendedSearchDto> recentSearchList;
    @Inject
    SearchTagsPresenter searchTagsPresenter;
    @BindView(R.id.your_recent_search)
    TextView yourRecentSearch;
    @BindView(R.id.recentRecycler)
    RecyclerView recentRecycler;
    @BindView(R.id.iv_cross)
    ImageView iv_cross;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.searchEdit)
    SearchView searchView;
    @BindView(R.id.recommended_recycler)
    RecyclerView recommendedRecycler;
    @BindView(R.id.recommended_title)
    TextView recommendedTitle;
    /**
     * Stays null until onGetSearchTagsSuccess runs; while it is null or empty, filter keeps
     * showing recent searches even when text is typed.
     */
    private List<RecommendedSearchDto> searchTags;
    private RecentSearchAdapter recentSearchAdapter;
    private String cbdUrlScheme;
    /**
     * Remembers the recommended section's visibility before typing hides it, so clearing the query
     * can restore it; it starts as GONE.
     */
    private int recommendedVisibility = View.GONE;

    public PartnersSearchSheetDialog() {
        // Passed to registerCBDPersonalizationEvent when a CBD redirection URL is opened.
        cbdUrlScheme = "adds";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partners_search, container, false);
        ButterKnife.bind(this, view);

        // Injection needs the host activity's AppComponent and runs only while attached; this
        // fragment is the view given to the MVP module, and searchTagsPresenter is set here before
        // loadSearchTags uses it.
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerSearchTagsComponent.builder().searchTagsMvpModule(new SearchTagsMvpModule(this)).appComponent(appComponent).build().injectPartnersSearchSheetDialog(this);
        }

        initUI();
        // The tags come back asynchronously through onGetSearchTagsSuccess or
        // onGetSearchTagsFailure.
        searchTagsPresenter.loadSearchTags();

        return view;
    }
    @Override
    public void initIxtaTro(Context mContext, DeepLinkInterface anInterface, boolean checkLaunch, String authKey, String userID, String userName, String email, boolean fromTravelTab) {

    }

    @Override
    public void registerIxtaTroPersonalizationEvent(RegisterPersonalizationEventRequest request) {
        // Delegates to the presenter so deep-link personalization events go through the same
        // presenter as the other requests.
        searchTagsPresenter.registerPersonalizationEvent(request);
    }

    private void initUI() {
        // Caps stored recent searches at ten: with 13 stored, subList(10, 13) is removed, leaving
        // 10, and the trimmed list is written back.
        recentSearchList = SharedPreferencesManager.getInstance().getPartnersRecentSearchItems();
        int size = recentSearchList.size();
        if (size > 10) {
            recentSearchList.removeAll(recentSearchList.subList(10, size));
            SharedPreferencesManager.getInstance().setPartnersRecentSearchItems(recentSearchList);
        }
        recentRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recentRecycler.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recommendedRecycler.setLayoutManager(layoutManager2);

        // Clearing the text triggers onQueryTextChange with an empty string, so filter restores
        // the recent list and the recommended section.
        iv_cross.setOnClickListener(view -> searchView.setQuery("", true));

        tv_cancel.setOnClickListener(view -> {
            try {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state
                // is saved; a null pointer during dismissal is only printed.
                dismissAllowingStateLoss();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        });

        onCreateOptionsMenu();
    }

    @SuppressLint("CutPasteId")
    private void onCreateOptionsMenu() {
        // Removes the default width cap so the search view can span the sheet.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        TextView textView = searchView.findViewById(R.id.search_src_text);
        textView.setPadding(2, 0, 0, 0);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // The new dto carries only the keyword and no redirection URL, so onSearch sends
                // it to the results activity, the same path as tapping a keyword item.
                RecommendedSearchDto dto = new RecommendedSearchDto();
                dto.setSearchKeyWord(query);
                onSearch(dto);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return true;
            }
        });
        // Keeps the field expanded instead of collapsing to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundResource(R.drawable.texfield_searchview_holo_light);

        ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.clear);
        closeButton.setPadding(20, 20, 20, 20);

        View magImage = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        ImageView imageView = ((ImageView) magImage);
        // Shifts the magnifier icon left by the x_10 dimension.
        float dimension = getResources().getDimension(R.dimen.x_10);
        imageView.setTranslationX(0.f - dimension);

        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        // Makes the keyboard's action key a search key, which ends in onQueryTextSubmit.
        txtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        txtSearch.setHintTextColor(ContextCompat.getColor(requireActivity(),R.color.greyish));
        // The cursor drawable is only reachable through TextView's hidden field
        try {
            // If the field lookup or write fails, the error is printed and the default cursor
            // stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(txtSearch, R.drawable.black_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Typeface myFont = ResourcesCompat.getFont(getActivity(), R.font.lato_regular);
        txtSearch.setTypeface(myFont);

        AutoCompleteTextView autoCompleteTextView = ((AutoCompleteTextView) searchView.findViewById(R.id.search_src_text));
        // The same text field, looked up again as an AutoCompleteTextView, gets the same cursor
        // drawable; any failure is only printed.
        try {
            Field f2 = TextView.class.getDeclaredField("mCursorDrawableRes");
            f2.setAccessible(true);
            f2.set(autoCompleteTextView, R.drawable.black_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until an adapter exists, which refreshSearchAdapter creates in onResume.
     * Example: typing "c" when the tags are [cafe, cinema] switches the header to the suggestion
     * text, rebuilds the adapter over the tags and filters them by "c". Empty text, or no tags,
     * reloads the recent list from preferences.
     */
    private void filter(String text) {

        if (recentSearchAdapter != null) {

            if (!text.isEmpty() && (searchTags != null && !searchTags.isEmpty())) {

                yourRecentSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                yourRecentSearch.setText(R.string.suggestion);

                // Replaces the contents of the shared list in place, then rebuilds the adapter
                // around it before filtering.
                recentSearchList.clear();
                recentSearchList.addAll(searchTags);

                refreshSearchAdapter();
                recentSearchAdapter.filter(text);

                // Saves the visibility only while the section is still visible, so later
                // keystrokes made after it is hidden do not overwrite the saved value with GONE.
                if (recommendedRecycler.getVisibility() != View.GONE) {
                    recommendedVisibility = recommendedRecycler.getVisibility();
                }
                recommendedTitle.setVisibility(View.GONE);
                recommendedRecycler.setVisibility(View.GONE);

            } else {

                // Takes a fresh ArrayList from preferences, so the suggestion contents placed in
                // the old list are not shown as recent searches.
                recentSearchList = new ArrayList<>(SharedPreferencesManager.getInstance().getPartnersRecentSearchItems());
                yourRecentSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.small_clock, 0, 0, 0);
                yourRecentSearch.setText(R.string.yourRecentSearch);

                refreshSearchAdapter();
                recentSearchAdapter.filter(text);

                recommendedTitle.setVisibility(recommendedVisibility);
                recommendedRecycler.setVisibility(recommendedVisibility);
            }
        }
    }

    private void openPartnersSearchResultActivity(String key) {
        Intent intent = new Intent(getActivity(), PartnersSearchResultActivity.class);
        intent.putExtra("PARTNER_SEARCH_KEYWORD", key);
        startActivity(intent);
    }

    /**
     * Called from query submit and from the adapter, which receives this as its OnSearchInterface.
     * The item is recorded before navigating. A null or empty redirection URL opens the results
     * screen with the keyword; otherwise the URL goes to DeepLinkHelper with this as the deep-link
     * callback.
     */
    @Override
    public void onSearch(RecommendedSearchDto dto) {
        addRecentSearchItem(dto);
        if (StringUtils.isEmpty(dto.getRedirectionUrl())){
            openPartnersSearchResultActivity(dto.getSearchKeyWord());
        }else {
            DeepLinkHelper.handleURLSchema(dto.getRedirectionUrl(), requireActivity(), this, false, null, null);
        }
    }

    /**
     * Keeps the list most-recent-first, ten entries at most, and without repeats by equals. An
     * existing entry is removed and reinserted at index 0, so the size stays the same. If a new
     * item arrives with 10 entries, indexes 9 to the end are removed, leaving 9, and the insert
     * brings the count back to 10.
     */
    private void addRecentSearchItem(RecommendedSearchDto searchKeys) {
        recentSearchList = SharedPreferencesManager.getInstance().getPartnersRecentSearchItems();

        if (recentSearchList.contains(searchKeys)) {
            recentSearchList.remove(searchKeys);
        } else if (recentSearchList.size() >= 10) {
            recentSearchList.removeAll(recentSearchList.subList(9, recentSearchList.size()));
        }
        recentSearchList.add(0, searchKeys);

        SharedPreferencesManager.getInstance().setPartnersRecentSearchItems(recentSearchList);
    }

    /**
     * Builds a new adapter over the current list on each call; does nothing while the list is
     * null.
     */
    private void refreshSearchAdapter() {
        if (recentSearchList != null) {
            recentSearchAdapter = new RecentSearchAdapter(recentSearchList, getActivity(), this);
            recentRecycler.setAdapter(recentSearchAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume makes the list show any entry that addRecentSearchItem added before
        // this screen launched another activity.
        refreshSearchAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if injection was skipped because the fragment was not attached.
        if (searchTagsPresenter != null) {
            searchTagsPresenter.dispose();
        }
    }

    /**
     * Requires the host activity to be a BaseActivity; the cast fails otherwise.
     */
    @Override
    public void logFirebaseEvent(String event, Bundle bundle) {
        ((BaseActivity) getActivity()).logEvent(event, bundle);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void logOut() {

    }

    @Override
    public void onGetSearchTagsSuccess(GetSearchTagsResponse getSearchTagsResponse) {
        // A null tag list leaves any earlier searchTags unchanged. Each tag string becomes a dto
        // with only a keyword, so picking one leads to the results screen.
        if (getSearchTagsResponse.getSearchTags() != null) {

            searchTags = new ArrayList<>();
            for (String tag : getSearchTagsResponse.getSearchTags()) {
                RecommendedSearchDto recommendedSearchDto = new RecommendedSearchDto();
                recommendedSearchDto.setSearchKeyWord(tag);
                searchTags.add(recommendedSearchDto);
            }

        }
    }

    @Override
    public void onGetSearchTagsFailure(String message) {

    }

    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse, String liveChatType) {
        // A non-empty chatbot URL opens the web-view chat with the response and type as extras.
        // Otherwise, and also on failure, the LiveChatActivity screen opens.
        if (liveChatResponse.getChatbotUrl() != null && !liveChatResponse.getChatbotUrl().isEmpty()) {
            Intent intent = new Intent(requireActivity(), LiveChatWebViewActivity.class);
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatResponse);
            intent.putExtra("LIVE_CHAT_TYPE", liveChatType);
            startActivity(intent);
        } else {
            openLiveChatActivity();
        }
    }

    @Override
    public void onLiveChatDetailsFailure(String message) {
        openLiveChatActivity();
    }

    @Override
    public void getLiveChatDetails(String type) {
        // The reply arrives in onLiveChatDetailsSuccess or onLiveChatDetailsFailure.
        searchTagsPresenter.getLiveChatDetails(type);
    }

    private void openLiveChatActivity() {
        startActivity(new Intent(requireActivity(), LiveChatActivity.class));
    }

    @Override
    public void verifyUserEmail(String email, final String userName) {
    }

    @Override
    public String getGenericErrorMessage() {
        return getString(R.string.try_again_later);
    }

    @Override
    public void getUserCBDDetails() {
        // The reply arrives in onGetUserCBDDetailsSuccess or onGetUserCBDDetailsFailure.
        searchTagsPresenter.loadUserCBDDetails();
    }

    @Override
    public void onGetUserCBDDetailsSuccess(UserCBDDetailsResponse userCBDDetailsOutput) {
        // A non-empty redirection URL first registers a personalization event with cbdUrlScheme
        // and "app", then opens the URL only if still attached. An empty URL, or a failed request,
        // opens the CBD activity instead.
        if (!StringUtils.isEmpty(userCBDDetailsOutput.getCbdRedirectionUrl())) {
            searchTagsPresenter.registerCBDPersonalizationEvent(cbdUrlScheme, "app");
            if (getActivity() != null) {
                DeepLinkHelper.openWebPage(getActivity(), userCBDDetailsOutput.getCbdRedirectionUrl());
            }
        } else {
            DeepLinkHelper.openCBDActivity(getActivity(), "app");
        }
    }

    @Override
    public void onGetUserCBDDetailsFailure(String errorMsg) {
        DeepLinkHelper.openCBDActivity(getActivity(), "app");
    }

    @Override
    public void getTravelPartnerUrl(int partnerId) {
        // The reply arrives in onGetTravelPartnerUrlSuccess or onGetTravelPartnerUrlFailure.
        searchTagsPresenter.loadTravelPartnerUrl(partnerId);
    }

    @Override
    public void onGetTravelPartnerUrlSuccess(GetTravelPartnerUrlResponse getUrlResponse) {
        // A non-empty URL resets cbdUrlScheme and is routed through DeepLinkHelper; a null or
        // empty URL opens InviteFriendsActivity instead.
        if (getUrlResponse.getUrl() != null && !getUrlResponse.getUrl().isEmpty()) {
            cbdUrlScheme = "adds";
            DeepLinkHelper.handleURLSchema(getUrlResponse.getUrl(), getActivity(), this, false, null, null);
        } else {
            startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
        }
    }

    @Override
    public void onGetTravelPartnerUrlFailure(String errorMsg) {
    }

}
