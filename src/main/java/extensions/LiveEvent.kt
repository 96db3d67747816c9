package extensions

import livedata.SingleLiveEvent

/**
 * The screens' one-off event LiveData, under the name some of them use.
 */
typealias LiveEvent<T> = SingleLiveEvent<T>
