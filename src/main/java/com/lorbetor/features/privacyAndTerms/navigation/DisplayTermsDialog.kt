/*
 * Navigation contract for the terms dialog, adding nothing to VoidCommand.
 */
package com.lorbetor.features.privacyAndTerms.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayTermsDialog : VoidCommand
