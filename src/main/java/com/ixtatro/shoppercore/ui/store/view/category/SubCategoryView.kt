/*
 * Shows one store category as a titled row of its subcategories, which appears only once the
 * subcategories are loaded. `populate` hides the view, sets the title and the "view all" tap, and
 * asks the server for the subcategories with the session's estimated delivery time. A successful
 * reply fills `subCategories`, shows the view and attaches `SubCategoriesAdapter`. That adapter
 * holds the same list instance, so a later `populate` can reuse it. Both the "view all" tap and
 * the row taps report through `listener`, passing the parent category with either null or the
 * tapped row.
 */
package com.ixtatro.shoppercore.ui.store.view.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutStoreCategoryViewBinding
import com.ixtatro.shoppercore.interfaces.StoreCategoryClickListener
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.store.model.entity.dto.StoreCategoryListDTO
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.ixtatro.shoppercore.ui.store.model.mapper.StoreDtoMapper
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class SubCategoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Must be set before the "view all" button is tapped, because that handler force-unwraps it.
     * Row taps skip the call when it is null.
     */
    var listener: StoreCategoryClickListener? = null
    /**
     * Passing `true` attaches the inflated layout to this view as its child.
     */
    val binding = EgLayoutStoreCategoryViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * This same instance is handed to the adapter, so refilling it and notifying the adapter
     * updates the rows without creating a new adapter.
     */
    val subCategories = arrayListOf<RetailerSubCategories>()
    fun populate(retailer: Retailer, storeCategory: RetailerSubCategories) {
        // The view stays hidden until a reply arrives, and it stays hidden if the first fetch
        // fails.
        visibility = GONE
        binding.apply {
            titleTextView.text = storeCategory.subCategoryName
            viewAllButton.setOnClickListener {
                // Passes the category with a null subcategory, unlike the row taps, which pass the
                // tapped row.
                listener!!.onSubCatClicked(
                    storeCategory,
                    null as RetailerSubCategories?
                )
            }
        }
        // The delivery time for this retailer is read from the session and sent with the request.
        getSubCategories(
            storeCategory,
            SessionManager.getInstance().getSelectedSlotEstimateDeliveryTime(retailer)
        )
    }

    // Fetches the subcategories once; later calls only show and refresh the loaded list.
    private fun getSubCategories(
        category: RetailerSubCategories,
        deliverTime: Long
    ) {
        // An empty list is the only test for "not loaded yet". A reply with no entries therefore
        // triggers a new fetch on the next `populate`. A second call made before the first reply
        // arrives also starts another request.
        if (subCategories.isEmpty()) {
            // The retailer id comes from `DatabaseManager`, not from the `retailer` passed to
            // `populate`.
            RestClientManager.getInstance(context).getSubCategories(
                DatabaseManager.getSelectedRetailerId(),
                category.id, deliverTime,
                object : MyCallback<StoreCategoryListDTO>() {
                    override fun onSuccess(response: StoreCategoryListDTO) {
                        // Clearing first keeps a repeated reply from duplicating entries.
                        subCategories.clear()
                        subCategories.addAll(StoreDtoMapper().toStoreCategoryList(response))
                        visibility = VISIBLE
                        // `category` here is the one from the `populate` call that started this
                        // fetch.
                        binding.subCategoriesRecyclerView.adapter =
                                SubCategoriesAdapter(subCategories, category)
                    }

                    override fun onFail(error: ElErrorModel) {
                        // failures leave the view hidden
                    }
                })
        } else {
            visibility = VISIBLE
            // The list is only filled in `onSuccess`, in the same callback that sets the adapter.
            // A non-empty list therefore means the adapter exists.
            binding.subCategoriesRecyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * It is an inner class so that row taps read the outer `listener` at tap time.
     */
    inner class SubCategoriesAdapter(
        private val listSubCategories: ArrayList<RetailerSubCategories>,
        private val storeCategory: RetailerSubCategories
    ) : RecyclerView.Adapter<SubCategoriesAdapter.MyViewHolder>() {
        inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvSubCatTitle: TextView = view.findViewById(R.id.tvSubCatTitle)
            val ivSubCatIcon: ImageView = view.findViewById(R.id.ivSubCatIcon)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.eg_row_subcategory, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val categories : RetailerSubCategories = listSubCategories[position]

            // A null or empty image skips loading, and the icon view is left untouched.
            if (categories.subCategoryImage != null && categories.subCategoryImage.isNotEmpty()) {
                ImageLoader.getInstance()
                        .load(
                          categories.subCategoryImage,
                          holder.ivSubCatIcon
                        )
            }
            holder.tvSubCatTitle.text = categories.subCategoryName
            holder.itemView.setOnClickListener {
                listener?.onSubCatClicked(
                    storeCategory,
                    categories
                )
            }
        }

        override fun getItemCount(): Int {
            return listSubCategories.size
        }
    }
}
