package com.ixtatro.shoppercore.webcalls

/*
 *Used to define filter to retrieve data from algolia
 **/
internal object UniversalProductIdTerm : Function1<Int, CharSequence> {
    /**
     * Builds a filter term, e.g. 1001 gives "id:1001".
     */
    override fun invoke(universalProductId: Int): CharSequence = "id:$universalProductId"
}
