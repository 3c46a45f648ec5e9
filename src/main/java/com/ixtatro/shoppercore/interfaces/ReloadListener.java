/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.ixtatro.shoppercore.interfaces;

public interface ReloadListener {

}
