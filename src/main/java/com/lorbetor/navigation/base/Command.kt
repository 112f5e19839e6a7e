package com.lorbetor.navigation.base

/**
 * Defines contract for an action
 */
interface Command<Return, in Args> {
    /**
     * Because Args is declared in, a Command accepting a wider argument type can stand in for a
     * narrower one.
     */
    fun execute(args: Args): Return
}
