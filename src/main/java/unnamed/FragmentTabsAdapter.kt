package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

// Behavior 1: only the current fragment is resumed
class FragmentTabsAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, 1) {
    private var fragments: List<Fragment> = listOf()

    private var titles: List<String> = listOf()

    // Page count
    override fun getCount(): Int = fragments.size

    // Page title
    override fun getPageTitle(position: Int): CharSequence =
            titles[position]

    // Fragment for a page
    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Titles are read by the same positions as fragments, so newTitles needs at least as many
     * entries as newFragments.
     */
    fun updateItems(newFragments: List<Fragment>, newTitles: List<String>) {
        // Both lists are assigned before the pager is notified, so it never sees a new fragment
        // list with old titles.
        fragments = newFragments
        titles = newTitles
        // Notifies the pager that the data set changed
        notifyDataSetChanged()
    }
}
