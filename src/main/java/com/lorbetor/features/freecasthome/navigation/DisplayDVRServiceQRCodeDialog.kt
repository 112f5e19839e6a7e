/*
 * Marker command type for the DVR-service QR-code dialog; it declares no members.
 */
package com.lorbetor.features.freecasthome.navigation

import com.lorbetor.navigation.base.VoidCommand

interface DisplayDVRServiceQRCodeDialog : VoidCommand
