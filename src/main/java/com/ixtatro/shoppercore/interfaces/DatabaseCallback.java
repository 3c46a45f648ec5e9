/*
 * Generic callback that receives the result of a database operation, typed by T.
 */
package com.ixtatro.shoppercore.interfaces;

public interface DatabaseCallback<T> {

    void onDatabaseOperationCompleted(T result);

}
