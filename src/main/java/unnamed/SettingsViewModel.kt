package unnamed

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The settings menu: its title is the name of the left menu's account entry; the item clicked
 * last stays selected until the screen pauses.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val leftMenuUseCase: LeftMenuUseCase,
) : BaseViewModel() {

    private val mutableTitle = MutableLiveValue<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableItems = MutableLiveValue(itemsSelecting(null))
    val items: LiveData<List<SettingsItem>> = mutableItems

    init {
        leftMenuUseCase.getScreen(ContentType.ACCOUNT).onSuccess { mutableTitle.value = (it as LeftMenuItem).name }
    }

    fun onItemClick(item: SettingsItem) {
        mutableItems.value = itemsSelecting(item.type)
    }

    fun onPause() {
        mutableItems.value = itemsSelecting(null)
    }

    private fun itemsSelecting(type: SettingsItemType?) =
        SettingsItemType.entries.map { SettingsItem(it, isSelected = it == type) }
}
