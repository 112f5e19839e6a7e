package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun BackHandler(
  enabled: Boolean = true,
  onBack: () -> Unit
) {
  // The callback is created once, so it must read the latest onBack through this state.
  val currentOnBack by rememberUpdatedState(onBack)

  // Remember in Composition a back callback that calls the `onBack` lambda
  val backCallback = remember {
    // enabled here is only the initial value; SideEffect keeps it current afterwards.
    BackCallback(enabled) {
      currentOnBack()
    }
  }

  // On every successful composition, update the callback with the `enabled` value
  // to tell `backCallback` whether back events should be intercepted or not
  SideEffect {
    backCallback.isEnabled = enabled
  }

  // Throws IllegalStateException when no dispatcher owner is provided.
  val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
    "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
  }.onBackPressedDispatcher
  val lifecycleOwner = LocalLifecycleOwner.current

  // A change of owner or dispatcher disposes the old registration before adding again.
  DisposableEffect(lifecycleOwner, backDispatcher) {
    // Tied to the lifecycle, the callback only receives back events while the owner is at least
    // started.
    backDispatcher.addCallback(lifecycleOwner, backCallback)

    BackHandlerDisposable(backCallback)
  }
}
