/*
 * Defines a closed set of four singleton variants extending RouteBase, marked as experimental
 * serialization API.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
public sealed class SerialKindVariant: RouteBase(){
    public object KindVariantA: SerialKindVariant()
    public object KindVariantB: SerialKindVariant()

    public object KindVariantC: SerialKindVariant()

    public object KindVariantD: SerialKindVariant()

}
