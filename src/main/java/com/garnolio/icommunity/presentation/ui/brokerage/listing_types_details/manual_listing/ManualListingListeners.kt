/*
 * Each form callback is a small class implementing a Kotlin function type, so it can be passed
 * wherever the form expects a lambda. The classes keep no state of their own: each writes to the
 * MutableState or MutableIntState objects handed in, then calls the callback it was built with.
 * Dropdown, range and IME classes share behaviour through open base classes whose subclasses add
 * only a distinct type. ManualListingImagesContent is the one that emits UI, adding items to a
 * LazyListScope.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.manual_listing

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import colors.AppColors
import com.garnolio.mabanyEdris.R
import dimens.AppDimens

// The listeners of the manual listing form (ManualListingItemContent): each keeps the states it
// writes and the callback it reports to.

/** A unit picked: its index and name are stored, then onUnitChanged runs. */
internal class ManualListingUnitChange(
    private val unitIndex: MutableIntState,
    private val unitName: MutableState<String>,
    private val unitOptions: List<String>,
    private val onUnitChanged: () -> Unit
) : (Int, String) -> Unit {
    /**
     * The name argument is ignored; the stored name is looked up in unitOptions, so index must lie
     * within that list or the lookup throws IndexOutOfBoundsException. Example: index 2 with
     * options [A, B, C] stores 2 and C, whatever name the caller passed.
     */
    override fun invoke(index: Int, name: String) {
        unitIndex.intValue = index
        unitName.value = unitOptions[index]
        onUnitChanged()
    }
}

/** An option picked in one of the form's dropdowns: its index is stored, then the callback runs. */
internal open class ManualListingOptionChange(
    private val selectedIndex: MutableIntState,
    private val onChanged: () -> Unit
) : (Int, String) -> Unit {
    /**
     * Only the index is kept and the option's name is dropped, so callers map the index back to
     * their own list.
     */
    override fun invoke(index: Int, name: String) {
        selectedIndex.intValue = index
        onChanged()
    }
}

/**
 * These four subclasses behave exactly like ManualListingOptionChange; the separate types only
 * tell the form's dropdowns apart.
 */
internal class ManualListingUnitTypeChange(index: MutableIntState, onChanged: () -> Unit) :
    ManualListingOptionChange(index, onChanged)

internal class ManualListingBedroomsChange(index: MutableIntState, onChanged: () -> Unit) :
    ManualListingOptionChange(index, onChanged)

internal class ManualListingBathroomsChange(index: MutableIntState, onChanged: () -> Unit) :
    ManualListingOptionChange(index, onChanged)

internal class ManualListingRentTermChange(index: MutableIntState, onChanged: () -> Unit) :
    ManualListingOptionChange(index, onChanged)

/** The price typed: it is stored and checked at once. */
internal class ManualListingPriceChange(
    private val price: MutableState<String>,
    private val onPriceDone: () -> Unit
) : (String) -> Unit {
    /**
     * The value is stored before onPriceDone runs, so on every keystroke the check reads the text
     * just typed.
     */
    override fun invoke(value: String) {
        price.value = value
        onPriceDone()
    }
}

/** Done on a field: the field is checked, and focus leaves it only when it passed. */
internal open class ManualListingImeAction(
    private val validation: MutableState<Pair<Boolean, String>>,
    private val focusManager: FocusManager,
    private val onValidate: () -> Unit
) : (KeyboardActionScope) -> Unit {
    /**
     * Validation runs first, so the flag read below reflects the current text. A first element of
     * false is the no-error state (ManualListingRangeChange writes Pair(false, "") to clear an
     * error). Focus is therefore cleared only when the field passed, and it stays on the field
     * otherwise.
     */
    override fun invoke(scope: KeyboardActionScope) {
        onValidate()
        if (!validation.value.first) {
            focusManager.clearFocus()
        }
    }
}

/**
 * Same behaviour as the base class, with onPriceDone as the check for the price field.
 */
internal class ManualListingPriceImeAction(
    validation: MutableState<Pair<Boolean, String>>,
    focusManager: FocusManager,
    onPriceDone: () -> Unit
) : ManualListingImeAction(validation, focusManager, onPriceDone)

/**
 * Same behaviour as the base class, with onTenetsNumberChanged as the check for the tenants field.
 */
