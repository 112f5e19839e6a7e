/*
 * Schedules a recording for one EPG program and reports the outcome through EpgViewModel.
 * Local-box programs go through homeUseCase; other programs go through recordingUseCase with the
 * default package slug. On success, each path writes the new recording state back with
 * updateProgram, clears the loading flags and emits RecordingScheduled. Any throwable, including a
 * failed result turned into an exception by getOrThrow, emits ScheduleRecordingError instead. The
 * finally block clears isRecordingOperationInProgress on both paths.
 */
package com.lorbetor.features.epg.presentation.viewmodel

import kotlinx.coroutines.flow.update
import unnamed.EpgProgram
import unnamed.RecordingStatus

class RecordingToggleLambda(
    private val program: EpgProgram,
    private val viewModel: EpgViewModel
)  {
    suspend operator fun invoke() {
        try {
            when {
                program.isLorbetorHome -> {
                    // Programs of the local tuner box are scheduled through homeUseCase. The returned episodeUrl
                    // becomes recordingRuleId, and status is forced to SCHEDULED.
                    val recording = viewModel.homeUseCase.recordProgram(program, viewModel.deviceInfo).getOrThrow()
                    viewModel.updateProgram(program.copy(recordingStatus = RecordingStatus.SCHEDULED, recordingRuleId = recording.episodeUrl))
                }
                else -> {
                    val recording = viewModel.recordingUseCase.recordEpg(viewModel.getDefaultPackage().slug, program.slug).getOrThrow()
                    // Unlike the home branch, the status here comes from the returned recording
                    // rather than being fixed, and its id is stored as recordingId.
                    viewModel.updateProgram(program.copy(recordingStatus = recording.status, recordingId = recording.id))
                }
            }
            viewModel.setLoadingChannels(false)
            viewModel.mutableState.update { it.copy(isRecordingOperationInProgress = false) }
            viewModel.mutableEvents.emit(ExpandedEpgEvents.RecordingScheduled)
        } catch (t: Throwable) {
            viewModel.mutableEvents.emit(ExpandedEpgEvents.PlayNowError(EpgError.ScheduleRecordingError))
        } finally {
            viewModel.mutableState.update { it.copy(isRecordingOperationInProgress = false) }
        }
    }
}
