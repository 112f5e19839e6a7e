/*
 * Hilt entry point in FragmentComponent for RecordingsDialog, from the same package;
 * injectRecordingsFragment sets that dialog's @Inject members from the component's bindings.
 */
package com.lorbetor.features.recordings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecordingsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecordingsFragment_GeneratedInjector {
  void injectRecordingsFragment(RecordingsDialog recordingsFragment);
}
