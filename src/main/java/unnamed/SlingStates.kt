package unnamed

import com.renvito.slingPlayer.slingClient.SlingConfiguredReceiverInfo

/** Where the client's start-up stands. */
sealed class InitStatus {
    data object NotStarted : InitStatus()
    data object InProgress : InitStatus()
    data object Success : InitStatus()
    data object Failure : InitStatus()
}

/** Where the search for boxes on the network stands; Success carries the boxes found. */
sealed class DiscoverStatus {
    data object NotStarted : DiscoverStatus()
    data object InProgress : DiscoverStatus()
    data class Success(val devices: List<DeviceInfo>) : DiscoverStatus()
    data object Failure : DiscoverStatus()
}

/** Where the session with the box stands. */
sealed class SessionState {
    data object NotStarted : SessionState()
    data object Connected : SessionState()
    data object Success : SessionState()
    data object Failure : SessionState()
}

/** Where the box's set-up stands; Configured carries what the box reported. */
sealed class BoxConfigState {
    data object NotStarted : BoxConfigState()
    data object Success : BoxConfigState()
    data object Failure : BoxConfigState()
    data class Configured(val receiverInfo: SlingConfiguredReceiverInfo) : BoxConfigState()
}

/** Where a set-up data request stands. */
sealed class DataState {
    data object NotStarted : DataState()
    data object Success : DataState()
    data object Failure : DataState()
}

/** Where loading the box's power page stands. */
sealed class PowerState {
    data object LoadNotStarted : PowerState()
    data object LoadSuccess : PowerState()
    data object LoadFailure : PowerState()
}

/** Where loading the box's recordings stands; Success carries them. */
sealed class RecordingsState {
    data object IdleState : RecordingsState()
    data object LoadingState : RecordingsState()
    data class SuccessState(val recordings: List<Recording>) : RecordingsState()
    data object FailedState : RecordingsState()
}

/** Where loading the box's scheduled recordings stands; Success carries them. */
sealed class ScheduledRecordingsState {
    data object IdleState : ScheduledRecordingsState()
    data object LoadingState : ScheduledRecordingsState()
    data class SuccessState(val recordings: List<Recording>) : ScheduledRecordingsState()
    data object FailedState : ScheduledRecordingsState()
}

/** Where deleting a recording on the box stands. */
sealed class DeleteRecordingState {
    data object IdleState : DeleteRecordingState()
    data object DeletingState : DeleteRecordingState()
    data object DeletedState : DeleteRecordingState()
    data object FailedState : DeleteRecordingState()
}

/** Where scheduling a recording on the box stands (the app's RecordingState is the guide's own). */
sealed class CreateRecordingState {
    data object IdleState : CreateRecordingState()
    data object PendingState : CreateRecordingState()
    data object SuccessState : CreateRecordingState()
    data object FailedState : CreateRecordingState()
}
