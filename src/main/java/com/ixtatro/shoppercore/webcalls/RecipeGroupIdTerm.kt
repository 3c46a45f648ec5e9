package com.ixtatro.shoppercore.webcalls

/*
 * Used to define filter to retrieve data from algolia
 * */
internal object RecipeGroupIdTerm : Function1<Int?, CharSequence> {
    /**
     * A null id is kept in the term and gives "retailer_group_ids:null".
     */
    override fun invoke(retailerGroupId: Int?): CharSequence = "retailer_group_ids:$retailerGroupId"
}
