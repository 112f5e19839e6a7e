/*
 * The simplest command contract, where execute takes nothing and returns Unit; the parameterless
 * display commands here extend it.
 */
package com.lorbetor.navigation.base

interface VoidCommand {
    fun execute()
}
