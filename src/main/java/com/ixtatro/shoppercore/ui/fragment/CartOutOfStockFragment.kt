/*
 * Shows basket products whose isPublishAvailable is false and lets the user delete each one or
 * choose a substitute, keeping the basket, this fragment's replacement map and the list in step.
 * The products come in as a serialized list in the arguments, are filtered in onViewCreated and
 * are drawn by AlternativesAdapters, which calls back through the listener object. Substitutes
 * picked on another screen arrive as SelectAlternative events on the Otto bus, which is registered
 * in onCreateView and unregistered in onDestroyView. Leaving through remove-all, confirm or
 * deleting the last row goes back to a fresh CartFragment.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.SelectAlternative
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgCartOutOfStockFragmentBinding
import com.ixtatro.shoppercore.interfaces.AlternativesListener
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.AlternativesAdapters
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.squareup.otto.Subscribe

class CartOutOfStockFragment : BindingFragment<EgCartOutOfStockFragmentBinding>() {

    /**
     * Goes up when an out-of-stock product gets its first substitute and down when a substitute is
     * dropped; drops disable the confirm button once it reaches zero.
     */
    private var productsAdded: Int = 0
    private val outOfStock = ArrayList<ProductModel>()
    /**
     * Keyed by the out-of-stock product's id; a null value means no substitute, and every check
     * here treats it the same as a missing key.
     */
    private val replacedItems = HashMap<Int, ProductModel?>()

    private val listener: AlternativesListener = object : AlternativesListener {
        override fun removeItem(addedItem: ProductModel, item: ProductModel) {
            val index = getItemIndex(addedItem)
            // At quantity 1, removing the substitute undoes the replacement: the counter and both
            // maps are cleared, the substitute leaves the basket and the out-of-stock product is
            // put back. Otherwise the basket only loses one unit, and item becomes the stored
            // substitute.
            if (replacedItems[addedItem.id]!!.quantity == 1) {
                replacedItems[addedItem.id] = null
                productsAdded--
                enableConfirmButton(productsAdded > 0)

                SessionManager.getInstance().replacedItems[addedItem.id] = null
                BasketManager.removeItem(item, true)
                BasketManager.addItem(addedItem)
                outOfStock[index].replacedProduct = null
            } else {
                BasketManager.removeItem(
                    item,
                    false
                )
                replacedItems[addedItem.id] = item
            }
        }

        override fun replaceItem(addedItem: ProductModel, selectedItem: ProductModel) {
            // Follows the same path as addItem, so the rules for first, changed and repeated
            // substitutes are the same.
            addItem(addedItem, selectedItem)
        }

        override fun viewMoreClicked(item: ProductModel) {
            val intent = AlternateProductActivity.newInstanceForBasket(requireContext(), item)
            requireContext().startActivity(intent)
        }

        override fun deleteItem(item: ProductModel) {
            val index = getItemIndex(item)
            if (index != -1) {
                outOfStock.removeAt(index)
                // With no substitute the out-of-stock product itself leaves the basket. With one,
                // only the substitute is removed, because addItem already took the original out of
                // the basket when the first substitute was chosen.
                if (replacedItems[item.id] == null) {
                    BasketManager.removeItem(item, true)
                } else {
                    productsAdded--
                    enableConfirmButton(productsAdded > 0)
                    BasketManager.removeItem(replacedItems[item.id], true)
                    replacedItems[item.id] = null
                    SessionManager.getInstance().replacedItems[item.id] = null
                }
                binding.rvAlternatives.adapter?.notifyItemRemoved(index)
            }
            // Deleting the last row leaves the screen. Otherwise the product is pushed onto the
            // session's deletedOOSProducts so the undo action can restore the latest one.
            if (outOfStock.size == 0) {
                moveToBasket()
            } else {
                SessionManager.getInstance().deletedOOSProducts.add(item)
                showUndoSnackBar()
            }
        }

        override fun addItem(addedItem: ProductModel, selectedItem: ProductModel) {
            // First substitute for this id: the out-of-stock product leaves the basket and the
            // counter goes up. A different substitute: the earlier one is removed from the basket.
            // The same substitute again: nothing is removed and it is added to the basket once
            // more.
            if (replacedItems[addedItem.id] == null) {
                BasketManager.removeItem(
                    addedItem,
                    true
                )
                productsAdded++
                enableConfirmButton()
            } else if (replacedItems[addedItem.id]!!.id != selectedItem.id) {
                BasketManager.removeItem(replacedItems[addedItem.id], true)
            }
            replacedItems[addedItem.id] = selectedItem
            BasketManager.addItem(
                selectedItem
            )
        }

    }

    companion object {
        /**
         * The list may also hold available products; they are filtered out in onViewCreated, which
         * reads the same "OutOfStockItems" key.
         */
        fun getInstance(products: ArrayList<ProductModel>): CartOutOfStockFragment {
            val bundle = Bundle()
            bundle.putSerializable("OutOfStockItems", products)
            val outOfStockFragment = CartOutOfStockFragment()
            outOfStockFragment.arguments = bundle
            return outOfStockFragment
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_cart_out_of_stock_fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        BusProvider.getInstance().eventBus.register(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        BusProvider.getInstance().eventBus.unregister(this)
        // The session's replacement map is reset whenever this view goes away, so its entries last
        // only while the screen is shown.
        SessionManager.getInstance().replacedItems = HashMap()
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // The header's back button is shown only when the session has no orderId;
        // TextUtils.isEmpty treats null as empty.
        BusProvider.getInstance().eventBus
            .post(
                Header.Builder()
                    .visibility(true)
                    .title(true, getString(R.string.eg_title_out_of_stock))
                    .back(TextUtils.isEmpty(SessionManager.getInstance().orderId))
                    .build()
            )
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llNavCart))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list field lives longer than the view, so it is cleared first; without this, a
        // recreated view would show every row twice.
        outOfStock.clear()
        val list: ArrayList<ProductModel> =
            requireArguments().getSerializable("OutOfStockItems") as ArrayList<ProductModel>
        outOfStock.addAll(
            getOutOfStockItems(
                list
            )
        )
        initViews()
    }

    /**
     * Linear search by id, not by reference; returns -1 when no row matches.
     */
    private fun getItemIndex(item: ProductModel): Int {
        for (index in outOfStock.indices) {
            if (item.id == outOfStock[index].id) {
                return index
            }
        }
        return -1
    }

    private fun getOutOfStockItems(allProducts: ArrayList<ProductModel>): ArrayList<ProductModel> {
        val outOfStockItems = ArrayList<ProductModel>()
        allProducts.forEach {
            if (!it.isPublishAvailable)
                outOfStockItems.add(it)
        }
        return outOfStockItems
    }

    private fun initViews() {
        binding.tvNoteOutOfStock.text =
            Html.fromHtml(getString(R.string.eg_note_out_of_stock))
        setOutOfStockAdapter()
        binding.tvRemoveAll.setOnClickListener { bulkDeleteItems() }
        // Confirm keeps the chosen substitutes and removes only the products that have none.
        binding.tvConfirmReplacement.setOnClickListener { bulkDeleteItems(false) }
    }


    private fun enableConfirmButton(enableConfirm: Boolean = true) {
        binding.tvConfirmReplacement.isEnabled = enableConfirm
    }

    private fun setOutOfStockAdapter() {
        binding.noteOutOfStock.visibility = View.VISIBLE
        binding.rvAlternatives.visibility = View.VISIBLE
        binding.rvAlternatives.layoutManager = LinearLayoutManager(activity)
        binding.rvAlternatives.adapter = AlternativesAdapters(outOfStock, listener)
    }

    // Unreplaced items are always removed; chosen replacements are removed too only when removeAll is set.
    private fun bulkDeleteItems(removeAll: Boolean = true) {
        val itemsToBeRemoved = ArrayList<ProductModel>()
        outOfStock.forEach {
            // Example: if A has substitute B and C has none, remove-all removes B and C from the
            // basket, while confirm removes only C.
            replacedItems[it.id]?.let { addedItem ->
                if (removeAll)
                    itemsToBeRemoved.add(addedItem)
            } ?: run {
                itemsToBeRemoved.add(it)
            }
        }
        // When nothing needs removing the bulk update is skipped, but the screen still goes back
        // to the cart.
        if (itemsToBeRemoved.isNotEmpty())
            BasketManager.bulkUpdate(itemsToBeRemoved, true, false, null)

        moveToBasket()
    }

    private fun moveToBasket() {
        (activity as Home).headerView.hideUndoSnackBar()
        (activity as Home).clearStackTill(
            CartFragment.getInstance()
        )
    }

    private fun showUndoSnackBar() {
        (activity as Home).headerView.showUndoSnackBar(true) {
            // Undo takes back the most recently deleted product (last in, first out), clears its
            // substitute, adds the row at the end rather than at its old position, and puts it
            // back in the basket.
            val product =
                SessionManager.getInstance().deletedOOSProducts.removeAt(
                    SessionManager.getInstance().deletedOOSProducts.size - 1
                )
            product.replacedProduct = null
            outOfStock.add(
                product
            )
            binding.rvAlternatives.adapter?.notifyItemInserted(outOfStock.size - 1)
            BasketManager.addItem(product)
        }
    }

    @Subscribe
    fun replaceAlternative(selectAlternative: SelectAlternative) {
        // One unit is taken off the selected product's quantity before it goes through addItem.
        selectAlternative.selectedProduct.quantity =
            selectAlternative.selectedProduct.quantity - 1
        listener.addItem(
            selectAlternative.parentProduct,
            selectAlternative.selectedProduct
        )
        replacedItems[selectAlternative.parentProduct.id] =
            selectAlternative.selectedProduct
        // The session map gets the same entry and is reset in onDestroyView.
        SessionManager.getInstance().replacedItems[selectAlternative.parentProduct.id] =
            selectAlternative.selectedProduct
        val index = getItemIndex(selectAlternative.parentProduct)
        // Setting replacedProduct and refreshing the row lets the adapter show the chosen
        // substitute for that product.
        outOfStock[index].replacedProduct = selectAlternative.selectedProduct
        binding.rvAlternatives.adapter?.notifyItemChanged(index)
    }
}
