/*
 * Navigation command type that adds nothing beyond what VoidCommand declares.
 */
package com.lorbetor.features.mySubscriptions.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayMySubscriptionsFragment : VoidCommand
