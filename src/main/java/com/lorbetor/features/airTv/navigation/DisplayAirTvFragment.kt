/*
 * Contract for the airTv screen command that adds nothing to VoidCommand.
 */
package com.lorbetor.features.airTv.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayAirTvFragment : VoidCommand
