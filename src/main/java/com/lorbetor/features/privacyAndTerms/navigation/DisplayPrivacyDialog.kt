/*
 * Navigation contract for the privacy dialog, adding nothing to VoidCommand.
 */
package com.lorbetor.features.privacyAndTerms.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayPrivacyDialog : VoidCommand
