/*
 * Exposes an XML resource ID; defaultConfig just returns defaultConfigResId.
 */
package unnamed

import com.lorbetor.watch.R

val defaultConfig: Int
    get() = defaultConfigResId

val defaultConfigResId: Int
    get() = R.xml.remote_config_default
