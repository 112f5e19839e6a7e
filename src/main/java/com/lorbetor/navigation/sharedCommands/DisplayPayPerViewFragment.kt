/*
 * A separate no-argument command type that inherits execute from VoidCommand.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.VoidCommand

interface DisplayPayPerViewFragment : VoidCommand
