/*
 * Holds the state of a form for picking a city and a community and typing a unit number, as
 * Compose state and flows that a screen can read. On creation it starts collecting the
 * repository's districts flow in viewModelScope, and DistrictsCollector writes status, community
 * info and cities back into this model. Each validate method reads the current selection or text
 * and stores a Pair of error flag and message for the UI.
 */
package com.garnolio.icommunity.presentation.ui.authentication.add_community_district

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.domain.authentication.District
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import auth.AuthRepository as AuthenticationRepository
import usecase.UnitValidationUseCase

class AddCommunityViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    private val repository: AuthenticationRepository,
    private val validationUseCase: UnitValidationUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    val language = mutableStateOf(preferenceHelper.getSelectedLanguage())

    val status = mutableStateOf(Status.DEFAULT)

    val loading = mutableStateOf(false)

    val communityInfo = mutableStateOf<String?>(null)

    val cities = MutableStateFlow<List<District>>(emptyList())

    val districtList = MutableStateFlow<List<District>>(emptyList())

    /**
     * -1 marks no selection, and the validators treat only exactly -1 as missing, so any other
     * value passes, even one out of range.
     */
    val selectedCityIndex = mutableIntStateOf(-1)

    val selectedCommunityIndex = mutableIntStateOf(-1)

    var unitNumber = mutableStateOf("")

    var addCommunityError = mutableStateOf(Pair(false, ""))

    var communityError = mutableStateOf(Pair(false, ""))

    var unitError = mutableStateOf(Pair(false, ""))

    var selectedCity = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            // Collection runs until the flow completes or the model is cleared, which cancels
            // viewModelScope.
            repository.getDistricts().collect(DistrictsCollector(this@AddCommunityViewModel))
        }
    }

    fun validateCommunity() {
        // For example, index -1 gives (true, localized message) and index 0 gives (false, "").
        communityError.value = if (selectedCommunityIndex.intValue == -1) Pair(true, resourceProvider.getString(R.string.add_community_community_error)) else Pair(false, "")
    }

    fun validateAddCommunity() {
        addCommunityError.value = if (selectedCityIndex.intValue == -1) Pair(true, resourceProvider.getString(R.string.add_community_error)) else Pair(false, "")
    }

    fun validateUnitNumber() {
        // The callback's two values are stored as given, while the other validators build their
        // pair here.
        validationUseCase.validate(unitNumber.value, resourceProvider.getString(R.string.add_community_unit_error)) { isValid, error ->
            unitError.value = Pair(isValid, error)
        }
    }
}
