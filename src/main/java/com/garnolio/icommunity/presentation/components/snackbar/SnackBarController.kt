/*
 * Keeps at most one snackbar from this controller on screen: each call cancels the previous show
 * coroutine, dismisses whatever the host is showing, and then launches a new show in the owner's
 * scope.
 */
package com.garnolio.icommunity.presentation.components.snackbar

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows messages as snackbars, one at a time, through a ScaffoldState's snackbar host (AppTheme
 * with that ScaffoldState draws it). The snackbars live in [scope], usually a fragment's
 * lifecycleScope, and end with it.
 */
class SnackBarController(private val scope: CoroutineScope) {

    private var snackbarJob: Job? = null

    /**
     * Shows [message], with [actionLabel] as its button; a message still on screen gives way.
     */
    fun showSnackBar(scaffoldState: ScaffoldState, message: String, actionLabel: String? = null) {
        // SnackbarHostState shows snackbars one after another, so without these two steps a new
        // message would wait until the old one timed out.
        snackbarJob?.cancel()
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        snackbarJob = scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(message = message, actionLabel = actionLabel)
        }
    }
}
