/*
 * Lazily builds one shared instance from the first call's argument under double-checked locking;
 * later arguments are ignored.
 */
package com.ixtatro.cs.webcalls

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also { instance = it; creator = null }
        }
    }

}
