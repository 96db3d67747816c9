/*
 * Lists attachment documents grouped under the permissions they belong to, with an empty message
 * when none of the permissions in view has any. It only reads the states it is given and hands
 * taps back to the caller.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions.attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import colors.AppColors
import com.garnolio.icommunity.domain.requests.AttachDocs
import com.garnolio.icommunity.domain.service.ServicesItem
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.components.text.EmptyListText
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/**
 * The documents attached to the chosen permission ([selectedService]), or to each permission of
 * the vendor ([permissionItems]) when none is chosen, under the vendor's name. Tapping a document
 * calls [onAttachmentClick] with it.
 */
@Composable
fun AttachmentsView(
    permissionItems: List<ServicesItem>,
    selectedService: ServicesItem?,
    selectedVendor: MutableState<ServicesItem?>,
    onAttachmentClick: (AttachDocs) -> Unit
) {
    val dimens = appDimens()
    // A chosen service narrows the list to itself. With none chosen, every permission is listed,
    // so a null service with an empty permissionItems gives the empty message.
    val services = selectedService?.let { listOf(it) } ?: permissionItems
    // all is true on an empty list and treats null docs like empty ones, so two services whose
    // attachDocs are null and empty end here.
    if (services.all { it.attachDocs.isNullOrEmpty() }) {
        EmptyListText(text = stringResource(R.string.attachments_empty))
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(dimens.spacing.medium * 2)) {
        // The vendor header is left out when the vendor or its title is null.
        selectedVendor.value?.title?.let { vendor ->
            item { Body2(text = vendor, color = AppColors.textPrimary, fontWeight = FontWeight.Bold) }
        }
        services.forEach { service ->
            val docs = service.attachDocs.orEmpty()
            // Services without documents get no heading, so every title shown has rows under it.
            if (docs.isNotEmpty()) {
                item {
                    Body3(
                        modifier = Modifier.padding(top = dimens.spacing.medium),
                        text = service.title.orEmpty(),
                        color = AppColors.textSecondary
                    )
                }
                // Each row shows the document's name, else its url, else empty text, and the whole
                // row width takes the tap.
                items(docs) { doc ->
                    Body2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAttachmentClick(doc) }
                            .padding(vertical = dimens.spacing.medium),
                        text = doc.name ?: doc.url.orEmpty(),
                        color = AppColors.link
                    )
                    // The divider is inside each item, so it follows every document, the last one
                    // included.
                    Divider(color = AppColors.divider)
                }
            }
        }
    }
}
