/*
 * Inflates the slider's root layout into the slider on each invocation; passing true attaches the
 * inflated view to the slider at once.
 */
package com.lorbetor.features.content

import android.content.Context
import android.view.LayoutInflater
import unnamed.SliderRootBinding

class SliderBindingFactory(
    private val context: Context,
    private val slider: ImageContentSlider,
) : () -> SliderRootBinding {

    override fun invoke(): SliderRootBinding {
        return SliderRootBinding.inflate(LayoutInflater.from(context), slider, true)
    }
}
