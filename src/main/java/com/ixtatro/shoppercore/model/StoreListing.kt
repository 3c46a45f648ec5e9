/*
 * Describes how a store listing screen is set up, built with a chained Builder whose setters
 * return the builder; the built StoreListing keeps that same builder object, so later changes to
 * the builder show through.
 */
package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.model.retailer.RetailerType
import java.io.Serializable

class StoreListing(var builder: Builder) : Serializable {

    class Builder : Serializable {
        /**
         * Stays -1 until categoryId() sets it.
         */
        var categoryId = -1

        var title: String = ""
        var categoryName: String = ""
        var storeCategories = arrayListOf<RetailerType>()
        var showCategories = false
        var hypermarketListing = false
        var description: String = ""

        var showStoreBanners = false
        var stores = arrayListOf<Retailer>()
        fun title(title: String): Builder {
            this.title = title
            return this
        }

         fun categories() {

        }

        fun categoryId(categoryId: Int): Builder {
            this.categoryId = categoryId
            return this
        }

        fun categoryName(categoryName: String): Builder {
            this.categoryName = categoryName
            return this
        }

        /**
         * Sets the flag and copies the given list into this builder's own list, so later changes
         * to the argument don't reach it; stores() does the same.
         */
        fun showCategories(storeCategories: ArrayList<RetailerType>): Builder {
            showCategories = true
            this.storeCategories.clear()
            this.storeCategories.addAll(storeCategories)
            return this
        }

        fun hypermarketListing(): Builder {
            hypermarketListing = true
            return this
        }

        /**
         * A null description throws NullPointerException from the !! check.
         */
        fun description(description: String?): Builder {
            this.description = description!!
            return this

        }
        fun storeBanners(): Builder {
            showStoreBanners = true
            return this

        }

        fun stores(stores: ArrayList<Retailer>): Builder {
            this.stores.clear()
            this.stores.addAll(stores)
            return this
        }

        fun build(): StoreListing {
            return StoreListing(this);
        }

    }
}
