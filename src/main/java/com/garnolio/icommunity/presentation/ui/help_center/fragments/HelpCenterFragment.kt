/*
 * Hosts the help center screen as Compose content inside a fragment. The content themes itself
 * from the ViewModel's language and status and passes a shared template URL state to
 * HelpCenterView. onViewCreated observes the community info result. On success it writes the
 * template URL into that state, and HelpCenterView reads it. On empty or error it shows a snackbar
 * on the scaffold state captured during composition. It then fires the load event.
 */
package com.garnolio.icommunity.presentation.ui.help_center.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.base.BaseActivity
import androidx.lifecycle.lifecycleScope
import com.garnolio.icommunity.presentation.components.snackbar.SnackBarController
import com.garnolio.icommunity.presentation.ui.help_center.HelpCenterEvent
import com.garnolio.icommunity.presentation.ui.help_center.HelpCenterViewModel
import com.garnolio.icommunity.presentation.ui.help_center.views.HelpCenterView
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R

class HelpCenterFragment : BaseFragment() {

    /**
     * Scoped to this fragment through the viewModels delegate, so it survives configuration
     * changes along with the fragment.
     */
    private val viewModel: HelpCenterViewModel by viewModels()

    /**
     * Assigned inside the composition and read by the result observer, so showing a snackbar
     * before the first composition would throw an uninitialized property exception.
     */
    private lateinit var scaffoldState: ScaffoldState
    private lateinit var isLoading: MutableState<Boolean>
    /**
     * Starts as an empty string and is overwritten on each successful community info result;
     * HelpCenterView recomposes when it changes.
     */
    val templateUrl = mutableStateOf(String())

    private val snackBarController: SnackBarController =
        SnackBarController(lifecycleScope)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return createView {
            val view = ComposeView(requireContext())
            view.setContent {
                // remember keeps the same ViewModel state objects across recompositions, so writes
                // through onStatus reach the ViewModel's status.
                val language = remember { viewModel.language }
                val status = remember { viewModel.status }

                // Reassigned on each composition so the field matches the scaffold state that the
                // Scaffold and AppTheme use.
                scaffoldState = rememberScaffoldState()
                this.isLoading = remember { mutableStateOf(false) }

                (attachedActivity as BaseActivity).onStatusChanged(status.value)

                AppTheme(
                    language.value, status.value, scaffoldState
                ) {
                    Scaffold(scaffoldState = scaffoldState, snackbarHost = {
                        scaffoldState
                    }, content = { paddingValues ->
                        Surface(
                            modifier = Modifier.padding(paddingValues),
                            color = MaterialTheme.colors.background
                        ) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                Column {
                                    // onContactUs navigates to the contact screen with isSavedUser
                                    // set to true. onStatus writes into the shared status, which
                                    // recomposes this content and reports the new value to the
                                    // activity again.
                                    HelpCenterView(
                                        templateUrl,
                                        onContactUs = {
                                            view.findNavController().navigate(
                                                R.id.contactUsFragment, bundleOf("isSavedUser" to true)
                                            )
                                        },
                                        onStatus = {
                                            status.value = it
                                        }
                                    )
                                }
                            }
                        }
                    })

                }
            }
            // Returned as the lambda's result, the ComposeView becomes the fragment's root view.
            view
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initialized) {
            initialized = true
        }
        setupViews()

        // Bound to viewLifecycleOwner so delivery stops once the view is destroyed.
        viewModel.communityInfoResult.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // Kotlin's toString on a null receiver yields the text "null" if any link in
                    // the chain is missing.
                    templateUrl.value = it?.data?.content?.template_url.toString()
                }

                Status.EMPTY, Status.ERROR -> {
                    // Shows the result message with a localized okay action.
                    snackBarController.showSnackBar(
                        scaffoldState, it?.message!!, viewModel.context.getString(R.string.okay)
                    )
                }

                else -> Unit
            }
        }

        // Sent after the observer is registered, so the loaded result reaches it.
        viewModel.onEvent(HelpCenterEvent.LoadCommunityInfo)
    }

}
