/*
 * Opens a QrCodeDialogFragment for the community QR action and passes the QR string and community
 * name through.
 */
package com.lorbetor.features.community.navigation

import com.lorbetor.navigation.base.Navigator

class CommunityQrCodeNavigator(
    private val navigator: Navigator
) : DisplayCommunityQRCodeFragment {

    override fun execute(args: DisplayCommunityQRCodeFragment.Args) {
        navigator.go(QrCodeDialogFragment.newInstance(args.qrCode, args.communityName))
    }
}
