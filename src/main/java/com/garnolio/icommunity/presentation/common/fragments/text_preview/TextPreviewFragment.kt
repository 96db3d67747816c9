/*
 * Shows a text preview inside a fragment by building a ComposeView. Its content is the app theme
 * wrapping a Scaffold, a surface and TextPreviewView, which is fed the view model's url. The
 * language is taken once from the view model and remembered, and its value is passed to the theme
 * together with the scaffold state.
 */
package com.garnolio.icommunity.presentation.common.fragments.text_preview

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.garnolio.icommunity.presentation.base.BaseFragment

import com.garnolio.icommunity.presentation.ui.theme.AppTheme

class TextPreviewFragment : BaseFragment() {
    /**
     * Assigned during composition, so reading it before setContent first composes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaffoldState: ScaffoldState
    lateinit var snackbarVisible: MutableState<Boolean>
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: TextPreviewViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return createView {
            ComposeView(requireContext()).apply {
                setContent {
                    // remember keeps the object from the first composition, so recompositions
                    // reuse it rather than reading the view model again.
                    val lang = remember { viewModel.selectedLanguage }
                    // rememberScaffoldState returns the same instance on recomposition, so the
                    // field keeps pointing at one state object.
                    scaffoldState = rememberScaffoldState()
                    snackbarVisible = remember {
                        mutableStateOf(false)

                    }

                    AppTheme(
                        selectedLanguage = lang.value,
                        scaffoldState = scaffoldState
                    ) {
                        Scaffold(
                            snackbarHost = {
                                // no custom snackbar is drawn here
                                scaffoldState
                            }, scaffoldState = scaffoldState
                        ) {
                            // Applying the Scaffold's content padding keeps the surface clear of
                            // any scaffold bars.
                            Surface(Modifier.padding(it), color = MaterialTheme.colors.surface) {
                                Box(Modifier.fillMaxSize()) {
                                    Column(
                                        modifier = Modifier
                                    ) {
                                        TextPreviewView(viewModel.url)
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
