/*
 * Marker interface that declares no methods for implementers to provide.
 */
package com.ixtatro.shoppercore.interfaces

interface CVVErrorListener
