/*
 * Hands out coroutine dispatchers through default methods that each forward to AppDispatchers, so
 * an implementing class gets all four without overriding anything.
 */
package com.lorbetor.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AppDispatchers

interface DispatcherProvider {
    /**
     * An implementing class may override any one of these to supply a different dispatcher.
     */
    fun default(): CoroutineDispatcher = AppDispatchers.defaultDispatcher()

    fun io(): CoroutineDispatcher = AppDispatchers.ioDispatcher()

    fun main(): CoroutineDispatcher = AppDispatchers.mainDispatcher()

    fun unconfined(): CoroutineDispatcher = AppDispatchers.unconfinedDispatcher()
}
