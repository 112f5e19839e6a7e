/*
 * Both functions report whether the calling thread's looper is Android's main looper.
 */
package unnamed

import android.os.Looper

fun isMainThread(): Boolean = isOnMainThread()

fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
