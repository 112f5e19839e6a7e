/*
 * Declares a command type that adds no members to VoidCommand.
 */
package com.lorbetor.features.myAccount.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplaySettingsFragment : VoidCommand
