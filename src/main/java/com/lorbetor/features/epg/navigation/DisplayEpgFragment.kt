/*
 * Marker command interface for the EPG screen, adding no members to VoidCommand.
 */
package com.lorbetor.features.epg.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayEpgFragment : VoidCommand
