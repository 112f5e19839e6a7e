/*
 * Serializable value holder for an id, a category and a type, each with a default.
 */
package unnamed

import java.io.Serializable

data class VodStreamInfo(val id: Int=0, val category:String="", val type:String="", )
    : Serializable {
}
