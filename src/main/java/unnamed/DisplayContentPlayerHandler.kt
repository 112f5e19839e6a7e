/*
 * execute builds a ContentPlayerFragment from the stream, content detail, episode, channel, EPG
 * program and season in args, in that order, and hands it to the navigator for main_container with
 * true.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment
import com.lorbetor.watch.R

class DisplayContentPlayerHandler(private val navigator: Navigator) : DisplayContentPlayerFragment {
    override fun execute(args: DisplayContentPlayerFragment.Args) {
        navigator.go(
            R.id.main_container,
            ContentPlayerFragment.newInstance(args.stream, args.contentDetail, args.episode, args.channel, args.epgProgram, args.season),
            true
        )
    }
}
