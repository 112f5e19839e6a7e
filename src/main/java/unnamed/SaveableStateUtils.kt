/*
 * Links a Compose SaveableStateRegistry to an AndroidX SavedStateRegistry. create restores values
 * saved under a key built from an id, registers a provider that turns current values into a
 * Bundle, and returns a handle whose action unregisters that provider. rememberFromView takes the
 * id from the view's parent. isSaveable and isSaveableValue decide which values may be stored.
 * toBundle and toMap convert between the value map and a Bundle of Parcelable lists.
 */
package unnamed

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.savedstate.SavedStateRegistryOwner
import java.io.Serializable

object SaveableStateUtils
{
    fun rememberFromView(view: View, owner: SavedStateRegistryOwner): RegistryHandle
    {
        // The cast requires a View parent; a detached view or a non-View parent throws here.
        val parent: View = view.parent as View
        // A String tag on the parent takes precedence; without one, the parent's numeric id is
        // used as text, so untagged views under the same parent get the same id.
        var id: String = parent.getTag(ComposeResIds.compose_view_saveable_id_tag) as? String
            ?: parent.id.toString()
        return create(id, owner)
    }

    fun create(id: String, savedStateRegistryOwner: SavedStateRegistryOwner): RegistryHandle
    {
        // The registry class name is used as a prefix so these keys stay apart from other
        // providers on the same owner; for example, id 42 gives "SaveableStateRegistry:42".
        val key: String = "${SaveableStateRegistry::class.java.simpleName}:$id"
        val registry: androidx.savedstate.SavedStateRegistry = savedStateRegistryOwner.savedStateRegistry
        // Restored state can be consumed only once, so this read happens before registering; a
        // null bundle starts the registry with no restored values.
        val restoredValues: Map<String, MutableList<Any>>? = registry.consumeRestoredStateForKey(key)?.let(::toMap)
        val restored: SaveableStateRegistry = SaveableStateRegistryFactory.create(restoredValues) { value -> isSaveable(value) }

        // Now SaveableStateRegistry can be registered with the owner's registry.
        val canRegister: Boolean = try { registry.registerSavedStateProvider(key) { saveBundle(restored) };true } catch (e: IllegalArgumentException) { false }

        // The cleanup only unregisters a provider that this call itself registered, so it cannot
        // remove another registry's provider under the same key.
        return RegistryHandle(restored) { if (canRegister) registry.unregisterSavedStateProvider(key) }
    }

    fun isSaveable(value: Any?): Boolean
    {
        return if (value is SnapshotMutableState<*>)
        {
            with(value.policy) {
                // Only the three built-in policies are accepted, and they are compared by
                // identity, so a custom policy makes the state unsaveable. A null content value is
                // saveable, and non-null contents are checked recursively.
                if (this === structuralEqualityPolicy<Any?>() || this === referentialEqualityPolicy<Any?>() || this === neverEqualPolicy<Any?>()) value.value.let { if (it != null) isSaveable(it) else true } else false
            }
        }
        else isSaveableValue(value)
    }

    private val allowedTypes = arrayOf(
        Serializable::class.java,
        Parcelable::class.java,
        String::class.java,
        SparseArray::class.java,
        Binder::class.java,
        Size::class.java,
        SizeF::class.java
    )

    fun isSaveableValue(value: Any?): Boolean
    {
        // Serializable lambdas are not saveable.
        return if (value is Function<*> && value is Serializable) false else allowedTypes.any { it.isInstance(value) }
    }

    fun saveBundle(registry: SaveableStateRegistry): Bundle
    {
        val saveState: Bundle = toBundle(registry.performSave())
        return saveState
    }
    fun toBundle(map: Map<String, List<Any?>>): Bundle
    {
        // Each list is stored as a Parcelable ArrayList; a list that is not already an ArrayList
        // is copied into one first.
        return Bundle().also { bundle -> map.forEach { entry -> bundle.putParcelableArrayList(entry.key, entry.value as? ArrayList<Parcelable> ?: ArrayList(entry.value) as ArrayList<Parcelable>) } }
    }

    fun toMap(bundle: Bundle): Map<String, MutableList<Any>>
    {
        val map: MutableMap<String, MutableList<Any>> = mutableMapOf()
        // Reverses toBundle by reading every key back as a Parcelable list.
        for (key in bundle.keySet()) { map[key] = bundle.getParcelableArrayList<Parcelable>(key) as MutableList<Any> }
        return map
    }
}
