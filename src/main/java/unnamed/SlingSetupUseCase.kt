/*
 * Issues DVR requests on the current Sling session and turns their asynchronous answers into
 * Result values for suspend callers. Each request method passes this instance as the callback,
 * stores the returned request id in that request's id field and sets that request's state to a
 * pending value. It then waits through CoroutineWaiter until OnSlingRequestResponse, matching the
 * id, replaces that state with a success or failure value. Recording and schedule answers are
 * mapped to Recording objects from keys parsed out of the box identifiers. Each request type has
 * its own id field and state field, so at most one request of each type is tracked at a time.
 */
package unnamed

import com.renvito.slingPlayer.slingClient.SlingBaseData
import com.renvito.slingPlayer.slingClient.SlingCallback
import com.renvito.slingPlayer.slingClient.SlingClientSetup
import com.renvito.slingPlayer.slingClient.SlingRecordedProgramInfo
import com.renvito.slingPlayer.slingClient.SlingRequestStatus
import com.renvito.slingPlayer.slingClient.SlingScheduleInfo

import javax.inject.Inject

class SlingSetupUseCase @Inject constructor(
    private val client: SlingSessionManager,
) : SlingCallback.SessionRequestCallback {
    private var recordingState: CreateRecordingState = CreateRecordingState.IdleState
    /**
     * Stays -1 until a recording is requested. The response branches are checked in order, so if
     * two stored ids are equal only the first matching branch is updated.
     */
    private var recordRequestId: Int = -1

    private var recordingsState: RecordingsState = RecordingsState.IdleState
    private var dvrRecordingsRequestId: Int = -1

    private var scheduledState: ScheduledRecordingsState = ScheduledRecordingsState.IdleState
    private var scheduleRequestId: Int = -1

    private var deleteState: DeleteRecordingState = DeleteRecordingState.IdleState
    private var deleteRequestId: Int = -1

    // Responses are matched to the pending request by id; the suspend functions below
    // wait until the matching state leaves its pending value.
    @Synchronized
    override fun OnSlingRequestResponse(
        status: SlingRequestStatus?,
        code: Int,
        data: ArrayList<SlingBaseData?>?,
    ) {
        // A null status changes nothing, so any state still pending stays pending.
        if (status == null) {
            return
        }

        // A response whose id matches no stored id is dropped.
        when (status.requestId) {
            recordRequestId -> {
                recordingState = if (status.isSuccess) CreateRecordingState.SuccessState else CreateRecordingState.FailedState
            }

            dvrRecordingsRequestId -> {
                recordingsState = if (status.isSuccess) {
                    // Null data gives an empty list rather than a failure, and entries of other
                    // types or null entries are skipped.
                    val recordings = data?.filterIsInstance<SlingRecordedProgramInfo>()?.map {
                        // Channel and title keys are parsed from dvrId. The id is encoded again
                        // with toRecordingId, while dvrId is kept as received.
                        val keys = AirTvRecordingID.fromId(it.dvrId)

                        Recording(
                            id = keys.toRecordingId(),
                            channel = ChannelMapper.toChannel(
                                slingChannelInfo = it.recordingChannelInfo,
                                channelName = keys.channelName,
                                channelExGuid = keys.channelNumber,
                            ),
                            epg = it.toEpgProgram(),
                            name = keys.programTitle.urlDecode(),
                            status = if (it.isRecordingInProgress) RecordingStatus.RECORDING else RecordingStatus.RECORDED,
                            dvrId = it.dvrId,
                            isOnTv = true,
                            boxType = BoxType.AIR_TV,
                        )
                    } ?: emptyList()

                    RecordingsState.SuccessState(recordings)
                } else {
                    RecordingsState.FailedState
                }
            }

            scheduleRequestId -> {
                scheduledState = if (status.isSuccess) {
                    val recordings = data?.filterIsInstance<SlingScheduleInfo>()?.map {
                        // franchiseExGuid is used both as the key source and as id and dvrId. No
                        // epg is attached, unlike recorded entries.
                        val keys = AirTvRecordingID.fromId(it.franchiseExGuid)

                        Recording(
                            id = it.franchiseExGuid,
                            channel = ChannelMapper.toChannel(
                                slingChannelInfo = it.recordingChannelInfo,
                                channelName = keys.channelName,
                                channelExGuid = keys.channelNumber,
                            ),
                            name = keys.programTitle.urlDecode(),
                            status = RecordingStatus.SCHEDULED,
                            dvrId = it.franchiseExGuid,
                            isOnTv = true,
                            boxType = BoxType.AIR_TV,
                        )
                    } ?: emptyList()

                    ScheduledRecordingsState.SuccessState(recordings)
                } else {
                    ScheduledRecordingsState.FailedState
                }
            }

            deleteRequestId -> {
                deleteState = if (status.isSuccess) DeleteRecordingState.DeletedState else DeleteRecordingState.FailedState
            }
        }
    }

    /**
     * Only OnSlingRequestResponse moves the states, and this result callback does nothing.
     */
    override fun OnSlingRequestResult(status: SlingRequestStatus) {}

    suspend fun createRecording(program: EpgProgram): Result<Recording> {
        // Both times are converted to epoch seconds, and the difference is cut to whole minutes.
        // For example, a start of 1000 and an end of 4630 give 3630 seconds, and 3630 / 60 = 60
        // minutes, with the 30 leftover seconds dropped.
        val start = program.startTime.toEpochSeconds()
        val duration = (program.endTime.toEpochSeconds() - start).toInt() / 60

        val session = client.session ?: return Result.failure(Exception("No session found"))
        // This encoded id is sent to the box and also returned as episodeUrl.
        val recordingId = AirTvRecordingID(
            channelName = program.channelName,
            channelNumber = program.channelExGuid,
            programID = program.recordFranchiseExGuid,
            programTitle = program.programName,
        ).toRecordingId()
        // The response handler is synchronized on the same instance, so a response from another
        // thread cannot be handled between storing the id and setting the pending state.
        synchronized(this) {
            val status = session.createRecording(
                start,
                duration,
                program.channelExGuid,
                recordingId,
                false,
                this,
            ) ?: return Result.failure(Exception("Failed to create recording"))
            recordRequestId = status.requestId

            // Acceptance is judged by the numeric setup status code here, not by isSuccess as in
            // the other requests.
            if (status.code != SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestSuccess.value) {
                recordingState = CreateRecordingState.FailedState
                return Result.failure(Exception("Failed to create recording"))
            }

            // The state is set to pending only after the id is stored and the request has been
            // accepted.
            recordingState = CreateRecordingState.PendingState
        }
        // The condition is read again on each check and ends once the response handler replaces
        // PendingState.
        CoroutineWaiter.waitWhile(
            condition = { recordingState == CreateRecordingState.PendingState },
            action = { recordingState },
            retries = Int.MAX_VALUE,
        )
        // The returned Recording is built from the input program, not from the box answer, and it
        // is always marked SCHEDULED.
        return if (recordingState is CreateRecordingState.SuccessState) {
            Result.success(
                Recording(
                    id = program.recordFranchiseExGuid,
                    epg = program,
                    name = program.programName,
                    status = RecordingStatus.SCHEDULED,
                    episodeUrl = recordingId,
                    isOnTv = true,
                    boxType = BoxType.AIR_TV,
                )
            )
        } else {
            Result.failure(Exception("Failed to create recording"))
        }

    }

    suspend fun deleteRecording(dvrId: String): Result<Unit> {
        val session = client.session ?: return Result.failure(Exception("No session found"))
        val status = session.deleteDvrRecording(dvrId, this)
            ?: return Result.failure(Exception("Failed to delete recording $dvrId"))
        // Unlike the other requests, the id and the pending state are set outside a synchronized
        // block.
        deleteRequestId = status.requestId

        return if (status.isSuccess) {
            deleteState = DeleteRecordingState.DeletingState
            // With retries set to 1, this may return while the state is still DeletingState.
            CoroutineWaiter.waitWhile(
                condition = { deleteState == DeleteRecordingState.DeletingState },
                action = { deleteState },
                retries = 1,
            )

            // A delete still in DeletingState after the wait counts as success, so only an
            // explicit failure response gives a failure.
            when (deleteState) {
                is DeleteRecordingState.DeletedState -> Result.success(Unit)
                is DeleteRecordingState.DeletingState -> Result.success(Unit)
                else -> Result.failure(Exception("Failed to delete recording $dvrId"))
            }
        } else {
            deleteState = DeleteRecordingState.FailedState
            Result.failure(Exception("Failed to delete recording $dvrId"))
        }
    }

    suspend fun getRecordings(): Result<List<Recording>> {
        val session = client.session ?: return Result.failure(Exception("No session found"))
        // The return inside this inline block returns from getRecordings itself when the session
        // yields no status.
        val status = synchronized(this) {
            val issued = session.getDvrRecordings(0, Int.MAX_VALUE, this)
                ?: return Result.failure(Exception("Failed to get recordings"))
            dvrRecordingsRequestId = issued.requestId
            // LoadingState is set only for an accepted request. A rejected one is marked
            // FailedState after the lock is released.
            if (issued.isSuccess) {
                recordingsState = RecordingsState.LoadingState
            }
            issued
        }

        if (status.isSuccess) {
            CoroutineWaiter.waitWhile(
                condition = { recordingsState == RecordingsState.LoadingState },
                action = { recordingsState },
                retries = Int.MAX_VALUE,
            )
            // Copying the state into a val lets the SuccessState smart cast expose its list.
            return when (val state = recordingsState) {
                is RecordingsState.SuccessState -> Result.success(state.recordings)
                else -> Result.failure(Exception("Failed to get recordings"))
            }
        } else {
            recordingsState = RecordingsState.FailedState
            return Result.failure(Exception("Failed to get recordings"))
        }
    }

    suspend fun getScheduledRecordings(): Result<List<Recording>> {
        val session = client.session ?: return Result.failure(Exception("No session found"))
        // This follows the same issue, lock and wait sequence as getRecordings, but for schedule
        // entries.
        val status = synchronized(this) {
            val issued = session.getDvrSchedules(0, Int.MAX_VALUE, this)
                ?: return Result.failure(Exception("Failed to get scheduled recordings"))
            scheduleRequestId = issued.requestId
            if (issued.isSuccess) {
                scheduledState = ScheduledRecordingsState.LoadingState
            }
            issued
        }

        return if (status.isSuccess) {
            CoroutineWaiter.waitWhile(
                condition = { scheduledState == ScheduledRecordingsState.LoadingState },
                action = { scheduledState },
                retries = Int.MAX_VALUE,
            )
            when (val state = scheduledState) {
                is ScheduledRecordingsState.SuccessState -> Result.success(state.recordings)
                else -> Result.failure(Exception("Failed to get scheduled recordings"))
            }
        } else {
            scheduledState = ScheduledRecordingsState.FailedState
            Result.failure(Exception("Failed to get scheduled recordings"))
        }
    }
}

/** The guide program a box recording was made of; its start is in epoch seconds, its length in seconds. */
private fun SlingRecordedProgramInfo.toEpgProgram(): EpgProgram {
    // Seconds are turned into milliseconds before formatting. For example, a start of 60 and a
    // duration of 30 give startTime from 60000 ms and endTime from 90000 ms.
    val start = recordingStartTime.toLong() * 1000
    return EpgProgram(
        id = dvrId.orEmpty(),
        title = programTitle.orEmpty(),
        description = programLongDescription.orEmpty(),
        startTime = DateFormatter.format(start),
        endTime = DateFormatter.format(start + recordingDuration.toLong() * 1000),
    )
}
