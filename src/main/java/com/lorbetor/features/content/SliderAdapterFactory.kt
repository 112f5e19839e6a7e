/*
 * Builds a new ItemAdapter on every invocation, pairing the shared SliderItemDiffer with a
 * SliderItemBinder bound to this context and slider, plus the slider's view binding factory.
 */
package com.lorbetor.features.content

import android.content.Context
import com.lorbetor.features.content.ImageContentSlider.SliderItem
import unnamed.SliderItemBinding

class SliderAdapterFactory(
    private val context: Context,
    private val slider: ImageContentSlider,
) : () -> ItemAdapter<SliderItem, SliderItemBinding> {

    override fun invoke(): ItemAdapter<SliderItem, SliderItemBinding> {
        return ItemAdapter(
            differ = SliderItemDiffer,
            binder = SliderItemBinder(context, slider),
            viewBindingFactory = ImageContentSlider.viewBindingFactory(),
        )
    }
}
