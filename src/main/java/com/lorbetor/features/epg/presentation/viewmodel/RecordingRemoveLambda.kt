package com.lorbetor.features.epg.presentation.viewmodel

import kotlinx.coroutines.flow.update
import unnamed.EpgProgram
import unnamed.RecordingStatus

class RecordingRemoveLambda(
    private val program: EpgProgram,
    private val viewModel: EpgViewModel
) {
    suspend operator fun invoke() {
        try {
            val result = when {
                // Programs of the local tuner box are removed by their recording rule with deviceInfo.
                // Others are removed by package slug plus program slug.
                program.isLorbetorHome -> viewModel.homeUseCase.deleteRecordingRule(program.homeRecordingId, viewModel.deviceInfo)
                else -> viewModel.recordingUseCase.removeRecording(viewModel.getDefaultPackage().slug, program.slug)
            }
            // Only a successful removal updates the program and drops its recordings from the list
            result.onSuccess {
                // Status UNKNOWN clears the recorded or scheduled marker on the program.
                viewModel.updateProgram(program.copy(recordingStatus = RecordingStatus.UNKNOWN))
                viewModel.mutableState.update { state ->
                    state.copy(recordings = state.recordings.filter { it.epg.slug != program.slug })
                }
            }

            viewModel.setLoadingChannels(false)
            viewModel.mutableState.update { it.copy(isRecordingOperationInProgress = false) }
            viewModel.mutableEvents.emit(ExpandedEpgEvents.RecordingStopped)
        } catch (t: Throwable) {
            viewModel.mutableEvents.emit(ExpandedEpgEvents.PlayNowError(EpgError.StopRecordingError))
        } finally {
            // isLoading is reset even when the removal call or an emit throws.
            viewModel.mutableState.update { it.copy(isRecordingOperationInProgress = false) }
        }
    }
}
