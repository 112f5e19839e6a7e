/*
 * Contract for the community screen command that adds nothing to VoidCommand.
 */
package com.lorbetor.features.community.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayCommunityFragment : VoidCommand
