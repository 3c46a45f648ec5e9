/*
 * Shows promo code terms, passed in the TERMS_CONDITION_LIST intent extra, in a vertical
 * RecyclerView under a toolbar with a back icon. onCreate sets the binding as content, creates the
 * data binding component and reads the extra, in that order, before initUI, which uses all three.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.ActivityPromoCodeTermsConditionBinding
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.offercheckout.adapters.TermsAndConditionsAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromoCodeTermsConditionActivity : Hilt_PromoCodeTermsConditionActivity() {

    lateinit var binding: ActivityPromoCodeTermsConditionBinding
    private lateinit var dataBindingComponent: DataBindingComponent
    private var rules: List<String>? = null
    private lateinit var termsAdapter: TermsAndConditionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoCodeTermsConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBindingComponent = MyDataBindingComponent(this)
        rules = intent.getStringArrayListExtra("TERMS_CONDITION_LIST")
        initUI()
    }
    /**
     * The home button closes the screen, yet the item is still passed to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initUI(){
        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_icon_back)
        binding.appBarLayout.toolbarTitle.setText(R.string.termsAndConditions)
        // The adapter is created and attached only when the extra was present. Otherwise
        // termsAdapter stays uninitialized and the recycler has no adapter, while the layout
        // manager is set either way.
        rules?.let {
            termsAdapter = TermsAndConditionsAdapter(dataBindingComponent, false)
            termsAdapter.submitList(rules)
            binding.rulesRecycler.adapter = termsAdapter
        }
        binding.rulesRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    companion object
}
