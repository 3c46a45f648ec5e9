/*
 * Describes which header widgets to show; it is built through a fluent Builder and then passed
 * around as an event. Each Builder setter turns a Boolean into VISIBLE or GONE, or stores a text,
 * icon or flag, and returns the same builder so that calls can chain. All fields start hidden,
 * with the default back icon and search hint. Later calls overwrite earlier ones, including shared
 * fields such as searchHint, searchTitle and isNewMessage.
 */
package com.ixtatro.shoppercore.bus.event

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.smiles.SmilesViewModel
import com.ixtatro.shoppercore.utils.AppPreferences

/**
 * The constructor is private, so a Header can only come from Builder.build. It keeps a reference
 * to that builder rather than a snapshot, so setter calls made on the builder after build are
 * still seen through the Header.
 */
class Header private constructor(val builder: Builder) {

    class Builder {
        /**
         * Only chat and storeChat set this, from whether AppPreferences returns a non-null last
         * request id; every other setter leaves it alone.
         */
        var isNewMessage = false
            private set
        private val isHalfVisible: Boolean = true
        var visibility: Int = GONE
            private set
        var backVisibility: Int = GONE
            private set
        var backIconRes: Int = R.drawable.eg_ic_header_back_white
            private set
        var homeAnimate: Boolean = false
            private set
        var crossVisibility: Int = GONE
            private set
        var headerBottomVisibility: Int = GONE
            private set
        var title: String = ""
            private set
        var smilesViewModel: SmilesViewModel? = null
            private set
        var addAddressVisibility: Int = GONE
            private set
        var deliveryTypeVisibility: Int = GONE
            private set
        var layoutSearchVisibility: Int = GONE
            private set
        var titleVisibility: Int = GONE
            private set
        var leftSpeciality: String = ""
            private set
        var rightSpeciality: String = ""
            private set
        var storeSpecialitiesVisibility: Int = GONE
            private set
        var retailerVisibility: Int = GONE
            private set
        var locationVisibility: Int = GONE
            private set
        var locationArrowVisibility: Int = GONE
            private set
        var logoVisibility: Int = GONE
            private set
        var searchVisibility: Int = GONE
            private set
        var searchHint: Int = R.string.eg_search_products_hint
            private set
        var searchFieldVisibility: Int = GONE
            private set
        var searchTitle: String = ""
            private set
        var storeSearchVisibility: Int = GONE
            private set
        var continueShoppingVisibility: Int = GONE
            private set
        var loginVisibility: Int = GONE
            private set
        var searchCancelVisibility: Int = GONE
            private set
        var slotsVisibility: Int = GONE
            private set
        var singleStoreSlotVisibility: Int = GONE
            private set
        /**
         * Starts as true, and slots(isShow) keeps it true; only the two-argument slots can turn it
         * off.
         */
        var fetchSlots: Boolean = true
            private set
        var profileVisibility: Int = GONE
            private set
        var cartIndicatorVisibility: Int = GONE
            private set
        var chatVisibility: Int = GONE
            private set
        var animate: Boolean = false
            private set
        var extraPaddingVisibility: Int = GONE
            private set
        var storeChatVisibility: Int = GONE
            private set
        var cartVisibility: Int = GONE
            private set
        var addShoppingListVisibility: Int = GONE
            private set
        var storeSearchExtraPaddingVisibility: Int = GONE
            private set
        var deliverySwitchCallback: ((Boolean) -> Unit)? = null
            private set

        fun back(isShow: Boolean): Builder {
            // Also resets the icon to the default white back drawable, which replaces any custom
            // icon set by an earlier call.
            return back(isShow, R.drawable.eg_ic_header_back_white)
        }

        fun back(isShow: Boolean, backIconRes: Int): Builder {
            backVisibility = if (isShow) VISIBLE else GONE
            this.backIconRes = backIconRes
            return this
        }

