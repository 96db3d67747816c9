/*
 * Shows the details of one service order in a Compose screen hosted by a fragment. onViewCreated
 * stores the order passed in the fragment arguments into the view model's serviceItem, and the
 * composable content built in onCreateView reads it from there. From that item the content works
 * out the order's status, logs an analytics event for it, formats the request and planned dates,
 * and passes all of it with the app language to ProductDetailsItemView.
 */
package com.garnolio.icommunity.presentation.ui.services.request_details.orderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServicesViewModel
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.mabanyEdris.R
import java.util.Locale

class OrderDetailsFragment:BaseFragment() {
    /**
     * Created by viewModels(), so it is scoped to this fragment and holds the order item and the
     * language state the composable content reads.
     */
    val viewModel: ServicesViewModel by viewModels()
    /**
     * Assigned only inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaffoldState: ScaffoldState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return buildView {
            ComposeView(requireContext()).apply {
                setContent {
                    // remember keeps the same language holder across recompositions, and AppTheme
                    // reads its current value.
                    val lang = remember { viewModel.language }
                    // Reassigned on every composition to the state that rememberScaffoldState
                    // keeps, so the field and the Scaffold share one instance.
                    scaffoldState = rememberScaffoldState()
                    AppTheme(lang.value, scaffoldState = scaffoldState) {
                        Scaffold(
                            scaffoldState = scaffoldState,
                            // Only touches scaffoldState; no snackbar is drawn here
                            snackbarHost = { scaffoldState },
                            content = {
                                Surface(modifier = Modifier.padding(it), color = MaterialTheme.colors.background) {
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                                        Column(
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            // Read once for this composition and passed as the
                                            // data to display; the fields below are read from the
                                            // view model again.
                                            val openAndCloseServicePostsItem =
                                                viewModel.serviceItem.value
                                            ProductDetailsItemView(
                                                serviceItemData = openAndCloseServicePostsItem,
                                                serviceStatus = run {
                                                    val status =
                                                        viewModel.serviceItem.value.status?.lowercase(
                                                            Locale("en")
                                                        )
                                                    // Lowercasing means "In Progress" never matches, so
                                                    // any status other than "closed", null included,
                                                    // gives InProgress; only "closed" in any case gives
                                                    // Completed, the state whose order shows its final price.
                                                    when (status == "In Progress" || status == "open" || status != "closed") {
                                                        true -> {
                                                            // This call sits inside the composable content, so
                                                            // the event is logged each time this block is
                                                            // composed, not only once per screen.
                                                            viewModel.logEvent("Open A Service Details Inprogresss")
                                                            ServiceStatus.InProgress
                                                        }
                                                        else -> {
                                                            viewModel.logEvent("Open A Service Details History")
                                                            ServiceStatus.Completed
                                                        }
                                                    }
                                                },
                                                appLang = viewModel.preferences.getSelectedLanguage().code,
                                                requestTime = viewModel.dateAndTimeUtils.formatDate(
                                                    viewModel.serviceItem.value.requestTime,
                                                    "dd MMMM yyyy"
                                                ).toString(),
                                                plannedDate = if (!viewModel.serviceItem.value.plannedDate.isNullOrEmpty()) {
                                                    // The planned date is formatted twice, first with
                                                    // the default date pattern and then as a 12-hour
                                                    // time with an AM/PM marker, and the two are joined
                                                    // with " - ".
                                                    viewModel.dateAndTimeUtils.formatDate(
                                                        viewModel.serviceItem.value.plannedDate
                                                    ).toString() +
                                                            " - " +
                                                            viewModel.dateAndTimeUtils.formatDate(
                                                                viewModel.serviceItem.value.plannedDate,
                                                                "hh : mm a"
                                                            ).toString()
                                                } else {
                                                    // A null or empty planned date shows the
                                                    // not-scheduled text instead of a date.
                                                    stringResource(id = R.string.services_not_schedule)
                                                }
                                            )
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set only on the first call and stays true for later ones.
        if (!isViewCreated) {
            isViewCreated = true
        }
        // A missing arguments bundle or a missing "route_args" entry gives a default-constructed
        // item, so the content always has an item to read. Each call replaces whatever item was
        // stored before.
        viewModel.serviceItem.value =
            arguments?.getParcelable<OpenAndCloseServicePostsItem>("route_args") ?: OpenAndCloseServicePostsItem()
    }
}
