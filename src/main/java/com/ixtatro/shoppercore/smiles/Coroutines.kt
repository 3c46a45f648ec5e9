package com.ixtatro.shoppercore.smiles

/**
 * The Smiles screens use the module's coroutine launcher.
 */
typealias Coroutines = com.ixtatro.shoppercore.Coroutines
