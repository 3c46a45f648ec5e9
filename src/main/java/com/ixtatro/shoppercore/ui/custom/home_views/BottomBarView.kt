/*
 * A custom bottom navigation bar that inflates seven tab items, passes their taps to a
 * BottomBarClickListener and keeps one tab marked as selected through isSelected. A tap reaches
 * onClick, which calls the listener only when the tapped tab is not the one currently held as
 * selected. onClick does not move the selection itself; only selectItem and clickItem do that.
 * configNavBarForHome and configNavBarForStore choose which tabs are shown.
 */
package com.ixtatro.shoppercore.ui.custom.home_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgLayoutBottomBarBinding
import com.ixtatro.shoppercore.interfaces.BottomBarClickListener
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.utils.DatabaseManager

class BottomBarView : ConstraintLayout, View.OnClickListener {

    /**
     * Starts as the category tab. onClick compares its id to suppress repeat taps, and selectItem
     * clears its selected state before replacing it.
     */
    lateinit var previouslySelectedItem: View
    private lateinit var binding: EgLayoutBottomBarBinding
    val serviceHelper = ServiceHelper.getInstance()

    var listener: BottomBarClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Inflates with attachToRoot true, so the tab views become children of this bar and
        // findViewById in clickItem and selectItem can find them.
        binding = EgLayoutBottomBarBinding.inflate(LayoutInflater.from(context),this,true)
        binding.llHome.setOnClickListener(this)
        binding.llProfile.setOnClickListener(this)
        binding.llRecipes.setOnClickListener(this)
        binding.llCategory.setOnClickListener(this)
        binding.llStore.setOnClickListener(this)
        binding.llSearch.setOnClickListener(this)
        // The cart tab gets this listener too, but onClick has no branch for its id, so its taps
        // call no listener method.
        binding.llNavCart.setOnClickListener(this)
        // Category is the starting selection, but isSelected is not set here, so no tab looks
        // selected until selectItem runs.
        previouslySelectedItem = binding.llCategory
    }

    fun clickItem(itemId: Int){
        // performClick runs onClick before selectItem updates previouslySelectedItem, so the
        // listener sees the old selection. For example, clickItem(R.id.llHome) while category is
        // selected calls onHomeClicked and then highlights home, while clicking the selected tab
        // only re-highlights it.
        findViewById<LinearLayout>(itemId).performClick()
        selectItem(itemId)
    }

    fun configNavBarForHome(){

        // Both branches end with the same tabs visible: home, profile, cart and store shown;
        // category, search and recipes gone.
        if (DatabaseManager.getSelectedRetailer() != null){
            configNavBarForStore()
        }else{
            binding.llHome.visibility = View.VISIBLE
            binding.llProfile.visibility = View.VISIBLE
            binding.llNavCart.visibility = View.VISIBLE
            binding.llCategory.visibility = View.GONE
            binding.llStore.visibility = View.VISIBLE
            binding.llSearch.visibility = View.GONE
            binding.llRecipes.visibility = View.GONE
        }
    }

    fun configNavBarForStore(){
        binding.llCategory.visibility = View.GONE
        binding.llStore.visibility = View.VISIBLE
        binding.llSearch.visibility = View.GONE
        binding.llNavCart.visibility = View.VISIBLE
        binding.llHome.visibility = View.VISIBLE
        binding.llProfile.visibility = View.VISIBLE
        binding.llRecipes.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        if (v != null){
            // Does nothing when no listener is set or when the tapped tab is already the selected
            // one.
            if (listener != null && previouslySelectedItem.id != v.id){
                when(v.id){
                    R.id.llHome -> listener!!.onHomeClicked()
                    R.id.llProfile -> listener!!.onProfileClicked()
                    R.id.llRecipes -> listener!!.onRecipesClicked()
                    R.id.llCategory -> listener!!.onCategoryClicked()
                    R.id.llStore -> listener!!.onStoreClicked()
                    R.id.llSearch -> listener!!.onSearchClicked()
                }
            }
        }
    }

    fun selectItem(itemId: Int){
        previouslySelectedItem.isSelected = false
        // itemId must identify a view inside this bar.
        previouslySelectedItem = findViewById(itemId)
        previouslySelectedItem.isSelected = true
    }
}
