/*
 * Renders a manual property listing form as the body of one lazy list item. The class receives the
 * state holder, validation pair, option list and callback for each field through its constructor,
 * and invoke lays the fields out from top to bottom in one padded column. Each dropdown or text
 * field reads its current value from a MutableState or MutableIntState and takes its error flag
 * from the first element of a validation pair. ErrorValidationText for that same pair follows each
 * such field. Input goes back through small listener objects built from those same holders and
 * callbacks. Most of these listeners are cached in the composer's remembered slots, so they are
 * rebuilt only when their inputs change. The form ends with an images header and a LazyRow whose
 * items come from ManualListingImagesContent.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.manual_listing

import androidx.compose.ui.Alignment
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import colors.AppColors
import com.garnolio.icommunity.presentation.components.dropdown.DefaultDropdownMenu
import com.garnolio.icommunity.presentation.components.dropdown.MultiSelectDropDownMenu
import com.garnolio.icommunity.presentation.components.dropdown.UnitDropdownMenu
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.icommunity.presentation.components.textfield.SolidTrailingOutlinedTextField
import com.garnolio.mabanyEdris.R
import dimens.AppDimens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.Icons
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

/**
 * The class keeps no state of its own: every constructor value is a state holder, option list or
 * callback owned by the caller. The fields draw from these instances during composition, and the
 * listeners write back into the same instances. Each index state selects an entry of its matching
 * options list. Each validation pair's first element is used as that field's error flag, and the
 * whole state is handed to ErrorValidationText.
 */
