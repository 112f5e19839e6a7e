/*
 * Pairs a Boolean visibility StateFlow with a suspending refresh that takes a show flag.
 */
package com.lorbetor.uiLogic.observables

import kotlinx.coroutines.flow.StateFlow

interface SplashVisibilityObserver {

	val visibilityFlow: StateFlow<Boolean>
	suspend fun refresh(show: Boolean)

}
