package com.ixtatro.shoppercore.webcalls

/*
 * Used to define filter to retrieve data from algolia
 * */
internal object RecipeStoreTypeIdTerm : Function1<Int?, CharSequence> {
    /**
     * A null id gives "store_type_ids:null"; e.g. 3 gives "store_type_ids:3".
     */
    override fun invoke(storeTypeId: Int?): CharSequence = "store_type_ids:$storeTypeId"
}
