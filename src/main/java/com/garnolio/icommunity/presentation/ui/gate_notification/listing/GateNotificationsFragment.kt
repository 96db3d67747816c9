/*
 * Shows the list of gate notifications as a Compose screen inside a fragment, and lets the user
 * open the create screen or delete an entry after confirming. Status and invites flow from the
 * view model into GateNotificationsView, and user actions come back as navigation or view-model
 * events. A delete tap first stores the chosen id in viewModel.inviteId and then raises the dialog
 * flag, so the id is already set when confirming sends RemoveGateNotifications. When the view is
 * created the fragment asks for the list and shows a toast for failed or errored status events.
 */
package com.garnolio.icommunity.presentation.ui.gate_notification.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.components.snackbar.SnackBarController
import com.garnolio.icommunity.presentation.dialog.ComposeConfirmDialog
import com.garnolio.icommunity.presentation.ui.theme.AppTheme as ThemeBase
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import events.GateNotificationsEvent
import util.ToolbarUtils.update as refreshScreen
import util.ToolbarUtils.setup as setupScreen
import helpers.showToast
import androidx.lifecycle.lifecycleScope

class GateNotificationsFragment : BaseFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so its list state survives
     * configuration changes while the fragment stays alive.
     */
    private val viewModel: GateNotificationsViewModel by viewModels()

    /**
     * Assigned inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scaffoldState: ScaffoldState

    private lateinit var isLoading: MutableState<Boolean>

    private val snackBarController: SnackBarController =
        SnackBarController(lifecycleScope)

    /**
     * Compose state that decides whether the confirm dialog is composed; writing it from the click
     * lambdas triggers the recomposition that shows or hides the dialog.
     */
    private lateinit var showDeleteDialog: MutableState<Boolean>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return persistentView {
            ComposeView(requireContext()).apply {
                setContent {
                    // remember keeps the same state holder across recompositions, and reading its
                    // value below makes the theme recompose when it changes.
                    val language = remember {
                        viewModel.language
                    }
                    val status = remember {
                        viewModel.status
                    }
                    // rememberScaffoldState returns the same instance on every recomposition, so
                    // reassigning the field keeps it pointing at one scaffold state.
                    scaffoldState = rememberScaffoldState()
                    isLoading = remember {
                        mutableStateOf(false)
                    }
                    // remember hands back the same MutableState on recomposition, so the field and
                    // the lambdas below always share one flag.
                    showDeleteDialog = remember {
                        mutableStateOf(false)
                    }
                    // Runs on every recomposition that reads status and forwards its current
                    // value.
                    statusUpdater.update(status.value)

                    ThemeBase(
                        language.value,
                        status.value,
                        scaffoldState
                    ) {
                        Scaffold(
                            scaffoldState = scaffoldState,
                            snackbarHost = {
                                scaffoldState.snackbarHostState
                            },
                            content = { paddingValues ->
                                Surface(
                                    modifier = Modifier.padding(paddingValues),
                                    color = MaterialTheme.colors.background
                                ) {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Column {
                                            // Gets the shared status and the invites, plus one
                                            // callback to open the create screen and one to ask
                                            // for a delete.
                                            GateNotificationsView(
                                                status,
                                                viewModel.invites,
                                                onCreateNewGateNotificationClick = {
                                                    findNavController().navigate(
                                                        R.id.navigateToCreateGateNotificationFragment,
                                                        Bundle()
                                                    )
                                                },
                                                onDeleteNewGateNotificationClick = {
                                                    viewModel.inviteId = it
                                                    showDeleteDialog.value = true
                                                }
                                            )
                                        }

                                        // The dialog is composed only while the flag is true, so
                                        // clearing the flag removes it from the screen.
                                        if (showDeleteDialog.value) {
                                            ComposeConfirmDialog(
                                                title = viewModel.context.getString(R.string.gate_notifications_delete),
                                                message = null,
                                                confirmText = viewModel.context.getString(R.string.okay),
                                                dismissText = viewModel.context.getString(R.string.cancel),
                                                onDismissRequest = {},
                                                onDismiss = {
                                                    showDeleteDialog.value = false
                                                },
                                                onConfirm = {
                                                    showDeleteDialog.value = false
                                                    viewModel.analytics.logEvent(
                                                        "Remove Gate Notification",
                                                        "Gate Notification"
                                                    )
                                                    viewModel.onTriggerEvent(
                                                        GateNotificationsEvent.RemoveGateNotifications
                                                    )
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both imported helpers run on every resume, so the toolbar is set up again after
        // returning from the create screen.
        setupScreen(this)
        refreshScreen(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag only ever goes from false to true here, so later calls leave it set.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
        }

        // Requested each time the view is created, so the list is loaded again when the fragment's
        // view is rebuilt.
        viewModel.onTriggerEvent(GateNotificationsEvent.GetGateNotifications)
        initObservers()
        // Show a toast when a request failed or ended with an error
        viewModel.statusEvents.observe(viewLifecycleOwner) {
            // The safe calls skip a null event, and only FAILED or ERROR statuses show a toast;
            // every other status is ignored here.
            if (it?.status == Status.FAILED || it?.status == Status.ERROR) {
                showToast(requireContext(), it.message)
            }
        }
    }
}
