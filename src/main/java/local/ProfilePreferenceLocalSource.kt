/*
 * Holds the current subtitle preference as a readable and writable property.
 */
package local

import unnamed.SubtitleState

interface ProfilePreferenceLocalSource {
    var currentSubtitlePreference: SubtitleState
}
