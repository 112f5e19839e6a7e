/*
 * Tracks started, stopped and destroyed state and forwards each change to its listeners. They are
 * held weakly, so a listener nobody else references can drop out of the set. A listener added late
 * is told the current state at once.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ListenerLifecycle implements Lifecycle {
  public final Set<LifecycleListener> listeners =
      Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
  public boolean isStarted;
  public boolean isDestroyed;

  @Override
  public void addListener(@NonNull LifecycleListener listener) {
    listeners.add(listener);

    // Destroyed outranks started, and a listener added before any start is told onStop.
    if (isDestroyed) {
      listener.onDestroy();
    } else if (isStarted) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public void removeListener(@NonNull LifecycleListener listener) {
    listeners.remove(listener);
  }

  public void onStart() {
    isStarted = true;
    for (LifecycleListener lifecycleListener : GlideUtil.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  public void onStop() {
    isStarted = false;
    for (LifecycleListener lifecycleListener : GlideUtil.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }

  public void onDestroy() {
    // Nothing here clears isDestroyed, so later additions are only told onDestroy.
    isDestroyed = true;
    for (LifecycleListener lifecycleListener : GlideUtil.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
  }
}
