/*
 * Receives a changed GameDetail and returns a Boolean to the caller.
 */
package com.lorbetor.uiLogic.sharedFeatures.sport

import unnamed.GameDetail

interface OnSportItemChangedListener {
    fun onSportItemChanged(sportItem: GameDetail): Boolean
}
