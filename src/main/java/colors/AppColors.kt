/*
 * Holds the palette as constant Compose colours written in ARGB hex, where the leading FF makes
 * each one fully opaque. Every name after the base palette only copies a base value, so changing a
 * base colour changes all its aliases. Several bases share one value, such as background and
 * cardBackground.
 */
package colors

import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's screens, one palette for every Compose view.
 *
 * Pairs meant to be read together: the text colours ([textPrimary], [textSecondary], [hintText],
 * [link], [accent], [errorColor], [successColor], the status colours) on [background],
 * [cardBackground], [readOnlyFieldColor] or [imageBackground]; [buttonText] on [buttonBackground].
 */
object AppColors {
    /** Screens, dialogs and the inside of input fields. */
    val background = Color(0xFFFFFFFF)

    /** Cards on [background]; their edge is drawn in [divider]. */
    val cardBackground = Color(0xFFFFFFFF)

    /** Fields that can't be edited, unselected choices. */
    val readOnlyFieldColor = Color(0xFFF2F2F2)

    /** Behind an image while it loads. */
    val imageBackground = Color(0xFFEEEEEE)

    /** Titles and the main text. */
    val textPrimary = Color(0xFF212121)

    /** Details, subtitles, labels and times. */
    val textSecondary = Color(0xFF5F6368)

    /** Hints of input fields, their idle outlines and icons. */
    val hintText = Color(0xFF757575)

    /** Links in text. */
    val link = Color(0xFF1565C0)

    /** Highlights: icon tints, unread marks, avatar rings. */
    val accent = Color(0xFF00796B)

    /** Filled buttons, a selected choice, the focused outline of a field. */
    val buttonBackground = Color(0xFF1B4F72)

    /** Labels of filled buttons, on [buttonBackground]. */
    val buttonText = Color(0xFFFFFFFF)

    /** A disabled control and its outline. */
    val inactiveColor = Color(0xFFBDBDBD)

    /** Dividers and the edges of cards. */
    val divider = Color(0xFFE0E0E0)

    /** Error messages and outlines. */
    val errorColor = Color(0xFFC62828)

    /** A success message. */
    val successColor = Color(0xFF2E7D32)

    /** The status of a request or a service. */
    val statusColor = Color(0xFF00796B)

    /** A plan or a pass in force, and an item that isn't. */
    val statusActive = Color(0xFF2E7D32)
    val statusInactive = Color(0xFF757575)

    /** The states of a violation. */
    val statusPending = Color(0xFFE65100)
    val statusNoAction = Color(0xFF5F6368)
    /**
     * statusResolved has the value of statusActive and successColor, and statusDeleted has that of
     * errorColor. Each is still its own constant, so changing one leaves the others as they are.
     */
    val statusResolved = Color(0xFF2E7D32)
    val statusDeleted = Color(0xFFC62828)

    /** Secondary highlights (stars of a rating); text on it is [textPrimary]. */
    val highlight = Color(0xFFFFB300)

    /** The names the screens give these colours. */
    @get:JvmName("getBackgroundColour")
    val Background = background
    /**
     * The aliases come after the colours they copy because an object's properties are initialised
     * from top to bottom; an alias moved above its base would read that base before it is set.
     */
    val BodyText = textPrimary
    /**
     * JvmName is needed because Divider and divider would both compile to a getter named
     * getDivider and clash on the JVM. Each renamed alias below has such a lowercase twin, while
     * BodyText, Hint, Text and TextAccent have none and keep their default getter.
     */
    @get:JvmName("getDividerColour")
    val Divider = divider
    val Hint = hintText
    @get:JvmName("getLinkColour")
    val Link = link
    @get:JvmName("getPrimaryTextColour")
    val PrimaryText = textPrimary
    @get:JvmName("getStatusColorColour")
    val StatusColor = statusColor
    val Text = textPrimary
    val TextAccent = accent
    @get:JvmName("getTextColorColour")
    val TextColor = textPrimary
    @get:JvmName("getTextPrimaryColour")
    val TextPrimary = textPrimary
    @get:JvmName("getTextSecondaryColour")
    val TextSecondary = textSecondary
    @get:JvmName("getTitleColour")
    val Title = textPrimary
    val addCommentText = hintText
    val avatarBorder = accent
    val border = divider
    val buttonBorder = buttonBackground
    val cardBorder = divider
    val commentText = textPrimary
    val commentTime = textSecondary
    val containerColor = background
    val detail = textSecondary
    val fieldColor = background
    val footnoteText = textSecondary
    val iconTint = accent
    val labelColor = textSecondary
    val labelText = textSecondary
    val outlineColor = hintText
    val primaryText = textPrimary
    /**
     * An outlined button: the fill of background with an edge of buttonBackground, the reverse of
     * a filled button.
     */
    val secondaryButtonBackground = background
    val secondaryButtonBorder = buttonBackground
    /**
     * secondaryText reads hintText, not textSecondary, so it is lighter than TextSecondary and
     * subtitle.
     */
    val secondaryText = hintText
    val statusText = statusColor
    val subtitle = textSecondary
    val textColor = textPrimary
    val textHint = hintText
    val title = textPrimary
    val titleColor = textPrimary
    val titleText = textPrimary
}
