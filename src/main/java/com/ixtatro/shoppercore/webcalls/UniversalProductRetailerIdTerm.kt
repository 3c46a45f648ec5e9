package com.ixtatro.shoppercore.webcalls

/*
 *Used to define filter to retrieve data from algolia
 **/
internal object UniversalProductRetailerIdTerm : Function1<Int, CharSequence> {
    /**
     * Gives the same term as ProductRetailerIdTerm, e.g. 42 gives "shops.retailer_id:42".
     */
    override fun invoke(retailerId: Int) : CharSequence = "shops.retailer_id:$retailerId"
}
