/*
 * Supplies the food-order module with the screens and bottom sheets it opens, by registering one
 * implementation of its initializer interface with FoodOrderModuleInitializer. Most sheets are
 * built by reflection through sheet: it loads a class by name, calls its factory with explicitly
 * typed arguments, then applies setters in order. The other sheets call newInstance directly, and
 * activities pass a fully qualified class name to screen. Nothing is shared between calls, so each
 * request builds a fresh fragment or Intent.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.core.models.interfaces.OrderRatingListener
import ae.quavivik.smiles.core.models.interfaces.OrderRatingSubmitListener
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializer
import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializerInterface
import ae.quavivik.smiles.kt.presentation.mambarating.FoodItemRatingBottomSheet
import ae.quavivik.smiles.kt.presentation.mambarating.FoodRatingSummaryBottomSheet
import ae.quavivik.smiles.mamba.cart.ClosedRestaurantBottomSheetFragment

import android.content.Context
import android.content.Intent

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A food-order sheet by class name, like the screens in DeepLinkInitializeHelper: its static
 * factory (static or on its companion) is called with the given (parameter type, value) pairs,
 * then each setter in [then].
 * The helper so does not depend on the ordering screens' classes.
 */
private fun sheet(
    className: String,
    factory: String,
    args: List<Pair<Class<*>, Any?>>,
    then: List<Triple<String, Class<*>, Any?>> = emptyList()
): BottomSheetDialogFragment {
    // Throws ClassNotFoundException if no class of this name is on the classpath, and nothing here
    // catches it.
    val type = Class.forName(className)
    // Types come from the pairs, not from the values, because a null value has no class to look
    // up. For example, a null restaurantName still resolves against a String parameter.
    val types = args.map { it.first }.toTypedArray()
    val values = args.map { it.second }.toTypedArray()
    val sheet = (try {
        // getMethod finds only public methods whose parameter types match exactly, so a Kotlin
        // Boolean argument must be listed as the primitive boolean class. A factory exposed as a
        // static method is found here and invoked with a null receiver.
        type.getMethod(factory, *types).invoke(null, *values)
    } catch (e: NoSuchMethodException) {
        // A Kotlin sheet's factory lives on its companion object.
        val companion = type.getField("Companion").get(null)
        // On either path, an exception thrown inside the factory reaches the caller wrapped in
        // InvocationTargetException. The cast below throws ClassCastException if the result is not
        // a BottomSheetDialogFragment.
        companion.javaClass.getMethod(factory, *types).invoke(companion, *values)
    }) as BottomSheetDialogFragment
    // Setters run in list order on the built sheet. Each is looked up by its single declared
    // parameter type, so a setter whose parameter differs from the given class fails with
    // NoSuchMethodException.
    then.forEach { (setter, paramType, value) -> type.getMethod(setter, paramType).invoke(sheet, value) }
    return sheet
}

/**
 * Holds no state; its one method registers the module's factory callbacks.
 */
