/*
 * Shows the user's saved Adyen cards and lets them pick the card to use, delete one after
 * confirming, or open the add-card screen. Cards are fetched on every onResume and copied into
 * creditCards, the list handed to the adapter, which is changed in place and never reassigned. The
 * selected card is stored in AppPreferences as an id plus the card object, and the two are set
 * together on fetch, tap and delete. A bus subscription kept from onCreate to onDestroy shows a
 * message when a card-add callback reports success.
 */
package com.ixtatro.shoppercore.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.components.model.payments.Amount;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.adyen.AddCardActivity;
import com.ixtatro.shoppercore.adyen.PaymentMethodsRequest;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.Header;
import com.ixtatro.shoppercore.bus.event.HomeHeaderText;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.bus.event.HomeRightIcons;
import com.ixtatro.shoppercore.bus.event.WebViewCallback;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.interfaces.CreditCardClickListener;
import com.ixtatro.shoppercore.interfaces.DeleteCardListener;
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard;
import com.ixtatro.shoppercore.model.credit_card.AdyenPaymentMethodResponse;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.ui.adapter.CreditCardsAdapter;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsFragment extends BaseFragment {

    // region View members
    private RecyclerView rvPaymentMethods;
    private View layoutNoPaymentMethod;
    // endregion

    // region Adapter Members
    private final List<AdyenCreditCard> creditCards = new ArrayList<>();
    private CreditCardsAdapter cardsAdapter;
    // endregion

    // Util Members
    private final CreditCardClickListener listener = new CreditCardClickListener() {

        @Override
        public void onCreditCardClicked(AdyenCreditCard creditCard) {
            // Tapping a card makes it the selection by storing its id and object together; every
            // row is then redrawn, since the row selected before also changes.
            AppPreferences.setAdyenSelectedCardId(creditCard.getId());
            AppPreferences.setAdyenCard(creditCard);
            cardsAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDeleteCardClicked(int position, String cardId) {
            RevampEventFactory.Companion.getInstance().elWalletEditCardsRemoveCardClicked();
            // Deletion waits for the dialog's confirmation; the position is passed along, but the
            // removal itself matches by id.
            AppUtils.showDeleteCardDialog(getActivity(), () -> apiDeleteCard(position, cardId));

        }
    };

    /**
     * Latest card list taken from the response; creditCards is the copy the adapter is built on.
     */
    private List<AdyenCreditCard> list;
    private AdyenPaymentMethodResponse adyenPaymentMethodResponse;

    /**
     * Calls the shared delete helper and, on success, updates the local list and the selection
     * without refetching; nothing changes on error.
     */
    private void apiDeleteCard(int position, String cardId) {
        AppUtils.apiDeleteCard(getActivity(), serviceHelper, cardId, false, new DeleteCardListener() {
            @Override
            public void onCardDelete() {
                // The card is removed by its id, since the list may have been refetched after the tap.
                for (int i = 0; i < creditCards.size(); i++) {
                    if (cardId.equals(creditCards.get(i).getId())) {
                        creditCards.remove(i);
                        break;
                    }
                }
                if (!creditCards.isEmpty()) {
                    // When the deleted card was the selected one, the selection moves to the first
                    // remaining card. Both the id and the stored card are updated here.
                    if (AppPreferences.getAdyenSelectedCardId().equals(cardId)) {
                        AppPreferences.setAdyenSelectedCardId(creditCards.get(0).getId());
                        AppPreferences.setAdyenCard(creditCards.get(0));
                        cardsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // With no cards left, the list is hidden and the empty-state layout shown; the
                    // stored selection is left as it was.
                    rvPaymentMethods.setVisibility(View.GONE);
                    layoutNoPaymentMethod.setVisibility(View.VISIBLE);
                }
                cardsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Requests payment methods with a zero AED amount and the platform tag Android, and guests
     * send an empty user id. Example: with two cards returned and a selection already stored, the
     * selection is kept; with one card, that card becomes the selection.
     */
    private void getAdyenCreditCards(boolean showLoader) {
        Amount mAmount = new Amount();
        mAmount.setValue(0);
        mAmount.setCurrency("AED");
        PaymentMethodsRequest paymentMethodsRequest = new PaymentMethodsRequest(AppPreferences.isLogin() ? AppPreferences.getUserId() : "", mAmount, "Android");
        RestClientManager.Companion.getInstance(getActivity()).getAdyenPaymentMethods(paymentMethodsRequest, new MyCallback<AdyenPaymentMethodResponse>() {
            @Override
            public void onFail(ElErrorModel error) {
                Log.d(TAG, "onFail() called with: error = [" + error + "]");
                serviceHelper.dismiss();
                AppUtils.showCustomSnackBar(error.getFormattedErrorMsg(), R.drawable.eg_ic_information);
            }

            @Override
            public void onSuccess(@NonNull AdyenPaymentMethodResponse response) {
                adyenPaymentMethodResponse = response;
                // The loader is dismissed on success and on failure.
                serviceHelper.dismiss();
                list = response.getCreditCards();
                // A null or empty card list shows the empty state.
                if (list != null && list.size() > 0) {
                    layoutNoPaymentMethod.setVisibility(View.GONE);
                    rvPaymentMethods.setVisibility(View.VISIBLE);
                    // The first card becomes the selection when nothing is stored yet or when only
                    // one card exists.
                    if (AppPreferences.getAdyenSelectedCardId().isEmpty() || list.size() == 1) {
                        AppPreferences.setAdyenSelectedCardId(list.get(0).getId());
                        AppPreferences.setAdyenCard(list.get(0));
                    }
                    // Cleared and refilled rather than reassigned, so repeated fetches replace the
                    // cards instead of duplicating them, and the final field stays the list given
                    // to the adapter.
                    creditCards.clear();
                    creditCards.addAll(list);
                    cardsAdapter.notifyDataSetChanged();
                } else {
                    layoutNoPaymentMethod.setVisibility(View.VISIBLE);
                    rvPaymentMethods.setVisibility(View.GONE);
                    rvPaymentMethods.setVisibility(View.GONE);
                }

            }

        });
    }

    private void getCreditCards(boolean showLoader) {
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.eg_layout_credit_cards_fragment;
    }

    /**
     * Builds the list with an adapter over creditCards, the selected retailer id as a string and a
     * false flag. Cards added on the new-card screen show up once onResume refetches on return.
     */
    private void initViews(View view) {
        layoutNoPaymentMethod = view.findViewById(R.id.layoutNoPaymentMethod);
        View btnAddCard = view.findViewById(R.id.btnAddCard);
        rvPaymentMethods = view.findViewById(R.id.rvCreditCards);
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(getActivity()));
        cardsAdapter = new CreditCardsAdapter(creditCards, getActivity(), String.valueOf(DatabaseManager.getSelectedRetailerId()), listener, Boolean.FALSE);
        rvPaymentMethods.setAdapter(cardsAdapter);

        getCreditCards(false);
        btnAddCard.setOnClickListener(v -> {
            RevampEventFactory.Companion.getInstance().elWalletAddNewCardClicked();
            startActivity(AddCardActivity.Companion.getInstanceForNewCard(requireContext()));
        });
    }

    @Subscribe
    public void getPayFortCallbackUrl(WebViewCallback payFortCallback) {
        // Only a success is reported; a failed callback shows nothing.
        if (payFortCallback.isSuccess()) {
            Toast.makeText(getActivity(), getString(R.string.eg_msg_card_added), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while resumed, so callbacks posted
        // while another screen is on top still reach it.
        BusProvider.getInstance().getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().getEventBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.Companion.getInstance().sendScreen("Manage Cards Screen");
        AppPreferences.setSelectionInDrawer(2);
        Header.Builder id = new Header.Builder().visibility(true).back(true).title(true, getString(R.string.eg_tv_payment_methods));
        BusProvider.getInstance().getEventBus().post(id.build());
        BusProvider.getInstance().getEventBus().post(new HomeNavIcons(View.VISIBLE));
        BusProvider.getInstance().getEventBus().post(new HomeHeaderText(getString(R.string.eg_option_manage_cards), false));
        BusProvider.getInstance().getEventBus().post(new HomeRightIcons(View.GONE, View.GONE));
        BusProvider.getInstance().getEventBus().post(new HomeLeftIcons(View.GONE, View.GONE, View.GONE));
        // Refetches on every resume, so the list reflects cards added or removed on other screens.
        getAdyenCreditCards(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
