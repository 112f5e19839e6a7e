/*
 * A VoidCommand subtype whose execute takes no arguments and returns nothing.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.VoidCommand

interface DisplayMyFavoritesFragment : VoidCommand
