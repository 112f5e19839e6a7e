/*
 * Declares the search screen command as a VoidCommand with no members of its own.
 */
package com.lorbetor.features.search.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplaySearchFragment : VoidCommand
