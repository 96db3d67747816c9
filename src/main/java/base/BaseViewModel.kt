package base

import androidx.lifecycle.ViewModel

/**
 * The base of the screens' view models.
 */
open class BaseViewModel : ViewModel()