internal class ManualListingItemContent(
    val dimensions: AppDimens,
    val unitOptions: ArrayList<String>,
    val unitIndex: MutableIntState,
    val unitValidation: MutableState<Pair<Boolean, String>>,
    val unitTypeOptions: ArrayList<String>,
    val unitTypeIndex: MutableIntState,
    val unitTypeValidation: MutableState<Pair<Boolean, String>>,
    val onUnitTypeChanged: () -> Unit,
    val extraDetails: MutableState<String>,
    val extraDetailsFocusRequester: FocusRequester,
    val extraDetailsKeyboardController: SoftwareKeyboardController?,
    val propertyFeatures: ArrayList<String>,
    val propertyFeaturesValidation: MutableState<Pair<Boolean, String>>,
    val propertyFeaturesSelection: MutableState<ArrayList<String>>,
    val onPropertyFeaturesChanged: () -> Unit,
    val tenetsNumber: MutableState<String>,
    val onTenetsNumberChanged: () -> Unit,
    val tenetsNumberValidation: MutableState<Pair<Boolean, String>>,
    val unitName: MutableState<String>,
    val onUnitChanged: () -> Unit,
    val bedroomOptions: List<String>,
    val bedroomsIndex: MutableIntState,
    val bedroomsValidation: MutableState<Pair<Boolean, String>>,
    val onBedroomsChanged: () -> Unit,
    val bathroomOptions: List<String>,
    val bathroomsIndex: MutableIntState,
    val bathroomsValidation: MutableState<Pair<Boolean, String>>,
    val onBathroomsChanged: () -> Unit,
    val rentTermOptions: List<String>,
    val rentTermIndex: MutableIntState,
    val rentTermValidation: MutableState<Pair<Boolean, String>>,
    val onRentTermChanged: () -> Unit,
    val price: MutableState<String>,
    val priceValidation: MutableState<Pair<Boolean, String>>,
    val onPriceDone: () -> Unit,
    val focusManager: FocusManager,
    val priceFrom: MutableState<String>,
    val onPriceFromClick: () -> Unit,
    val priceFromValidation: MutableState<Pair<Boolean, String>>,
    val priceTo: MutableState<String>,
    val onPriceToClick: () -> Unit,
    val priceToValidation: MutableState<Pair<Boolean, String>>,
    val images: MutableState<ArrayList<Bitmap>>,
    val onAddImage: () -> Unit,
    val onImageRemoved: (index: Int) -> Unit
) {

    // This is the body of one lazy list item that draws the whole manual listing form. Every field
    // reads its value from the state objects held by this class and writes back through a listener
    // object.
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The composer is captured once because each remembered-listener block below talks to it
        // directly. It is only available because invoke is itself @Composable and runs inside
        // composition.
        val composer = currentComposer
            // Every child modifier chain starts again from the empty Modifier rather than from
            // columnModifier, so no child inherits the outer fill-size and side padding.
            val baseModifier = Modifier
            val fillModifier = baseModifier.fillMaxSize()
            val dimens = dimensions
            val horizontalPadding = dimens.padding.medium
            // Only the start and end edges get the medium padding, so the form is inset
            // horizontally while its top and bottom stay flush with the list item.
            val columnModifier = fillModifier.padding(start = horizontalPadding, end = horizontalPadding)
            val topArrangement = Arrangement.Top
            val startAlignment = Alignment.Companion.Start

            // Outer column holding the whole form
            Column(modifier = columnModifier, verticalArrangement = topArrangement, horizontalAlignment = startAlignment) {
            val paddings = dimens.padding
            val halfDivisor = 2f
            // Each spacer pads all four sides by half of padding.medium, so it occupies
            // padding.medium in both height and width. For example, if medium were 16.dp, each
            // side would get 8.dp and the vertical gap between fields would be 16.dp.
            Spacer(baseModifier.padding(paddings.medium / halfDivisor))
            val titlePadding = paddings.medium
            val titleModifier = baseModifier.padding(start = titlePadding, end = titlePadding)
            // align centres the title composable inside the column even though the text itself is
            // start-aligned, so the two settings act on different things.
            Body2(
                titleModifier.align(Alignment.CenterHorizontally),
                stringResource(R.string.brokerage_manual_listing_title),
                AppColors.titleColor,
                FontWeight.Bold,
                TextAlign.Start
            )

            // Unit
            Spacer(baseModifier.padding(paddings.medium / halfDivisor))
            val unitModifier = baseModifier.fillMaxWidth()
            // Reading intValue and the validation value during composition subscribes this item to
            // those states. Choosing a new unit or setting a unit error therefore recomposes the
            // form.
            val unitSelected = unitIndex.intValue
            val unitError = unitValidation.value.first
            // Unlike the other dropdowns, this listener is constructed directly on every pass
            // rather than remembered. It also receives unitName and unitOptions alongside the
            // index and the callback.
            UnitDropdownMenu(
                unitModifier,
                unitOptions,
                unitSelected,
                unitError,
                ManualListingUnitChange(unitIndex, unitName, unitOptions, onUnitChanged),
            )
            // ErrorValidationText takes the whole MutableState rather than the extracted flag, so
            // it reads the pair on its own.
            ErrorValidationText(unitValidation)

            // Unit type
            Spacer(baseModifier.padding(paddings.medium / halfDivisor))
            val unitTypeModifier = baseModifier.fillMaxWidth()
            val unitTypeLabel = stringResource(R.string.brokerage_unit_type)
            val unitTypeSelected = unitTypeIndex.intValue
            val unitTypeError = unitTypeValidation.value.first
            // Remember pattern, repeated for most fields below. startReplaceableGroup opens a
            // group identified by the integer key. Inside it, rememberedValue returns what this
            // slot held on the previous pass, or Composer.Empty on the first pass. If an input
            // changed or the slot is empty, a new listener is built and stored; otherwise the
            // stored instance is reused. The matching endReplaceableGroup must close every group.
            composer.startReplaceableGroup(-604382889)
            // changed and changedInstance each compare their argument with the value stored in
            // their own slot and then record the new one. The infix or evaluates both sides,
            // unlike ||, so both slots are updated on every pass and stay in step.
            val unitTypeInputsChanged = composer.changed(unitTypeIndex) or composer.changedInstance(onUnitTypeChanged)
            var unitTypeListener = composer.rememberedValue()
            // Composer.Empty is the sentinel for a slot that has never been written. It is
            // compared by identity, so it cannot be confused with a stored listener.
            val empty = Composer.Empty
            if (unitTypeInputsChanged || unitTypeListener === empty) {
                unitTypeListener = ManualListingUnitTypeChange(unitTypeIndex, onUnitTypeChanged)
                composer.updateRememberedValue(unitTypeListener)
            }
            // The cast holds because, inside this group, the slot is only ever written with a
            // ManualListingUnitTypeChange.
            val onUnitTypeSelected = unitTypeListener as ManualListingUnitTypeChange
            composer.endReplaceableGroup()
            // The unit type dropdown takes a label string, while the unit dropdown above is built
            // without one.
            DefaultDropdownMenu(
                unitTypeModifier,
                unitTypeLabel,
                unitTypeOptions,
                unitTypeSelected,
                unitTypeError,
                onUnitTypeSelected,
            )
            ErrorValidationText(unitTypeValidation)

            // Row with bedrooms and bathrooms
            Spacer(baseModifier.padding(paddings.medium / halfDivisor))
            val roomsRowModifier = baseModifier.fillMaxWidth()
            val startArrangement = Arrangement.Start
            val topAlignment = Alignment.Companion.Top
            // Both child columns carry weight 1, so the row's width is split equally between them
            // after the spacer between them takes its share. For example, a 300.dp row with a
            // 16.dp spacer gives each column 142.dp.
            Row(modifier = roomsRowModifier, horizontalArrangement = startArrangement, verticalAlignment = topAlignment) {

            // Bedrooms column
            val bedroomsColumnModifier = baseModifier.fillMaxWidth(0.5f).weight(1.0f, true)
            Column(modifier = bedroomsColumnModifier, verticalArrangement = topArrangement, horizontalAlignment = startAlignment) {
            val bedroomsModifier = baseModifier.fillMaxWidth()
            val bedroomsLabel = stringResource(R.string.brokerage_bedrooms)
            val bedroomsSelected = bedroomsIndex.intValue
            val bedroomsError = bedroomsValidation.value.first
            // The bedrooms listener follows the same remember pattern, keyed on the bedrooms index
            // state and onBedroomsChanged.
            composer.startReplaceableGroup(-604381683)
            val bedroomsInputsChanged = composer.changed(bedroomsIndex) or composer.changedInstance(onBedroomsChanged)
            var bedroomsListener = composer.rememberedValue()
            if (bedroomsInputsChanged || bedroomsListener === empty) {
                bedroomsListener = ManualListingBedroomsChange(bedroomsIndex, onBedroomsChanged)
                composer.updateRememberedValue(bedroomsListener)
            }
            val onBedroomsSelected = bedroomsListener as ManualListingBedroomsChange
            composer.endReplaceableGroup()
            DefaultDropdownMenu(
                bedroomsModifier,
                bedroomsLabel,
                bedroomOptions,
                bedroomsSelected,
                bedroomsError,
                onBedroomsSelected,
            )
            ErrorValidationText(bedroomsValidation)
            }
            // This spacer sits inside the Row, so its width becomes the horizontal gap between the
            // bedrooms and bathrooms columns.
            Spacer(baseModifier.padding(paddings.medium / halfDivisor))

            // Bathrooms column
            val bathroomsColumnModifier = baseModifier.fillMaxWidth(0.5f).weight(1.0f, true)
            Column(modifier = bathroomsColumnModifier, verticalArrangement = topArrangement, horizontalAlignment = startAlignment) {
            val bathroomsModifier = baseModifier.fillMaxWidth()
            val bathroomsLabel = stringResource(R.string.brokerage_bathrooms)
            val bathroomsSelected = bathroomsIndex.intValue
            val bathroomsError = bathroomsValidation.value.first
            // The bathrooms listener is keyed on the bathrooms index state and onBathroomsChanged.
            // Its group key differs from the bedrooms block, so the two cached listeners are never
            // mixed up.
            composer.startReplaceableGroup(-604380456)
            val bathroomsInputsChanged = composer.changed(bathroomsIndex) or composer.changedInstance(onBathroomsChanged)
            var bathroomsListener = composer.rememberedValue()
            if (bathroomsInputsChanged || bathroomsListener === empty) {
                bathroomsListener = ManualListingBathroomsChange(bathroomsIndex, onBathroomsChanged)
                composer.updateRememberedValue(bathroomsListener)
            }
            val onBathroomsSelected = bathroomsListener as ManualListingBathroomsChange
            composer.endReplaceableGroup()
            DefaultDropdownMenu(
                bathroomsModifier,
                bathroomsLabel,
                bathroomOptions,
                bathroomsSelected,
                bathroomsError,
                onBathroomsSelected,
            )
            ErrorValidationText(bathroomsValidation)
            // Closes the bathrooms column, then the rooms row; the two must stay in this order.
            }
            }

            // Row with rent term and price
            Spacer(baseModifier.padding(paddings.medium / halfDivisor))
            val rentRowModifier = baseModifier.fillMaxWidth()
            Row(modifier = rentRowModifier, horizontalArrangement = startArrangement, verticalAlignment = topAlignment) {

            // Rent term column
            val rentTermColumnModifier = baseModifier.fillMaxWidth(0.5f).weight(1.0f, true)
            Column(modifier = rentTermColumnModifier, verticalArrangement = topArrangement, horizontalAlignment = startAlignment) {
            val rentTermModifier = baseModifier.fillMaxWidth()
            val rentTermLabel = stringResource(R.string.brokerage_rent_term)
            val rentTermSelected = rentTermIndex.intValue
            val rentTermError = rentTermValidation.value.first
            // The rent term listener is remembered against the rent term index state and
            // onRentTermChanged, in the same way as the room dropdowns.
            composer.startReplaceableGroup(-604379119)
            val rentTermInputsChanged = composer.changed(rentTermIndex) or composer.changedInstance(onRentTermChanged)
            var rentTermListener = composer.rememberedValue()
            if (rentTermInputsChanged || rentTermListener === empty) {
                rentTermListener = ManualListingRentTermChange(rentTermIndex, onRentTermChanged)
                composer.updateRememberedValue(rentTermListener)
            }
            val onRentTermSelected = rentTermListener as ManualListingRentTermChange
            composer.endReplaceableGroup()
            DefaultDropdownMenu(
                rentTermModifier,
                rentTermLabel,
                rentTermOptions,
                rentTermSelected,
                rentTermError,
                onRentTermSelected,
            )
            ErrorValidationText(rentTermValidation)
            }
            Spacer(baseModifier.padding(paddings.medium / halfDivisor))

            // Price column
            val priceColumnModifier = baseModifier.fillMaxWidth(0.5f).weight(1.0f, true)
            Column(modifier = priceColumnModifier, verticalArrangement = topArrangement, horizontalAlignment = startAlignment) {
            // Reading price.value here subscribes this item to the price text, so every change
            // written into price recomposes the form.
            val priceValue = price.value
            val priceModifier = baseModifier.fillMaxWidth()
            val priceError = priceValidation.value.first
            val priceLabel = stringResource(R.string.services_price)
            val pricePlaceholder = stringResource(R.string.brokerage_price_placeholder)
            // A numeric keyboard with a Done key routes the Done press to the onDone action built
            // below.
            val priceKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
            val defaultKeyboardActions = KeyboardActions.Default
            val focus = focusManager
            // The class property is copied into a local that shadows it, so the Done action and
            // the remembered change listener receive the same callback instance.
            val onPriceDone = this@ManualListingItemContent.onPriceDone
            // The Done action receives the price validation state, the focus manager and
            // onPriceDone. It is constructed on every pass and not remembered, and the
            // KeyboardActions wrapping it is created fresh as well.
            val priceImeAction = ManualListingPriceImeAction(priceValidation, focus, onPriceDone)
            val priceKeyboardActions = KeyboardActions(onDone = priceImeAction)
            composer.startReplaceableGroup(-604378261)
            // The listener is keyed on the price state holder, not on its text. Typing writes into
            // the same holder, so the cached listener survives keystrokes and is rebuilt only if a
            // different holder or callback arrives. onPriceDone is also handed to this change
            // listener, not only to the Done action.
            val priceInputsChanged = composer.changed(price) or composer.changedInstance(onPriceDone)
            var priceListener = composer.rememberedValue()
            if (priceInputsChanged || priceListener === empty) {
                priceListener = ManualListingPriceChange(price, onPriceDone)
                composer.updateRememberedValue(priceListener)
            }
            val onPriceChanged = priceListener as ManualListingPriceChange
            composer.endReplaceableGroup()
            SolidOutlinedTextField(
                priceValue,
                onPriceChanged,
                priceModifier,
                label = priceLabel,
                placeholder = pricePlaceholder,
                isError = priceError,
                keyboardOptions = priceKeyboardOptions,
                keyboardActions = priceKeyboardActions,
                singleLine = true
            )
            ErrorValidationText(priceValidation)
            }
            }

            // Row with the price range fields
            Spacer(baseModifier.padding(paddings.medium / halfDivisor))
            val rangeRowModifier = baseModifier.fillMaxWidth()
            Row(modifier = rangeRowModifier, horizontalArrangement = startArrangement, verticalAlignment = topAlignment) {

            // "From" column
            val fromColumnModifier = baseModifier.fillMaxWidth(0.5f).weight(1.0f)
            Column(modifier = fromColumnModifier, verticalArrangement = topArrangement, horizontalAlignment = startAlignment) {
            val priceFromValue = priceFrom.value
            val priceFromBaseModifier = baseModifier.fillMaxWidth()
            // The click listener for the From field gets its own group, opened before the
            // change-listener group. Both blocks run unconditionally on every pass, so the order
            // of slots stays the same between recompositions.
            composer.startReplaceableGroup(-604375907)
            val onPriceFromClick = this@ManualListingItemContent.onPriceFromClick
            val priceFromClickChanged = composer.changedInstance(onPriceFromClick)
            var priceFromClickListener = composer.rememberedValue()
            if (priceFromClickChanged || priceFromClickListener === empty) {
                priceFromClickListener = ManualListingPriceFromClick(onPriceFromClick)
                composer.updateRememberedValue(priceFromClickListener)
            }
            val onPriceFromClicked = priceFromClickListener as ManualListingPriceFromClick
            composer.endReplaceableGroup()
            // clickable is applied after fillMaxWidth, so the tap area spans the full column width
            // and calls the remembered wrapper around onPriceFromClick.
            val priceFromModifier = priceFromBaseModifier.clickable(onClick = onPriceFromClicked)
            val priceFromLabel = stringResource(R.string.brokerage_from)
            val priceFromPlaceholder = stringResource(R.string.brokerage_from)
            val priceFromError = priceFromValidation.value.first
            val priceFromKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            val priceFromIcon = Icons.Filled.ArrowDropDown
            composer.startReplaceableGroup(-604376356)
            // The From change listener is keyed on the priceFrom holder and its validation holder.
            // Unlike the other fields, it has no callback to compare.
            val priceFromInputsChanged = composer.changed(priceFrom) or composer.changed(priceFromValidation)
            var priceFromListener = composer.rememberedValue()
            if (priceFromInputsChanged || priceFromListener === empty) {
                priceFromListener = ManualListingPriceFromChange(priceFrom, priceFromValidation)
                composer.updateRememberedValue(priceFromListener)
            }
            val onPriceFromChanged = priceFromListener as ManualListingPriceFromChange
            composer.endReplaceableGroup()
            // The field is passed enabled = false and readOnly = true with a drop-down arrow icon,
            // so its value is shown rather than typed. Taps are handled by the clickable modifier
            // built above.
            SolidTrailingOutlinedTextField(
                priceFromValue,
                onPriceFromChanged,
                priceFromModifier,
                enabled = false,
                label = priceFromLabel,
                placeholder = priceFromPlaceholder,
                readOnly = true,
                trailingIcon = priceFromIcon,
                isError = priceFromError,
                keyboardOptions = priceFromKeyboardOptions,
                singleLine = true
            )
            ErrorValidationText(priceFromValidation)
            }
            // This gap uses spacing.medium rather than padding.medium, so its width can differ
            // from the gaps in the two rows above.
            Spacer(baseModifier.padding(dimens.spacing.medium / halfDivisor))

            // "To" column
            val toColumnModifier = baseModifier.fillMaxWidth(0.5f).weight(1.0f)
            Column(modifier = toColumnModifier, verticalArrangement = topArrangement, horizontalAlignment = startAlignment) {
            val priceToValue = priceTo.value
            val priceToBaseModifier = baseModifier.fillMaxWidth()
            // The To field mirrors the From field: one remembered click wrapper for
            // onPriceToClick, then a change listener keyed on priceTo and priceToValidation, each
            // in its own group.
            composer.startReplaceableGroup(-604373985)
            val onPriceToClick = this@ManualListingItemContent.onPriceToClick
            val priceToClickChanged = composer.changedInstance(onPriceToClick)
            var priceToClickListener = composer.rememberedValue()
            if (priceToClickChanged || priceToClickListener === empty) {
                priceToClickListener = ManualListingPriceToClick(onPriceToClick)
                composer.updateRememberedValue(priceToClickListener)
            }
            val onPriceToClicked = priceToClickListener as ManualListingPriceToClick
            composer.endReplaceableGroup()
            val priceToModifier = priceToBaseModifier.clickable(onClick = onPriceToClicked)
            val priceToLabel = stringResource(R.string.brokerage_to)
            val priceToPlaceholder = stringResource(R.string.brokerage_to)
            val priceToError = priceToValidation.value.first
            val priceToKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            val priceToIcon = Icons.Filled.ArrowDropDown
            composer.startReplaceableGroup(-604374430)
            val priceToInputsChanged = composer.changed(priceTo) or composer.changed(priceToValidation)
            var priceToListener = composer.rememberedValue()
            if (priceToInputsChanged || priceToListener === empty) {
                priceToListener = ManualListingPriceToChange(priceTo, priceToValidation)
                composer.updateRememberedValue(priceToListener)
            }
            val onPriceToChanged = priceToListener as ManualListingPriceToChange
            composer.endReplaceableGroup()
            SolidTrailingOutlinedTextField(
                priceToValue,
                onPriceToChanged,
                priceToModifier,
                enabled = false,
                label = priceToLabel,
                placeholder = priceToPlaceholder,
                readOnly = true,
                trailingIcon = priceToIcon,
                isError = priceToError,
                keyboardOptions = priceToKeyboardOptions,
                singleLine = true
            )
            ErrorValidationText(priceToValidation)
            }
            }
            // Full spacing.medium padding on every side makes this spacer twice that value tall.
            // For example, if spacing.medium were 12.dp, the gap would be 24.dp.
            Spacer(baseModifier.padding(dimens.spacing.medium))

            // Extra details
            val extraDetails = this@ManualListingItemContent.extraDetails
            val extraDetailsValue = extraDetails.value
            composer.startReplaceableGroup(-604372704)
            val extraDetailsChanged = composer.changed(extraDetails)
            var extraDetailsListener = composer.rememberedValue()
            if (extraDetailsChanged || extraDetailsListener === empty) {
                extraDetailsListener = ManualListingExtraDetailsChange(extraDetails)
                composer.updateRememberedValue(extraDetailsListener)
            }
            val onExtraDetailsChanged = extraDetailsListener as ManualListingExtraDetailsChange
            composer.endReplaceableGroup()
            // The extra details box height is one fifth of squareDimension; a 250.dp square would
            // give 50.dp. The focus requester supplied by the caller is attached here, so focus
            // can be moved to this field from outside.
            val extraDetailsModifier = baseModifier.fillMaxWidth().height(dimens.squareDimension / 5).focusRequester(
                extraDetailsFocusRequester
            )
            val extraDetailsLabel = stringResource(R.string.brokerage_extra_details_label)
            val extraDetailsPlaceholder = stringResource(R.string.brokerage_extra_details)
            val extraDetailsKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
            composer.startReplaceableGroup(-604371925)
            // The keyboard action listener for extra details is remembered against the
            // keyboard controller and is rebuilt only when that controller changes.
            val extraDetailsKeyboard = extraDetailsKeyboardController
            // The controller may be null. A null value is compared and stored like any other, and
            // the listener is built with whatever value was passed.
            val extraDetailsKeyboardChanged = composer.changed(extraDetailsKeyboard)
            var extraDetailsActionListener = composer.rememberedValue()
            if (extraDetailsKeyboardChanged || extraDetailsActionListener === empty) {
                extraDetailsActionListener = ManualListingExtraDetailsAction(extraDetailsKeyboard)
                composer.updateRememberedValue(extraDetailsActionListener)
            }
            val onExtraDetailsAction = extraDetailsActionListener as ManualListingExtraDetailsAction
            composer.endReplaceableGroup()
            SolidOutlinedTextField(
                extraDetailsValue,
                onExtraDetailsChanged,
                extraDetailsModifier,
                label = extraDetailsLabel,
                placeholder = extraDetailsPlaceholder,
                keyboardOptions = extraDetailsKeyboardOptions,
                keyboardActions = KeyboardActions(onDone = onExtraDetailsAction)
            )
            Spacer(baseModifier.padding(dimens.spacing.medium))

            // Property features
            val propertyFeaturesModifier = baseModifier.fillMaxWidth()
            val propertyFeaturesLabel = stringResource(R.string.brokerage_property_features)
            val propertyFeaturesError = propertyFeaturesValidation.value.first
            composer.startReplaceableGroup(-604371264)
            // The listener is keyed on the selection state holder and onPropertyFeaturesChanged.
            // MultiSelectDropDownMenu receives the feature list, the error flag and this listener.
            val selectionChanged = composer.changed(propertyFeaturesSelection)
            val propertyFeaturesInputsChanged = selectionChanged or composer.changedInstance(onPropertyFeaturesChanged)
            var propertyFeaturesListener = composer.rememberedValue()
            if (propertyFeaturesInputsChanged || propertyFeaturesListener === empty) {
                propertyFeaturesListener = ManualListingPropertyFeaturesChange(propertyFeaturesSelection, onPropertyFeaturesChanged)
                composer.updateRememberedValue(propertyFeaturesListener)
            }
            val onPropertyFeaturesSelected = propertyFeaturesListener as ManualListingPropertyFeaturesChange
            composer.endReplaceableGroup()
            MultiSelectDropDownMenu(
                propertyFeaturesModifier,
                propertyFeaturesLabel,
                propertyFeatures,
                propertyFeaturesError,
                onPropertyFeaturesSelected,
            )
            ErrorValidationText(propertyFeaturesValidation)
            Spacer(baseModifier.padding(dimens.spacing.medium))

            // Number of tenants
            val tenetsValue = tenetsNumber.value
            composer.startReplaceableGroup(-604370680)
            // The tenants listener is keyed on the tenetsNumber holder and the
            // onTenetsNumberChanged callback, which is copied into a local so that the same
            // instance also reaches the Done action.
            val tenetsChanged = composer.changed(tenetsNumber)
            val onTenetsNumberChanged = this@ManualListingItemContent.onTenetsNumberChanged
            val tenetsInputsChanged = tenetsChanged or composer.changedInstance(onTenetsNumberChanged)
            var tenetsListener = composer.rememberedValue()
            if (tenetsInputsChanged || tenetsListener === empty) {
                tenetsListener = ManualListingTenetsChange(tenetsNumber, onTenetsNumberChanged)
                composer.updateRememberedValue(tenetsListener)
            }
            val onTenetsChanged = tenetsListener as ManualListingTenetsChange
            composer.endReplaceableGroup()
            val tenetsModifier = baseModifier.fillMaxWidth()
            val tenetsLabel = stringResource(R.string.brokerage_tenets_number)
            val tenetsPlaceholder = stringResource(R.string.brokerage_tenets_number)
            val tenetsError = tenetsNumberValidation.value.first
            val tenetsKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)
            // Like the price Done action, this one is built on every pass without being
            // remembered. It reuses onTenetsNumberChanged as the callback alongside the validation
            // state and the focus manager.
            val tenetsImeAction = ManualListingTenetsImeAction(tenetsNumberValidation, focusManager, onTenetsNumberChanged)
            SolidOutlinedTextField(
                tenetsValue,
                onTenetsChanged,
                tenetsModifier,
                label = tenetsLabel,
                placeholder = tenetsPlaceholder,
                isError = tenetsError,
                keyboardOptions = tenetsKeyboardOptions,
                keyboardActions = KeyboardActions(onDone = tenetsImeAction),
                singleLine = true
            )
            ErrorValidationText(tenetsNumberValidation)
            Spacer(baseModifier.padding(dimens.spacing.medium))

            // Images header row
            val imagesHeaderModifier = baseModifier.fillMaxSize().padding(
                start = dimens.spacing.medium,
                end = dimens.spacing.medium,
            )
            // In the header row, the title wraps its own width, and the maximum-count text, with
            // weight 1, takes whatever width is left.
            Row(modifier = imagesHeaderModifier, horizontalArrangement = startArrangement, verticalAlignment = topAlignment) {
            Body2(
                baseModifier.wrapContentWidth(),
                stringResource(R.string.services_delivery_details_image),
                AppColors.textPrimary,
                FontWeight.Medium,
                TextAlign.Center
            )
            // Padding on every side by a quarter of spacing.medium makes the gap half of
            // spacing.medium wide. For example, 16.dp spacing gives 4.dp per side, which is an
            // 8.dp gap.
            Spacer(baseModifier.padding(dimens.spacing.medium / 4))
            Body3(
                baseModifier.wrapContentWidth().weight(1.0f),
                stringResource(R.string.brokerage_manual_listing_maximum_indicator),
                AppColors.textPrimary,
                FontWeight.Normal,
                TextAlign.Center
            )
            }
            Spacer(baseModifier.padding(dimens.spacing.medium))

            // Selected images list
            val imagesModifier = baseModifier.fillMaxWidth()
            val imagesArrangement = Arrangement.spacedBy(dimens.spacing.medium)
            // The row's item content is a new ManualListingImagesContent on each pass, built from
            // the images state, the dimensions and both image callbacks. Items are separated by
            // spacing.medium.
            LazyRow(
                imagesModifier,
                horizontalArrangement = imagesArrangement,
                content = ManualListingImagesContent(images, dimens, onAddImage, onImageRemoved)
            )
            // The trailing spacer keeps a gap of twice spacing.medium below the image row at the
            // bottom of the form.
            Spacer(baseModifier.padding(dimens.spacing.medium))
            // Closes the outer form column opened at the start of the body.
            }
    }
}
