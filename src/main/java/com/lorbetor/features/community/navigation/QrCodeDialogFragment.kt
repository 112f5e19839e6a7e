/*
 * Full-screen dialog that shows a QR image and a community name, both passed in as fragment
 * arguments. newInstance stores the two strings under keys that match the property names. The
 * delegates read them back by those names, so renaming either property without changing its key
 * breaks the lookup. bindView encodes the QR string into a bitmap with QrCodeEncoder and wires the
 * close button to dismiss.
 */
package com.lorbetor.features.community.navigation

import androidx.fragment.app.setFragmentResult
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty
import unnamed.BaseDialogFragment
import unnamed.QrCodeDialogBinding
import unnamed.QrCodeEncoder

class QrCodeDialogFragment : BaseDialogFragment<QrCodeDialogBinding>() {

    companion object {

        fun newInstance(qrCode: String, communityName: String) =
            QrCodeDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("qrCode", qrCode)
                        putString("communityName", communityName)
                    }
                }
    }

    // Values are read lazily from the fragment arguments, keyed by the property name
    private val qrCode: String by object : LazyProvider<Fragment, String> {
        // If the arguments bundle or the key is missing, the value becomes an empty string. If the
        // key holds a value that is not a String, the cast throws ClassCastException on first
        // access.
        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<String> =
            lazy { thisRef.arguments?.get(prop.name) as String? ?: "" }
    }
    val communityName: String by object : LazyProvider<Fragment, String> {
        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<String> =
            lazy { thisRef.arguments?.get(prop.name) as String? ?: "" }
    }

    private fun setupListeners() {
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Setting MATCH_PARENT in both directions stretches the dialog window across the
            // screen. The transparent background keeps the window from painting its default frame
            // behind the layout.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): QrCodeDialogBinding = QrCodeDialogBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: QrCodeDialogBinding) {
        setupListeners()
        with(binding) {
            // Encoding runs on the main thread each time the view is bound. An empty qrCode from
            // missing arguments still goes to the encoder.
            ivQrCode.setImageBitmap(QrCodeEncoder.encode(qrCode))
            tvCommunityName.text = communityName
        }
    }

    override fun onDestroyView() {
        // The nav-bar result is reported whenever the view is torn down, whether by the close
        // button or otherwise, and before super runs.
        setFragmentResult("refresh_nav_bar", Bundle())
        super.onDestroyView()
    }
}
