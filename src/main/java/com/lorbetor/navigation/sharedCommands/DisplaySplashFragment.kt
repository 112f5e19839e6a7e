/*
 * A no-input, no-result command declared as its own VoidCommand subtype.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.VoidCommand

interface DisplaySplashFragment : VoidCommand
