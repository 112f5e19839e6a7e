/*
 * A no-argument, no-result command type, distinct from other VoidCommand subtypes.
 */
package com.lorbetor.features.zipcode.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayZipCodeFragment : VoidCommand
