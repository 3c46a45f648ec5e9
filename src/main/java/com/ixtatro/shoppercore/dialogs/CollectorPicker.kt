/*
 * Shows a bottom sheet that lists collectors or cars and reports the chosen one to a
 * CollectorSelectionListener. The type of the first list item decides the title and which add
 * sheet opens. An item picked in the list is held until Confirm is tapped. An item created in an
 * add sheet is appended to the shared list and reported at once, with its new index.
 */
package com.ixtatro.shoppercore.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import atownsend.swipeopenhelper.SwipeOpenItemTouchHelper
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.interfaces.CollectorListener
import com.ixtatro.shoppercore.interfaces.CollectorSelectionListener
import com.ixtatro.shoppercore.interfaces.DeleteCollectorModelListener
import com.ixtatro.shoppercore.ui.adapter.CollectorsAdapter
import com.ixtatro.shoppercore.webcalls.CollectorModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The same collectors list is handed to the adapter, so items appended here appear as rows after
 * notifyDataSetChanged.
 */
class CollectorPicker(
  private val mContext: Context,
  private val collectors: ArrayList<Any>,
  private val listener: CollectorSelectionListener,
  private val deleteCollectorModelListener: DeleteCollectorModelListener,
  private val selectedPosition: Int
) :
  BottomSheetDialog(mContext, -1), View.OnClickListener {

  private var ivCross: ImageView? = null
  private var tvConfirm: TextView? = null
  private var llContainerPicker: View? = null
  /**
   * Holds the item last picked or created; Confirm reports it, and reports nothing while it is
   * still null.
   */
  private var collector: Any? = null
  private var adapter: CollectorsAdapter? = null
  private var tvTitle: TextView? = null
  private lateinit var rvCollectors: RecyclerView
  private var swipeItemTouchHelper: SwipeOpenItemTouchHelper? = null

  init {
    initView()
  }

  private fun initView() {
    val dialogLayoutView: View = LayoutInflater.from(context).inflate(R.layout.eg_layout_collector_picker, null)
    ivCross = dialogLayoutView.findViewById<View>(R.id.ivCross) as ImageView?
    tvConfirm = dialogLayoutView.findViewById<View>(R.id.tvConfirm) as TextView?
    tvTitle = dialogLayoutView.findViewById<View>(R.id.tvTitle) as TextView?
    llContainerPicker = dialogLayoutView.findViewById(R.id.ll_container_picker)
    rvCollectors = dialogLayoutView.findViewById<View>(R.id.rvCollectors) as RecyclerView
    rvCollectors.setLayoutManager(LinearLayoutManager(context))
    if (collectors.isNotEmpty()) {
      if (collectors[0] is CollectorModel) {
        tvTitle!!.text = context.getString(R.string.eg_tv_collector_info)
      } else {
        tvTitle!!.text = context.getString(R.string.eg_tv_car_details)
      }
    }

    adapter = CollectorsAdapter(collectors, object : CollectorListener {
      override fun onBackArrowClicked() {
      }

      override fun onCollectorSelected(collectorModel: Any?) {

        // A null item is the adapter's request to add a new entry. The add sheet gets
        // addNewListener so its result comes back here, and this sheet is dismissed while the add
        // sheet is open.
        if (collectorModel == null) {
          if (collectors[0] is CollectorModel) {
            val bottomSheet = AddCollectorBottomSheet(context, addNewListener, true)
            bottomSheet.showPopWin(SessionManager.getInstance()
              .currentActivity)
          } else {
            val bottomSheet = AddCollectorCarBottomSheet(context, addNewListener, true)
            bottomSheet.showPopWin(SessionManager.getInstance()
              .currentActivity)
          }
          dismiss()
        } else {
          tvConfirm!!.isEnabled = true
          tvConfirm!!.isClickable = true
          collector = collectorModel
        }
      }
    }, deleteCollectorModelListener)

    swipeItemTouchHelper = SwipeOpenItemTouchHelper(SwipeOpenItemTouchHelper.SimpleCallback(ItemTouchHelper.START))
    rvCollectors.setAdapter(adapter)
    swipeItemTouchHelper!!.attachToRecyclerView(rvCollectors)
    swipeItemTouchHelper!!.setCloseOnAction(true)
    ivCross!!.setOnClickListener(this)
    tvConfirm!!.setOnClickListener(this)

    // A selectedPosition of -1 means nothing is preselected, so Confirm stays disabled until the
    // adapter reports an item.
    if (selectedPosition == -1) {
      tvConfirm!!.isEnabled = false
      tvConfirm!!.isClickable = false
    }

    setContentView(dialogLayoutView)
  }
  /**
   * Declared after the init block, so this is still null while initView runs; it is only read
   * later, when an adapter callback fires, and by then it is set.
   */
  val addNewListener: CollectorListener = object : CollectorListener {
    override fun onBackArrowClicked() {
      // Going back from the add sheet reopens this picker, which was dismissed before the add
      // sheet opened.
      show()
    }

    override fun onCollectorSelected(collectorModel: Any?) {
      collector = collectorModel
      // The new item becomes the last row, so its index is collectors.size - 1 after the add; for
      // example, two existing rows give index 2.
      collectors.add(collectorModel!!)
      adapter!!.notifyDataSetChanged()
      tvConfirm!!.isEnabled = true
      tvConfirm!!.isClickable = true
      listener.onCollectorSelected(collectorModel, collectors.size - 1)
    }
  }
  override fun onClick(v: View) {
    when (v.id) {
      R.id.viewOutSide -> dismiss()

      // Confirm reports position -1, unlike the add path, which passes the real index; the sheet
      // closes even when no item is held.
      R.id.tvConfirm -> {
        collector?.let {
          listener.onCollectorSelected(it, -1)
        }
        dismiss()
      }

      R.id.ivCross -> dismiss()
    }
  }

}
