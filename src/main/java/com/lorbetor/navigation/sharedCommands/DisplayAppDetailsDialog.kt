/*
 * A VoidCommand subtype with no members of its own, distinct by type alone.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.VoidCommand

interface DisplayAppDetailsDialog : VoidCommand
