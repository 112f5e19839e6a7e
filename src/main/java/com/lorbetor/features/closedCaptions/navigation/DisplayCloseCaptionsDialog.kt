/*
 * Contract for the closed captions dialog command that adds nothing to VoidCommand.
 */
package com.lorbetor.features.closedCaptions.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayCloseCaptionsDialog : VoidCommand
