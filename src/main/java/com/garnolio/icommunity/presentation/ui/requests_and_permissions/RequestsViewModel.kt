/*
 * Holds the Compose state for filling in and sending a service request or permission: contact
 * fields, schedule or security dates, attachments and a recorded voice note. onTriggerEvent is the
 * entry point for repository work. Each flow it starts is collected in viewModelScope, copies its
 * status into status, and fills permissionItems, duplicateRequestFound or submitEvents.
 * submitRequest clears validationResults and runs validators that each append an error flag. Only
 * when no flag is true does it build an OrderDetailsRequestModel, then either raise the duplicate
 * dialog or send the model. Audio goes through startRecording and stopAudio, while a
 * Handler-posted runnable refreshes playback progress every second.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import com.garnolio.icommunity.domain.service.ServicesItem
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.DeliveryScheduleManager
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.services.OrderDetailsRequestModel
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import helpers.AudioHelper
import util.DateAndTimeUtils
import livedata.SingleLiveEvent
import util.ToolbarUtils
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import requests.RequestsRepository
import resource.Resource
import posts.PostsRepository as SocialRepository

@HiltViewModel
class RequestsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    preferenceHelper: PreferenceHelper,
    val repository: RequestsRepository,
    val socialRepository: SocialRepository,
    val dateAndTimeUtils: DateAndTimeUtils,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    private val scheduleManager: DeliveryScheduleManager,
    val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * startRecording creates the recorder and stopAudio releases it and sets it back to null.
     * stopAudio also stops and releases mediaPlayer, but leaves the reference in place.
     */
    var recorder: MediaRecorder? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set only inside submitRequest when audioFilePath is non-empty. Otherwise it keeps whatever
     * an earlier submit left, or null.
     */
    var audioPart: MultipartBody.Part? = null
    /**
     * Written only by checkDuplicatedPermission, so a CheckDuplicate event has to complete before
     * submitRequest for this flag to reflect the chosen unit.
     */
    var duplicateRequestFound = false
    private var countDownTimer: CountDownTimer? = null

    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)

    val status = mutableStateOf(Status.DEFAULT)
    val showDuplicateDialog = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    var selectedService: ServicesItem? = null
    /**
     * Both are read from the SavedStateHandle keys "service_unit" and "service_vendor", and are
     * null when the key is absent.
     */
    val selectedUnit = mutableStateOf(savedStateHandle.get<Unit?>("service_unit"))
    val selectedVendor = mutableStateOf(savedStateHandle.get<ServicesItem?>("service_vendor"))

    /**
     * Each SUCCESS emission of getPermissions appends to this list. Nothing here clears it, so
     * every successful load adds to what is already there.
     */
    val permissionItems =
        mutableStateListOf<ServicesItem>()

    val userMobileNumber = mutableStateOf(preferenceHelper.userMobileNumber)
    val userEmail = mutableStateOf(preferenceHelper.userEmail)
    val extraDetails = mutableStateOf("")
    val phoneNumberTxt = mutableStateOf(false)
    /**
     * In each error pair, first says whether the field failed and second holds the message to
     * show. (false, "") means the field passed.
     */
    val phoneError = mutableStateOf(Pair(false, ""))
    val emailError = mutableStateOf(Pair(false, ""))
    val extraDetailsError = mutableStateOf(Pair(false, ""))

    val isDeliveryDetailsShown = mutableStateOf(false)

    val isScheduleShown = mutableStateOf(false)
    /**
     * With no scheduleSlots, submitRequest expects this as day/month/year split by "/", e.g.
     * "1/2/3" becomes "3-2-1T00:00:00.000Z".
     */
    val preferredDate: MutableState<String> = mutableStateOf("")
    /**
     * Indexes scheduleSlots, and is read only when that list is non-empty.
     */
    val selectedSlotIndex = mutableStateOf(0)
    val isDateSelected = mutableStateOf(false)
    val isTimeSelected = mutableStateOf(false)
    val preferredTime = mutableStateOf("")
    val timeSlotIndex = mutableStateOf(0)
    val preferredDateError = mutableStateOf(Pair(false, ""))
    val preferredTimeError = mutableStateOf(Pair(false, ""))

    /**
     * Both start as placeholder resource strings. validateStartDate and validateEndDate treat a
     * value still equal to the placeholder as not chosen.
     */
    val startDate = mutableStateOf(resourceProvider.getString(R.string.request_delivery_details_start_date))
    val endDate = mutableStateOf(resourceProvider.getString(R.string.request_delivery_details_end_date))
    val startDateError = mutableStateOf(Pair(false, ""))
    val endDateError = mutableStateOf(Pair(false, ""))

    /**
     * Holds one Boolean per validator run in the current submitRequest. Any true blocks the
     * request, and the list is cleared at the start of each submit.
     */
    val validationResults = mutableListOf<Boolean>()

    /**
     * Rebuilt by updateTimeSlots. Index 0 is always the preferred-time placeholder.
     */
    val timeSlots: MutableState<MutableList<String>> = mutableStateOf(mutableListOf())
    val scheduleSlots: MutableState<List<String>> = mutableStateOf(listOf())

    val isScheduleLoaded = mutableStateOf(false)
    val isPreferredSet = mutableStateOf(false)

    val attachments = mutableStateOf(ArrayList<Bitmap>())
    /**
     * This list, not attachments, is what gets sent as image and checked against imageMandatory.
     */
    val attachmentList: MutableState<ArrayList<Any>> = mutableStateOf(ArrayList())
    val attachmentError = mutableStateOf(Pair(false, ""))
    val isAttachmentPicked = mutableStateOf(false)

    /**
     * The recorder writes to this path, and submitRequest attaches the same path. An empty string
     * means no audio part is built at all.
     */
    var audioFilePath: String = ""
    val audioHelper = AudioHelper()
    val playbackProgress = mutableStateOf(0f)
    val playbackProgressText = mutableStateOf(formatProgress(0))

    val isRecordingAllowed = mutableStateOf(true)
    val isRecording = mutableStateOf(false)
    val isPlaying = mutableStateOf(false)
    val isPaused = mutableStateOf(false)
    /**
     * When false, stopAudio keeps the last progress text instead of resetting it to "0.00".
     */
    val isPlaybackReset = mutableStateOf(true)
    val isAudioError = mutableStateOf(false)

    /**
     * True only when the flavor APP_ID matches Emaar's. It switches on the extra-details
     * requirement in submitRequest.
     */
    val isEmaarApp = FlavorParams.APP_ID == ApplicationID.Emaar.appID

    /**
     * Receives every emission of addNewRequest, including loading and failure states.
     */
    private val submitEvents = SingleLiveEvent<Resource<com.garnolio.icommunity.domain.common.Status>>()

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this ViewModel, and
     * progressUpdater runs there.
     */
    private val handler = Handler()

    // Refreshes the playback progress once per second
    private val progressUpdater = object : Runnable {
        override fun run() {
            mediaPlayer?.let {
                // For example, a position of 15000 ms gives 15 seconds, a progress of 0.5 and the
                // text "0.15".
                val seconds = it.currentPosition / 1000
                // Fraction of a 30 second clip
                val progress = ((seconds * 100.0 / 30) / 100)
                playbackProgress.value = progress.toFloat()
                playbackProgressText.value = formatProgress(seconds)
            }
            // The runnable reposts itself every second, even when mediaPlayer is null, until
            // stopAudio removes it.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Each call launches its own coroutine. SubmitRequest needs a non-null requestModel, because
     * the !! throws inside the coroutine otherwise. CheckDuplicate does nothing without unitNo,
     * and any other event is ignored.
     */
    fun onTriggerEvent(
        servicesEvents: ServicesEvents,
        requestModel: OrderDetailsRequestModel? = null,
        unitNo: String? = null
    ) {
        viewModelScope.launch {
            when (servicesEvents) {
                ServicesEvents.LoadPermissions -> {
                    // Permissions load only when a vendor with an id is selected. getPermissions
                    // relies on this, since it reads the id with !!.
                    val unitId = selectedVendor.value?.id
                    unitId?.let {
                        getPermissions()
                    }
                }
                ServicesEvents.SubmitRequest -> {
                    addNewRequest(requestModel!!)
                }
                ServicesEvents.CheckDuplicate -> {
                    unitNo?.let { checkDuplicatedPermission(it) }
                }
                else -> {}
            }
        }
    }

    /**
     * launchIn starts collection in viewModelScope and returns at once, so the caller never waits
     * for the result. Each emission's status is copied into status before it is handled.
     */
    private suspend fun getPermissions() {
        repository.getPermissions(
            selectedVendor.value?.id!!
        ).onEach {
            status.value = it.status
            when (it.status) {
                Status.SUCCESS -> {
                    // When data or its list is null, permissionItems stays as it was.
                    it.data?.permissionItems?.let { permissionItems ->
                        this.permissionItems.addAll(
                            permissionItems
                        )
                    }
                }
                Status.LOADING -> {

                }
                else -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Uses the Context constructor on API 31 (S) and above, and the deprecated no-argument one
     * below that.
     */
    fun startRecording() {
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }
        // MediaRecorder needs this order: audio source, then output format, then encoder, then
        // output file. The progress display is reset so a new take starts at zero.
        recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder!!.setOutputFile(audioFilePath)

        playbackProgress.value = 0f
        playbackProgressText.value = formatProgress(0)
    }

    /**
     * stopAudio stops the player if isPlaying is true and otherwise stops the recorder. Any
     * exception is printed and swallowed, including a null player or recorder hit by !!, or a stop
     * in the wrong state. When that happens, the progress reset and callback removal after it are
     * skipped.
     */
    fun stopAudio() {
        try {
            countDownTimer?.cancel()
            if (isPlaying.value) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            } else {
                recorder!!.stop()
                recorder!!.release()
                recorder = null
            }
            playbackProgress.value = 0f
            if (isPlaybackReset.value) {
                playbackProgressText.value = formatProgress(0)
            }
            handler.removeCallbacks(progressUpdater)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns whole seconds into "0.ss" text: 7 gives "0.07" and 25 gives "0.25". Values of 100 or
     * more keep every digit, so 100 gives "0.100".
     */
    private fun formatProgress(currentPosition: Int): String {
        return if (currentPosition >= 10) {
            String.format("0.%s", currentPosition)
        } else {
            String.format("0.0%s", currentPosition)
        }
    }

    /**
     * Needs selectedService and its type to be non-null, because type is read with !!. Every
     * validator appends exactly one flag to validationResults.
     */
    fun submitRequest() {
        validationResults.clear()
        validatePhone()
        validateEmail()
        // Attachments are required only when the service marks imageMandatory and attachmentList
        // is empty.
        attachmentError.value =
            if (((selectedService?.imageMandatory == true) && attachmentList.value.isEmpty())) {
                Pair(true, resourceProvider.getString(R.string.attachments_required))
            } else {
                Pair(false, "")
            }
        validationResults.add(attachmentError.value.first)

        if (isEmaarApp) {
            // Empty text gets the required message, 1 to 4 characters get the minimum-length
            // message, and 5 or more pass.
            extraDetailsError.value = if (extraDetails.value.isEmpty()){
                Pair(true, resourceProvider.getString(R.string.services_delivery_details_extra_details_required))
            } else if(extraDetails.value.length < 5){
                Pair(true, resourceProvider.getString(R.string.services_delivery_details_extra_details_min))
            }else{
                Pair(false, "")
            }
            validationResults.add(extraDetailsError.value.first)
        }

        // The type is matched in lowercase. "request" and any unlisted type add no date checks.
        when(selectedService?.type!!.lowercase()){
            "request" -> {}
            "schedule" -> {
                validatePreferredDate()
                validatePreferredTime()
            }
            "security" -> {
                validateStartDate()
                validateEndDate()
            }
        }

        // The request is built only when every collected flag is false.
        if (!validationResults.any { it }) {

            // An existing file becomes a multipart "audio" part under its own name. A path whose
            // file is missing becomes an empty text/plain "audio" part with an empty filename.
            if (audioFilePath.isNotEmpty()) {
                val audioFile = File(audioFilePath)
                if (audioFile.exists()) {
                    audioPart = MultipartBody.Part.createFormData(
                        "audio",
                        audioFile.name,
                        (audioFile.asRequestBody(
                            "multipart/form-data".toMediaTypeOrNull()
                        ))
                    )
                } else {
                    val emptyFile = ""
                    val file =
                        emptyFile.toRequestBody("text/plain".toMediaType())
                    audioPart = MultipartBody.Part.createFormData("audio", "", file)
                }
            }

            // For "schedule", the picked slot string is used if scheduleSlots has entries, and
            // otherwise the date is rebuilt from preferredDate. convertDate may return null, which
            // the later ?. passes on as a null preferredDate body.
            val newPreferredDateInMillis = if(selectedService?.type!!.lowercase() == "schedule"){
                val preferredDateSplitString =
                    if (scheduleSlots.value.size == 0) {
                        val preferredDate = preferredDate.value.split("/")
                        "${preferredDate[2]}-${preferredDate[1]}-${preferredDate[0]}T00:00:00.000Z"
                    } else {
                        scheduleSlots.value[selectedSlotIndex.value]
                    }

                dateAndTimeUtils.convertDate(preferredDateSplitString)
            } else{
                ""
            }

            // Only "schedule" sends the chosen time; every other type sends an empty string.
            val preferredTimeText = if(selectedService?.type!!.lowercase() == "schedule")
                preferredTime.value
            else
                ""

            // For "security", the day/month/year text is reordered into ISO form before
            // conversion. Other types pass the raw startDate value, and a null result becomes "".
            val startDateInMillis = if(selectedService?.type!!.lowercase() == "security"){
                val dateSplit = startDate.value.split("/")
                val dateSplitString =
                    "${dateSplit[2]}-${dateSplit[1]}-${dateSplit[0]}T00:00:00.000Z"
                dateAndTimeUtils.convertDate(dateSplitString) ?: ""
            } else{
                dateAndTimeUtils.convertDate(startDate.value) ?: ""
            }


            // Same rule as startDateInMillis, applied to endDate.
            val endDateInMillis = if(selectedService?.type!!.lowercase() == "security"){
                val dateSplit = endDate.value.split("/")
                val dateSplitString =
                    "${dateSplit[2]}-${dateSplit[1]}-${dateSplit[0]}T00:00:00.000Z"
                dateAndTimeUtils.convertDate(dateSplitString) ?: ""
            } else{
                dateAndTimeUtils.convertDate(endDate.value) ?: ""
            }

            // Each text value is wrapped as a text/plain RequestBody. A null source leaves that
            // field null, except email, which is read with !!.
            val requestsModel = OrderDetailsRequestModel(
                image = attachmentList.value,

                nameEn = selectedService?.title?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                nameAr = selectedService?.titleAr?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                type = selectedService?.type?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                extraDetails = extraDetails.value.toRequestBody(
                    "text/plain".toMediaType()
                ),

                venderId = selectedVendor.value?.id?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                venderNameEn = selectedVendor.value?.title?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                venderNameAr = selectedVendor.value?.titleAr?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                unitCode = selectedUnit.value?.unitNo?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                unitId = selectedUnit.value?.id?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                mobileNumber = userMobileNumber.value?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                email = userEmail.value!!.toRequestBody(
                    "text/plain".toMediaType()
                ),

                code = selectedService?.code?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                preferredDate = newPreferredDateInMillis?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                preferredTime = preferredTimeText!!.toRequestBody(
                    "text/plain".toMediaType()
                ),

                startDate = startDateInMillis!!.toRequestBody(
                    "text/plain".toMediaType()
                ),

                endDate = endDateInMillis!!.toRequestBody(
                    "text/plain".toMediaType()
                ),

                audio = audioPart,

                lat = selectedUnit.value?.latitude?.toRequestBody(
                    "text/plain".toMediaType()
                ),

                lng = selectedUnit.value?.longitude?.toRequestBody(
                    "text/plain".toMediaType()
                )
            )

            // When a duplicate was found, the built model is not sent; only the dialog is shown.
            // Otherwise it goes out through the SubmitRequest event.
            if (duplicateRequestFound) {
                showDuplicateDialog.value = true
            } else {
                onTriggerEvent(ServicesEvents.SubmitRequest, requestsModel)
            }
        }
    }

    /**
     * timeSlots is cleared in place, then filled with the schedule manager's slots for the picked
     * day. The resource array is used instead when that result is empty or there are no
     * scheduleSlots. selectedService.schedule must be non-null whenever scheduleSlots has entries.
     */
    fun updateTimeSlots() {
        timeSlots.value.clear()
        val timeSlotsData =
            if (scheduleSlots.value.size > 0) {
                scheduleManager.setDeliveryTimeSlots(
                    selectedService?.schedule!!,
                    scheduleSlots.value[selectedSlotIndex.value]
                ).ifEmpty {
                    resourceProvider.getStringArray(R.array.servicesTimeSlots).toMutableList()
                }
            } else {
                resourceProvider.getStringArray(R.array.servicesTimeSlots).toMutableList()
            }
        timeSlots.value = timeSlotsData
        // The placeholder is prepended and selected, so validatePreferredTime fails until the user
        // picks a real slot.
        timeSlots.value.add(0, resourceProvider.getString(R.string.services_delivery_details_preferred_time))
        preferredTime.value = timeSlots.value[0]
        timeSlotIndex.value = 0
    }

    /**
     * A null or empty number gets the required message, and a number ToolbarUtils rejects gets the
     * format message. A valid one loses a single leading zero, so "0501" becomes "501". The format
     * check uses the lowercased, trimmed text, but the zero check looks at the raw first
     * character.
     */
    private fun validatePhone() {
        if (!userMobileNumber.value.isNullOrEmpty()) {
            if (ToolbarUtils.isValidPhone(
                    userMobileNumber.value!!.lowercase().trim()
                )
            ) {
                // Drop a leading zero from the number
                if (userMobileNumber.value!![0] == '0') {
                    userMobileNumber.value = userMobileNumber.value?.substring(1)
                }
                phoneError.value =
                    Pair(false, "")
                validationResults.add(phoneError.value.first)
            } else {
                phoneError.value = Pair(
                    true,
                    resourceProvider.getString(R.string.register_owner_phone_format)
                )
                validationResults.add(phoneError.value.first)
            }
        } else {
            phoneError.value = Pair(
                true,
                resourceProvider.getString(R.string.register_owner_phone_required)
            )
            validationResults.add(phoneError.value.first)
        }
    }

    /**
     * A date is missing when the value still equals the preferred-date placeholder string.
     */
    private fun validatePreferredDate() {
        preferredDateError.value = if (preferredDate.value == resourceProvider.getString(R.string.services_delivery_details_preferred_date)) {
            Pair(true, resourceProvider.getString(R.string.services_delivery_details_preferred_date_required))
        } else {
            Pair(false, "")
        }
        validationResults.add(preferredDateError.value.first)
    }

    /**
     * A time is missing when the value still equals the placeholder that updateTimeSlots puts at
     * index 0.
     */
    private fun validatePreferredTime() {
        preferredTimeError.value = if (preferredTime.value == resourceProvider.getString(R.string.services_delivery_details_preferred_time)) {
            Pair(true, resourceProvider.getString(R.string.services_delivery_details_preferred_time_required))
        } else {
            Pair(false, "")
        }
        validationResults.add(preferredTimeError.value.first)
    }

    /**
     * Compares against the same placeholder that startDate is initialised with.
     */
    private fun validateStartDate() {
        startDateError.value = if (startDate.value == resourceProvider.getString(R.string.request_delivery_details_start_date)) {
            Pair(true, resourceProvider.getString(R.string.request_delivery_details_start_date_required))
        } else {
            Pair(false, "")
        }
        validationResults.add(startDateError.value.first)
    }

    /**
     * Compares against the same placeholder that endDate is initialised with.
     */
    private fun validateEndDate() {
        endDateError.value = if (endDate.value == resourceProvider.getString(R.string.request_delivery_details_end_date)) {
            Pair(true, resourceProvider.getString(R.string.request_delivery_details_end_date_required))
        } else {
            Pair(false, "")
        }
        validationResults.add(endDateError.value.first)
    }

    /**
     * Same null, empty and format steps as validatePhone, but the stored email is never changed.
     */
    private fun validateEmail() {
        emailError.value = if (!userEmail.value.isNullOrEmpty()) {
            if (ToolbarUtils.isValidEmail(
                    userEmail.value!!.lowercase().trim()
                )
            ) {
                Pair(false, "")
            } else {
                Pair(
                    true,
                    resourceProvider.getString(R.string.register_owner_email_format)
                )
            }
        } else {
            Pair(
                true,
                resourceProvider.getString(R.string.register_owner_email_required)
            )
        }
        validationResults.add(emailError.value.first)
    }


    /**
     * Collection runs in viewModelScope, and every emission updates status and is forwarded
     * unchanged to submitEvents.
     */
    private suspend fun addNewRequest(requestModel: OrderDetailsRequestModel) {
        repository.addNewRequest(requestModel).onEach {
            status.value = it.status
            submitEvents.value = it
        }.launchIn(viewModelScope)
    }


    /**
     * SUCCESS takes the returned flag, or false when data is null. ERROR and FAILED reset the flag
     * to false, and LOADING leaves it unchanged.
     */
    private suspend fun checkDuplicatedPermission(unitNo: String) {
        repository.checkDuplicatedPermission(unitNo).onEach {
            status.value = it.status
            when (it.status) {
                Status.SUCCESS -> {
                    duplicateRequestFound = it.data?.duplicateRequestFlag ?: false
                }
                Status.ERROR -> {
                    duplicateRequestFound = false
                }
                Status.FAILED -> {
                    duplicateRequestFound = false
                }
                Status.LOADING -> {

                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the text file at url off the main thread and hands its text to onLoaded on the main
     * thread, while the activity is alive. A file that can't be read calls nothing.
     */
    fun loadTextFile(url: String, activity: FragmentActivity, onLoaded: (String) -> kotlin.Unit) {
        // The coroutine belongs to the activity's lifecycleScope and is cancelled when the
        // activity is destroyed. MalformedURLException extends IOException, so a bad URL is caught
        // here too, while other exceptions are not.
        activity.lifecycleScope.launch {
            val text = withContext(Dispatchers.IO) {
                try {
                    URL(url).readText()
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }
            text?.let { onLoaded(it) }
        }
    }
}
