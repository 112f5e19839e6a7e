/*
 * Declares a command type that adds no members to VoidCommand.
 */
package com.lorbetor.features.manageDevices.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayManageDevicesFragment : VoidCommand
