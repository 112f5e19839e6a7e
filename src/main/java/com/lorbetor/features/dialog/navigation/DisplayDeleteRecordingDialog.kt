/*
 * Command contract for the delete-recording dialog; its confirm action defaults to a lambda that
 * does nothing.
 */
package com.lorbetor.features.dialog.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayDeleteRecordingDialog : NoReturnCommand<DisplayDeleteRecordingDialog.Args> {
  data class Args(
      val positiveButtonCallback: () -> Unit  = {}
  )
}
