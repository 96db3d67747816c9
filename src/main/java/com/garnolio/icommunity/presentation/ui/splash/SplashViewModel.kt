/*
 * Decides which screen follows the splash. On construction it asks the repository for a status
 * and, if the result is true, saves the Firebase installation ID in preferences. Separately, after
 * a 2.5 second delay, it reads setup, login and guest flags from PreferenceHelper and sets one of
 * three Compose states that the UI observes.
 */
package com.garnolio.icommunity.presentation.ui.splash

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.manager.local.PreferenceHelper
import auth.AuthRepository as AppRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    val preferenceHelper: PreferenceHelper,
    val repository: AppRepository
) :
    ViewModel() {

    val firstLaunchState = mutableStateOf(false)
    val homeNavState = mutableStateOf(false)
    /**
     * The Pair holds whether this app flavour counts as a public area, and the stored public-area
     * URL.
     */
    val publicAreaState = mutableStateOf(Pair(false, ""))

    init {
        // The ID is fetched only when checkStatus passes true to its callback.
        repository.checkStatus { value ->
            if (value) {
                getFirebaseInstallationID()
            }
        }

        // viewModelScope cancels this coroutine if the ViewModel is cleared, so no state is set if
        // that happens during the delay.
        viewModelScope.launch {
            // Keep the splash screen visible before choosing the next screen
            delay(2500L)
            if (preferenceHelper.accountSetup) {
                // After account setup, a user on their first community login, or one who is not
                // logged in, goes to first launch; everyone else goes home.
                if (preferenceHelper.communityFirstLogin || !preferenceHelper.isLoggedIn()){
                    firstLaunchState.value = true
                } else {
                    homeNavState.value = true
                }

            } else {
                if (preferenceHelper.isGuestUserLoggIn()){
                    var isPublicArea = false
                    // Only the AlmazaBay and SomaBay app IDs mark a guest as being in a public
                    // area. Other flavours still update publicAreaState, but with false.
                    when (FlavorParams.APP_ID) {
                        ApplicationID.AlmazaBay.appID -> {
                            isPublicArea = true
                        }
                        ApplicationID.SomaBay.appID -> {
                            isPublicArea = true
                        }
                        else -> {
                            isPublicArea = false
                        }
                    }
                    publicAreaState.value = Pair(isPublicArea,preferenceHelper.publicAreaUrl)
                }else{
                    if (preferenceHelper.isLoggedIn()){
                        homeNavState.value = true
                    } else {
                        if (!preferenceHelper.isLoggedIn()) {
                            firstLaunchState.value = true
                        }
                    }
                }

            }

        }

    }

    private fun getFirebaseInstallationID() {
        // The call is asynchronous, and the ID is stored only on success because no failure
        // listener is attached.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { result ->
            preferenceHelper.firebaseInstallationID = result
        }
    }
}
