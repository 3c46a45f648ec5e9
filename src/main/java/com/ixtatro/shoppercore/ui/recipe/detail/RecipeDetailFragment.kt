/*
 * Shows one recipe's detail screen. It takes a recipe id from its arguments, fetches the recipe,
 * then binds the images, ingredients and steps and wires the buttons for adding to the basket,
 * saving, sharing and opening the cart. Each ingredient add is checked against the recipe's
 * retailer rules. If the selected retailer fails them, showOtherStores offers matching stores and
 * sends the choice back through onRecipeRetailerSelection. ingredientAdapter and mRecipe are set
 * only after a successful fetch, so every handler that uses them depends on loadData having run
 * first.
 */
package com.ixtatro.shoppercore.ui.recipe.detail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.config.PeltedorConfig
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.HomeRightIcons
import com.ixtatro.shoppercore.bus.event.OnCartUpdate
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgFragmentRecipeDetailBinding
import com.ixtatro.shoppercore.databinding.EgRecipeImageLayoutBinding
import com.ixtatro.shoppercore.dialogs.SearchStorePicker
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.FragmentBehavior
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.recipe.RecipeDetailResponse
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.detail.Ingredient
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.activity.contract.AppLoginContract
import com.ixtatro.shoppercore.ui.adapter.IngredientAdapter
import com.ixtatro.shoppercore.ui.adapter.StepAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.fragment.CartFragment
import com.ixtatro.shoppercore.ui.recipe.chef.ChefRecipeFragment
import com.ixtatro.shoppercore.ui.recipe.view.RecipeRecyclerView
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.LogUtil
import com.ixtatro.shoppercore.utils.snackbar.showSnackBarShort
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.android.material.appbar.AppBarLayout

open class RecipeDetailFragment : BindingFragment<EgFragmentRecipeDetailBinding>() {

    /**
     * Filled from the fetch response and null until then, so click handlers either guard it with
     * let or run only after loadData.
     */
    var mRecipe: RecipeDetail? = null
    /**
     * Comes from the arguments when built with instance(RecipeInfo), and is replaced by the
     * fetched recipe's model on success. The save button and the save login contract pass it to
     * the view model.
     */
    private var recipeInfo: RecipeInfo? = null
    /**
     * Stays -1 until onViewCreated reads it from recipeInfo or the "recipeId" argument. It is sent
     * to the fetch and to both login contracts.
     */
    private var recipeId: Int = -1

    /**
     * Created lazily by the fragment viewModels delegate, using recipeDetailViewModelFactory to
     * build it.
     */
    private val viewModel: RecipeDetailViewModel by viewModels { recipeDetailViewModelFactory }
    /**
     * Launchers must be registered before the fragment is created, so this is done at
     * construction. After the login flow, the save is toggled with the contract's result only if
     * the user is now logged in.
     */
    private val saveRecipeContract =
        registerForActivityResult(AppLoginContract()) {
            if (AppPreferences.isLogin()) {
                viewModel.toggleRecipeSave(it)
            }
        }

    /**
     * Same login gate for the cart. A cancelled login leaves the user on this screen, but items
     * already moved to the basket stay there.
     */
    private val goToCartContract = registerForActivityResult(AppLoginContract()) {
        if (AppPreferences.isLogin()) {
            (activity as Home).iReplaceFragment(CartFragment.getInstance())
        }
    }

