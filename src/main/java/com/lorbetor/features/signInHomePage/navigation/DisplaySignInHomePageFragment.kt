/*
 * Declares the sign-in home page command as a VoidCommand with no members of its own.
 */
package com.lorbetor.features.signInHomePage.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplaySignInHomePageFragment : VoidCommand
