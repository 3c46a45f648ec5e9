package com.ixtatro.shoppercore.webcalls

/*
 * Used to define filter to retrieve data from algolia
 * */
internal object RecipeRetailerIdTerm : Function1<Int, CharSequence> {
    /**
     * Builds a filter term, e.g. 7 gives "retailer_ids:7".
     */
    override fun invoke(retailerId: Int): CharSequence = "retailer_ids:$retailerId"
}
