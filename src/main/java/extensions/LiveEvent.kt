package extensions

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData whose value the screen that holds it sets.
 */
class LiveEvent<T> : MutableLiveData<T>()
