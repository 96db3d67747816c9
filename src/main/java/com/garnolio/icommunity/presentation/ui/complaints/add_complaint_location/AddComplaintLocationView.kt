/*
 * A fragment whose view is a ComposeView holding a full-screen MapView with a button on top.
 * onCreate fetches the activity-scoped ComplaintsViewModel into a public field. The map's ready
 * callback is given this fragment and reads that field, so the picked location lands in the shared
 * view model. The button only pops the back stack, returning to the previous step of the flow with
 * the location already stored.
 */
package com.garnolio.icommunity.presentation.ui.complaints.add_complaint_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.common.classes.MapViewUtilsKt
import com.garnolio.icommunity.presentation.ui.complaints.ComplaintsViewModel
import com.garnolio.mabanyEdris.R
import colors.AppColors

/**
 * The add-location step of the complaints flow: a map on which a long press picks the complaint's
 * location (see AddComplaintLocationMapReadyCallback), and a button that keeps it and goes back to
 * the flow.
 */
class AddComplaintLocationView : BaseFragment() {

    /**
     * The complaints flow's view model, shared by its steps through the activity. The map's
     * callback reads it when the map is ready and again on each long press.
     */
    @JvmField
    var viewModel: ComplaintsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved here, before onCreateView creates the map, so the field is already set when the
        // ready callback reads it. The instance belongs to the activity, so the other complaint
        // steps see the same one.
        viewModel = activityViewModels<ComplaintsViewModel>().value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createView {
            // requireContext needs the fragment to be attached, which holds while onCreateView
            // runs.
            ComposeView(requireContext()).apply {
                // The content is set on each call to onCreateView, so coming back to this step
                // builds a fresh map.
                setContent {
                    // One MapView for this screen, following the screen's lifecycle.
                    val mapView = MapViewUtilsKt.rememberMapViewWithLifecycle(currentComposer)
                    // The Box stacks the button over the map and aligns it to the bottom centre.
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The factory runs once, when the AndroidView is first created, so
                        // getMapAsync is registered once per view and recompositions reuse the
                        // same MapView.
                        AndroidView(
                            factory = {
                                mapView.getMapAsync(AddComplaintLocationMapReadyCallback(this@AddComplaintLocationView))
                                mapView
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                        // The picked location is already in the view model.
                        Button(
                            onClick = { findNavController().popBackStack() },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp),
                            content = buttonTextLambda
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shared content for the set-location button. As one top-level value, every button that uses it
 * gets the same lambda instance.
 */
internal val buttonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.services_delivery_details_set_location_button_text),
        modifier = Modifier.padding(8.dp),
        color = AppColors.buttonText,
        style = MaterialTheme.typography.button
    )
}
