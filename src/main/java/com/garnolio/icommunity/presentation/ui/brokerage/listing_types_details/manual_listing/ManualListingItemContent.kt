package com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.manual_listing

import alignment.Alignment
import android.graphics.Bitmap
import androidx.activity.b_2
import androidx.collection.c_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.i_2
import colors.AppColors
import com.garnolio.icommunity.presentation.components.dropdown.DefaultDropdownMenuKt
import com.garnolio.icommunity.presentation.components.dropdown.MultiSelectDropDownMenuKt
import com.garnolio.icommunity.presentation.components.dropdown.UnitDropdownMenuKt
import com.garnolio.icommunity.presentation.components.text.Body2Kt
import com.garnolio.icommunity.presentation.components.text.Body3Kt
import com.garnolio.icommunity.presentation.components.text.ErrorValidationTextKt
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextFieldKt
import com.garnolio.presentation.components.textfield.SolidTrailingOutlinedTextFieldKt
import com.garnolio.mabanyEdris.R
import dimens.AppDimens
import errors.ComposeErrors
import focus.FocusManager
import icons.FieldIcons
import keyhash.ComposeKeyUpdater
import lazylist.LazyItemScope
import modifiers.ModifierHelper
import nodes.ComposeHelper
import nodes.ComposeUpdater
import register.RegisterViewModel
import rows.RowScopeDefaults
import rows.RowScopeInstance
import runtime.Applier
import runtime.MutableIntState
import runtime.MutableState
import runtime.StringResources
import spacers.SpacerLayout
import textinput.KeyboardActions
import textinput.KeyboardOptions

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
    val extraDetailsFieldState: RegisterViewModel,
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
) : (LazyItemScope, Composer, Int) -> Unit {

    // This is the body of one lazy list item that draws the whole manual listing form. Every field
    // reads its value from the state objects held by this class and writes back through a listener
    // object. If the change bits show no input changed and the composer allows skipping, the
    // previous output is kept as it is.
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Skipping jumps to the end of the current group, so every node this body emitted last
            // time stays in place untouched.
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            // Every section below starts from the plain Modifier. Only this outer chain carries
            // the form padding.
            val fillModifier = SizeKt.d(baseModifier)
            val dimens = dimensions
            val horizontalPadding = dimens.paddings.horizontal
            // The horizontal padding is applied on both the start and the end, with zero vertical
            // padding.
            val columnModifier = PaddingKt.h(fillModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
            val topArrangement = Arrangement.Top
            val startAlignment = Alignment.Companion.Start

            // Outer column holding the whole form
            val columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = ComposedModifierKt.d(composer, columnModifier)
            val constructor = ComposeUiNode.Constructor
            // Nodes can only be emitted through an applier of the expected type. Otherwise the
            // error helper is called, and the throw ends the branch in case that helper returns.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            // Opens the outer form column. On the first composition a new node is created; later
            // passes reuse the existing one. Every startReusableNode here must be closed by
            // exactly one endNode in the same order; this one is closed at the very end of the
            // body.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.b(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on insertion or when it differs from the
            // remembered one. This avoids a node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeKeyUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.b(composer, columnNodeModifier, setModifier)
            val paddings = dimens.paddings
            // Used to halve spacings: a horizontal padding of 16 becomes an 8 wide gap.
            val halfDivisor = 2f
            ComposeHelper.dividedSpacer(paddings.horizontal, halfDivisor, baseModifier, composer)
            val titlePadding = paddings.horizontal
            val titleModifier = PaddingKt.h(baseModifier, titlePadding, 0.0f, titlePadding, 0.0f, 10)
            // The title is centered horizontally inside the start-aligned column.
            Body2Kt.Body2(
                ModifierHelper.align(Alignment.Companion.CenterHorizontally, titleModifier),
                StringResources.stringResource(R.string.brokerage_manual_listing_title, composer),
                0,
                0,
                0,
                AppColors.titleColor,
                null,
                null,
                i_2.t,
                5,
                composer,
                100859904,
                220
            )

            // Unit
            val unitModifier = ModifierHelper.spacerThen(baseModifier, paddings.horizontal, composer, baseModifier)
            // Reading intValue and value here subscribes this item to those states, so any change
            // to the selection or validation recomposes it.
            val unitSelected = unitIndex.intValue
            val unitError = unitValidation.value.first
            // Unlike the other dropdowns, the unit listener is built anew on every composition and
            // is not remembered. It also receives unitName and unitOptions along with the index.
            UnitDropdownMenuKt.UnitDropdownMenu(
                unitModifier,
                false,
                null,
                null,
                unitOptions,
                unitSelected,
                unitError,
                false,
                false,
                null,
                ManualListingUnitChange(unitIndex, unitName, unitOptions, onUnitChanged),
                null,
                composer,
                32774,
                0,
                2958
            )
            // The whole validation state is passed, not just its flag, so the message can be shown
            // as well.
            ErrorValidationTextKt.ErrorValidationText(unitValidation, composer, 0)

            // Unit type
            val unitTypeModifier = ModifierHelper.spacerThen(baseModifier, paddings.horizontal, composer, baseModifier)
            val unitTypeLabel = StringResources.stringResource(R.string.brokerage_unit_type, composer)
            val unitTypeSelected = unitTypeIndex.intValue
            val unitTypeError = unitTypeValidation.value.first
            // Each remembered listener sits in its own replaceable group with a fixed, distinct
            // key. The groups must keep the same order on every pass, or remembered values will be
            // read from the wrong slot.
            composer.startReplaceableGroup(-604382889)
            // Both change checks must run on every composition, so they are joined with a
            // non-short-circuit `or`. Each changed or changedInstance call reads and updates its
            // own slot. If the first check is true and `||` skips the second, the slots stop
            // lining up on the next pass.
            val unitTypeInputsChanged = composer.changed(unitTypeIndex) or composer.changedInstance(onUnitTypeChanged)
            var unitTypeListener = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty in the slot means nothing has been remembered yet, which happens on
            // the first composition. In that case, or when an input changed, a new listener is
            // built and stored. Otherwise the same instance is reused, so the dropdown sees an
            // unchanged callback.
            if (unitTypeInputsChanged || unitTypeListener === empty) {
                unitTypeListener = ManualListingUnitTypeChange(unitTypeIndex, onUnitTypeChanged)
                composer.updateRememberedValue(unitTypeListener)
            }
            // The cast is valid because only this group ever stores a value in this slot.
            val onUnitTypeSelected = unitTypeListener as ManualListingUnitTypeChange
            composer.endReplaceableGroup()
            DefaultDropdownMenuKt.DefaultDropdownMenu(
                unitTypeModifier,
                false,
                unitTypeLabel,
                null,
                unitTypeOptions,
                unitTypeSelected,
                unitTypeError,
                true,
                false,
                null,
                onUnitTypeSelected,
                null,
                null,
                composer,
                12615686,
                0,
                6922
            )
            // Each dropdown is followed by its own validation text inside the same column.
            ErrorValidationTextKt.ErrorValidationText(unitTypeValidation, composer, 0)

            // Row with bedrooms and bathrooms
            val roomsRowModifier = ModifierHelper.spacerThen(baseModifier, paddings.horizontal, composer, baseModifier)
            val startArrangement = Arrangement.Start
            val topAlignment = Alignment.Companion.Top
            val roomsRowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
            val roomsRowKeyHash = composer.compoundKeyHash
            val roomsRowLocals = composer.currentCompositionLocalMap
            val roomsRowNodeModifier = ComposedModifierKt.d(composer, roomsRowModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The measure policy and locals are applied together. If that step reports true, or
            // the remembered key hash differs, the key hash is written again.
            if (ComposeUpdater.setMeasureAndLocals(composer, roomsRowPolicy, setMeasurePolicy, composer, roomsRowLocals, setLocals) ||
                composer.rememberedValue() != roomsRowKeyHash
            ) {
                ComposeKeyUpdater.update(roomsRowKeyHash, composer, roomsRowKeyHash, setKeyHash)
            }
            Updater.b(composer, roomsRowNodeModifier, setModifier)
            val rowScope = RowScopeInstance.INSTANCE

            // Bedrooms column
            val bedroomsColumnModifier = rowScope.weight(SizeKt.e(baseModifier, 0.5f), 1.0f, true)
            val bedroomsPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val bedroomsKeyHash = composer.compoundKeyHash
            val bedroomsLocals = composer.currentCompositionLocalMap
            val bedroomsNodeModifier = ComposedModifierKt.d(composer, bedroomsColumnModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (c_2.j(composer, bedroomsPolicy, setMeasurePolicy, composer, bedroomsLocals, setLocals) ||
                composer.rememberedValue() != bedroomsKeyHash
            ) {
                ComposeKeyUpdater.update(bedroomsKeyHash, composer, bedroomsKeyHash, setKeyHash)
            }
            Updater.b(composer, bedroomsNodeModifier, setModifier)
            val bedroomsModifier = SizeKt.f(baseModifier)
            val bedroomsLabel = StringResources.stringResource(R.string.brokerage_bedrooms, composer)
            val bedroomsSelected = bedroomsIndex.intValue
            val bedroomsError = bedroomsValidation.value.first
            composer.startReplaceableGroup(-604381683)
            val bedroomsInputsChanged = composer.changed(bedroomsIndex) or composer.changedInstance(onBedroomsChanged)
            var bedroomsListener = composer.rememberedValue()
            if (bedroomsInputsChanged || bedroomsListener === empty) {
                bedroomsListener = ManualListingBedroomsChange(bedroomsIndex, onBedroomsChanged)
                composer.updateRememberedValue(bedroomsListener)
            }
            val onBedroomsSelected = bedroomsListener as ManualListingBedroomsChange
            composer.endReplaceableGroup()
            DefaultDropdownMenuKt.DefaultDropdownMenu(
                bedroomsModifier,
                false,
                bedroomsLabel,
                null,
                bedroomOptions,
                bedroomsSelected,
                bedroomsError,
                true,
                false,
                null,
                onBedroomsSelected,
                null,
                null,
                composer,
                12615686,
                0,
                6922
            )
            ErrorValidationTextKt.ErrorValidationText(bedroomsValidation, composer, 0)
            // Closes the bedrooms column. The spacer that follows belongs to the row, not to the
            // column.
            composer.endNode()
            // The gap between the two columns is half the horizontal padding; a padding of 16
            // gives 8.
            SpacerLayout.spacer(PaddingKt.d(baseModifier, paddings.horizontal / halfDivisor), composer)

            // Bathrooms column
            val bathroomsColumnModifier = rowScope.weight(SizeKt.e(baseModifier, 0.5f), 1.0f, true)
            val bathroomsPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val bathroomsKeyHash = composer.compoundKeyHash
            val bathroomsLocals = composer.currentCompositionLocalMap
            val bathroomsNodeModifier = ComposedModifierKt.d(composer, bathroomsColumnModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (c_2.j(composer, bathroomsPolicy, setMeasurePolicy, composer, bathroomsLocals, setLocals) ||
                composer.rememberedValue() != bathroomsKeyHash
            ) {
                ComposeKeyUpdater.update(bathroomsKeyHash, composer, bathroomsKeyHash, setKeyHash)
            }
            Updater.b(composer, bathroomsNodeModifier, setModifier)
            val bathroomsModifier = SizeKt.f(baseModifier)
            val bathroomsLabel = StringResources.stringResource(R.string.brokerage_bathrooms, composer)
            val bathroomsSelected = bathroomsIndex.intValue
            val bathroomsError = bathroomsValidation.value.first
            composer.startReplaceableGroup(-604380456)
            val bathroomsInputsChanged = composer.changed(bathroomsIndex) or composer.changedInstance(onBathroomsChanged)
            var bathroomsListener = composer.rememberedValue()
            if (bathroomsInputsChanged || bathroomsListener === empty) {
                bathroomsListener = ManualListingBathroomsChange(bathroomsIndex, onBathroomsChanged)
                composer.updateRememberedValue(bathroomsListener)
            }
            val onBathroomsSelected = bathroomsListener as ManualListingBathroomsChange
            composer.endReplaceableGroup()
            DefaultDropdownMenuKt.DefaultDropdownMenu(
                bathroomsModifier,
                false,
                bathroomsLabel,
                null,
                bathroomOptions,
                bathroomsSelected,
                bathroomsError,
                true,
                false,
                null,
                onBathroomsSelected,
                null,
                null,
                composer,
                12615686,
                0,
                6922
            )
            ErrorValidationTextKt.ErrorValidationText(bathroomsValidation, composer, 0)
            // Closes the bathrooms column. The next endNode closes the rooms row, and the two must
            // stay in this order.
            composer.endNode()
            // Closes the bedrooms and bathrooms row that was opened before the bedrooms column.
            composer.endNode()

            // Row with rent term and price
            val rentRowModifier = ModifierHelper.spacerThen(baseModifier, paddings.horizontal, composer, baseModifier)
            val rentRowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
            val rentRowKeyHash = composer.compoundKeyHash
            val rentRowLocals = composer.currentCompositionLocalMap
            val rentRowNodeModifier = ComposedModifierKt.d(composer, rentRowModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (ComposeUpdater.setMeasureAndLocals(composer, rentRowPolicy, setMeasurePolicy, composer, rentRowLocals, setLocals) ||
                composer.rememberedValue() != rentRowKeyHash
            ) {
                ComposeKeyUpdater.update(rentRowKeyHash, composer, rentRowKeyHash, setKeyHash)
            }
            Updater.b(composer, rentRowNodeModifier, setModifier)

            // Rent term column
            val rentTermColumnModifier = rowScope.weight(SizeKt.e(baseModifier, 0.5f), 1.0f, true)
            val rentTermPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val rentTermKeyHash = composer.compoundKeyHash
            val rentTermLocals = composer.currentCompositionLocalMap
            val rentTermNodeModifier = ComposedModifierKt.d(composer, rentTermColumnModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (c_2.j(composer, rentTermPolicy, setMeasurePolicy, composer, rentTermLocals, setLocals) ||
                composer.rememberedValue() != rentTermKeyHash
            ) {
                ComposeKeyUpdater.update(rentTermKeyHash, composer, rentTermKeyHash, setKeyHash)
            }
            Updater.b(composer, rentTermNodeModifier, setModifier)
            val rentTermModifier = SizeKt.f(baseModifier)
            val rentTermLabel = StringResources.stringResource(R.string.brokerage_rent_term, composer)
            val rentTermSelected = rentTermIndex.intValue
            val rentTermError = rentTermValidation.value.first
            composer.startReplaceableGroup(-604379119)
            val rentTermInputsChanged = composer.changed(rentTermIndex) or composer.changedInstance(onRentTermChanged)
            var rentTermListener = composer.rememberedValue()
            if (rentTermInputsChanged || rentTermListener === empty) {
                rentTermListener = ManualListingRentTermChange(rentTermIndex, onRentTermChanged)
                composer.updateRememberedValue(rentTermListener)
            }
            val onRentTermSelected = rentTermListener as ManualListingRentTermChange
            composer.endReplaceableGroup()
            DefaultDropdownMenuKt.DefaultDropdownMenu(
                rentTermModifier,
                false,
                rentTermLabel,
                null,
                rentTermOptions,
                rentTermSelected,
                rentTermError,
                true,
                false,
                null,
                onRentTermSelected,
                null,
                null,
                composer,
                12615686,
                0,
                6922
            )
            ErrorValidationTextKt.ErrorValidationText(rentTermValidation, composer, 0)
            composer.endNode()
            SpacerLayout.spacer(PaddingKt.d(baseModifier, paddings.horizontal / halfDivisor), composer)

            // Price column
            val priceColumnModifier = rowScope.weight(SizeKt.e(baseModifier, 0.5f), 1.0f, true)
            val pricePolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val priceKeyHash = composer.compoundKeyHash
            val priceLocals = composer.currentCompositionLocalMap
            val priceNodeModifier = ComposedModifierKt.d(composer, priceColumnModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (c_2.j(composer, pricePolicy, setMeasurePolicy, composer, priceLocals, setLocals) ||
                composer.rememberedValue() != priceKeyHash
            ) {
                ComposeKeyUpdater.update(priceKeyHash, composer, priceKeyHash, setKeyHash)
            }
            Updater.b(composer, priceNodeModifier, setModifier)
            // The value is read during composition, so typing recomposes this item.
            val priceValue = price.value
            val priceModifier = SizeKt.f(baseModifier)
            val priceError = priceValidation.value.first
            val priceLabel = StringResources.stringResource(R.string.services_price, composer)
            val pricePlaceholder = StringResources.stringResource(R.string.brokerage_price_placeholder, composer)
            val priceKeyboardOptions = KeyboardOptions(3, 7, 115)
            val defaultKeyboardActions = KeyboardActions.Default
            val focus = focusManager
            // A local copy is used both for the keyboard action and as a remember key, so both see
            // the same instance.
            val onPriceDone = this.onPriceDone
            // The keyboard action for price is created on every composition and is not remembered.
            // It holds priceValidation, the focus manager and onPriceDone.
            val priceImeAction = ManualListingPriceImeAction(priceValidation, focus, onPriceDone)
            val priceKeyboardActions = KeyboardActions(priceImeAction, null, 62)
            composer.startReplaceableGroup(-604378261)
            // The price listener is rebuilt only when the price state object or the onPriceDone
            // instance changes.
            val priceInputsChanged = composer.changed(price) or composer.changedInstance(onPriceDone)
            var priceListener = composer.rememberedValue()
            if (priceInputsChanged || priceListener === empty) {
                priceListener = ManualListingPriceChange(price, onPriceDone)
                composer.updateRememberedValue(priceListener)
            }
            val onPriceChanged = priceListener as ManualListingPriceChange
            composer.endReplaceableGroup()
            SolidOutlinedTextFieldKt.SolidOutlinedTextField(
                priceValue,
                onPriceChanged,
                priceModifier,
                false,
                false,
                null,
                priceLabel,
                pricePlaceholder,
                priceError,
                priceKeyboardOptions,
                priceKeyboardActions,
                true,
                0,
                0,
                false,
                null,
                composer,
                805306752,
                48,
                61496
            )
            ErrorValidationTextKt.ErrorValidationText(priceValidation, composer, 0)
            // Closes the price column, then the line below closes the rent and price row.
            composer.endNode()
            composer.endNode()

            // Row with the price range fields
            val rangeRowModifier = ModifierHelper.spacerThen(baseModifier, paddings.horizontal, composer, baseModifier)
            val rangeRowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
            val rangeRowKeyHash = composer.compoundKeyHash
            val rangeRowLocals = composer.currentCompositionLocalMap
            val rangeRowNodeModifier = ComposedModifierKt.d(composer, rangeRowModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The result of this call is the setter used for the key hash on the next line.
            val rangeRowKeyHashSetter = b_2.f(composer, rangeRowPolicy, composer, rangeRowLocals)
            if (composer.inserting || composer.rememberedValue() != rangeRowKeyHash) {
                ComposeKeyUpdater.update(rangeRowKeyHash, composer, rangeRowKeyHash, rangeRowKeyHashSetter)
            }
            Updater.b(composer, rangeRowNodeModifier, ComposeUiNode.SetModifier)

            // "From" column
            val fromColumnModifier = RowScopeDefaults.weight(rowScope, SizeKt.e(baseModifier, 0.5f), 1.0f)
            val fromPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            // The key hash for this column is taken from the helper instead of
            // composer.compoundKeyHash.
            val fromKeyHash = ComposeErrors.currentCompositeKeyHash(composer)
            val fromLocals = composer.currentCompositionLocalMap
            val fromNodeModifier = ComposedModifierKt.d(composer, fromColumnModifier)
            // This reads the same constructor as the outer column, taken again for this node.
            val fromConstructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(fromConstructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, fromPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.b(composer, fromLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val fromKeyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != fromKeyHash) {
                ComposeKeyUpdater.update(fromKeyHash, composer, fromKeyHash, fromKeyHashSetter)
            }
            Updater.b(composer, fromNodeModifier, ComposeUiNode.SetModifier)
            val priceFromValue = priceFrom.value
            val priceFromBaseModifier = SizeKt.f(baseModifier)
            // The click listener and the change listener each have their own group. The click
            // group comes first, and that order must stay fixed.
            composer.startReplaceableGroup(-604375907)
            val onPriceFromClick = this.onPriceFromClick
            val priceFromClickChanged = composer.changedInstance(onPriceFromClick)
            var priceFromClickListener = composer.rememberedValue()
            if (priceFromClickChanged || priceFromClickListener === empty) {
                priceFromClickListener = ManualListingPriceFromClick(onPriceFromClick)
                composer.updateRememberedValue(priceFromClickListener)
            }
            val onPriceFromClicked = priceFromClickListener as ManualListingPriceFromClick
            composer.endReplaceableGroup()
            // The whole From field is clickable and calls onPriceFromClick. Typed changes go
            // through a separate listener.
            val priceFromModifier = ClickableKt.c(priceFromBaseModifier, false, null, onPriceFromClicked, 7)
            val priceFromLabel = StringResources.stringResource(R.string.brokerage_from, composer)
            // The label and the placeholder use the same string resource.
            val priceFromPlaceholder = StringResources.stringResource(R.string.brokerage_from, composer)
            val priceFromError = priceFromValidation.value.first
            val priceFromKeyboardOptions = KeyboardOptions(1, 6, 115)
            val priceFromIcon = FieldIcons.trailingIcon()
            composer.startReplaceableGroup(-604376356)
            // This listener depends on the value state and the validation state, not on a
            // callback. It is rebuilt when either of those state objects changes.
            val priceFromInputsChanged = composer.changed(priceFrom) or composer.changed(priceFromValidation)
            var priceFromListener = composer.rememberedValue()
            if (priceFromInputsChanged || priceFromListener === empty) {
                // The listener receives priceFromValidation, so editing the value can update its
                // validation state directly.
                priceFromListener = ManualListingPriceFromChange(priceFrom, priceFromValidation)
                composer.updateRememberedValue(priceFromListener)
            }
            val onPriceFromChanged = priceFromListener as ManualListingPriceFromChange
            composer.endReplaceableGroup()
            SolidTrailingOutlinedTextFieldKt.SolidTrailingOutlinedTextField(
                priceFromValue,
                onPriceFromChanged,
                priceFromModifier,
                false,
                false,
                null,
                priceFromLabel,
                priceFromPlaceholder,
                true,
                priceFromIcon,
                priceFromError,
                priceFromKeyboardOptions,
                null,
                true,
                0,
                0,
                false,
                null,
                composer,
                100666368,
                1575984,
                184368
            )
            ErrorValidationTextKt.ErrorValidationText(priceFromValidation, composer, 0)
            composer.endNode()
            // The gap between From and To is half of smallPadding, not the horizontal padding used
            // in the rows above; a smallPadding of 8 gives 4.
            SpacerLayout.spacer(PaddingKt.d(baseModifier, dimens.spacing.smallPadding / halfDivisor), composer)

            // "To" column
            val toColumnModifier = RowScopeDefaults.weight(rowScope, SizeKt.e(baseModifier, 0.5f), 1.0f)
            val toPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val toKeyHash = ComposeErrors.currentCompositeKeyHash(composer)
            val toLocals = composer.currentCompositionLocalMap
            val toNodeModifier = ComposedModifierKt.d(composer, toColumnModifier)
            val toConstructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(toConstructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, toPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.b(composer, toLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val toKeyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != toKeyHash) {
                ComposeKeyUpdater.update(toKeyHash, composer, toKeyHash, toKeyHashSetter)
            }
            Updater.b(composer, toNodeModifier, ComposeUiNode.SetModifier)
            val priceToValue = priceTo.value
            val priceToBaseModifier = SizeKt.f(baseModifier)
            composer.startReplaceableGroup(-604373985)
            val onPriceToClick = this.onPriceToClick
            val priceToClickChanged = composer.changedInstance(onPriceToClick)
            var priceToClickListener = composer.rememberedValue()
            if (priceToClickChanged || priceToClickListener === empty) {
                priceToClickListener = ManualListingPriceToClick(onPriceToClick)
                composer.updateRememberedValue(priceToClickListener)
            }
            val onPriceToClicked = priceToClickListener as ManualListingPriceToClick
            composer.endReplaceableGroup()
            // Like From, the whole To field calls onPriceToClick when tapped.
            val priceToModifier = ClickableKt.c(priceToBaseModifier, false, null, onPriceToClicked, 7)
            val priceToLabel = StringResources.stringResource(R.string.brokerage_to, composer)
            val priceToPlaceholder = StringResources.stringResource(R.string.brokerage_to, composer)
            val priceToError = priceToValidation.value.first
            val priceToKeyboardOptions = KeyboardOptions(1, 6, 115)
            val priceToIcon = FieldIcons.trailingIcon()
            composer.startReplaceableGroup(-604374430)
            val priceToInputsChanged = composer.changed(priceTo) or composer.changed(priceToValidation)
            var priceToListener = composer.rememberedValue()
            if (priceToInputsChanged || priceToListener === empty) {
                priceToListener = ManualListingPriceToChange(priceTo, priceToValidation)
                composer.updateRememberedValue(priceToListener)
            }
            val onPriceToChanged = priceToListener as ManualListingPriceToChange
            composer.endReplaceableGroup()
            SolidTrailingOutlinedTextFieldKt.SolidTrailingOutlinedTextField(
                priceToValue,
                onPriceToChanged,
                priceToModifier,
                false,
                false,
                null,
                priceToLabel,
                priceToPlaceholder,
                true,
                priceToIcon,
                priceToError,
                priceToKeyboardOptions,
                null,
                true,
                0,
                0,
                false,
                null,
                composer,
                100666368,
                1575984,
                184368
            )
            ErrorValidationTextKt.ErrorValidationText(priceToValidation, composer, 0)
            // Closes the To column, and the next line closes the price range row.
            composer.endNode()
            composer.endNode()
            // This spacer uses the full smallPadding, unlike the halved gap inside the row.
            SpacerLayout.spacer(PaddingKt.d(baseModifier, dimens.spacing.smallPadding), composer)

            // Extra details
            val extraDetails = this.extraDetails
            val extraDetailsValue = extraDetails.value
            composer.startReplaceableGroup(-604372704)
            // The text listener depends only on the extraDetails state object. No callback is
            // involved.
            val extraDetailsChanged = composer.changed(extraDetails)
            var extraDetailsListener = composer.rememberedValue()
            if (extraDetailsChanged || extraDetailsListener === empty) {
                extraDetailsListener = ManualListingExtraDetailsChange(extraDetails)
                composer.updateRememberedValue(extraDetailsListener)
            }
            val onExtraDetailsChanged = extraDetailsListener as ManualListingExtraDetailsChange
            composer.endReplaceableGroup()
            // focusRequester lets code holding extraDetailsFocusRequester move focus into this
            // field. The value passed with the size is squareDimension / 5, so 500 gives 100.
            val extraDetailsModifier = FocusRequesterModifierKt.focusRequester(
                SizeKt.g(SizeKt.f(baseModifier), dimens.squareDimension / 5),
                extraDetailsFocusRequester
            )
            val extraDetailsLabel = StringResources.stringResource(R.string.brokerage_extra_details_label, composer)
            val extraDetailsPlaceholder = StringResources.stringResource(R.string.brokerage_extra_details, composer)
            val extraDetailsKeyboardOptions = KeyboardOptions(1, 7, 115)
            composer.startReplaceableGroup(-604371925)
            // The keyboard action listener for extra details is remembered against the
            // RegisterViewModel instance and is rebuilt only when that instance changes.
            val fieldState = extraDetailsFieldState
            val fieldStateChanged = composer.changed(fieldState)
            var extraDetailsActionListener = composer.rememberedValue()
            if (fieldStateChanged || extraDetailsActionListener === empty) {
                extraDetailsActionListener = ManualListingExtraDetailsAction(fieldState)
                composer.updateRememberedValue(extraDetailsActionListener)
            }
            val onExtraDetailsAction = extraDetailsActionListener as ManualListingExtraDetailsAction
            composer.endReplaceableGroup()
            SolidOutlinedTextFieldKt.SolidOutlinedTextField(
                extraDetailsValue,
                onExtraDetailsChanged,
                extraDetailsModifier,
                false,
                false,
                null,
                extraDetailsLabel,
                extraDetailsPlaceholder,
                false,
                extraDetailsKeyboardOptions,
                KeyboardActions(onExtraDetailsAction, null, 62),
                false,
                0,
                0,
                false,
                null,
                composer,
                805306368,
                0,
                63800
            )
            // This is the same small gap that follows each of the lower sections.
            SpacerLayout.spacer(PaddingKt.d(baseModifier, dimens.spacing.smallPadding), composer)

            // Property features
            val propertyFeaturesModifier = SizeKt.f(baseModifier)
            val propertyFeaturesLabel = StringResources.stringResource(R.string.brokerage_property_features, composer)
            val propertyFeaturesError = propertyFeaturesValidation.value.first
            composer.startReplaceableGroup(-604371264)
            val selectionChanged = composer.changed(propertyFeaturesSelection)
            // The features listener is rebuilt when the selection state object or the
            // onPropertyFeaturesChanged instance changes.
            val propertyFeaturesInputsChanged = selectionChanged or composer.changedInstance(onPropertyFeaturesChanged)
            var propertyFeaturesListener = composer.rememberedValue()
            if (propertyFeaturesInputsChanged || propertyFeaturesListener === empty) {
                propertyFeaturesListener = ManualListingPropertyFeaturesChange(propertyFeaturesSelection, onPropertyFeaturesChanged)
                composer.updateRememberedValue(propertyFeaturesListener)
            }
            val onPropertyFeaturesSelected = propertyFeaturesListener as ManualListingPropertyFeaturesChange
            composer.endReplaceableGroup()
            // The selection state is not passed to the menu directly; it reaches the menu only
            // through the listener.
            MultiSelectDropDownMenuKt.MultiSelectDropDownMenu(
                propertyFeaturesModifier,
                propertyFeaturesLabel,
                propertyFeatures,
                propertyFeaturesError,
                false,
                null,
                null,
                onPropertyFeaturesSelected,
                composer,
                518,
                112
            )
            // The features validation text sits directly in the outer column, not inside a nested
            // column.
            ErrorValidationTextKt.ErrorValidationText(propertyFeaturesValidation, composer, 0)
            SpacerLayout.spacer(PaddingKt.d(baseModifier, dimens.spacing.smallPadding), composer)

            // Number of tenants
            val tenetsValue = tenetsNumber.value
            composer.startReplaceableGroup(-604370680)
            val tenetsChanged = composer.changed(tenetsNumber)
            val onTenetsNumberChanged = this.onTenetsNumberChanged
            // Both checks run for the same reason as above. The listener depends on the tenants
            // state and its callback.
            val tenetsInputsChanged = tenetsChanged or composer.changedInstance(onTenetsNumberChanged)
            var tenetsListener = composer.rememberedValue()
            if (tenetsInputsChanged || tenetsListener === empty) {
                tenetsListener = ManualListingTenetsChange(tenetsNumber, onTenetsNumberChanged)
                composer.updateRememberedValue(tenetsListener)
            }
            val onTenetsChanged = tenetsListener as ManualListingTenetsChange
            composer.endReplaceableGroup()
            val tenetsModifier = SizeKt.f(baseModifier)
            val tenetsLabel = StringResources.stringResource(R.string.brokerage_tenets_number, composer)
            val tenetsPlaceholder = StringResources.stringResource(R.string.brokerage_tenets_number, composer)
            val tenetsError = tenetsNumberValidation.value.first
            val tenetsKeyboardOptions = KeyboardOptions(4, 7, 115)
            // The tenants keyboard action is built on every composition. It reuses the focus
            // manager taken in the price section and calls onTenetsNumberChanged instead of a
            // separate done callback.
            val tenetsImeAction = ManualListingTenetsImeAction(tenetsNumberValidation, focus, onTenetsNumberChanged)
            SolidOutlinedTextFieldKt.SolidOutlinedTextField(
                tenetsValue,
                onTenetsChanged,
                tenetsModifier,
                false,
                false,
                null,
                tenetsLabel,
                tenetsPlaceholder,
                tenetsError,
                tenetsKeyboardOptions,
                KeyboardActions(tenetsImeAction, null, 62),
                true,
                0,
                0,
                false,
                null,
                composer,
                805306752,
                48,
                61496
            )
            // The tenants validation text also sits directly in the outer column.
            ErrorValidationTextKt.ErrorValidationText(tenetsNumberValidation, composer, 0)
            SpacerLayout.spacer(PaddingKt.d(baseModifier, dimens.spacing.smallPadding), composer)

            // Images header row
            val imagesHeaderModifier = PaddingKt.h(
                SizeKt.d(baseModifier),
                dimens.spacing.smallPadding,
                0.0f,
                dimens.spacing.smallPadding,
                0.0f,
                10
            )
            val imagesHeaderPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
            val imagesHeaderKeyHash = ComposeErrors.currentCompositeKeyHash(composer)
            val imagesHeaderLocals = composer.currentCompositionLocalMap
            val imagesHeaderNodeModifier = ComposedModifierKt.d(composer, imagesHeaderModifier)
            val imagesHeaderConstructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(imagesHeaderConstructor)
            } else {
                composer.useNode()
            }
            val imagesHeaderKeyHashSetter = b_2.f(composer, imagesHeaderPolicy, composer, imagesHeaderLocals)
            if (composer.inserting || composer.rememberedValue() != imagesHeaderKeyHash) {
                ComposeKeyUpdater.update(imagesHeaderKeyHash, composer, imagesHeaderKeyHash, imagesHeaderKeyHashSetter)
            }
            Updater.b(composer, imagesHeaderNodeModifier, ComposeUiNode.SetModifier)
            // The images title, with the maximum indicator in the same row next to it.
            Body2Kt.Body2(
                PaddingKt.f(SizeKt.w(baseModifier, null, 3), 0.0f, 0.0f, 3),
                StringResources.stringResource(R.string.services_delivery_details_image, composer),
                0,
                0,
                0,
                AppColors.getBodyColor(),
                null,
                null,
                i_2.a_2.c(),
                3,
                composer,
                100859910,
                220
            )
            // The gap between the images title and the maximum indicator is a quarter of
            // smallPadding; 8 gives 2.
            SpacerLayout.spacer(PaddingKt.d(baseModifier, dimens.spacing.smallPadding / 4), composer)
            // Weight 1 lets the maximum indicator take whatever width the title leaves in the row.
            Body3Kt.Body3(
                RowScopeDefaults.weight(rowScope, PaddingKt.f(SizeKt.w(baseModifier, null, 3), 0.0f, 0.0f, 3), 1.0f),
                StringResources.stringResource(R.string.brokerage_manual_listing_maximum_indicator, composer),
                0,
                0,
                0,
                AppColors.getBodyColor(),
                null,
                null,
                i_2.a_2.b(),
                3,
                composer,
                100859904,
                220
            )
            // Closes the images header row, which is the only node opened in this section.
            composer.endNode()
            SpacerLayout.spacer(PaddingKt.d(baseModifier, dimens.spacing.smallPadding), composer)

            // Selected images list
            val imagesModifier = SizeKt.f(baseModifier)
            val imagesArrangement = Arrangement.spacedBy(dimens.spacing.itemSpacing)
            // The images list gets a new content object on every composition. That object holds
            // the images state, the dimensions, and the add and remove callbacks. Items are spaced
            // by itemSpacing.
            LazyDslKt.d(
                imagesModifier,
                null,
                null,
                false,
                imagesArrangement,
                null,
                null,
                false,
                ManualListingImagesContent(images, dimens, onAddImage, onImageRemoved),
                composer,
                6,
                238
            )
            SpacerLayout.spacer(PaddingKt.d(baseModifier, dimens.spacing.smallPadding), composer)
            // Closes the outer form column opened at the start of the body. After this, every
            // started node has been ended.
            composer.endNode()
        }
    }
}
