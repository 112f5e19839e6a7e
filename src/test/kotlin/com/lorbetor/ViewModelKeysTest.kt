package com.lorbetor

import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A screen's `by viewModels()` gets the injected view model only when the graph's key for it is
 * the view model's class name, in both the key set and the provider map, and the provider under
 * that key builds that class.
 */
class ViewModelKeysTest {

    private fun keys(holder: Class<*>): Map<String, String> = holder.declaredFields
        .filter { Modifier.isStatic(it.modifiers) && it.type == String::class.java }
        .associate { it.name to it.get(null) as String }

    @Test
    fun everyKeyNamesTheViewModelItsProviderBuilds() {
        val mapKeys = keys(DaggerTvAppComponent.ViewModelCImpl.ViewModelMapKeys::class.java)
        val keyNames = keys(DaggerTvAppComponent.ActivityCImpl.ViewModelKeyNames::class.java)
        assertEquals(keyNames, mapKeys)

        mapKeys.forEach { (id, name) ->
            val viewModel = Class.forName(name)
            assertTrue(name, ViewModel::class.java.isAssignableFrom(viewModel))
            val provider = DaggerTvAppComponent.ViewModelCImpl::class.java.getField("${id}Provider")
            val built = (provider.genericType as ParameterizedType).actualTypeArguments.single()
            assertEquals(id, viewModel, built)
        }
    }
}
