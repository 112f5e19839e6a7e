/*
 * A distinct VoidCommand type whose execute needs no arguments and returns Unit.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.VoidCommand

interface DisplaySportsFragment : VoidCommand
