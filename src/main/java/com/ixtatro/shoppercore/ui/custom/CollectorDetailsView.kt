/*
 * A custom layout that shows and edits either the collector or the collector car for a pickup
 * order, chosen by the collector_view_type attribute. On construction it inflates its layout and,
 * unless AppPreferences reports delivery, sets its heading texts and fetches the matching list
 * from RestClientManager. A successful fetch fills collectorModels or collectorCarModels, makes
 * layoutSelected clickable, and picks the first choice from the SessionManager order value or the
 * id stored in AppPreferences. A click opens an add bottom sheet when the list is empty or a
 * CollectorPicker otherwise, and both report back through listener objects that update the chosen
 * item, its list index and the stored id.
 */
package com.ixtatro.shoppercore.ui.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.dialogs.AddCollectorBottomSheet
import com.ixtatro.shoppercore.dialogs.AddCollectorCarBottomSheet
import com.ixtatro.shoppercore.dialogs.CollectorPicker
import com.ixtatro.shoppercore.interfaces.CollectorListener
import com.ixtatro.shoppercore.interfaces.CollectorSelectionListener
import com.ixtatro.shoppercore.interfaces.DeleteCollectorModelListener
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.ktx.setFontBold
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.CollectorCarModel
import com.ixtatro.shoppercore.webcalls.CollectorCarsResponse
import com.ixtatro.shoppercore.webcalls.CollectorModel
import com.ixtatro.shoppercore.webcalls.CollectorsResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

/**
 * The view is its own click listener, but it is only registered on layoutSelected after a fetch
 * succeeds, so nothing opens before data arrives.
 */
class CollectorDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener{
    /**
     * Holds the fetched collectors plus any added through the bottom sheet; the same list object
     * is cast and handed to CollectorPicker.
     */
    internal val collectorModels = ArrayList<CollectorModel>()
    internal val collectorCarModels = ArrayList<CollectorCarModel>()
    var collector: CollectorModel? = null
    var car: CollectorCarModel? = null
    private var collectorPicker: CollectorPicker? = null
    private var collectorCarPicker: CollectorPicker? = null
    /**
     * Index into collectorModels of the current collector, or -1 when there is none; it is given
     * to CollectorPicker as its starting position.
     */
    internal var selectionCollector = -1
    internal var selectionCollectorCar = -1
    private val serviceHelper: ServiceHelper
    private lateinit var onDataPopulatedListener: () -> Unit

    // 1 = collector car, 2 = collector; read from the collector_view_type attribute
    private var viewType = -1


    // Receives collectors and cars added through the add bottom sheets
    private val listener = object : CollectorListener {
        // A newly added item is appended, so its index is the last one: a list of two becomes
        // three and the selection index becomes 2.
        override fun onCollectorSelected(`object`: Any?) {
            if (`object` is CollectorModel) {
                collectorModels.add(`object`)
                selectionCollector = collectorModels.size - 1
                collector = `object`
                setSelected(collector)
            } else if (`object` is CollectorCarModel) {
                collectorCarModels.add(`object`)
                selectionCollectorCar = collectorCarModels.size - 1
                car = `object`
                setSelected(car)
            }
        }

        override fun onBackArrowClicked() {
        }
    }

    // Listen for updation from collector picker's on item selection listener
    private val selectionListener = object : CollectorSelectionListener {
        // The picker supplies the position directly, so no id lookup is needed here.
        override fun onCollectorSelected(`object`: Any, position: Int) {
            if (`object` is CollectorModel) {
                collector = `object`
                selectionCollector = position
                setSelected(`object`)
            } else if (`object` is CollectorCarModel) {
                car = `object`
                selectionCollectorCar = position
                setSelected(`object`)
            }
        }
    }


