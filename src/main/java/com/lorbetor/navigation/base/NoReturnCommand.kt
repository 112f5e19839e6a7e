/*
 * Takes Args and returns nothing; because Args is declared with in, a handler for a supertype can
 * stand in for one that expects a subtype.
 */
package com.lorbetor.navigation.base

interface NoReturnCommand<in Args> {
    fun execute(args: Args)
}
