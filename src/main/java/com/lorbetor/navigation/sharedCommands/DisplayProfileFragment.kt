/*
 * A VoidCommand specialisation with no members of its own, distinguished by type.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.VoidCommand

interface DisplayProfileFragment : VoidCommand
