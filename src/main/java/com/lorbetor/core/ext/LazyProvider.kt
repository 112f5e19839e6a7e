/*
 * Lets an implementing object act as a property delegate provider, returning a Lazy for each
 * property declared with it.
 */
package com.lorbetor.core.ext

import kotlin.reflect.KProperty

interface LazyProvider<A, T> {
    operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T>
}
