/*
 * A command contract with no arguments, whose execute yields a value of type Return.
 */
package com.lorbetor.navigation.base

interface NoArgsCommand<Return> {
    fun execute(): Return
}
