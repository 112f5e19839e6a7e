/*
 * Lets a type expose an integer ordinal, as enum constants already do.
 */
package com.lorbetor.uiLogic.utils

interface ViewType {
    val ordinal: Int
}
