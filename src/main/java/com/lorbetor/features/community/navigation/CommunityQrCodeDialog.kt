/*
 * Shows a full-screen dialog that draws a QR code from its "qrCode" argument and signals when its
 * view goes away. newInstance stores the string in the fragment arguments, and the lazy qrCode
 * delegate reads it back on first access in bindView, where QrCodeEncoder turns it into the
 * bitmap. onStart stretches the window to match its parent and gives it a transparent background.
 */
package com.lorbetor.features.community.navigation

import androidx.fragment.app.setFragmentResult
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty
import unnamed.BaseDialogFragment
import unnamed.CommunityQrCodeBinding
import unnamed.QrCodeEncoder

class CommunityQrCodeDialog : BaseDialogFragment<CommunityQrCodeBinding>() {

    companion object {

        fun newInstance(qrCode: String): CommunityQrCodeDialog =
            CommunityQrCodeDialog().apply {
                arguments = Bundle().apply {
                    // This key must equal the delegated property's name, qrCode, because
                    // QrCodeArgDelegate looks up arguments by prop.name.
                    putString("qrCode", qrCode)
                }
            }
    }

    private fun setupCloseListener() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private val qrCode by QrCodeArgDelegate("")

    // Reads the fragment argument whose key is the property name, falling back to the default.
    private class QrCodeArgDelegate(private val defaultValue: String = "") : LazyProvider<Any?, String> {
        override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String> =
            lazy { (thisRef as Fragment).arguments?.get(prop.name) as String? ?: defaultValue }
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): CommunityQrCodeBinding =
        CommunityQrCodeBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: CommunityQrCodeBinding) {
        setupCloseListener()
        binding.qrCodeImage.setImageBitmap(QrCodeEncoder.encode(qrCode))
    }

    override fun onDestroyView() {
        // Posts an empty "refresh_nav_bar" result before super runs, so listeners hear of each
        // teardown of the dialog view.
        setFragmentResult("refresh_nav_bar", Bundle())
        super.onDestroyView()
    }
}
