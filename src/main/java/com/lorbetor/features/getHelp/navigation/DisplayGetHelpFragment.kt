/*
 * Marker command type for showing the get-help screen; it declares no members.
 */
package com.lorbetor.features.getHelp.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayGetHelpFragment : VoidCommand
