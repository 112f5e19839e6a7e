package unnamed

import androidx.compose.runtime.Composer

/**
 * Each field wraps one placeholder body with createComposableLambda. The first number is the same
 * key that body passes to traceEventStart, so change both together.
 */
internal object TvEpgTablePlaceholderSingletons {
    var placeholderLambda1: Function2<Composer, Int, Unit> =
        createComposableLambda(-303986418, false, TvEpgTablePlaceholderLambda1)
    var placeholderLambda2: Function2<Composer, Int, Unit> =
        createComposableLambda(-456892306, false, TvEpgTablePlaceholderLambda2)
    var placeholderLambda3: Function2<Composer, Int, Unit> =
        createComposableLambda(1241383238, false, TvEpgTablePlaceholderLambda3)
    var placeholderLambda4: Function2<Composer, Int, Unit> =
        createComposableLambda(1302290398, false, TvEpgTablePlaceholderLambda4)
    var placeholderLambda5: Function2<Composer, Int, Unit> =
        createComposableLambda(539134248, false, TvEpgTablePlaceholderLambda5)
    var placeholderLambda6: Function2<Composer, Int, Unit> =
        createComposableLambda(-394636934, false, TvEpgTablePlaceholderLambda6)
    var placeholderLambda7: Function2<Composer, Int, Unit> =
        createComposableLambda(-263545309, false, TvEpgTablePlaceholderLambda7)
    var placeholderLambda8: Function2<Composer, Int, Unit> =
        createComposableLambda(2089243522, false, TvEpgTablePlaceholderLambda8)
    var placeholderLambda9: Function2<Composer, Int, Unit> =
        createComposableLambda(147065057, false, TvEpgTablePlaceholderLambda9)
    @JvmField
    var placeholderLambda10: Function2<Composer, Int, Unit> =
        createComposableLambda(-1975654925, false, TvEpgTablePlaceholderLambda10)
}
