/*
 * Narrows DefaultDropdownMenu to a list of unit names under the select_unit label.
 */
package com.garnolio.icommunity.presentation.components.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnolio.mabanyEdris.R

/**
 * [DefaultDropdownMenu] of the user's units, labelled "Select unit": [unitList] are the units'
 * names, [unitSelectedIndexState] the chosen one; [onClickUnitItem] gets the index and the name
 * picked.
 */
@Composable
fun UnitDropdownMenu(
    modifier: Modifier = Modifier,
    unitList: List<String>,
    unitSelectedIndexState: Int,
    isError: Boolean = false,
    onClickUnitItem: (Int, String) -> Unit,
) {
    // Passes every argument through unchanged, so an out-of-range index shows an empty field and
    // the open state stays inside DefaultDropdownMenu.
    DefaultDropdownMenu(
        modifier = modifier,
        label = stringResource(R.string.select_unit),
        options = unitList,
        selectedIndex = unitSelectedIndexState,
        isError = isError,
        onItemSelected = onClickUnitItem,
    )
}
