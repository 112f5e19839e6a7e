/*
 * Declares the sign-out screen command as a VoidCommand with no members of its own.
 */
package com.lorbetor.features.signOut.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplaySignOutFragment : VoidCommand
