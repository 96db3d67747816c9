/*
 * Backs a screen where the user picks a city, a district and a unit number. On creation it
 * collects the repository's district flow into Compose state and StateFlows. It also offers
 * validators that the screen calls to set one error pair per field. Each pair holds a flag and a
 * message taken from the resource provider.
 */
package com.garnolio.icommunity.presentation.ui.authentication.add_community_dorra

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.domain.authentication.District
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.mabanyEdris.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import usecase.UnitValidationUseCase
import auth.AuthRepository as CommunityRepository

@HiltViewModel
class AddCommunityDorraViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    private val repository: CommunityRepository,
    private val validationUseCase: UnitValidationUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    val selectedLanguage = mutableStateOf(preferenceHelper.getSelectedLanguage())
    val error = mutableStateOf<String?>(null)

    val success = mutableStateOf(false)

    val communityInfo = mutableStateOf<String?>(null)
    val cities = MutableStateFlow<List<District>>(emptyList())
    val districts = MutableStateFlow<List<District>>(emptyList())

    /**
     * A value of -1 means nothing is selected. The validators treat only -1 as missing, so any
     * other index passes.
     */
    val cityPosition = mutableIntStateOf(-1)
    val districtPosition = mutableIntStateOf(-1)
    val unitNumber = mutableStateOf("")

    /**
     * The first element is the error flag and the second is the message to show. The pair (false,
     * "") means the field has no error.
     */
    val cityError = mutableStateOf<Pair<Boolean, String>>(Pair(false, ""))
    val districtError = mutableStateOf<Pair<Boolean, String>>(Pair(false, ""))
    val unitNumberError = mutableStateOf<Pair<Boolean, String>>(Pair(false, ""))
    val selectedCity = mutableStateOf<District?>(null)

    init {

        viewModelScope.launch {
            getDistricts()
        }
    }

    suspend fun getDistricts() {
        // The error is overwritten on every emission, so a later result with a null message clears
        // an earlier one. Data fields change only when non-null, so they keep their last values
        // otherwise. launchIn collects in viewModelScope and returns at once, and each call adds
        // another collector.
        repository.getDistricts().onEach { result ->
            error.value = result.message
            if (result.data?.communityInfo != null)
                communityInfo.value = result.data.communityInfo
            if (result.data?.cities != null)
                cities.value = result.data.cities
        }.launchIn(viewModelScope)
    }


    fun validateDistrictError() {
        if (districtPosition.intValue == -1) {
            districtError.value = Pair(
                true,
                resourceProvider.getString(R.string.add_community_community_error)
            )
        } else {
            districtError.value = Pair(false, "")

        }

    }

    fun validateCityError() {
        if (cityPosition.intValue == -1) {
            cityError.value = Pair(true, resourceProvider.getString(R.string.add_community_error))
        } else {
            cityError.value = Pair(false, "")

        }
    }

    /**
     * The flag comes straight from the use case's isValid callback, not from a check here.
     */
    fun validateUnitNumberError() {
        validationUseCase(
            unitNumber.value,
            resourceProvider.getString(R.string.add_community_unit_error)
        ) { isValid, message ->
            unitNumberError.value = Pair(isValid, message)
        }
    }
}