    /**
     * Assigned in loadData. Reading it before the fetch succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ingredientAdapter: IngredientAdapter

    override fun getFragmentLayout(): Int = R.layout.eg_fragment_recipe_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turned off here; loadData reports the screen itself under a name built from the fetched
        // chef and recipe names.
        isTrackingEnable = false
        // Registered in onCreate and unregistered in onDestroy, so the subscription spans view
        // recreation and stays balanced.
        BusProvider.getInstance().eventBus.register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Makes the chosen retailer current, then adds either one ingredient or all of them. With an
     * ingredient, only that item is marked. Without one, every item is marked, a basket from
     * another retailer is cleared, and an add-recipe event is logged. In both cases the basket
     * button is enabled and the label shows the adapter's selected count.
     */
    open fun onRecipeRetailerSelection(retailer: Retailer, ingredient: Ingredient? = null) {
        // Skips late callbacks, for example a store picker or saved-retailer reply that arrives
        // after the user has left the screen.
        if (!isVisible) return
        DatabaseManager.resetRetailerId(retailer.id)
        ingredient?.let {
            ingredientAdapter.updateItem(it, true)
        } ?: run {
            ingredientAdapter.addAllItems()
            // Only the first basket entry is compared, on the rule that all entries share one
            // retailer. The comparison uses the id just set by resetRetailerId.
            val storedBasketList = BasketManager.getAllBasket()
            if (storedBasketList.isNotEmpty()
                && storedBasketList[0].retailerId != DatabaseManager.getSelectedRetailerId()
            ) {
                BasketManager.clearItems()
            }
            mRecipe?.let {
                EventLoggerFactory.addRecipe(it)
            }
        }
        binding.btnOpenBasketContainer.isEnabled = true
        binding.tvTotalItems.text =
            getString(R.string.eg_number_of_items, ingredientAdapter.getSelectedIngredientList().size)
        binding.btnOpenBasketContainer.setBackgroundResource(R.drawable.eg_background_slot_selected)
    }

    /**
     * Builds the list of service retailers that can sell the recipe, using three tiers. Direct
     * retailer ids are tried first, then retailer groups, then store types. A later tier runs only
     * if the earlier ones found nothing. For example, if the recipe lists retailer id 5 and no
     * service retailer has it, group 2 is tried; if two retailers match that group, both are
     * returned and store types are never read.
     */
    private fun getStoresFromRecipe(recipe: RecipeDetail): ArrayList<Retailer> {
        val result = ArrayList<Retailer>()
        for (ids in recipe.getRetailerIds()) {
            val retailerId = ids.toInt()
            for (retailer in SessionManager.getInstance().serviceRetailers) {
                if (retailerId == retailer.idInt) {
                    result.add(retailer)
                }
            }
        }
        if (result.isEmpty()) {
            for (ids in recipe.getRetailerGroups()) {
                val retailerGroupId = ids.toInt()
                for (retailer in SessionManager.getInstance().serviceRetailers) {
                    if (retailerGroupId == retailer.retailerGroupId) {
                        result.add(retailer)
                    }
                }
            }
        }
        if (result.isEmpty()) {
            for (ids in recipe.getStoreTypes()) {
                val storeTypeId = ids.toInt()
                for (retailer in SessionManager.getInstance().serviceRetailers) {
                    // A retailer can match several of the recipe's store types, so only this tier
                    // checks contains before adding.
                    for (retailerTypeId in retailer.retailerTypes) {
                        // Null entries in retailerTypes are skipped, not converted.
                        if (retailerTypeId != null
                            && storeTypeId == retailerTypeId.toInt()
                            && !result.contains(retailer)
                        ) {
                            result.add(retailer)
                        }
                    }
                }
            }
        }
        // Exclusions are collected first and removed afterwards, so the list is not changed while
        // it is being iterated. They apply to whichever tier filled it.
        val excludedRetailers = arrayListOf<Retailer>()
        for (r in result) {
            if (recipe.getExcludedRetailerIds().contains(r.idInt)) {
                excludedRetailers.add(r)
            }
        }

        result.removeAll(excludedRetailers.toSet())
        return result
    }