    /**
     * Property initializers and init blocks run in textual order, so viewType and both listeners
     * exist before init() calls populateView and getData. A missing attribute gives 0 and a null
     * attrs leaves -1, and neither matches any branch, so such a view shows empty texts and
     * fetches nothing.
     */
    init {
        serviceHelper = ServiceHelper.getInstance()
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CollectorDetailsView)
            viewType = array.getInt(R.styleable.CollectorDetailsView_collector_view_type, 0)
            array.recycle()
        }
        init()
    }

    fun setOnDataPopulatedListener(onDataPopulatedListener: () -> Unit) {
        this.onDataPopulatedListener = onDataPopulatedListener
    }

    /**
     * Reading this property also rewrites selectionCollector. It falls back to index 0 and, when a
     * stored id is set, scans the whole list so the last matching id wins. With ids [5, 9, 12] and
     * stored id 9, it returns the second item and sets the index to 1.
     */
    private val selectedCollector: CollectorModel?
        get() {
            if (collectorModels.isEmpty()) {
                return null
            }
            var collectorModel: CollectorModel = collectorModels[0]
            selectionCollector = 0
            if (AppPreferences.getSelectedCollector() != -1) {
                // Setting current selected collector
                for ((index, collector) in collectorModels.withIndex()) {
                    if (collector.id == AppPreferences.getSelectedCollector()) {
                        selectionCollector = index
                        collectorModel = collector
                    }
                }
            }

            return collectorModel
        }

    /**
     * Same rule as selectedCollector, applied to cars and selectionCollectorCar.
     */
    private val selectedCollectorCar: CollectorCarModel?
        get() {
            if (collectorCarModels.isEmpty()) {
                return null
            }
            var collectorCarModel: CollectorCarModel = collectorCarModels[0]
            selectionCollectorCar = 0

            if (AppPreferences.getSelectedCollectorCar() != -1) {
                // Setting current selected car
                for ((index, collectorCar) in collectorCarModels.withIndex()) {
                    if (collectorCar.id == AppPreferences.getSelectedCollectorCar()) {
                        selectionCollectorCar = index
                        collectorCarModel = collectorCar
                    }
                }
            }

            return collectorCarModel
        }


    /**
     * In delivery mode the view is hidden and never fetches, so its lists stay empty and it never
     * becomes clickable.
     */
    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.eg_layout_collector_information, this)
        val isDelivery = AppPreferences.isDelivery()
        if (isDelivery) {
            this.visibility = View.GONE
        } else {
            populateView()
        }

    }

    /**
     * The kind of view decides which picker opens, whichever child was clicked.
     */
    override fun onClick(v: View) {
        when (viewType) {
            1 -> openCollectorCarPicker()
            2 -> openCollectorPicker()
        }
    }

    /**
     * The cast requires the view's context to be an Activity.
     */
    private fun openCollectorCarPicker() {
        if (collectorCarModels.isEmpty()) {
            //Opens add collector car bottomsheet
            val bottomSheet = AddCollectorCarBottomSheet(context, listener)
            bottomSheet.showPopWin(context as Activity)
        } else {
            // After the picker reports a deletion, the list is checked as it stands. If empty,
            // setSelected(null) resets the stored id to -1 and the picker is dismissed.
            val deleteListener = DeleteCollectorModelListener { `object` ->
                if (collectorCarModels.isEmpty()) {
                    setSelected(null)
                    selectionCollectorCar = -1
                    collectorCarPicker!!.dismiss()
                } else {
                    // Sets first collector car as default if current default is deleted
                    val defaultId = AppPreferences.getSelectedCollectorCar()
                    // Only moves the default when the deleted car was the stored one. Deleting any
                    // other car keeps the current selection and updates its index.
                    if (defaultId == (`object` as CollectorCarModel).id) {
                        setSelected(collectorCarModels[0])
                        car = collectorCarModels[0]
                        selectionCollectorCar = 0
                    } else {
                        // The current car keeps its choice but its index is found again by id. If
                        // the list now holds [7] and car is 7, the index becomes 0; it is -1 when
                        // car is null or absent.
                        selectionCollectorCar = collectorCarModels.indexOfFirst { it.id == car?.id }
                    }
                }
            }

            //Opens picker with list of collector cars
            collectorCarPicker =
                CollectorPicker(context,  collectorCarModels as ArrayList<Any>, selectionListener, deleteListener, selectionCollectorCar)
            collectorCarPicker!!.show()
        }
    }

    private fun openCollectorPicker() {
        if (collectorModels.isEmpty()) {
            // Opens add collector bottomsheet
            val bottomSheet = AddCollectorBottomSheet(context, listener)
            bottomSheet.showPopWin(context as Activity)
        } else {
            // Same deletion rules as the car picker, applied to collectors and the collector
            // preference.
            val deleteListener = DeleteCollectorModelListener { `object` ->
                if (collectorModels.isEmpty()) {
                    setSelected(null)
                    selectionCollector = -1
                    collectorPicker!!.dismiss()
                } else {
                    // Sets first collector as default if current default is deleted
                    val defaultId = AppPreferences.getSelectedCollector()
                    if (defaultId == (`object` as CollectorModel).id) {
                        setSelected(collectorModels[0])
                        collector = collectorModels[0]
                        selectionCollector = 0
                    } else {
                        selectionCollector = collectorModels.indexOfFirst { it.id == collector?.id }
                    }
                }
            }

            // Opens the picker with list of collectors
            collectorPicker =
                CollectorPicker(context, collectorModels as ArrayList<Any>, selectionListener, deleteListener, selectionCollector)
            collectorPicker!!.show()
        }
    }


    /**
     * A car or collector already on the SessionManager order takes precedence over the stored
     * preference. The selection index is only recomputed when the getters run, which happens only
     * when that order value is null.
     */
    private fun populate() {
        when (viewType) {
            1 -> {
                val collectorCarModel =
                    if (SessionManager.getInstance().orderCar == null) selectedCollectorCar else SessionManager.getInstance().orderCar
                // setSelected stores the id and updates the texts, while the field assignment that
                // follows keeps car in step with what is shown.
                setSelected(collectorCarModel)
                car = collectorCarModel
            }
            2 -> {
                val orderCollector =
                    if (SessionManager.getInstance().orderCollector == null) selectedCollector else SessionManager.getInstance().orderCollector
                setSelected(orderCollector)
                collector = orderCollector
            }
        }
    }

    /**
     * For any other viewType both texts stay empty, but getData is still called and does nothing.
     */
    private fun populateView() {
        var title = ""
        var heading = ""
        when (viewType) {
            1 -> {
                title = context.resources.getString(R.string.eg_tv_car_details )
                heading =  context.resources.getString(R.string.eg_which_car)
            }
            2 -> {
                    title = context.resources.getString(R.string.eg_tv_collector_info)
                    heading =  context.resources.getString(R.string.eg_someone_else_collecting)
            }
        }
        findViewById<TextView>(R.id.tvHeading).text = heading
        findViewById<TextView>(R.id.tvTitle).text = title
        getData()
    }

    /**
     * Updates the texts, the change link and the stored id, but leaves collector and car unchanged
     * for non-null input, so callers set those fields themselves.
     */
    private fun setSelected(`object`: Any?) {

        if (`object` == null) {
            findViewById<TextView>(R.id.tvChange).visibility = View.GONE
            findViewById<TextView>(R.id.tvSelected).text =
                context.resources.getString(R.string.eg_enter_details)
            // Any viewType other than 1, including the unmatched -1 and 0, clears the collector
            // preference.
            if (viewType == 1) AppPreferences.setSelectedCollectorCar(-1) else AppPreferences.setSelectedCollector(-1)
            findViewById<TextView>(R.id.tvSelected).setFontBold(true)
            when (viewType) {
                1 -> car = null
                2 -> collector = null
            }
        } else if (`object` is CollectorModel) {
            findViewById<TextView>(R.id.tvChange).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSelected).setFontBold(false)
            findViewById<TextView>(R.id.tvSelected).text = `object`.spannedValue
            AppPreferences.setSelectedCollector(`object`.id)
        } else if (`object` is CollectorCarModel) {
            findViewById<TextView>(R.id.tvSelected).setFontBold(false)
            findViewById<TextView>(R.id.tvChange).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSelected).text = `object`.spannedValue
            AppPreferences.setSelectedCollectorCar(`object`.id)
        }
    }

     /**
      * Can be called again to reload: a success replaces the list contents and reruns populate,
      * while a failure only dismisses the service helper and leaves the lists and click handling
      * as they were.
      */
     fun getData() {
        when (viewType) {
            1 -> {
                RestClientManager.getInstance(context)!!
                    .getCollectorCars(object : MyCallback<CollectorCarsResponse>() {
                        override fun onFail(error: ElErrorModel) {
                            serviceHelper.dismiss()
                        }

                        override fun onSuccess(carsResponse: CollectorCarsResponse) {
                            // Registering the click handler only here keeps a picker from opening
                            // over an unfetched list.
                            findViewById<View>(R.id.layoutSelected).setOnClickListener(this@CollectorDetailsView)
                            // Clearing before adding the response keeps repeated fetches from
                            // duplicating entries.
                            collectorCarModels.clear()
                            collectorCarModels.addAll(carsResponse.collectorModels)
                            populate()
                        }
                    })
            }
            2 -> RestClientManager.getInstance(context)!!
                .getCollectors(object : MyCallback<CollectorsResponse>() {
                    override fun onFail(error: ElErrorModel) {
                        serviceHelper.dismiss()
                    }

                    override fun onSuccess(collectorsResponse: CollectorsResponse) {
                        findViewById<View>(R.id.layoutSelected).setOnClickListener(this@CollectorDetailsView)
                        collectorModels.clear()
                        collectorModels.addAll(collectorsResponse.collectorModels)
                        populate()
                    }
                })
        }
    }

}
