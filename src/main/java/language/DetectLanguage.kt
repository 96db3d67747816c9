/*
 * Finds the language from the first letter alone: digits, spaces and punctuation before it are
 * skipped, so "2 Beds" is judged by its "B" and comes out English.
 */
package language

import com.garnolio.icommunity.utils.Language

/**
 * The language a text is written in: Arabic when its first letter is an Arabic one, English
 * otherwise (also for a text without letters).
 */
fun detectLanguage(text: String): Language {
    val firstLetter = text.firstOrNull { Character.isLetter(it) } ?: return Language.ENGLISH
    return if (Character.UnicodeBlock.of(firstLetter) in arabicBlocks) Language.ARABIC else Language.ENGLISH
}

/**
 * A letter from any other block, Latin or Cyrillic for instance, yields English.
 */
private val arabicBlocks = setOf(
    Character.UnicodeBlock.ARABIC,
    Character.UnicodeBlock.ARABIC_SUPPLEMENT,
    Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A,
    Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B
)
