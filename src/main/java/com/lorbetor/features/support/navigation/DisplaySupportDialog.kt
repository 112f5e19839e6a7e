/*
 * Declares the support dialog command as a VoidCommand with no members of its own.
 */
package com.lorbetor.features.support.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplaySupportDialog : VoidCommand