    /**
     * Binds a fetched recipe: it logs the screen, shows the layout, builds both adapters, records
     * the last recipe name, fills the image pager, wires the buttons and starts observing save
     * toggles. It runs once per successful fetch.
     */
    private fun loadData(recipe: RecipeDetail) {
        EventLoggerFactory.setCurrentScreen(
            this,
            true,
            "RecipeDetails_" + recipe.getChef()?.name + "_" + recipe.getName()
        )
        binding.parentLayout.visibility = View.VISIBLE
        binding.setRecipeDetails(recipe)
        // The listener decides whether a toggled ingredient may go into the basket. It returns
        // false when the add is sent to the store picker and true once the basket has been
        // updated.
        ingredientAdapter =
            IngredientAdapter(recipe.getIngredients(), object : IngredientAdapter.ItemAddedListener {
                override fun onItemStatusChanged(
                    ingredient: Ingredient,
                    isAdded: Boolean,
                    totalItemAdded: Int
                ): Boolean {
                    // A retailer is eligible if its id is in the recipe's retailer ids. Failing
                    // that, it is eligible if any of its types overlaps the recipe's store types
                    // or its group is in the recipe's groups. Example: selected id 7 with types
                    // [3], recipe ids [4] and store types [3] means it is eligible through its
                    // type.
                    if (isAdded) {
                        val retailerId = DatabaseManager.getSelectedRetailerId()
                        val isExcluded = recipe.getExcludedRetailerIds().contains(retailerId)
                        var isIncluded =
                            recipe.getRetailerIds().contains(retailerId)
                        if (DatabaseManager.getSelectedRetailer() != null && !isIncluded) {
                            val isIncludedType =
                                DatabaseManager.getSelectedRetailer().retailerTypes.intersect(
                                    recipe.getStoreTypes().toSet()
                                ).isNotEmpty()
                            val isIncludedGroup =
                                recipe.getRetailerGroups().contains(DatabaseManager.getSelectedRetailer().retailerGroupId)
                            isIncluded = isIncludedType || isIncludedGroup
                        }
                        // An id of 0 means no retailer is selected, so it always goes to the
                        // picker. The ingredient is passed along so the picked store adds only
                        // this item.
                        if (retailerId == 0 || isExcluded || !isIncluded) {
                            showOtherStores(recipe, ingredient)
                            return false
                        }
                        val storedBasketList = BasketManager.getAllBasket()
                        // Switching retailers empties the basket before this ingredient goes in,
                        // so items from two retailers are never mixed.
                        if (storedBasketList.isNotEmpty() && storedBasketList[0].retailerId != retailerId) {
                            BasketManager.clearItems()
                        }
                        BasketManager.addIngredient(ingredient, mRecipe)
                        view?.showSnackBarShort(
                            R.string.eg_item_added_to_cart,
                            R.drawable.eg_ic_cart_added_ingredient
                        )
                    } else {
                        BasketManager.removeIngredient(ingredient)
                    }
                    binding.btnOpenBasketContainer.isEnabled = true
                    binding.btnOpenBasketContainer.setBackgroundResource(
                        if (totalItemAdded > 0)
                            R.drawable.eg_background_slot_selected
                        else
                            R.drawable.eg_background_slot_button_disabled
                    )

                    // The final state follows the count. For example, totalItemAdded 0 disables
                    // the button and shows the disabled background.
                    binding.btnOpenBasketContainer.isEnabled = totalItemAdded > 0

                    binding.tvTotalItems.text =
                        getString(R.string.eg_number_of_items, totalItemAdded)

                    return true
                }
            })
        val stepAdapter = StepAdapter(recipe.getCookingSteps())
        binding.setRecipeIngredientsAdapter(ingredientAdapter)
        binding.setRecipeStepsAdapter(stepAdapter)

        updateCurrentScreen("Recipe Detail Screen")

        SessionManager.getInstance().setLastRecipe(recipe.getName())

        loadPager(recipe)

        // Runs the same eligibility check as a single add. It passes no ingredient, so a store
        // chosen in the picker adds every ingredient.
        binding.btnAddAll.setOnClickListener {
            mRecipe?.let {
                val retailerId = DatabaseManager.getSelectedRetailerId()
                val isExcluded = recipe.getExcludedRetailerIds().contains(retailerId)
                var isIncluded = recipe.getRetailerIds().contains(retailerId)

                if (DatabaseManager.getSelectedRetailer() != null && !isIncluded) {

                    val isIncludedType =
                        DatabaseManager.getSelectedRetailer().retailerTypes.intersect(
                            recipe.getStoreTypes().toSet()
                        ).isNotEmpty()
                    val isIncludedGroup =
                        recipe.getRetailerGroups().contains(DatabaseManager.getSelectedRetailer().retailerGroupId)
                    isIncluded = isIncludedType || isIncludedGroup
                }

                if (retailerId == 0 || isExcluded || !isIncluded) {
                    showOtherStores(recipe)
                } else {
                    val selectedRetailer = DatabaseManager.getSelectedRetailer()
                    // onRecipeRetailerSelection re-selects this retailer and, with no ingredient
                    // given, marks all items.
                    onRecipeRetailerSelection(selectedRetailer)
                }
            }
        }
        // Logged-in users toggle the save at once. Otherwise login is launched with recipeId, and
        // the contract callback does the toggle.
        binding.btnSave.setOnClickListener {
            if (AppPreferences.isLogin()) {
                viewModel.toggleRecipeSave(recipeInfo!!)
            } else {
                saveRecipeContract.launch(recipeId)
            }
        }
        // Does nothing when no ingredient is selected. moveToBasket runs before the login check,
        // so the items are already in the basket when the login screen opens.
        binding.btnOpenBasketContainer.setOnClickListener {
            if (!ingredientAdapter.getSelectedIngredientList().isNullOrEmpty()) {
                moveToBasket()
                if (AppPreferences.isLogin()) {
                    (activity as Home).iReplaceFragment(CartFragment.getInstance())
                } else {
                    goToCartContract.launch(recipeId)
                }
            }
        }
        binding.btnShare.setOnClickListener {
            shareTextUrl()
        }
        // The first icon comes from the fetched recipe; later ones come from toggle results. The
        // observer is tied to viewLifecycleOwner, so it ends with the view.
        setSaveButtonDrawable(recipe.isSaved())
        viewModel.toggleRecipeLiveData.observe(viewLifecycleOwner) {
            RecipeRecyclerView.showSnackBar(binding.root, it.isSaved!!)
            setSaveButtonDrawable(it.isSaved!!)
        }
    }

