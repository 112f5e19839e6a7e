/*
 * Declares an argument-less command for showing the bundle fragment.
 */
package com.lorbetor.features.youbundle.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayYouBundleFragment : VoidCommand
