package unnamed

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData, optionally holding a first value. */
class MutableLiveValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
