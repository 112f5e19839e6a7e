/*
 * Declares a command type that adds no members to VoidCommand.
 */
package com.lorbetor.features.login.remoteLogin.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayRemoteLoginFragment : VoidCommand
