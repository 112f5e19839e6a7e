/*
 * Implements the ad-offer QR action by showing a CommunityQrCodeDialog built from the offer's QR
 * string.
 */
package com.lorbetor.features.community.navigation

import com.lorbetor.navigation.base.Navigator

class AdOfferQrCodeNavigator(
    private val navigator: Navigator
) : DisplayAdOfferQRCodeFragment {

    override fun execute(args: DisplayAdOfferQRCodeFragment.Args) {
        navigator.go(CommunityQrCodeDialog.newInstance(args.qrCode))
    }
}
