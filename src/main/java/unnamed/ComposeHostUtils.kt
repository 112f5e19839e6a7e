/*
 * Hosts Compose content inside Android views. setContentInView finds or creates an owner child
 * view in an AbstractComposeView, then setContentToOwner attaches a wrapped composition to that
 * owner. The composition is cached in a view tag, so repeat calls reuse it and only swap its
 * content. createReusableComposition builds a reusable composition over a LayoutNodeApplier for a
 * given container.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.ReusableComposition
import androidx.compose.runtime.d
import androidx.compose.ui.node.e
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.g
import androidx.compose.ui.platform.n
import java.util.Collections
import java.util.WeakHashMap

@JvmField
val wrapContentParams =
  ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

@MainThread
fun createReusableComposition(container: e, parent: d): ReusableComposition =
  CompositionFactory.createReusable(LayoutNodeApplier(container), parent)

fun setContentToOwner(
  owner: g,
  parent: d,
  content: @Composable () -> Unit
): Composition {
  // When SharedCallbacks reports enabled, the owner gets a weak-keyed set under the inspection
  // tag. The set is created only once, so any entries already in it are kept.
  if (SharedCallbacks.isEnabled()) {
    val tagId = ComposeResIds.inspection_slot_table_set
    if (owner.getTag(tagId) == null) {
      owner.setTag(tagId, Collections.newSetFromMap(WeakHashMap<Composition, Boolean>()))
    }
  }
  // A new composition is built only on the first call for this owner's view. Later calls find it
  // in the tag and just replace its content.
  val wrapped = owner.view.getTag(ComposeResIds.wrapped_composition_tag) as? n
    ?: n(owner, CompositionFactory.create(LayoutNodeApplier(owner.root), parent)).also {
      owner.view.setTag(ComposeResIds.wrapped_composition_tag, it)
    }
  wrapped.setContent(content)
  // Keeps the owner's coroutine context in step with parent.i(), writing it only when the two
  // differ.
  if (owner.coroutineContext != parent.i()) {
    owner.coroutineContext = parent.i()
  }
  return wrapped
}

fun AbstractComposeView.setContentInView(
  parent: d,
  content: @Composable () -> Unit
): Composition {
  SnapshotManager.instance.start()
  // Only the first child is checked. It becomes the existing owner only if it is a g; otherwise
  // existingOwner is null.
  val existingOwner = if (childCount > 0) {
    val maybeOwner = getChildAt(0)
    maybeOwner as? g
  } else {
    removeAllViews()
    null
  }
  // With no reusable owner, a new one is built from the parent's i() value and added at
  // wrap-content size.
  val owner = existingOwner ?: g(context, parent.i()).also {
    addView(it.view, wrapContentParams)
  }
  return setContentToOwner(owner, parent, content)
}
