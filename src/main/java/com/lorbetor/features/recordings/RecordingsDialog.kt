/*
 * Shows a package's recordings and favorites as two tabs in a dialog, driven by
 * RecordingsViewModel. onCreate starts loading the package named by the "packageSlug" argument.
 * bindView wires the adapters, tab buttons and LiveData observers, and collects the view model's
 * events while the view is at least STARTED. Those events can pass the slug to the caller's
 * callback, open subscription or alert dialogs, start playback, or report a deletion as a fragment
 * result. Key presses and dismissal also post fragment results, and callers build the dialog with
 * newInstance and may chain setCallback before showing it.
 */
package com.lorbetor.features.recordings

import unnamed.Hilt_RecordingsFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment
import com.lorbetor.watch.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionDownKeyListener
import unnamed.BaseBindingFragment
import unnamed.Channel2
import unnamed.ChannelStream
import unnamed.EpgProgram
import unnamed.FavoriteItem
import unnamed.FavoritesAdapter
import unnamed.RecordingAdapter
import unnamed.Recording
import unnamed.RecordingsBinding
import unnamed.RecordingTab
import unnamed.FragmentResults
import unnamed.setVisibilityAndAlpha
import unnamed.addDividerSpacing
import unnamed.setDialogAnimations
import unnamed.setDialogSizePercent
import unnamed.setOnDownKeyListener
import unnamed.show
import unnamed.hide

@AndroidEntryPoint
class RecordingsDialog : Hilt_RecordingsFragment<RecordingsBinding>() {

    @Inject
    lateinit var displayDeleteRecordingDialog: DisplayDeleteRecordingDialog

    @Inject
    lateinit var displayContentPlayerFragment: DisplayContentPlayerFragment

    @Inject
    lateinit var displayRemoveFavoriteDialog: DisplayRemoveFavoriteDialog

    @Inject
    lateinit var displaySubscriptionDialog: DisplaySubscriptionDialog

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    /**
     * Read once on first use. A missing argument or a null value gives the empty string.
     */
    private val packageSlug by lazy { arguments?.get("packageSlug") as String? ?: "" }

    private val viewModel: RecordingsViewModel by viewModels()
    /**
     * A no-op until setCallback replaces it. It lives only in this field, not in the arguments
     * Bundle, so a fragment recreated by the system starts with the no-op again.
     */
    private var callback: ((packageSlug: String) -> Unit) = {}

    /**
     * Removing a favorite goes through a confirmation dialog, and only its positive button calls
     * removeFavorite. A plain click selects the favorite at once.
     */
    private val favoritesAdapter by lazy {
        FavoritesAdapter(
            onRemove = { item -> displayRemoveFavoriteDialog.execute(
                DisplayRemoveFavoriteDialog.Args(
                    positiveButtonCallback = { viewModel.removeFavorite(item) }
                )
            ) },
            onClick = { item -> viewModel.selectFavorite(item) }
        )
    }

