/*
 * A parameterless VoidCommand subtype that adds nothing beyond its distinct type.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.VoidCommand

interface DisplayLoginFragment : VoidCommand
