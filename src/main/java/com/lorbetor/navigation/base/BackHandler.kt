/*
 * A single-method contract in which onBackPressed reports its outcome to the caller as a Boolean.
 */
package com.lorbetor.navigation.base

interface BackHandler {
    fun onBackPressed(): Boolean
}