    /**
     * Deleting a recording also needs the confirmation dialog's positive button. Play passes the
     * item straight to downloadRecording.
     */
    private val recordingsAdapter by lazy {
        RecordingAdapter(
            onPlayClicked = { item -> viewModel.downloadRecording(item) },
            onDeleteClicked = { item -> displayDeleteRecordingDialog.execute(
                DisplayDeleteRecordingDialog.Args(positiveButtonCallback = { viewModel.deleteRecording(item) })
            ) }
        )
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): RecordingsBinding {
        return RecordingsBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: RecordingsBinding) {
        requireDialog().setDialogAnimations(R.style.SlideInDialog)

        val eventsFlow = viewModel.events
        val owner = viewLifecycleOwner
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
        // again on return, so events are not handled while the view is stopped.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventsFlow.collect { event ->
                    when(event) {
                        is RecordingsEvent.PackageAvailable -> {
                            // The callback runs before dismiss, so the caller receives the slug
                            // while this fragment is still attached. Dismissing then triggers
                            // onDismiss and its "add_epg_runnable" result.
                            callback(event.slug)
                            dismiss()
                        }
                        is RecordingsEvent.PackageUnavailable -> {
                            displaySubscriptionDialog.execute(DisplaySubscriptionDialog.Args(unsubscribedPackage = event.pkg, channel = event.channel, epgProgram = event.epgProgram))
                        }
                        is RecordingsEvent.StreamLoaded -> {
                            // The dialog is closed before the player is opened, so onDismiss posts
                            // its result before playStreamOf runs.
                            dismiss()
                            playStreamOf(
                                stream = event.stream,
                                channel = event.channel,
                                epgProgram = event.epgProgram
                            )
                        }
                        RecordingsEvent.InvalidChannel -> {
                            displayAlertDialog.execute(
                                DisplayAlertDialog.AlertDialogArgs(
                                    title = getString(R.string.player_error_title),
                                    message = getString(R.string.player_error_description),
                                    positiveButtonLabel = getString(R.string.label_ok)
                                )
                            )
                        }
                        RecordingsEvent.RecordingDeleted -> {
                            // Only signals listeners for "refresh_epg". The bundle carries no
                            // data.
                            FragmentResults.setResult(this@RecordingsDialog, "refresh_epg", Bundle.EMPTY)
                        }
                    }
                }
            }
        }

        binding.rvFavorites.adapter = favoritesAdapter
        binding.rvRecordings.adapter = recordingsAdapter
        binding.rvRecordings.addDividerSpacing(12)

        // The tab observer is the only place where focus, selection and list visibility change.
        // LiveData delivers the current value on observe, so a tab set earlier is applied at once.
        viewModel.tab.observe(viewLifecycleOwner, object : Observer<RecordingTab> {
            override fun onChanged(value: RecordingTab) {
                onTabSelected(binding, value)
            }
        })

        // Moves focus into the list of the currently selected tab
        binding.favorites.setOnDownKeyListener {
            if (viewModel.tab.value == RecordingTab.RECORDINGS) {
                binding.rvRecordings.requestFocus()
            } else {
                binding.rvFavorites.requestFocus()
            }
        }
        binding.recordings.setOnDownKeyListener {
            if (viewModel.tab.value == RecordingTab.RECORDINGS) {
                binding.rvRecordings.requestFocus()
            } else {
                binding.rvFavorites.requestFocus()
            }
        }
        // The clicks only update the view model's tab. The UI then follows through the tab
        // observer, so click and observed state cannot drift apart.
        binding.favorites.setOnClickListener { onFavoritesClick(it) }
        binding.recordings.setOnClickListener { onRecordingsClick(it) }

        // Each spinner follows its own loading flag, so the two lists can load independently.
        viewModel.favoriteLoading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) = updateFavoritesLoading(binding.favoritesLoading, value)
        })

        viewModel.recordingLoading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) = updateRecordingsLoading(binding.recordingsLoading, value)
        })

        viewModel.recordings.observe(viewLifecycleOwner, object : Observer<List<Recording>> {
            override fun onChanged(value: List<Recording>) = recordingsAdapter.submitList(value)
        })

        viewModel.favorites.observe(viewLifecycleOwner, object : Observer<List<FavoriteItem>> {
            override fun onChanged(value: List<FavoriteItem>) = favoritesAdapter.submitList(value)
        })
    }

    /**
     * Focus and the selected flag move together so D-pad focus and the highlighted tab agree. Only
     * the favorites branch hides the empty-recordings title and description; the recordings branch
     * leaves their visibility as it is.
     */
    private fun onTabSelected(binding: RecordingsBinding,  tab: RecordingTab) {
        if (tab == RecordingTab.RECORDINGS) {
            binding.recordings.requestFocus()
            binding.recordings.isSelected = true
            binding.favorites.isSelected = false
            binding.favorites.clearFocus()

            binding.rvRecordings.show()
            binding.rvFavorites.hide()
        } else {
            binding.favorites.requestFocus()
            binding.favorites.isSelected = true
            binding.recordings.isSelected = false
            binding.recordings.clearFocus()

            binding.rvFavorites.show()
            binding.rvRecordings.hide()
            binding.noRecordingsTitle.hide()
            binding.noRecordingsDescription.hide()
        }
    }

    private fun updateFavoritesLoading(favoritesLoading: CircularProgressIndicator, isLoading: Boolean) {
        favoritesLoading.setVisibilityAndAlpha(isLoading)
    }

    private fun updateRecordingsLoading(recordingsLoading: CircularProgressIndicator, isLoading: Boolean) {
        recordingsLoading.setVisibilityAndAlpha(isLoading)
    }

    private fun onFavoritesClick(v: View) {
        viewModel.selectTab(RecordingTab.FAVORITES)
    }

    private fun onRecordingsClick(v: View) {
        viewModel.selectTab(RecordingTab.RECORDINGS)
    }

    /**
     * Returns this so it can be chained after newInstance. Passing null resets the callback to the
     * no-op.
     */
    fun setCallback(callback: ((packageSlug: String) -> Unit)?) : RecordingsDialog{
        this.callback = callback ?: {}
        return this
    }

    private fun playStreamOf(stream: ChannelStream, channel: Channel2, epgProgram: EpgProgram) {
        displayContentPlayerFragment.execute(
            DisplayContentPlayerFragment.Args(
                stream = stream,
                epgProgram = epgProgram,
                channel = channel
            )
        )
    }

    /**
     * Back posts "add_epg_runnable" and any other key posts "restart_epg_runnable", each with an
     * empty Bundle. The lambda answers false for every key.
     */
    private val keyListener by lazy {
        ActionDownKeyListener { keyCode ->
            val bundle = Bundle.EMPTY
            FragmentResults.setResult(this, if (keyCode == KeyEvent.KEYCODE_BACK) "add_epg_runnable" else "restart_epg_runnable", bundle)
            return@ActionDownKeyListener false
        }
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart, when the dialog object exists. If dialog is null, the safe call
        // skips attaching it.
        dialog?.setOnKeyListener(keyListener)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the dialog returns to 80% of width and height each time it
        // comes back to the foreground.
        setDialogSizePercent(widthPercentage = 0.80f, heightPercentage = 0.80f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate precedes that.
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
        // Runs on every onCreate, including a recreation in which viewModels() hands back the same
        // retained view model.
        viewModel.loadPackage(packageSlug)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super.onDismiss, on every dismissal, whatever caused it.
        FragmentResults.setResult(this, "add_epg_runnable", Bundle())
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * The slug goes into arguments so that it survives recreation, and packageSlug reads it
         * back from there.
         */
        fun newInstance(packageSlug: String) = RecordingsDialog().apply {
            arguments = Bundle().apply {
                putString("packageSlug", packageSlug)
            }
        }
    }
}