    /**
     * The adapter must be set before the indicator is attached, so the indicator can read the page
     * count.
     */
    private fun loadPager(recipe: RecipeDetail) {
        binding.viewPager.apply {
            adapter = ImageAdapter(recipe)
            binding.pageIndicatorView.setViewPager(this)
        }
    }

    /**
     * Shows a progress dialog and fetches the recipe by recipeId; both outcomes dismiss the
     * dialog. Success stores the recipe, derives recipeInfo and calls loadData. Failure pops this
     * screen and shows a toast.
     */
    private fun loadRecipe() {
        serviceHelper.showDialog(requireActivity())
        RestClientManager.getInstance(requireContext()).getRecipeDetail(
            recipeId, object :
            MyCallback<RecipeDetailResponse>() {
                public override fun onSuccess(response: RecipeDetailResponse) {
                    serviceHelper.dismiss()
                    val recipe = response.data
                    mRecipe = response.data
                    // This overwrites any recipeInfo from the arguments, so save and chef actions
                    // use the fetched data.
                    recipeInfo = mRecipe!!.getRecipeInfoModel()
                    loadData(recipe)
                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                    // The screen is popped first. The toast is shown only while an activity is
                    // still attached.
                    parentFragmentManager.popBackStack()
                    activity?.let {
                        Toast.makeText(
                            activity,
                            getString(R.string.eg_recipe_unavailable),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Moves every selected ingredient into the basket. It tracks the add, stores the recipe for
     * the basket in preferences, shows a confirmation, and posts OnCartUpdate(false) so bus
     * subscribers can refresh. It depends on mRecipe being loaded.
     */
    private fun moveToBasket() {
        ShopperCoreData.getInstance().trackRecipeAddToCart(mRecipe!!.getName())
        val selectedIngredientList =
            (binding.recyclerViewIngredients.adapter as IngredientAdapter).getSelectedIngredientList()
        ShopperCoreData.getInstance()
            .trackRecipeIngredientAddToCart(selectedIngredientList)
        AppPreferences.setRecipeForBasket(mRecipe!!)
        for (ingredient in selectedIngredientList) {
            BasketManager.addIngredient(ingredient, mRecipe)
        }
        LogUtil.longDebug(
            "Recipe",
            "Count" + BasketManager.getCount()
        )
        view?.showSnackBarShort(
            R.string.eg_item_added_to_cart,
            R.drawable.eg_ic_cart_added_ingredient
        )

        BusProvider.getInstance().eventBus.post(OnCartUpdate(false))
    }

    /**
     * Only the start drawable changes; passing 0 for the other sides leaves them empty.
     */
    private fun setSaveButtonDrawable(isSaved: Boolean) {
        binding.btnSave.setCompoundDrawablesWithIntrinsicBounds(
            if (isSaved) R.drawable.eg_ic_save_recipe_filled_badge else R.drawable.eg_ic_save_recipe_empty_badge,
            0,
            0,
            0
        )
    }

    /**
     * Casts the host to AppCompatActivity so the binding's toolbar becomes the action bar. Back
     * pops this fragment off the parent back stack.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
        })
        binding.ivBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Opens a store picker limited to getStoresFromRecipe, or shows a snackbar when no store sells
     * the recipe. A chosen store that is not saved, in non-delivery mode, is first checked for
     * click and collect and saved. Only a non-empty saved list moves on to
     * onRecipeRetailerSelection. Any other choice moves on to it directly.
     */
    public fun showOtherStores(recipe: RecipeDetail, ingredient: Ingredient? = null) {
        val recipeStores = getStoresFromRecipe(recipe)
        if (recipeStores.isNotEmpty()) {
            SearchStorePicker(
                activity,
                recipe.getName(),
                recipeStores,
                { adapter, items ->
                    val retailer = items as Retailer
                    // The context check keeps requireContext below from throwing if the fragment
                    // has detached while the picker was open.
                    if (!DatabaseManager.isStoreSaved(retailer.idInt)
                        && !AppPreferences.isDelivery()
                        && context != null
                    ) {

                        serviceHelper.showDialog(requireContext())
                        DeliveryServiceHelper.checkForCnC(
                            requireContext(),
                            retailer.idInt,
                            0,
                            object :
                                DeliveryServiceHelper.OnResponse {
                                // On failure the dialog is closed and no retailer is selected.
                                override fun onFailure() {
                                    serviceHelper.dismiss()
                                }

                                override fun onRetailerFound(
                                    retailers: ArrayList<Retailer>,
                                    updateDB: Boolean
                                ) {
                                    retailers.let {
                                        DatabaseManager.saveRetailers(retailers, updateDB) {
                                            serviceHelper.dismiss()
                                            // The selection goes ahead only if saveRetailers
                                            // reported at least one retailer, and it carries the
                                            // same optional ingredient on.
                                            if (it.isNotEmpty()) {
                                                this@RecipeDetailFragment
                                                    .onRecipeRetailerSelection(
                                                        retailer,
                                                        ingredient
                                                    )
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    } else {
                        this@RecipeDetailFragment.onRecipeRetailerSelection(retailer, ingredient)
                    }
                },
                true
            ).showPopWin(activity)
        } else {
            activity?.let {
                it.showSnackBarShort(
                    R.string.eg_no_store_selling_recipe
                )
            }
        }
    }

    /**
     * Posts events on every resume, including returns from the back stack, that hide the right
     * icons, the nav icons and the header while this screen shows.
     */
    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().eventBus.post(HomeRightIcons(View.GONE, View.GONE, 0))
        BusProvider.getInstance().eventBus.post(HomeNavIcons(View.GONE))

        val header = Header.Builder().visibility(false).build()
        BusProvider.getInstance().eventBus.post(header)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A RecipeInfo argument wins. Without it, getInt reads "recipeId" and returns 0 if that
        // key is missing.
        recipeInfo = requireArguments().getSerializable("recipeInfo") as RecipeInfo?
        recipeId = if (recipeInfo == null) requireArguments().getInt("recipeId") else recipeInfo!!.id
        setupToolbar()
        loadRecipe()

        // Chef lookup is scoped to the ids of the current service retailers. A returned chef is
        // tracked, and the chef screen opens with the same ids and this screen's isFromHome flag.
        binding.ivChef.setOnClickListener {
            recipeInfo?.let { recipeInfo ->
                recipeInfo.chef?.let {
                    val serviceRetailers = SessionManager.getInstance().serviceRetailers
                    val ids = ArrayList(serviceRetailers.map { r -> r.idInt })
                    viewModel.getChefs(ids, it.id) { chef ->
                        chef?.let {
                            ShopperCoreData.getInstance().trackChefView(chef.name)

                            (activity as? FragmentBehavior)!!.iReplaceFragment(
                                ChefRecipeFragment.instance(
                                    ids,
                                    it,
                                    "",
                                    isFromHome()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until a recipe is loaded. Otherwise it builds a plain-text share of the name,
     * chef name and deep link, shows the system chooser, then logs the share twice.
     */
    open fun shareTextUrl() {
        mRecipe?.let {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(
                Intent.EXTRA_SUBJECT,
                "Recipe from FreshBasket"
            )

            // Add data to the intent, the receiving app will decide
            // what to do with it.
            val shareBody = it.getName() + " by " + it.getChef()?.name + " - on FreshBasket " + it.getDeepLink()
            share.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(share, "Share Recipe link!"))
            ShopperCoreData.getInstance().trackRecipeShare(it.getName())
            EventLoggerFactory.shareRecipe(it)
        }
    }

    /**
     * One page per recipe image. Only page 0 gets a Peltedor view configured with the recipe's
     * peltedor slug as its label. Other pages get an empty init and a hidden overlay.
     */
    inner class ImageAdapter(private val recipe: RecipeDetail) : PagerAdapter() {
        /**
         * Holds the first story group from the load callback. It stays null until that callback
         * arrives or when the list is empty, and while null the play button does nothing. Only
         * page 0 starts a load.
         */
        var storyGroup: StoryGroup? = null
        /**
         * Removes the page root that instantiateItem returned as the page key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * One page per image URL, so a recipe with no images shows an empty pager.
         */
        override fun getCount(): Int {
            return recipe.getImagesList().size
        }

        /**
         * Inflates a page, loads its image, wires play and sets up the story view. It then adds
         * the root to the container and returns that root as the key checked by isViewFromObject.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = EgRecipeImageLayoutBinding.inflate(
                LayoutInflater.from(context),
                container,
                false
            )
            ImageLoader.getInstance().load(recipe.getImagesList()[position], binding.imageView)

            binding.playButton.setOnClickListener {
                storyGroup?.let {
                    it.uniqueId?.let {
                        binding.peltedorView.openStory(it)
                    }
                }
            }

            binding.peltedorView.apply {
                // Labels the init with the recipe's slug, using an empty label when no slug
                // exists. It also registers the listener that fills storyGroup and toggles the
                // overlay.
                fun buildPeltedorInit(tokenStr: String?): PeltedorInit {
                    val peltedorTokens = HashSet(listOf(mRecipe?.getPeltedorSlug() ?: ""))
                    setPeltedorListener(object : PeltedorListener {

                        // A failed load hides the overlay, so no play control is shown.
                        override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
                            Log.e("Peltedor", errorMessage)
                            binding.overLay.visibility = View.GONE
                        }

                        override fun peltedorLoaded(
                            peltedorView: PeltedorView,
                            storyGroupList: List<StoryGroup>,
                            dataSource: PeltedorDataSource
                        ) {
                            super.peltedorLoaded(peltedorView, storyGroupList, dataSource)
                            Log.e("Peltedor", storyGroupList.size.toString())
                            // The overlay shows only when at least one group came back. Only the
                            // first group is kept for play.
                            storyGroup = storyGroupList.firstOrNull()
                            binding.overLay.visibility =
                                if (storyGroupList.isEmpty()) View.GONE else View.VISIBLE
                        }
                    })

                    return PeltedorInit(
                        AppPreferences.getConfigurations().peltedorInstance,
                        PeltedorConfig.Builder().apply { setLabels(peltedorTokens) }.build(),
                    )
                }
                // Only the first image page is set up to load stories. Every other page hides its
                // overlay.
                if (position == 0) {
                    setPeltedorInit(buildPeltedorInit(mRecipe?.getPeltedorSlug()))
                } else {
                    binding.overLay.visibility = View.GONE
                    this.setPeltedorInit(PeltedorInit(""))
                }
            }
            container.addView(binding.root)
            return binding.root
        }

        /**
         * Pages are keyed by their root view, so this is a plain equality check.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }

    companion object {
        /**
         * Logs the recipe click to both event trackers, then packs the RecipeInfo. No IS_FROM_HOME
         * flag is set, so isFromHome reports false.
         */
        fun instance(recipeInfo: RecipeInfo): RecipeDetailFragment {
            EventTracker.getInstance().recipeClicked(recipeInfo)
            RevampEventFactory.getInstance().recipeClick(recipeInfo)
            val args = Bundle()
            args.putSerializable("recipeInfo", recipeInfo)
            val fragment = RecipeDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the fragment from an id alone. The recipe data comes from the fetch, and the home
         * flag defaults to true.
         */
        fun instance(recipeId: Int, isFromHome: Boolean = true): RecipeDetailFragment {
            val args = Bundle()
            args.putInt("recipeId", recipeId)
            args.putBoolean("IS_FROM_HOME", isFromHome)
            val fragment = RecipeDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns false when there are no arguments or when the flag was never set.
     */
    fun isFromHome(): Boolean {
        return arguments?.getBoolean("IS_FROM_HOME") ?: false
    }
}
