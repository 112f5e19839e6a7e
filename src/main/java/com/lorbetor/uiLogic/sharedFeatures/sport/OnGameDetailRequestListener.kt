/*
 * Requests a game detail by league slug and numeric id, answering through a callback.
 */
package com.lorbetor.uiLogic.sharedFeatures.sport

import unnamed.GameDetail

interface OnGameDetailRequestListener {
    fun onRequestGameDetail(leagueSlug: String, gameId: Int, callback: (GameDetail) -> Unit)
}
