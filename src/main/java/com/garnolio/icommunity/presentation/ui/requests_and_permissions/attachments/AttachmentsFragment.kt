/*
 * Shows a request's attachment list in a Compose view hosted by a fragment and opens a preview
 * screen for a tapped attachment, chosen by the end of its URL. Language, status and the
 * permission, service and vendor data all come from the activity-scoped RequestsViewModel, so this
 * screen shares that state with other fragments of the same activity. URLs ending in .pdf or .csv
 * go to the PDF preview, .txt files are first loaded through the view model and then shown as
 * text, and every other URL opens the image preview. onViewCreated calls initialize only while
 * isInitialized is false and then sets it.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions.attachments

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.domain.requests.AttachDocs
import com.garnolio.icommunity.presentation.components.snackbar.SnackBarController
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.RequestsViewModel
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import com.garnolio.icommunity.presentation.base.BaseFragment
import common.ImagePreviewDirections
import java.util.Locale

class AttachmentsFragment : BaseFragment() {
    /**
     * activityViewModels returns the instance owned by the host activity, so selections made on
     * earlier screens are visible here.
     */
    private val viewModel: RequestsViewModel by activityViewModels()

    /**
     * Assigned during composition, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaffoldState: ScaffoldState
    /**
     * Built with the fragment's lifecycleScope, so coroutines launched in that scope are cancelled
     * when the fragment's lifecycle is destroyed.
     */
    private val snackbarController = SnackBarController(lifecycleScope)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createView {
        ComposeView(requireContext()).apply {
        setContent {
            // The delegated reads subscribe this composition to the view model's state, so a
            // change of language or status recomposes the screen.
            val language: Language by remember { viewModel.selectedLanguage }
            val status: Status by remember { viewModel.status }
            scaffoldState = rememberScaffoldState()
            // Runs on every recomposition of this block, so the current status is passed again
            // each time it changes.
            statusUpdater.update(status)
            val toggleState = remember { mutableStateOf(false) }
            val otherToggleState = remember { mutableStateOf(false) }
            AppTheme(language, status, scaffoldState) {
                Scaffold(
                    scaffoldState = scaffoldState,
                    // No snackbar is drawn here; the host only reads the scaffold state.
                    snackbarHost = { scaffoldState }
                ) {
                    // Applies the content padding supplied by Scaffold so the content is not laid
                    // out under the scaffold's bars.
                    Surface(
                        modifier = Modifier.padding(it),
                        color = MaterialTheme.colors.background
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Column {
                                AttachmentsView(
                                    viewModel.permissionItems,
                                    viewModel.selectedService,
                                    viewModel.selectedVendor
                                ) { item: AttachDocs ->
                                    val url = item.url
                                    // An item with a null url is ignored and the tap does nothing.
                                    if (url != null) {
                                        // Lowercasing with Locale.ROOT makes the check
                                        // case-insensitive and independent of the device locale,
                                        // so "Report.PDF" becomes "report.pdf" and opens the PDF
                                        // preview; .csv files use the same screen.
                                        if (url.lowercase(Locale.ROOT).endsWith(".pdf") ||
                                            url.lowercase(Locale.ROOT).endsWith(".csv")
                                        ) {
                                            // this@apply is the ComposeView, so the NavController
                                            // is looked up from that view's place in the
                                            // hierarchy.
                                            this@apply.findNavController().navigate(R.id.navigateToPDFPreviewFragment,
                                                Bundle().apply {
                                                    putString("url", url)
                                                    // The string template turns a null name into the
                                                    // text "null" instead of leaving the argument null.
                                                    putString("fileName", "${item.name}")
                                                })
                                            // The analytics event is logged only on this PDF/CSV
                                            // path, and only when analytics is not null.
                                            viewModel.analytics?.logEvent("View Attachment", "Permission")
                                        } else if (url.lowercase(Locale.ROOT).endsWith(".txt")) {
                                            // Navigation waits for the callback, so the text
                                            // preview opens only once the view model hands back
                                            // the loaded text.
                                            viewModel.loadTextFile(url, requireActivity()) { urlText: String ->
                                                this@apply.findNavController().navigate(R.id.navigateToTextPreviewFragment,
                                                    Bundle().apply {
                                                        putString("stringUrl", urlText)
                                                    })
                                            }
                                        } else {
                                            // Any other extension, or a URL without one, ends here
                                            // and is wrapped as a single image, with the same url
                                            // used for all three address fields.
                                            val images = listOf(
                                                ImagesObject(url, url, url, "360", "450", null, 1, 450)
                                            )
                                            this@apply.findNavController()
                                                .navigate(ImagePreviewDirections(images.toTypedArray()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isInitialized) {
            isInitialized = true
            initialize()
        }
    }

}
