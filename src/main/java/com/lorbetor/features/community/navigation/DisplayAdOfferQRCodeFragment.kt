/*
 * Command contract for showing an ad offer QR code from qrCode.
 */
package com.lorbetor.features.community.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayAdOfferQRCodeFragment :
    NoReturnCommand<DisplayAdOfferQRCodeFragment.Args> {
    data class Args(val qrCode: String)
}
