/*
 * Manages the user's saved collector cars: it loads them from the server, shows them in a list or
 * an empty-state layout, and keeps the selected car's id in AppPreferences. The cars list is the
 * adapter's backing data, so each change to it is followed by notifyDataSetChanged, and the
 * selected id is set to -1 whenever the list ends up empty. Adding and editing go through
 * AddCollectorCarBottomSheet, which reports back through onCollectorSelected. Deleting asks for
 * confirmation in a CustomDialog, then updates the list locally before calling the server.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeHeaderText
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.HomeRightIcons
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutCarsFragmentBinding
import com.ixtatro.shoppercore.dialogs.AddCollectorCarBottomSheet
import com.ixtatro.shoppercore.dialogs.CustomDialog
import com.ixtatro.shoppercore.interfaces.CarClickListener
import com.ixtatro.shoppercore.interfaces.CollectorListener
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.adapter.CarsAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.CollectorCarModel
import com.ixtatro.shoppercore.webcalls.CollectorCarsResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class CarsFragment : BindingFragment<EgLayoutCarsFragmentBinding>(), CollectorListener {
    private var carsAdapter: CarsAdapter? = null
    /**
     * CarsAdapter is built on this same list instance, so changes made here show up after
     * notifyDataSetChanged.
     */
    private val cars: ArrayList<CollectorCarModel> = ArrayList<CollectorCarModel>()
    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_cars_fragment
    }

    override fun onCollectorSelected(collectorModel: Any?) {
        val collector = collectorModel as CollectorCarModel
        // An edited car is reloaded from the server rather than patched in place; a newly added
        // car is appended and becomes the selected car.
        if (collector.isEditFlow) {
            getCars(false)
        } else {
            cars.add(collector)
            AppPreferences.setSelectedCollectorCar(collector.id)
            binding.rvCars.visibility = View.VISIBLE
            binding.layoutNoCar.root.visibility = View.GONE
            carsAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Row actions from CarsAdapter; tapping a row stores its id as the selected car and redraws
     * every row.
     */
    private val listener: CarClickListener = object : CarClickListener {
        override fun onCarClicked(car: CollectorCarModel) {
            AppPreferences.setSelectedCollectorCar(car.id)
            car.let { carsAdapter!!.notifyDataSetChanged() }
        }

        override fun onDeleteCarClicked(position: Int, car: CollectorCarModel) {
            showDeleteDetailsDialog(activity!!, position, car)
        }

        override fun onEditCarClicked(position: Int, car: CollectorCarModel) {
            // Opens the sheet with the existing car for editing; the result comes back through
            // onCollectorSelected.
            AddCollectorCarBottomSheet(activity!!, this@CarsFragment, true, false, car)
                .showPopWin(SessionManager.getInstance().currentActivity)
        }
    }

    /**
     * Removes the car locally before the request, so the list changes without waiting for the
     * server; position must still index this car in cars, or removeAt throws.
     */
    private fun apiDeleteCollector(context: Context, position: Int, model: CollectorCarModel) {
        cars.removeAt(position)
        // Deleting the last car resets the selection to -1 and shows the empty state. Otherwise,
        // if the deleted car was selected, the first remaining car takes over: with ids [4, 9] and
        // 4 selected, deleting 4 selects 9.
        if (cars.isEmpty()) {
            AppPreferences.setSelectedCollectorCar(-1)
            binding.layoutNoCar.root.visibility = View.VISIBLE
            binding.rvCars.visibility = View.GONE
        } else if (model.id == AppPreferences.getSelectedCollectorCar()) AppPreferences.setSelectedCollectorCar(
            cars[0].id
        )
        carsAdapter!!.notifyDataSetChanged()

        RestClientManager.getInstance(context).deleteCollectorModel(
            model,
            object : MyCallback<BaseResponse>() {
                // Only a successful delete shows the confirmation snackbar.
                override fun onSuccess(response: BaseResponse) {
                    AppUtils.showCustomSnackBar(
                        context.getString(R.string.eg_msg_car_removed),
                        R.drawable.eg_ic_car_snackbar
                    )
                }

                override fun onFail(error: ElErrorModel) {}
            })
    }

    /**
     * With isCarAdded true, the last car in the response becomes selected; otherwise the saved
     * selection is kept while it is still valid.
     */
    private fun getCars(isCarAdded: Boolean) {
        val binding = binding
        // The progress dialog is dismissed in both the success and the failure callback.
        serviceHelper.showDialog(activity)
        RestClientManager.getInstance(requireActivity()).getCollectorCars(
            object : MyCallback<CollectorCarsResponse>() {
                override fun onSuccess(response: CollectorCarsResponse) {
                    serviceHelper.dismiss()
                    val collectors = response.collectorModels
                    if (!collectors.isEmpty()) {
                        binding.layoutNoCar.root.visibility = View.GONE
                        binding.rvCars.visibility = View.VISIBLE
                        // Example with isCarAdded false: saved id 7 and response ids [3, 5] gives
                        // 3, because 7 is absent; saved id 5 with the same response keeps 5. A
                        // response with one car always selects that car.
                        if (isCarAdded) AppPreferences.setSelectedCollectorCar(
                            collectors[collectors.size - 1].id
                        ) else if (AppPreferences.getSelectedCollectorCar() == -1 || collectors.size == 1 ||
                            collectors.none { it.id == AppPreferences.getSelectedCollectorCar() }
                        ) AppPreferences.setSelectedCollectorCar(
                            collectors[0].id
                        )
                        // Cleared and refilled rather than replaced, because the adapter holds
                        // this same list instance.
                        cars.clear()
                        cars.addAll(collectors)
                        carsAdapter!!.notifyDataSetChanged()
                    } else {
                        // An empty response clears the selection to -1 and switches to the
                        // empty-state layout.
                        cars.clear()
                        AppPreferences.setSelectedCollectorCar(-1)
                        carsAdapter!!.notifyDataSetChanged()
                        binding.layoutNoCar.root.visibility = View.VISIBLE
                        binding.rvCars.visibility = View.GONE
                    }
                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                }
            })
    }

    private fun initViews() {
        val binding = binding
        binding.rvCars.layoutManager = LinearLayoutManager(activity)
        // The adapter is created before getCars runs, so the callback's carsAdapter!! always finds
        // an adapter to refresh.
        carsAdapter = CarsAdapter(
            cars,
            requireContext(),
            "" + DatabaseManager.getSelectedRetailerId(),
            listener
        )
        binding.rvCars.adapter = carsAdapter
        getCars(false)
        // Opens the sheet without a car for adding; the new car arrives through
        // onCollectorSelected.
        binding.btnAddCar.setOnClickListener {
            AddCollectorCarBottomSheet(
                requireContext(),
                this@CarsFragment,
                true,
                false
            ).showPopWin(SessionManager.getInstance().currentActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the event bus in onCreate; the unregister call is in onDestroyView.
        BusProvider.getInstance().eventBus.register(this)
    }

    override fun onResume() {
        super.onResume()
        AppPreferences.setSelectionInDrawer(2)
        BusProvider.getInstance().eventBus.post(
            Header.Builder()
                .visibility(true)
                .back(true)
                .title(true, getString(R.string.eg_saved_cars))
                .build()
        )
        BusProvider.getInstance().eventBus.post(HomeNavIcons(View.VISIBLE))
        BusProvider.getInstance().eventBus.post(HomeHeaderText(getString(R.string.eg_option_manage_cards), false))
        BusProvider.getInstance().eventBus.post(HomeRightIcons(View.GONE, View.GONE))
        BusProvider.getInstance().eventBus.post(HomeLeftIcons(View.GONE, View.GONE, View.GONE))
    }

    override fun onDestroyView() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onBackArrowClicked() {
    }

    private fun showDeleteDetailsDialog(context: Context, position: Int, model: CollectorCarModel) {
        val deleteCardDialog = CustomDialog(context)
        // Confirming closes the dialog first and then runs the delete with the same position and
        // car.
        deleteCardDialog.twoBtnWithClickAction(
            AppUtils.getStringValue(R.string.eg_title_delete), AppUtils.getStringValue(
                R.string.eg_msg_delete_collector
            ), AppUtils.getStringValue(R.string.eg_btn_delete), R.drawable.eg_red_bg_rounded,
            AppUtils.getStringValue(R.string.eg_btn_cancel), R.drawable.eg_login_btn_bg
        ) { deleteCardDialog.dismiss()
            apiDeleteCollector(context, position, model)}
        // Back presses and outside taps do not close the dialog, so the user has to pick one of
        // its buttons.
        deleteCardDialog.setCancelable(false)
        deleteCardDialog.show()
    }
}
