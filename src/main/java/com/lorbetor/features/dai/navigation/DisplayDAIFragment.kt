/*
 * Declares an argument-free command that extends VoidCommand and adds no members.
 */
package com.lorbetor.features.dai.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayDAIFragment : VoidCommand {
}
