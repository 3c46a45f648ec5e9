/*
 * Shows the user's saved addresses in a RecyclerView, followed by one extra row for choosing a
 * location on the map, and passes taps to an AddressPickerListener. Tapping a saved address either
 * selects it at once or, when the picker was not opened from home, first asks the server for the
 * retailers at its coordinates. The address is selected only if the currently selected retailer is
 * among those retailers. An address that fails the check is greyed out, marked as outside the
 * delivery area and recorded in map by position, so rebinding keeps it greyed.
 */
package com.ixtatro.shoppercore.ui.useraddress

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class AddressPickerAdapter(
    val activity: BaseActivity,
    private val list: List<UserAddress>,
    val addressPickerListener: AddressPickerListener,
    private val isFromHome: Boolean
) : RecyclerView.Adapter<AddressPickerAdapter.MyViewHolder>() {

    // position -> id of an address found to be outside the delivery area
    private val map: HashMap<Int, Int?> = HashMap()

    /**
     * There is one row per saved address plus the trailing map row, so an empty list still shows
     * one row.
     */
    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type, so a holder built for one row is never recycled into
     * another.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The index just past the list is the map row; with three addresses that is position 3.
        if (position == list.size) {
            holder.tvAddress.setTextColor(
                ContextCompat.getColor(
                    activity,
                    UiUtils.getResIdFromAttribute(activity, R.attr.colorPrimary)
                )
            )
            holder.tvAddress.text = activity.resources.getString(R.string.eg_choose_location_on_map)
            holder.tvName.text = activity.resources.getString(R.string.eg_deliver_to_different_location)

            holder.tvCurrentLocation.visibility = View.GONE
            holder.tvOutOfDeliveryArea.visibility = View.GONE

            // The icon variant depends on the isSmiles flag from ShopperInitializer, as it does
            // for the saved-address rows.
            holder.ivIcon.setImageResource(
                if (ShopperInitializer.initializeShopper().isSmiles) R.drawable.eg_ic_add_new_address_picker_smiles
                else R.drawable.eg_ic_add_new_address_picker
            )

            holder.itemView.setOnClickListener {
                addressPickerListener.onNewAddressClick()
            }
        } else {
            // Rows before the map row match list entries one to one.
            val userAddress = list[position]

            holder.tvAddress.setTextColor(activity.resources.getColor(R.color.font_color))

            holder.tvName.visibility = if (TextUtils.isEmpty(userAddress.nickName)) View.GONE else View.VISIBLE
            holder.tvName.text = userAddress.nickName
            holder.tvAddress.text = userAddress.formattedAddress

            holder.tvName.visibility = if (TextUtils.isEmpty(userAddress.nickName)) View.GONE else View.VISIBLE
            holder.tvName.text = userAddress.nickName
            holder.tvAddress.text = userAddress.formattedAddress

            // The row is greyed only when the stored id still matches the address at this
            // position, so an entry left over for a different address at the same index is
            // ignored.
            if (map[position] != null && map[position] == userAddress.id) {
                holder.tvAddress.setTextColor(activity.resources.getColor(R.color.disabled_button))
                holder.tvName.setTextColor(activity.resources.getColor(R.color.disabled_button))

                holder.tvCurrentLocation.visibility = View.GONE
                holder.tvOutOfDeliveryArea.visibility = View.VISIBLE

                holder.ivIcon.setImageResource(R.drawable.eg_ic_address_picker_location_gray)
            } else {
                holder.ivIcon.setImageResource(
                    if (ShopperInitializer.initializeShopper().isSmiles) R.drawable.eg_ic_address_picker_location_smiles
                    else R.drawable.eg_ic_address_picker_location
                )

                holder.tvAddress.setTextColor(activity.resources.getColor(R.color.font_color))
                holder.tvName.setTextColor(activity.resources.getColor(R.color.font_color))

                holder.tvCurrentLocation.visibility = if (userAddress.isDefaultAddress) View.VISIBLE else View.GONE
                holder.tvOutOfDeliveryArea.visibility = View.GONE
            }

            // A row that shows the current-location label gets no click listener here; this is the
            // default address when it is not out of the area.
            if (holder.tvCurrentLocation.visibility != View.VISIBLE) {
                holder.itemView.setOnClickListener {
                    // From home the address is passed on directly. Otherwise it is selected only
                    // after the retailer check in getRetailers, whose callback runs when that
                    // check finds no match.
                    if (isFromHome)
                        addressPickerListener.onAddressSelected(userAddress)
                    else
                        holder.getRetailers(userAddress) {
                            holder.tvAddress.setTextColor(activity.resources.getColor(R.color.disabled_button))
                            holder.tvName.setTextColor(activity.resources.getColor(R.color.disabled_button))

                            holder.tvCurrentLocation.visibility = View.GONE
                            holder.tvOutOfDeliveryArea.visibility = View.VISIBLE

                            holder.ivIcon.setImageResource(R.drawable.eg_ic_address_picker_location_gray)

                            // Recording the id lets later binds of this position show the same
                            // greyed state.
                            map[position] = userAddress.id
                        }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.eg_row_address_picker_location, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        val tvOutOfDeliveryArea: TextView = itemView.findViewById(R.id.tvOutOfDeliveryArea)
        val tvCurrentLocation: TextView = itemView.findViewById(R.id.tvCurrentLocation)
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)

        /**
         * Shows a progress dialog and requests retailers for the address's latitude and longitude,
         * passed as strings. The dialog is dismissed on both failure and success. A failed request
         * leaves the row unchanged and calls neither the listener nor the callback.
         */
        fun getRetailers(userAddress: UserAddress, callback: GeneralCallback) {
            this@AddressPickerAdapter.activity.serviceHelper.showDialog(this@AddressPickerAdapter.activity)
            RestClientManager.getInstance(this@AddressPickerAdapter.activity).getRetailers("" + userAddress.getLatitude(), "" + userAddress.getLongitude(), object : MyCallback<HomeStoreBean>() {
                override fun onFail(error: ElErrorModel) {
                    this@AddressPickerAdapter.activity.serviceHelper.dismiss()
                }
                override fun onSuccess(response: HomeStoreBean) {
                    // With no data the dialog is dismissed and nothing else happens, so the row
                    // stays selectable.
                    if (response.getData() != null) {
                        var isServiceable = false
                        for (retailer in response.getData()!!.getRetailers()) {
                            // The match compares the stored selected retailer's id with each
                            // returned retailer id using equals.
                            if (DatabaseManager.getSelectedRetailer().getId().equals(retailer.getId())) {
                                isServiceable = true
                                // When the selected retailer serves this address, the whole
                                // returned list is saved and the listener is told of the selection
                                // without waiting for the save's completion callback. The loop
                                // stops at the first match.
                                DatabaseManager.saveRetailers(response.getData()!!.getRetailers(), true, object : GeneralCallback {
                                    override
                                    fun actionCompleted() {
                                        this@AddressPickerAdapter.activity.serviceHelper.dismiss()
                                    }
                                })
                                this@AddressPickerAdapter.addressPickerListener.onAddressSelected(userAddress)
                                break
                            }
                        }
                        this@AddressPickerAdapter.activity.serviceHelper.dismiss()
                        // The callback greys the row only when no returned retailer matched.
                        if (!isServiceable) {
                            callback.actionCompleted()
                        }
                        return
                    }
                    this@AddressPickerAdapter.activity.serviceHelper.dismiss()
                }
            })
        }
    }

}
