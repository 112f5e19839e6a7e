/*
 * Declares a command type that adds no members to VoidCommand.
 */
package com.lorbetor.features.login.forgotPassword.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayForgotPasswordFragment : VoidCommand
