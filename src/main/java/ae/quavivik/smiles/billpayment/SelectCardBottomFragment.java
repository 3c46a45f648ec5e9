/*
 * Shows saved credit cards in a bottom sheet and passes a picked card to the host activity. A
 * factory stores the list, title, empty-state texts, bank name and flags in the arguments.
 * onCreateView reads them back, binds the views and builds the list through initUI. A pick goes
 * through selectCreditCard, which either hands the card to the host's CardSelectInterface or opens
 * a card-limit sheet whose manage action launches ManageCardsActivity. A list returned from that
 * activity replaces the shown one in updateCreditCardList, and is passed to the
 * CardsUpdatedListener when the sheet is dismissed.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.billpayment.adapters.CreditCardsAdapter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.CardSelectInterface;
import ae.quavivik.smiles.interfaces.CardsUpdatedListener;
import ae.quavivik.smiles.interfaces.OnCardLimitExceedDialogListener;
import ae.quavivik.smiles.interfaces.OnNewCardSelectedListener;
import ae.quavivik.smiles.kt.presentation.settings.ManageCardsActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class SelectCardBottomFragment extends BottomSheetDialogFragment implements OnNewCardSelectedListener, OnCardLimitExceedDialogListener {

    /**
     * Argument keys shared by the two factories and onCreateView; a key written by a factory must
     * match the key read back, or the value silently comes back null or false.
     */
    private final static String CARDS_LIST_KEY = "CARDS_LIST";
    private final static String CARDS_TITLE_KEY = "TITLE_KEY";
    private final static String NO_CARD_SAVED_TITLE_KEY = "NO_CARD_SAVED_TITLE_KEY";
    private final static String NO_CARD_SAVED_DESC_KEY = "NO_CARD_SAVED_DESC_KEY";
    private final static String BANK_NAME_KEY = "BANK_NAME_KEY";
    private final static String HIDE_CHECKBOX_KEY = "HIDE_CHECKBOX_KEY";
    /**
     * Only the longer factory writes this key; onCreateView falls back to true when it is absent.
     */
    private final static String IS_ADD_CARD_ALLOWED_KEY = "IS_ADD_CARD_ALLOWED_KEY";

    private ArrayList<CreditCard> creditCards;
    private String titleS;
    @BindView(R.id.recyclerview_cards)
    RecyclerView cardsRecycler;
    @BindView(R.id.tv_select_card)
    TextView tvTitle;
    @BindView(R.id.tv_no_saved_card_title)
    TextView tvNoSavedCardTitle;
    @BindView(R.id.tv_no_saved_card_desc)
    TextView tvNoSavedCardDesc;
    @BindView(R.id.layout_no_saved_card)
    LinearLayout noSavedCardsLayout;
    @BindView(R.id.group_cards_layout)
    Group groupCards;
    private String noCardSavedtitle;
    private String noCardSavedDesc;
    private String bankName;
    private CardsUpdatedListener cardsUpdatedListener;
    private CreditCardsAdapter creditCardsAdapter;
    /**
     * List received from ManageCardsActivity, copied before the trailing id -1 item is appended to
     * it; it stays null until a result arrives, and onDismiss reports it only once it is set.
     */
    private ArrayList<CreditCard> updatedListWithoutNewCard = null;
    private boolean isAddCardAllowed;

    /**
     * Writes to the bound views and uses the fields read from the arguments, so it must run after
     * ButterKnife.bind in onCreateView; it does nothing when the fragment has no activity. The
     * host activity must implement CardSelectInterface, otherwise the cast at adapter creation
     * throws ClassCastException.
     */
    private void initUI() {
        if (getActivity() != null) {
            if (titleS != null) {
                tvTitle.setText(titleS);
            }
            handleGroupVisibility();

            // With no arguments the flag is false, so the checkbox stays shown.
            boolean hideCheckBox = getArguments() != null && getArguments().getBoolean(HIDE_CHECKBOX_KEY);

            cardsRecycler.addItemDecoration(new MarginDecoration(getActivity()));
            cardsRecycler.setHasFixedSize(true);
            // Rows report picks back through this::selectCreditCard, so every pick passes the
            // card-limit check below before reaching the host.
            creditCardsAdapter = new CreditCardsAdapter(creditCards, getActivity(), (CardSelectInterface) getActivity(), hideCheckBox, isAddCardAllowed, this::selectCreditCard);

            cardsRecycler.setAdapter(creditCardsAdapter);
            // The empty-state panel shows for zero or one item, and only when both texts were
            // given, which only the longer factory does. A list holding just the id -1 item counts
            // as one, so the panel appears. Every {{card}} in each text is replaced by bankName.
            if ((creditCards.isEmpty() || creditCards.size() == 1) && (noCardSavedtitle != null && noCardSavedDesc != null)) {
                noSavedCardsLayout.setVisibility(View.VISIBLE);
                tvNoSavedCardTitle.setText(noCardSavedtitle.replace("{{card}}", bankName));
                tvNoSavedCardDesc.setText(noCardSavedDesc.replace("{{card}}", bankName));
            } else {
                noSavedCardsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Short factory: it stores no empty-state texts or bank name, so initUI never shows the empty
     * panel, and adding a card stays allowed through the default of true. hideDeleteButton is
     * stored under the checkbox key.
     */
    public static SelectCardBottomFragment newInstance(ArrayList<CreditCard> savedCreditCards, String title, boolean hideDeleteButton) {

        SelectCardBottomFragment selectCardFragment = new SelectCardBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CARDS_LIST_KEY, savedCreditCards);
        bundle.putString(CARDS_TITLE_KEY, title);
        bundle.putBoolean(HIDE_CHECKBOX_KEY, hideDeleteButton);
        selectCardFragment.setArguments(bundle);
        return selectCardFragment;
    }

    /**
     * Full factory used when the empty-state panel and the add-card flag are needed;
     * hideDeleteButton again goes under the checkbox key.
     */
    public static SelectCardBottomFragment newInstance(ArrayList<CreditCard> savedCreditCards, String title, String noCardSavedTitle, String noCardSavedDesc, String bankName, boolean hideDeleteButton, boolean isAddCardAllowed) {

        SelectCardBottomFragment selectCardFragment = new SelectCardBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CARDS_LIST_KEY, savedCreditCards);
        bundle.putString(CARDS_TITLE_KEY, title);
        bundle.putString(NO_CARD_SAVED_TITLE_KEY, noCardSavedTitle);
        bundle.putString(NO_CARD_SAVED_DESC_KEY, noCardSavedDesc);
        bundle.putString(BANK_NAME_KEY, bankName);
        bundle.putBoolean(HIDE_CHECKBOX_KEY, hideDeleteButton);
        bundle.putBoolean(IS_ADD_CARD_ALLOWED_KEY, isAddCardAllowed);
        selectCardFragment.setArguments(bundle);
        return selectCardFragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    /**
     * Hides the card group when the list holds exactly one card and its id is -1; any other list,
     * including null or empty, keeps it visible. Example: [id -1] gives GONE, while [id 5, id -1]
     * gives VISIBLE.
     */
    public void handleGroupVisibility() {
        groupCards.setVisibility(creditCards != null && creditCards.size() == 1 && creditCards.get(0).getId() == -1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_select_card, container, false);
        if (getArguments() != null) {
            creditCards = getArguments().getParcelableArrayList(CARDS_LIST_KEY);
            titleS = getArguments().getString(CARDS_TITLE_KEY);
            noCardSavedtitle = getArguments().getString(NO_CARD_SAVED_TITLE_KEY);
            noCardSavedDesc = getArguments().getString(NO_CARD_SAVED_DESC_KEY);
            bankName = getArguments().getString(BANK_NAME_KEY);
            // Defaults to true when the short factory built the arguments.
            isAddCardAllowed = getArguments().getBoolean(IS_ADD_CARD_ALLOWED_KEY, true);
        }
        // Binding must come before initUI, which writes to these views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports only after a ManageCardsActivity result arrived and a listener was set; the
        // reported list lacks the carried-over id -1 item.
        if (cardsUpdatedListener != null && updatedListWithoutNewCard != null) {
            cardsUpdatedListener.onCreditCardsUpdated(updatedListWithoutNewCard);
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. Only RESULT_OK with the extra_credit_card_list extra
     * updates the list; any other result leaves it unchanged.
     */
    ActivityResultLauncher<Intent> activityManageCardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null && result.getData().hasExtra("extra_credit_card_list")) {
                        updateCreditCardList(result.getData().getParcelableArrayListExtra("extra_credit_card_list"));
                    }
                }
            });

    @Override
    public void onManageCardsClicked() {
        Intent intent = new Intent(requireActivity(), ManageCardsActivity.class);
        intent.putExtra("payment_from_food", true);
        activityManageCardLauncher.launch(intent);
    }

    @Override
    public void selectCreditCard(CreditCard creditCard, int position, boolean isCardStored) {
        if (getActivity() == null) {
            return;
        }
        // The count is taken as size minus one and compared with the maximum from
        // SharedPreferencesManager. Example: with a maximum of 5, six items give 5 >= 5 and the
        // limit sheet opens instead of selecting; five items give 4 and the card goes to the host.
        if (creditCards != null && creditCards.size() - 1 >= SharedPreferencesManager.getInstance().getMaxCreditCardsCount()) {
            CardLimitExceedBottomFragment cardLimitExceedBottomFragment = CardLimitExceedBottomFragment.newInstance(this::onManageCardsClicked);
            // The limit sheet is shown through the child fragment manager, and only while the
            // activity is neither finishing nor destroyed.
            if (!cardLimitExceedBottomFragment.isAdded() && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                cardLimitExceedBottomFragment.show(getChildFragmentManager(), cardLimitExceedBottomFragment.getClass().getSimpleName());
            }
        } else {
            // A host that does not implement CardSelectInterface gets no callback and the pick is
            // dropped.
            if (getActivity() instanceof CardSelectInterface) {
                ((CardSelectInterface) getActivity()).selectCreditCard(creditCard, position, isCardStored);
            }
        }
    }

    public void setCardsUpdatedListener(CardsUpdatedListener cardsUpdatedListener) {
        this.cardsUpdatedListener = cardsUpdatedListener;
    }

    /**
     * The copy is taken before the append below, so the listener later receives the list without
     * the carried item. The passed list itself is changed and then kept as this.creditCards and
     * handed to the adapter.
     */
    public void updateCreditCardList(ArrayList<CreditCard> creditCards) {
        updatedListWithoutNewCard = new ArrayList<>(creditCards);
        // carry the trailing item with id -1 over to the end of the new list
        if (this.creditCards != null && this.creditCards.size() > 0) {
            if (this.creditCards.get(this.creditCards.size() - 1).getId() == -1) {
                creditCards.add(this.creditCards.get(this.creditCards.size() - 1));
            }
        }

        this.creditCards = creditCards;
        creditCardsAdapter.updateList(creditCards);
        // Re-checked because the new list may now consist of only the id -1 item.
        handleGroupVisibility();
    }

}