        fun logo(isShow: Boolean): Builder {
            logoVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        /**
         * The two flags are independent, so the arrow can be marked visible while the location
         * itself is GONE.
         */
        fun location(isShow: Boolean, arrowVisibility: Boolean): Builder {
            locationVisibility = if (isShow) VISIBLE else GONE
            locationArrowVisibility = if (arrowVisibility) VISIBLE else GONE
            return this
        }

        fun slots(isShow: Boolean): Builder {
            return slots(isShow, true)
        }

        /**
         * The !! throws a NullPointerException for a null title, and it does so before search
         * visibility is changed.
         */
        fun search(isShow: Boolean, searchTitle: String?): Builder {
            this.searchTitle = searchTitle!!
            return search(isShow)
        }

        fun search(isShow: Boolean): Builder {
            // Also resets searchHint to the default products hint, which overwrites any hint set
            // earlier by searchFieldVisibility or search with a hint.
            return search(isShow, R.string.eg_search_products_hint)
        }

        fun search(isShow: Boolean, searchHint: Int): Builder {
            searchVisibility = if (isShow) VISIBLE else GONE
            this.searchHint = searchHint
            return this
        }

        fun chat(isShow: Boolean): Builder {
            chatVisibility = if (isShow) VISIBLE else GONE
            isNewMessage = AppPreferences.getLastZendeskRequestId() != null
            return this
        }

        fun cross(isShow: Boolean): Builder {
            crossVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        /**
         * Stores the fetch flag next to the slot visibility so the consumer can show slots without
         * reloading them.
         */
        fun slots(isShow: Boolean, fetchSlots: Boolean): Builder {
            slotsVisibility = if (isShow) VISIBLE else GONE
            this.fetchSlots = fetchSlots
            return this
        }

        fun singleStoreSlot(isShow: Boolean): Builder {
            singleStoreSlotVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        fun profileVisibility(isShow: Boolean): Builder {
            profileVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        /**
         * Writes the same searchHint and searchTitle that search and storeSearchVisibility use, so
         * whichever of them is called last wins; a null title throws here too.
         */
        fun searchFieldVisibility(isShow: Boolean, searchHint: Int, searchTitle: String?): Builder {
            searchFieldVisibility = if (isShow) VISIBLE else GONE
            this.searchHint = searchHint
            this.searchTitle = searchTitle!!
            return this
        }

        fun retailer(isShow: Boolean): Builder {
            retailerVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        /**
         * Splits the description on "|": "Fresh|Organic" gives left "Fresh" and right "Organic",
         * and "Fresh" alone sets only the left. Any parts after the second are ignored. A null or
         * empty description only hides the specialities, and it keeps texts set earlier.
         */
        fun showDescription(isShow: Boolean, description: String?): Builder {
            if (TextUtils.isEmpty(description)) {
                storeSpecialitiesVisibility = GONE
            } else {
                val des = description!!.split("|")
                this.leftSpeciality = des[0]
                if (des.size > 1) {
                    this.rightSpeciality = des[1]
                }
                // The emptiness check repeats the outer one, so in this branch only isShow
                // decides.
                storeSpecialitiesVisibility = if (isShow && !TextUtils.isEmpty(description)) VISIBLE else GONE
            }
            return this
        }

        fun title(isShow: Boolean, title: String): Builder {
            titleVisibility = if (isShow) VISIBLE else GONE
            this.title = title
            return this
        }

        fun animate(animate: Boolean): Builder {
            this.animate = animate
            return this
        }

        fun headerBottomVisibility(isShow: Boolean): Builder {
            headerBottomVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        fun extraPaddingVisibility(isShow: Boolean): Builder {
            extraPaddingVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        fun storeSearchVisibility(isShow: Boolean, title: String?): Builder {
            storeSearchVisibility = if (isShow) VISIBLE else GONE
            // A null title keeps the previous searchTitle, unlike search and
            // searchFieldVisibility, which throw on null.
            title?.let { searchTitle = it }
            return this
        }

        fun storeSearchExtraPaddingVisibility(isShow: Boolean): Builder {
            storeSearchExtraPaddingVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        fun storeChat(isShow: Boolean): Builder {
            storeChatVisibility = if (isShow) VISIBLE else GONE
            // Refreshes the new-message flag the same way chat does.
            isNewMessage = AppPreferences.getLastZendeskRequestId() != null
            return this
        }

        fun cartVisibility(isShow: Boolean): Builder {
            cartVisibility = if (isShow) VISIBLE else GONE
            return this
        }

        fun viewModel(smilesViewModel: SmilesViewModel): Builder {
            this.smilesViewModel = smilesViewModel
            return this
        }

        fun homeAnimate(animate: Boolean): Builder {
            homeAnimate = animate
            return this
        }

        /**
         * Controls the visibility of the header as a whole, apart from the individual widget
         * flags.
         */
        fun visibility(isShow: Boolean): Builder {
            visibility = if (isShow) VISIBLE else GONE
            return this
        }

        /**
         * Passes this builder itself, not a copy, to the Header.
         */
        fun build(): Header {
            return Header(this)
        }
    }
}
