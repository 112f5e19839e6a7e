/*
 * Declares an empty marker interface with no members for implementing types to share.
 */
package com.lorbetor.core.ext

interface ChannelsUpdateType {
}
