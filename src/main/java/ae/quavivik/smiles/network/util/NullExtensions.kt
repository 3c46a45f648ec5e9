package ae.quavivik.smiles.network.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True when the receiver is null; lets the response checks read `message.isNull()`.
 */
@OptIn(ExperimentalContracts::class)
fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return this == null
}
