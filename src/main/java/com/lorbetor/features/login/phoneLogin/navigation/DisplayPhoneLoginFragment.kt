/*
 * Declares a command type that adds no members to VoidCommand.
 */
package com.lorbetor.features.login.phoneLogin.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayPhoneLoginFragment : VoidCommand