internal class ManualListingTenetsImeAction(
    validation: MutableState<Pair<Boolean, String>>,
    focusManager: FocusManager,
    onTenetsNumberChanged: () -> Unit
) : ManualListingImeAction(validation, focusManager, onTenetsNumberChanged)

/** A tap on a field that opens a picker. */
internal class ManualListingPriceFromClick(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Forwards the tap unchanged; the picker it opens belongs to the caller.
     */
    override fun invoke() = onClick()
}

internal class ManualListingPriceToClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}

/** A value set in a price range field: it is stored, and a value clears the field's error. */
internal open class ManualListingRangeChange(
    private val value: MutableState<String>,
    private val validation: MutableState<Pair<Boolean, String>>
) : (String) -> Unit {
    /**
     * The text is always stored, but only a non-empty value resets the error to (false, "").
     * Clearing the field leaves any earlier error as it was. Example: typing 500 clears an error,
     * while deleting back to nothing neither raises nor clears one.
     */
    override fun invoke(text: String) {
        value.value = text
        if (text.isNotEmpty()) {
            validation.value = Pair(false, "")
        }
    }
}

internal class ManualListingPriceFromChange(
    value: MutableState<String>,
    validation: MutableState<Pair<Boolean, String>>
) : ManualListingRangeChange(value, validation)

internal class ManualListingPriceToChange(
    value: MutableState<String>,
    validation: MutableState<Pair<Boolean, String>>
) : ManualListingRangeChange(value, validation)

/** The extra details typed. */
internal class ManualListingExtraDetailsChange(private val extraDetails: MutableState<String>) :
    (String) -> Unit {
    /**
     * Stored only; no validation runs for this field.
     */
    override fun invoke(value: String) {
        extraDetails.value = value
    }
}

/** Done on the extra details: the keyboard goes away. */
internal class ManualListingExtraDetailsAction(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    /**
     * With no controller available the action does nothing, and focus is never moved here.
     */
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}

/** The ticked property features: they are stored, then the callback runs. */
internal class ManualListingPropertyFeaturesChange(
    private val selection: MutableState<ArrayList<String>>,
    private val onChanged: () -> Unit
) : (List<String>) -> Unit {
    /**
     * A fresh ArrayList is stored, so the state receives a new instance each time and later
     * changes to the caller's list do not reach it.
     */
    override fun invoke(features: List<String>) {
        selection.value = ArrayList(features)
        onChanged()
    }
}

/** The number of tenants typed: it is stored and checked at once. */
internal class ManualListingTenetsChange(
    private val tenetsNumber: MutableState<String>,
    private val onTenetsNumberChanged: () -> Unit
) : (String) -> Unit {
    /**
     * Stored first, so onTenetsNumberChanged validates the value just typed.
     */
    override fun invoke(value: String) {
        tenetsNumber.value = value
        onTenetsNumberChanged()
    }
}

/**
 * The images row: each picked image with a remove mark (reporting its index), then a tile that
 * adds one. Each tile is a fifth of squareDimension wide and high.
 */
internal class ManualListingImagesContent(
    private val images: MutableState<ArrayList<Bitmap>>,
    private val dimens: AppDimens,
    private val onAddImage: () -> Unit,
    private val onImageRemoved: (index: Int) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * The same size, rounded clip and background serve both the image tiles and the add tile; for
     * example, a squareDimension of 300 gives 60 by 60 tiles.
     */
    override fun invoke(scope: LazyListScope) {
        val tileModifier = Modifier
            .size(dimens.squareDimension / 5)
            .clip(RoundedCornerShape(dimens.spacing.medium))
            .background(AppColors.readOnlyFieldColor)
        // The index reported on remove is the image's position in the list as of this composition.
        // The list itself is not touched here, so the removal is done by onImageRemoved.
        scope.itemsIndexed(images.value) { index, image ->
            Box(modifier = tileModifier) {
                Image(
                    bitmap = image.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(dimens.squareDimension / 5),
                    contentScale = ContentScale.Crop
                )
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.brokerage_remove_image),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable { onImageRemoved(index) },
                    tint = AppColors.errorColor
                )
            }
        }
        // The add tile is always appended last, so it shows alone when no image has been picked.
        scope.item {
            Box(modifier = tileModifier.clickable { onAddImage() }, contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = stringResource(R.string.brokerage_add_image),
                    tint = AppColors.accent
                )
            }
        }
    }
}
