/*
 * Shows a list of menu choice details as rows and tracks what the user picks in them. Each bound
 * row puts its choices into a ChoicesAdapter; picking one records it and rebuilds the row's
 * submenu area, which holds either a nested CartChoicesAdapter or a SubChoicesAdapter for plain
 * sub-choices. Nested adapters get the same listener and the same selection list, so picks at any
 * depth land in one list, and each change passed to onChoicesUpdated carries that list. Once the
 * user is done, isAllMandatoryFieldsFilled checks the required rules and choiceIdsWithQuantities
 * collects the choice ids that carry a quantity.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.RequestRestaurantMenuChoiceWithQuantity;
import ae.quavivik.smiles.core.models.mamba.cart.MenuChoice;
import ae.quavivik.smiles.core.models.mamba.cart.MenuChoiceDetail;
import ae.quavivik.smiles.core.models.mamba.cart.MenuSubChoice;
import ae.quavivik.smiles.interfaces.CustomDialogInterface;
import ae.quavivik.smiles.interfaces.OnChoiceSelectionAddRemoveListener;
import ae.quavivik.smiles.interfaces.OnChoicesUpdateAndQuantityFlagListener;
import ae.quavivik.smiles.interfaces.OnSubChoiceSelectionListener;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CartChoicesAdapter extends RecyclerView.Adapter<CartChoicesAdapter.CartChoicesViewHolder>
        implements OnSubChoiceSelectionListener, CustomDialogInterface {
    /**
     * Used to build layout managers and nested adapters; each nested adapter receives the same
     * context.
     */
    private final Context mContext;
    /**
     * One row per detail; a null list shows no rows.
     */
    private List<MenuChoiceDetail> cartChoices;
    /**
     * Receives the selection list on each change and forwards max-limit toasts; nested adapters
     * get this same listener.
     */
    private final OnChoicesUpdateAndQuantityFlagListener listener;
    // Selected menu choices, shared with nested sub-menu adapters
    private ArrayList<MenuChoice> selectedMenuChoices = new ArrayList<>();
    // Sub-menu choice details keyed by the choice id that opened them
    private final HashMap<String, List<MenuChoiceDetail>> adapterHashMap = new HashMap<>();

    /**
     * Top-level constructor: starts with an empty selection list of its own.
     */
    public CartChoicesAdapter(Context context, List<MenuChoiceDetail> cartChoices, OnChoicesUpdateAndQuantityFlagListener listener) {
        this.mContext = context;
        this.cartChoices = cartChoices;
        this.listener = listener;
    }

    /**
     * With isChoiceChanged true, sub-selections of the detail's selected menu are cleared before
     * the views are rebuilt. When no menu is selected, the sub-menu group is hidden.
     */
    private void createSubMenu(CartChoicesViewHolder viewHolder, MenuChoiceDetail details, boolean isChoiceChanged) {
        MenuChoice selectedSubMenu = details.getSelectedMenu();
        // Clearing also drops this choice's map entry, and it runs before the put further down, so
        // a rebuilt nested submenu starts with nothing selected and is tracked again.
        if (isChoiceChanged && selectedSubMenu != null) {
            removeSelectionOfSubChoices(selectedSubMenu);
        }
        if (selectedSubMenu != null) {
            // Nested choice details win over plain sub-choices; when both are present, only the
            // nested adapter is shown.
            if (selectedSubMenu.getSubMenuChoiceDetails() != null && !selectedSubMenu.getSubMenuChoiceDetails().isEmpty()) {
                // If there are submenu choice details, set up the submenu RecyclerView
                viewHolder.group.setVisibility(View.VISIBLE);

                // The sub-header views are hidden here; the nested adapter's rows carry their own
                // title, subtitle and required marker.
                viewHolder.sub_menu_group_required.setVisibility(View.GONE);
                viewHolder.tv_submenu_title.setVisibility(View.GONE);
                viewHolder.tv_submenu_subtitle.setVisibility(View.GONE);

                // Passing the shared selection list makes the nested adapter add and remove
                // entries on this adapter's list; its own map is separate from this one.
                CartChoicesAdapter subMenuAdapter = new CartChoicesAdapter(
                        mContext,
                        selectedSubMenu.getSubMenuChoiceDetails(),
                        listener,
                        selectedMenuChoices
                );
                viewHolder.rv_submenu_selection_options.setAdapter(subMenuAdapter);

                // Track the submenu details for mandatory field validation
                adapterHashMap.put(selectedSubMenu.getChoiceId(), selectedSubMenu.getSubMenuChoiceDetails());
            } else if (selectedSubMenu.getSubChoices() != null && !selectedSubMenu.getSubChoices().isEmpty()) {

                // The adapter gets a new list holding the same MenuSubChoice objects, not the
                // choice's own list.
                List<MenuSubChoice> subChoiceList = new ArrayList<>(selectedSubMenu.getSubChoices());
                // Set up a regular submenu if the submenu details are empty
                if (!subChoiceList.isEmpty()) {
                    viewHolder.group.setVisibility(View.VISIBLE);
                    // Each view's visibility is set in both branches because row holders are
                    // reused; the required marker shows only for a mandatory choice.
                    viewHolder.sub_menu_group_required.setVisibility(selectedSubMenu.isChoiceMandatory() ? View.VISIBLE : View.GONE);

                    if (selectedSubMenu.getChoiceType() != null && !selectedSubMenu.getChoiceType().isEmpty()) {
                        viewHolder.tv_submenu_title.setText(selectedSubMenu.getChoiceType());
                        viewHolder.tv_submenu_title.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_submenu_title.setVisibility(View.GONE);
                    }

                    if (selectedSubMenu.getChoiceText() != null && !selectedSubMenu.getChoiceText().isEmpty()) {
                        viewHolder.tv_submenu_subtitle.setText(selectedSubMenu.getChoiceText());
                        viewHolder.tv_submenu_subtitle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_submenu_subtitle.setVisibility(View.GONE);
                    }

                    // Initialize the subchoice adapter
                    SubChoicesAdapter subChoicesAdapter = new SubChoicesAdapter(
                            mContext,
                            subChoiceList,
                            selectedSubMenu.isMultipleChoiceAllowed(),
                            selectedSubMenu.getMultipleChoice(),
                            selectedSubMenu.isChoiceMandatory(),
                            selectedSubMenu.getDefaultSelectionValue(),
                            selectedSubMenu.getMinimumChoice(),
                            selectedSubMenu.getQuantityFlag(),
                            this);
                    // The last constructor argument is this adapter, which implements
                    // OnSubChoiceSelectionListener; its onSubChoiceSelected and
                    // onSubChoiceUnselected below update the shared list, and showMaxLimitToast
                    // forwards to the listener.
                    viewHolder.rv_submenu_selection_options.setAdapter(subChoicesAdapter);
                } else {
                    viewHolder.group.setVisibility(View.GONE);
                }
            } else {
                viewHolder.group.setVisibility(View.GONE);
            }
        } else {
            // With no selected menu the submenu area is hidden, which also clears whatever a
            // reused holder showed before.
            viewHolder.group.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the details depth-first and returns entries in visit order, looking only at
     * quantities, not at selected flags. A choice with nested details adds nothing itself; its
     * nested details are walked instead. Example: a detail with the quantity flag on and choices A
     * (quantity 2) and B (quantity 0) yields one entry, A with 2.
     */
    private List<RequestRestaurantMenuChoiceWithQuantity> getChoiceIdsWithQuantities(List<MenuChoiceDetail> choices) {
        List<RequestRestaurantMenuChoiceWithQuantity> choiceIdQuantities = new ArrayList<>();

        for (MenuChoiceDetail details : choices) {
            if (details.getMenuChoices() != null) {
                for (MenuChoice choice : details.getMenuChoices()) {
                    // Handle submenus recursively
                    if (choice.getSubMenuChoiceDetails() != null && !choice.getSubMenuChoiceDetails().isEmpty()) {
                        List<RequestRestaurantMenuChoiceWithQuantity> subMenuQuantities = getChoiceIdsWithQuantities(choice.getSubMenuChoiceDetails());
                        choiceIdQuantities.addAll(subMenuQuantities);
                    } else {
                        // The detail's quantity flag gates the choice's own quantity, while the
                        // choice's flag gates its sub-choices below, so one choice can contribute
                        // both.
                        if (choice.getQuantity() > 0 && details.getQuantityFlag()) {
                            choiceIdQuantities.add(new RequestRestaurantMenuChoiceWithQuantity(choice.getChoiceId(), choice.getQuantity()));
                        }
                        if (choice.getQuantityFlag() && choice.getSubChoices() != null) {
                            for (MenuSubChoice subChoice : choice.getSubChoices()) {
                                if (subChoice.getQuantity() > 0) {
                                    choiceIdQuantities.add(new RequestRestaurantMenuChoiceWithQuantity(subChoice.getChoiceId(), subChoice.getQuantity()));
                                }
                            }
                        }
                    }
                }
            }
        }

        return choiceIdQuantities;
    }

    public List<RequestRestaurantMenuChoiceWithQuantity> choiceIdsWithQuantities() {
        List<RequestRestaurantMenuChoiceWithQuantity> list = getChoiceIdsWithQuantities(cartChoices);
        // Callers get null, not an empty list, when nothing has a positive quantity.
        return list.isEmpty() ? null : list;
    }

    // Helper method to check if a sub choice is already selected
    private boolean isItemAlreadySelected(MenuSubChoice subMenuOption) {
        // Matches by choice id, ignoring case; a stored entry with a null id throws
        // NullPointerException.
        for (MenuChoice selectedItem : selectedMenuChoices) {
            if (Objects.requireNonNull(selectedItem.getChoiceId()).equalsIgnoreCase(subMenuOption.getChoiceId())) {
                return true;
            }
        }
        return false;
    }

    private boolean isMandatoryFieldsFilled(List<MenuChoiceDetail> menuChoiceDetailList) {
        // An empty list passes; the loop stops at the first detail that fails.
        for (MenuChoiceDetail details : menuChoiceDetailList) {
            if (!validateIsMandatoryFieldsFilled(details)) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllMandatoryFieldsFilled() {
        // Top-level rows are checked first, then every submenu details list recorded in this
        // adapter's map, and the method returns false at the first failure.
        boolean isMandatoryBaseMenusFilled = isMandatoryFieldsFilled(cartChoices);
        if (!isMandatoryBaseMenusFilled) {
            return false;
        }

        for (HashMap.Entry<String, List<MenuChoiceDetail>> entry : adapterHashMap.entrySet()) {
            boolean isMandatoryFieldsFilled = isMandatoryFieldsFilled(entry.getValue());
            if (!isMandatoryFieldsFilled) {
                return false;
            }
        }
        return true;
    }

    // Deselect and remove items from selectedMenuChoices
    public void deselectAndRemoveItems(MenuChoiceDetail details) {
        // For each choice, a selected one is unselected and removed from the shared list by id;
        // then its nested details are walked whether or not it was selected. The listener is not
        // notified.
        if (details.getMenuChoices() != null) {
            for (MenuChoice menuChoice : details.getMenuChoices()) {
                // Deselect the menu choice
                if (menuChoice.getSelected()) {
                    menuChoice.setSelected(false);  // Deselect the menu choice
                    removeSelectedItem(menuChoice.getChoiceId());  // Remove from selectedMenuChoices list
                }

                // Recursively handle sub-menu choices
                if (menuChoice.getSubMenuChoiceDetails() != null) {
                    for (MenuChoiceDetail subMenuChoiceDetail : menuChoice.getSubMenuChoiceDetails()) {
                        deselectAndRemoveItems(subMenuChoiceDetail);
                    }
                }
            }
        }
    }

    /**
     * Removes the map entry and all nested and plain sub-selections under the given choice, but
     * leaves that choice's own selected flag and list entry as they are; no listener call is made
     * here.
     */
    public void removeSelectionOfSubChoices(MenuChoice selectedSubMenu) {
        // Stop tracking the submenu details
        adapterHashMap.remove(selectedSubMenu.getChoiceId());

        // Deselect nested submenu choices and their children
        if (selectedSubMenu.getSubMenuChoiceDetails() != null && !selectedSubMenu.getSubMenuChoiceDetails().isEmpty()) {
            for (MenuChoiceDetail subMenuChoiceDetail : selectedSubMenu.getSubMenuChoiceDetails()) {
                deselectAndRemoveItems(subMenuChoiceDetail);
            }
        }

        // If there are normal subchoices in MenuChoice, deselect them
        if (selectedSubMenu.getSubChoices() != null && !selectedSubMenu.getSubChoices().isEmpty()) {
            for (MenuSubChoice subChoice : selectedSubMenu.getSubChoices()) {
                if (subChoice.getSelected()) {
                    subChoice.setSelected(false);
                    removeSelectedItem(subChoice.getChoiceId());
                }
            }
        }
    }

    // Remove item from selectedMenuChoices by choiceId
    private void removeSelectedItem(String choiceId) {
        // Only the first entry whose id equals choiceId, ignoring case, is removed; an unknown id
        // changes nothing. A null stored id throws, as in isItemAlreadySelected.
        MenuChoice toRemove = null;
        for (MenuChoice selectedItem : selectedMenuChoices) {
            if (Objects.requireNonNull(selectedItem.getChoiceId()).equalsIgnoreCase(choiceId)) {
                toRemove = selectedItem;
                break;
            }
        }
        if (toRemove != null) {
            selectedMenuChoices.remove(toRemove);
        }
    }

    /**
     * The details are recorded even when their list is empty, so validation still sees them. The
     * duplicate check uses contains, so MenuChoice equality decides duplicates, and the listener
     * is told only when something is added.
     */
    public void onMenuChoiceSelected(MenuChoice menuChoice) {
        if (menuChoice.getSubMenuChoiceDetails() != null) {
            adapterHashMap.put(menuChoice.getChoiceId(), menuChoice.getSubMenuChoiceDetails());
        }
        if (!selectedMenuChoices.contains(menuChoice)) {
            selectedMenuChoices.add(menuChoice);
            listener.onChoicesUpdated(selectedMenuChoices);
        }
    }

    /**
     * Removes by object equality, unlike the sub-choice path, which removes by id, and notifies
     * the listener even when nothing was removed.
     */
    public void onMenuChoiceUnselected(MenuChoice menuChoice) {
        selectedMenuChoices.remove(menuChoice);
        listener.onChoicesUpdated(selectedMenuChoices);
    }

    @Override
    public void onSubChoiceSelected(MenuSubChoice subChoice) {
        // Add to selectedMenuChoices if it's not already present
        if (!isItemAlreadySelected(subChoice)) {
            // A converted copy is stored, so the id-based check above, not object identity, is
            // what prevents duplicates.
            selectedMenuChoices.add(subChoice.convertToMenuChoices());
            listener.onChoicesUpdated(selectedMenuChoices);
        }
    }

    @Override
    public void onSubChoiceUnselected(MenuSubChoice subChoice) {
        // The listener is told even when no entry matched.
        removeSelectedItem(subChoice.getChoiceId());
        listener.onChoicesUpdated(selectedMenuChoices);
    }

    /**
     * Non-mandatory details and details with null choices pass without anything being inspected,
     * nested submenus included. Otherwise the nested details of every selected choice must each
     * pass, every mandatory choice with plain sub-choices must meet its own minimum, and the
     * detail must meet its minimum. With the quantity flag off, a minimum counts selected items,
     * and at least one is needed when the minimum is zero or less; with the flag on, it sums
     * quantities, and a minimum of zero or less always passes.
     */
    public boolean validateIsMandatoryFieldsFilled(MenuChoiceDetail menuChoiceDetail) {
        if (menuChoiceDetail.getMenuChoices() != null) {
            boolean isChoiceQuantityEnabled = menuChoiceDetail.getQuantityFlag();
            if (menuChoiceDetail.isChoiceMandatory()) {
                if (menuChoiceDetail.getMenuChoices() != null) {
                    boolean isAnyMenuSelected = false;
                    int totalChoiceQuantity = 0;
                    int totalMenuChoice = 0;
                    for (MenuChoice menuChoice : menuChoiceDetail.getMenuChoices()) {
                        // Quantities are summed over every choice, selected or not.
                        totalChoiceQuantity += menuChoice.getQuantity();
                        if (menuChoice.getSelected()) {
                            isAnyMenuSelected = true;
                            totalMenuChoice++;
                        }
                        // Recursively check the submenu choice details (if any)
                        if (menuChoice.getSelected() && menuChoice.getSubMenuChoiceDetails() != null && !menuChoice.getSubMenuChoiceDetails().isEmpty()) {
                            // Recursively check the submenu choice details
                            for (MenuChoiceDetail subMenuChoiceDetail : menuChoice.getSubMenuChoiceDetails()) {
                                if (!validateIsMandatoryFieldsFilled(subMenuChoiceDetail)) {
                                    return false;
                                }
                            }
                        }
                        // If no submenu choices, check the subChoices
                        if (menuChoice.isChoiceMandatory()) {
                            // This sub-choice rule applies to every mandatory choice in the list,
                            // selected or not, and only when that choice has no nested details.
                            if (menuChoice.getSubChoices() != null && (menuChoice.getSubMenuChoiceDetails() == null || menuChoice.getSubMenuChoiceDetails().isEmpty())) {
                                boolean isSubChoiceQuantityEnabled = menuChoice.getQuantityFlag();
                                int totalSubMenuChoiceQuantity = 0;
                                int totalSubMenuChoice = 0;
                                for (MenuSubChoice subChoice : menuChoice.getSubChoices()) {
                                    totalSubMenuChoiceQuantity += subChoice.getQuantity();
                                    if (subChoice.getSelected()) {
                                        totalSubMenuChoice++;
                                    }
                                }
                                if (!isSubChoiceQuantityEnabled) {
                                    if (menuChoice.getMinimumChoice() > 0) {
                                        // Example with the choice's quantity flag off: a minimum
                                        // of 2 with one sub-choice selected gives 1 < 2, so the
                                        // whole detail fails.
                                        if (totalSubMenuChoice < menuChoice.getMinimumChoice()) {
                                            return false;
                                        }
                                    } else {
                                        if (totalSubMenuChoice < 1) {
                                            return false;
                                        }
                                    }
                                } else {
                                    if (menuChoice.getMinimumChoice() > 0) {
                                        if (totalSubMenuChoiceQuantity < menuChoice.getMinimumChoice()) {
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // With the quantity flag on, no selection is needed; only the quantity total
                    // is checked.
                    if (!isAnyMenuSelected && menuChoiceDetail.isChoiceMandatory() && !isChoiceQuantityEnabled) {
                        return false;
                    } else {
                        // Example: flag off, minimum 2, one choice selected gives a
                        // totalMenuChoice of 1, below 2, so the result is false; flag on, minimum
                        // 3, quantities 1 and 1 give a total of 2, which also fails.
                        if (!isChoiceQuantityEnabled) {
                            if (menuChoiceDetail.getMinimumChoice() > 0) {
                                if (totalMenuChoice < menuChoiceDetail.getMinimumChoice()) {
                                    return false;
                                }
                            } else {
                                if (totalMenuChoice < 1) {
                                    return false;
                                }
                            }
                        } else {
                            if (menuChoiceDetail.getMinimumChoice() > 0) {
                                return totalChoiceQuantity >= menuChoiceDetail.getMinimumChoice();
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return (cartChoices == null) ? 0 : cartChoices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CartChoicesViewHolder viewHolder, int position) {
        MenuChoiceDetail menuChoiceDetail = cartChoices.get(position);

        // Title and subtitle visibility are set in both branches because holders are reused across
        // rows.
        if (menuChoiceDetail.getChoiceHeader() == null || menuChoiceDetail.getChoiceHeader().isEmpty()) {
            viewHolder.tv_title.setVisibility(View.GONE);
        } else {
            viewHolder.tv_title.setText(menuChoiceDetail.getChoiceHeader());
            viewHolder.tv_title.setVisibility(View.VISIBLE);
        }

        if (menuChoiceDetail.getChoiceText() == null || menuChoiceDetail.getChoiceText().isEmpty()) {
            viewHolder.tv_subtitle.setVisibility(View.GONE);
        } else {
            viewHolder.tv_subtitle.setText(menuChoiceDetail.getChoiceText());
            viewHolder.tv_subtitle.setVisibility(View.VISIBLE);
        }

        viewHolder.rv_selection_options.setHasFixedSize(true);
        viewHolder.menu_group_required.setVisibility(menuChoiceDetail.isChoiceMandatory() ? View.VISIBLE : View.GONE);
        // Each bind installs a new layout manager and a new ChoicesAdapter, replacing whatever a
        // reused holder had.
        LinearLayoutManager ll = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        viewHolder.rv_selection_options.setLayoutManager(ll);

        // Initialize the ChoicesAdapter for the menu choices
        ChoicesAdapter choicesAdapter = new ChoicesAdapter(mContext, menuChoiceDetail.getMenuChoices(), menuChoiceDetail.isMultipleChoiceAllowed(), menuChoiceDetail.getMultipleChoice(), menuChoiceDetail.isChoiceMandatory(), menuChoiceDetail.getDefaultSelectionValue(), menuChoiceDetail.getMinimumChoice(), menuChoiceDetail.getQuantityFlag(), new OnChoiceSelectionAddRemoveListener() {
            @Override
            public void onChoiceSelected(MenuChoice menuChoice) {
                onMenuChoiceSelected(menuChoice);
                // Clearing is requested, so the submenu for the selected menu is rebuilt with no
                // prior sub-selections.
                createSubMenu(viewHolder, menuChoiceDetail, true);
            }

            @Override
            public void onChoiceUnselected(MenuChoice menuChoice) {
                // The listener is notified of the removal before the choice's sub-selections are
                // cleared, and the clearing itself sends no notification.
                onMenuChoiceUnselected(menuChoice);
                removeSelectionOfSubChoices(menuChoice);
                createSubMenu(viewHolder, menuChoiceDetail, true);
            }

            @Override
            public void showMaxLimitToast(long maxSelectionValue) {
                listener.showMaxLimitToast(maxSelectionValue);
            }
        });

        // The submenu is built after the adapter is set, with clearing off, so existing
        // sub-selections survive when a row is rebound, for example after scrolling.
        viewHolder.rv_selection_options.setAdapter(choicesAdapter);

        // Show the submenu for the currently selected choice
        createSubMenu(viewHolder, menuChoiceDetail, false);
    }

    @NonNull
    @Override
    public CartChoicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching; the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_config, parent, false);
        return new CartChoicesViewHolder(view);
    }

    /**
     * Used for nested submenus: the given list replaces the fresh one, so this adapter and its
     * parent read and change the same selections.
     */
    public CartChoicesAdapter(Context context, List<MenuChoiceDetail> cartChoices, OnChoicesUpdateAndQuantityFlagListener listener, ArrayList<MenuChoice> selectedMenuChoices) {
        this.mContext = context;
        this.cartChoices = cartChoices;
        this.listener = listener;
        this.selectedMenuChoices = selectedMenuChoices;
    }

    @Override
    public void onPositive(Dialog dialog, View contextView, String optionalData) {

    }

    @Override
    public void onNegative(Dialog dialog, View contextView, String optionalData) {

    }

    @Override
    public void onResend(Dialog dialog, View contextView, String optionalData) {

    }

    @Override
    public void showMaxLimitToast(long maxSelectionValue) {
        listener.showMaxLimitToast(maxSelectionValue);
    }

    /**
     * ButterKnife.bind fills the row views in the constructor, before any bind reads them; the
     * group field holds the view with id sub_menu_group.
     */
    public static class CartChoicesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.menu_group_required)
        Group menu_group_required;
        @BindView(R.id.tv_subtitle)
        AppCompatTextView tv_subtitle;
        @BindView(R.id.rv_selection_options)
        RecyclerView rv_selection_options;

        @BindView(R.id.tv_submenu_title)
        AppCompatTextView tv_submenu_title;
        @BindView(R.id.tv_required_submenu)
        AppCompatTextView tv_required_submenu;
        @BindView(R.id.tv_submenu_subtitle)
        AppCompatTextView tv_submenu_subtitle;
        @BindView(R.id.rv_submenu_selection_options)
        RecyclerView rv_submenu_selection_options;
        @BindView(R.id.sub_menu_group)
        Group group;
        @BindView(R.id.sub_menu_group_required)
        Group sub_menu_group_required;

        public CartChoicesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
