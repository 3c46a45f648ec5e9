/*
 * A full-screen PopupWindow form for entering a collector car's plate, company, model and color,
 * either to create a new car or to edit an existing one. Construction inflates the layout and
 * loads vehicle attributes from SessionManager, fetching them with RestClientManager first when
 * none are cached, and then builds the model and color adapters. Confirm checks the plate and
 * sends an add or edit request. On success the popup slides out and the listener receives the
 * CollectorCarModel that was sent. Adapter positions index into the cached attribute lists, so the
 * adapters and the request must both read the same cached response.
 */
package com.ixtatro.shoppercore.dialogs

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.interfaces.CollectorListener
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.adapter.CarColorsAdapter
import com.ixtatro.shoppercore.ui.adapter.CarModelsAdapter
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.AddCollectorResponse
import com.ixtatro.shoppercore.webcalls.CollectorCarModel
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.VehicleAttributesResponse


/**
 * isAddingNewCar switches to the centered title with a back arrow, isShowCheckbox set to false
 * forces "remember" on and hides the checkbox, and a non-null collectorCarToEdit turns on the edit
 * flow.
 */
class AddCollectorCarBottomSheet(
    private val context: Context, private val listener: CollectorListener,
    private val isAddingNewCar: Boolean = false,
    private val isShowCheckbox: Boolean = true,
    private val collectorCarToEdit: CollectorCarModel? = null
) : PopupWindow(), View.OnClickListener {

    private var tvTitle: TextView? = null
    private var tvTitleCentre: TextView? = null
    private var ivCross: ImageView? = null
    private var etPlate: EditText? = null
    private var etCarModel: EditText? = null
    private var rvCarColors: RecyclerView? = null
    private var rvCarModels: RecyclerView? = null
    private var tvConfirm: TextView? = null
    private var llContainerPicker: View? = null
    private var ivBack: ImageView? = null
    private var saveCollectorCheckbox: CheckBox? = null

    /**
     * These stay null until setAttributes runs, and they stay null for good if the attribute fetch
     * fails.
     */
    private var carModelsAdapter: CarModelsAdapter? = null
    private var carColorsAdapter: CarColorsAdapter? = null

    /**
     * Shows a progress dialog before each request and hides it in every callback, whether it
     * succeeds or fails.
     */
    private val serviceHelper: ServiceHelper = ServiceHelper.getInstance()

    /**
     * Property initializers run before this block, so serviceHelper is already set when initView
     * uses it.
     */
    init {
        initView()
    }

    /**
     * Builds the request from the form. The model and color are looked up by each adapter's
     * selected position in the cached lists, so both adapters must exist, and their positions must
     * be valid for those lists.
     */
    private fun addCollector() {
        serviceHelper.showDialog(context)
        val plate = etPlate!!.text.toString()
        val carModel =
            SessionManager.getInstance().vehicleAttributesResponse.models.get(carModelsAdapter?.selectedPosition!!)
        val company = etCarModel!!.text.toString()
        val carColor =
            SessionManager.getInstance().vehicleAttributesResponse.colors.get(carColorsAdapter?.selectedPosition!!)

        val remember = saveCollectorCheckbox!!.isChecked

        // The id starts as 0. The add flow replaces it with the id the server returns, and the
        // edit flow replaces it with the edited car's id.
        val collectorRequest = CollectorCarModel(0, plate, carModel, company, carColor, remember)

        if (collectorCarToEdit == null)
            RestClientManager.getInstance(context)
                .addCollectorCar(collectorRequest, object : MyCallback<AddCollectorResponse>() {
                    override fun onSuccess(response: AddCollectorResponse) {
                        serviceHelper.dismiss()
                        dismissPopWin()
                        // The server id is set before the listener is called, so the caller
                        // receives a model that already carries its stored id.
                        collectorRequest.id = response.getCollectorId()
                        collectorRequest.isEditFlow = false
                        listener.onCollectorSelected(collectorRequest)
                        AppUtils.showCustomSnackBar(
                            context.getString(R.string.eg_msg_car_added),
                            R.drawable.eg_ic_car_snackbar
                        )
                    }

                    // On failure only the progress dialog is hidden. The sheet stays open with the
                    // entered values, so the user can confirm again.
                    override fun onFail(error: ElErrorModel) {
                        serviceHelper.dismiss()
                    }
                })
        else {
            // Editing keeps the existing id, so the request updates that car instead of creating a
            // new one.
            collectorRequest.id = collectorCarToEdit.id

            RestClientManager.getInstance(context)
                .editCollectorCar(collectorRequest, object : MyCallback<AddCollectorResponse>() {
                    override fun onSuccess(response: AddCollectorResponse) {
                        serviceHelper.dismiss()
                        dismissPopWin()
                        AppUtils.showCustomSnackBar(
                            context.getString(R.string.eg_msg_car_updated),
                            R.drawable.eg_ic_car_snackbar
                        )
                        // This flag lets the listener tell an updated car from one that was just
                        // added with the same callback.
                        collectorRequest.isEditFlow = true
                        listener.onCollectorSelected(collectorRequest)
                    }

                    override fun onFail(error: ElErrorModel) {
                        serviceHelper.dismiss()
                    }
                })
        }
    }

    private fun initView() {
        // Inflated with a null parent, so the size comes from the MATCH_PARENT width and height
        // set on the popup below.
        val view = LayoutInflater.from(context).inflate(R.layout.eg_layout_add_collector_car, null)
        val outSideView = view.findViewById<View>(R.id.viewOutSide)
        ivBack = view.findViewById(R.id.ivBack)
        tvTitleCentre = view.findViewById(R.id.tvTitleCentre)
        tvTitle = view.findViewById(R.id.tvTitle)
        ivCross = view.findViewById(R.id.ivCross)
        etPlate = view.findViewById(R.id.etPlate)
        etCarModel = view.findViewById(R.id.etCarModel)
        saveCollectorCheckbox = view.findViewById(R.id.saveCollectorCheckbox)
        // With the checkbox hidden, the car is always saved with remember set to true.
        if (!isShowCheckbox) {
            saveCollectorCheckbox!!.isChecked = true
            saveCollectorCheckbox!!.visibility = View.GONE
        }
        tvConfirm = view.findViewById(R.id.tvConfirm)
        llContainerPicker = view.findViewById(R.id.ll_container_picker)
        rvCarColors = view.findViewById(R.id.rvCarColors)
        rvCarModels = view.findViewById(R.id.rvCarModels)

        rvCarColors!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        rvCarModels!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Tapping the outside area or the cross only dismisses the sheet. Confirm submits only
        // after the plate passes validation.
        outSideView.setOnClickListener(this)
        ivCross!!.setOnClickListener(this)
        tvConfirm!!.setOnClickListener(this)
        if (collectorCarToEdit != null){
            tvConfirm!!.text = AppUtils.getStringValue(R.string.eg_edit_car)
            tvTitleCentre?.text = AppUtils.getStringValue(R.string.eg_edit_car)
        }

        isTouchable = true
        // Focusable is needed so the EditTexts can take keyboard input inside the popup.
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.FadeInPopWin
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        // Attributes are fetched once and cached in SessionManager, so later sheets build their
        // adapters at once without a request.
        if (SessionManager.getInstance().vehicleAttributesResponse == null) {
            serviceHelper.showDialog(context)

            RestClientManager.getInstance(context).getCarAttributes(object :
                MyCallback<VehicleAttributesResponse>() {
                override fun onSuccess(response: VehicleAttributesResponse) {
                    SessionManager.getInstance().vehicleAttributesResponse = (response)
                    setAttributes()
                    serviceHelper.dismiss()
                }

                override fun onFail(error: ElErrorModel) {
                    // If the fetch fails, no adapters are created and confirm stays disabled, so
                    // addCollector cannot run on empty selections.
                    makeConfirmDisabled()
                    serviceHelper.dismiss()
                }
            })
        } else {
            setAttributes()
        }

        // In the add-new-car flow the back arrow closes the sheet and tells the listener, so the
        // caller can return to its earlier screen.
        if (isAddingNewCar) {
            tvTitle!!.visibility = View.GONE
            tvTitleCentre!!.visibility = View.VISIBLE
            ivBack!!.visibility = View.VISIBLE
            ivBack!!.setOnClickListener {
                dismissPopWin()
                listener.onBackArrowClicked()
            }
        } else {
            tvTitle!!.visibility = View.VISIBLE
            tvTitleCentre!!.visibility = View.GONE
            ivBack!!.visibility = View.GONE
        }
    }

    /**
     * Only the plate is checked here. The model and color come from the adapters' current
     * selections, and the company field may be empty.
     */
    private fun isFormValidated(): Boolean {
        if (TextUtils.isEmpty(etPlate!!.text.toString())) {
            etPlate!!.error = AppUtils.getStringValue(R.string.eg_plate_number_required)
            return false
        }
        return true
    }

    /**
     * Turns off both enabled and clickable, so taps on confirm do nothing.
     */
    private fun makeConfirmDisabled() {
        tvConfirm?.isEnabled = false
        tvConfirm?.isClickable = false
    }

    /**
     * Copies the edited car into the form. Colors and models are matched by id, not by position,
     * so if a stored id is no longer in the cached lists, that adapter keeps its default
     * selection.
     */
    private fun populateViews() {
        if (collectorCarToEdit != null) {
            etCarModel!!.setText(collectorCarToEdit.company)
            etPlate!!.setText(collectorCarToEdit.plate)

            //pre select the color
            SessionManager.getInstance().vehicleAttributesResponse.colors.forEachIndexed { index, element ->
                if (element.id == collectorCarToEdit.color.id) {
                    carColorsAdapter!!.selectedPosition = index
                    carColorsAdapter!!.notifyDataSetChanged()
                }
            }

            //pre select the model
            SessionManager.getInstance().vehicleAttributesResponse.models.forEachIndexed { index, element ->
                if (element.id == collectorCarToEdit.model.id) {
                    carModelsAdapter!!.selectedPosition = index
                    carModelsAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds new adapters over the cached lists and leaves confirm disabled until the plate text
     * changes.
     */
    private fun setAttributes() {
        carModelsAdapter = CarModelsAdapter(
            context,
            SessionManager.getInstance().vehicleAttributesResponse.models
        )
        carColorsAdapter = CarColorsAdapter(
            SessionManager.getInstance().vehicleAttributesResponse.colors
        )
        rvCarModels!!.adapter = carModelsAdapter
        rvCarColors!!.adapter = carColorsAdapter
        makeConfirmDisabled()

        // Confirm is enabled whenever the plate is non-empty and disabled when it is cleared. For
        // example, typing "A" enables it, and deleting that character disables it again.
        etPlate!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(plate: Editable?) {
                tvConfirm?.isEnabled = (plate != null && plate.isNotEmpty())
                tvConfirm?.isClickable = tvConfirm != null && tvConfirm!!.isEnabled
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        // populateViews runs after the watcher is attached, so setting the stored plate text also
        // fires the watcher and enables confirm in the edit flow.
        if (collectorCarToEdit != null)
            populateViews()
    }

    /**
     * Slides the picker container down by 100% of its own height over 200 ms. The popup is
     * dismissed only when the animation ends, so the slide stays visible.
     */
    fun dismissPopWin() {
        val alaIn: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        alaIn.duration = 200
        alaIn.interpolator = AccelerateInterpolator()

        alaIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })

        // The animation moves only the container, not the whole popup, so the outside view stays
        // in place until dismiss.
        llContainerPicker!!.startAnimation(alaIn)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewOutSide, R.id.ivCross -> dismissPopWin()
            R.id.tvConfirm -> {
                if(isFormValidated()) addCollector()
            }
        }
    }

    /**
     * Anchors the popup to the bottom of the activity's decor view, then slides the container up
     * from one full height below its final position to its resting place. With a null activity,
     * only dismissPopWin runs.
     */
    fun showPopWin(mActivity: Activity?) {
        dismissPopWin()
        if (mActivity != null) {
            val alaIn: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            )
            // showAtLocation needs the window's decor view as the anchor, so the activity must
            // already be attached when this is called.
            showAtLocation(mActivity.window.decorView, Gravity.BOTTOM, 0, 0)
            alaIn.duration = 200
            alaIn.interpolator = AccelerateDecelerateInterpolator()
            llContainerPicker!!.startAnimation(alaIn)
        }
    }
}