class FoodOrderInitializeHelper {
    /**
     * Each call registers a new anonymous implementation with FoodOrderModuleInitializer. The
     * overrides below build their result only when invoked through that registration.
     */
    fun initFoodOrderModuleModule() {
        FoodOrderModuleInitializer.initializeFoodOrderModule(object : FoodOrderModuleInitializerInterface {
            override fun getAbandonedCartBottomSheetFragment(
                    abandonedCart: AbandonedCart?,
                    restaurantName: String?,
                    restaurantId: String,
                    openCart: Boolean,
                    removeAbandonedCartInterface: RemoveAbandonedCartInterface?
            ): BottomSheetDialogFragment {
               // Factory arguments follow its parameter order: cart, restaurant name, restaurant
               // id, then openCart as a primitive boolean. The removal listener is not a factory
               // argument; it is applied afterwards through setListener.
               return sheet(
                        "ae.quavivik.smiles.mamba.landingpage.AbandonedCartBottomSheetFragment", "newInstance",
                        listOf(AbandonedCart::class.java to abandonedCart, String::class.java to restaurantName,
                                String::class.java to restaurantId, Boolean::class.javaPrimitiveType!! to openCart),
                        listOf(Triple("setListener", RemoveAbandonedCartInterface::class.java, removeAbandonedCartInterface))
               )
            }

            override fun getCartBottomSheetFragment(restaurantId: String, orderType: String, categoryName: String): BottomSheetDialogFragment {
                // Takes three String parameters in the order restaurant id, order type, category
                // name, with no setters applied afterwards.
                return sheet(
                        "ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment", "newCartInstance",
                        listOf(String::class.java to restaurantId, String::class.java to orderType,
                                String::class.java to categoryName)
                )
            }

            override fun getClosedRestaurantBottomSheetFragment(restaurantModel: RestaurantModel?): BottomSheetDialogFragment {
                // Built by a direct call instead of by reflection, so a nullable restaurant model
                // is passed straight through.
                return ClosedRestaurantBottomSheetFragment.newInstance(
                        restaurantModel
                )
            }

            override fun getFiltersOrderFoodActivity(context: Context): Intent {
                // The filters screen is resolved by its fully qualified class name through screen,
                // like the other activities here.
                return screen(context, "ae.quavivik.smiles.foodorder.filters.NewFilterActivity")
            }

            // Both responses are unwrapped with !!, so a null one throws NullPointerException
            // before any sheet exists. The listener is already non-null in the signature.
            override fun getFoodItemRatingBottomSheetFragment(
                    submitRatingResponse: SubmitRatingResponse?,
                    orderRatingResponse: OrderRatingResponse?,
                    orderRatingListener: OrderRatingListener
            ): BottomSheetDialogFragment {
                // The sheets take non-null arguments (Kotlin checks them on entry), as before.
                return FoodItemRatingBottomSheet.newInstance(
                        submitRatingResponse!!,
                        orderRatingResponse!!,
                        orderRatingListener
                )
            }

            override fun getFoodRatingSummaryBottomSheet(submitRatingResponse: SubmitRatingResponse?): BottomSheetDialogFragment {
                // Under the same rule, a null submitRatingResponse throws NullPointerException at
                // this call.
                return  FoodRatingSummaryBottomSheet.newInstance(submitRatingResponse!!)
            }

            override fun getLocationAccessActivity(context: Context): Intent {
                // The location access screen is also looked up by name through screen.
                return screen(context, "ae.quavivik.smiles.addressbook.ui.LocationAccessActivityV2")
            }

            override fun getOrderSummaryActivity(context: Context): Intent {
                // The order summary screen is built the same way, from its class name and the
                // caller's context.
                return screen(context, "ae.quavivik.smiles.mamba.ordertracking.OrderSummaryActivity")
            }

            override fun getOrderTrackRatingBottomSheetFragment(
                    orderRatingResponse: OrderRatingResponse?,
                    orderRatingSubmitListener: OrderRatingSubmitListener?
            ): BottomSheetDialogFragment {
               // Both arguments may be null. The lookup still matches because the declared
               // OrderRatingResponse and OrderRatingSubmitListener classes are passed, not the
               // runtime values.
               return  sheet(
                       "ae.quavivik.smiles.kt.presentation.mambarating.OrderTrackRatingBottomSheet", "newInstance",
                       listOf(OrderRatingResponse::class.java to orderRatingResponse,
                               OrderRatingSubmitListener::class.java to orderRatingSubmitListener)
               )
            }

            // The factory takes eight arguments in the exact order listed below: seven Strings,
            // with showReviewButton as a primitive boolean second to last. After construction,
            // setStartedAfterRestaurantDetails(true) runs first and setListener runs last.
            override fun getPriceHikedBottomSheetFragment(
                    restaurantId: String?,
                    orderType: String?,
                    title: String?,
                    subtitle: String?,
                    reviewButtonText: String?,
                    dismissButtonText: String?,
                    showReviewButton: Boolean,
                    priceHikedListener: PriceHikedListener?,
                    personalizationSource: String?
            ): BottomSheetDialogFragment {
                // The nullable texts, listener and source are passed through as given, with no
                // defaults filled in here.
                // Every sheet built through this factory is marked as started after restaurant
                // details, whatever the caller's screen is.
                return sheet(
                        "ae.quavivik.smiles.mamba.restaurantdetails.PriceHikedBottomSheetFragment", "newInstance",
                        listOf(String::class.java to restaurantId, String::class.java to orderType,
                                String::class.java to title, String::class.java to subtitle,
                                String::class.java to reviewButtonText, String::class.java to dismissButtonText,
                                Boolean::class.javaPrimitiveType!! to showReviewButton,
                                String::class.java to personalizationSource),
                        listOf(Triple("setStartedAfterRestaurantDetails", Boolean::class.javaPrimitiveType!!, true),
                                Triple("setListener", PriceHikedListener::class.java, priceHikedListener))
                )
            }
        })
    }
}
