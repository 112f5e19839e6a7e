/*
 * Lets Coil load images from plain strings by parsing each into a Uri.
 */
package unnamed

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class StringToUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri {
        return Uri.parse(data)
    }
}
