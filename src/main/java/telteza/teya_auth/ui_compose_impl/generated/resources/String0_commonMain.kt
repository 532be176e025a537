/*
 * Declares one lazily built StringResource per string key as internal extension properties on
 * Res.string, and a function that registers all of them by key in a map the caller passes in. Each
 * StringResource holds an id of the form "string:" plus the key, the bare key, and a set of
 * ResourceItems. Each item names a .cvr file under the MD prefix, the language qualifier it
 * applies to, and the byte offset and size of that key's record inside that file. At lookup, the
 * resources library picks the item whose language matches the current locale and otherwise falls
 * back to the item with an empty qualifier set, then reads only those bytes. Properties can be
 * read in any order; the collect function reads all 33, which runs every lazy initializer.
 */
package telteza.teya_auth.ui_compose_impl.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. It ends in a slash, so
 * "${MD}values-cs/strings.commonMain.cvr" joins into one path. Changing it moves all 16 file paths
 * at once. Every offset and size in this file is a position inside those files, so editing a .cvr
 * file's content without updating the numbers here makes lookups read the wrong bytes.
 */
private const val MD = "composeResources/telteza.teya_auth.ui_compose_impl.generated.resources/"

/**
 * Has items for cs, es, hr, hu, is, it, pt and sk, plus an empty-qualifier fallback, so a Danish
 * or German locale reads the default file for this key. The lazy delegate lives in one top-level
 * field rather than per receiver, so the StringResource is built once on first read (lazy's
 * default mode is synchronized) and every later read returns that same instance.
 */
internal val Res.string.button_got_it: StringResource by lazy {
      // The first argument is the id and the second is the key; _collectCommonMainString0Resources
      // uses that key as the map key. Each item covers size bytes starting at offset. Under a cs
      // locale the record is bytes 10 to 42 of values-cs, since 10 + 33 = 43 is exclusive, and the
      // next cs record starts at 44. The default item covers bytes 10 to 38.
      StringResource("string:button_got_it", "button_got_it", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 10, 33), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 10, 33), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 10, 33), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 10, 25), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 10, 29), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 10, 33), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 10, 33), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 10, 33), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10, 29)
      ))
}

/**
 * Fifteen languages plus the default. Besides the eight of button_got_it, this key also has da,
 * de, el, no, pl, ru and sv, so a German locale gets values-de here instead of the fallback. The
 * item set of each key decides which locales are translated. Adding a language means adding an
 * item with the real offset and size from that language's file.
 */
internal val Res.string.button_see_other_option: StringResource by lazy {
      // In da, de, el, no, pl, ru and sv the offset is 10, the lowest used in those files, because
      // button_got_it has no record there. In the default file the record starts at 40, right
      // after button_got_it ends at 10 + 29 = 39, and spans 55 bytes. The el record is 79 bytes
      // and the ru record 95, so a size belongs to one file and cannot be copied across languages.
      StringResource("string:button_see_other_option", "button_see_other_option", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 44, 67), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 10, 59), 
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 10, 59), 
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 10, 79), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 44, 55), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 44, 63), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 36, 55), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 40, 63), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 44, 55), 
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 10, 59), 
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 10, 59), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 44, 51), 
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 10, 95), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 44, 67), 
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 10, 59), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 40, 55)
      ))
}

/**
 * Same eight-language set as button_got_it. The offsets differ by file (112 in cs and sk, 92 in
 * hu, 96 in pt and the default) because each file packs its own earlier records. In hu those are
 * 10 + 25 and 36 + 55, which end at 91, so this record begins at 92.
 */
internal val Res.string.button_start_scanning: StringResource by lazy {
      // Worked lookup under an Italian locale: LanguageQualifier("it") matches, so the library
      // opens values-it/strings.commonMain.cvr and reads 49 bytes from offset 100. Under a Polish
      // locale, which has no item for this key, it takes the empty-set item and reads 49 bytes
      // from 96 in the default file.
      StringResource("string:button_start_scanning", "button_start_scanning", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 112, 57), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 100, 57), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 108, 57), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 92, 37), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 104, 37), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 100, 49), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 96, 65), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 112, 57), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 96, 49)
      ))
}

/**
 * Uses the full sixteen-item set. This key is declared before the _cancel, _message and _try_again
 * keys, yet its record lies after theirs. In the default file those end at 363 + 56 = 419 and this
 * one starts at 420; in cs, 407 + 64 = 471 and this starts at 472. Declaration order says nothing
 * about file order.
 */
internal val Res.string.error_screen_network_error: StringResource by lazy {
      // Under a Greek locale the read is 70 bytes from 400 in values-el; under Russian it is 62
      // bytes from 452 in values-ru. da, pl and sv all show offset 300 because an offset means
      // something only inside the file named beside it.
      StringResource("string:error_screen_network_error", "error_screen_network_error", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 472, 50), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 300, 54), 
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 336, 54), 
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 400, 70), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 468, 50), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 448, 58), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 420, 54), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 428, 62), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 428, 54), 
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 288, 54), 
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 300, 50), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 464, 50), 
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 452, 62), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 464, 50), 
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 300, 58), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 420, 54)
      ))
}

/**
 * Sixteen items. In the default file this record follows button_start_scanning directly: 96 + 49 =
 * 145, so this record starts at 146. It runs 49 bytes, ending before 195, and _message begins at
 * 196.
 */
internal val Res.string.error_screen_network_error_cancel: StringResource by lazy {
      // The offset is 70 in da, de, no, pl and sv, because each of those files holds only
      // button_see_other_option (10 + 59 = 69) before it. The sizes still differ, 53 in da and de
      // and 49 in no, pl and sv, so each offset and size pair is updated together with its own
      // file. In el and ru the earlier record is longer, giving 90 and 106.
      StringResource("string:error_screen_network_error_cancel", "error_screen_network_error_cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 170, 53), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 70, 53), 
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 70, 53), 
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 90, 61), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 158, 53), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 166, 53), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 130, 53), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 142, 57), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 150, 57), 
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 70, 49), 
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 70, 49), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 162, 53), 
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 106, 57), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 170, 53), 
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 70, 49), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 146, 49)
      ))
}

/**
 * Sixteen items, with records of 166 bytes in the default file and up to 194 in ru. None of the
 * items carries a region qualifier, so only the language part of a locale decides which one
 * applies; any Portuguese locale lands on values-pt.
 */
internal val Res.string.error_screen_network_error_message: StringResource by lazy {
      // Worked span for Spanish: 212 + 186 = 398, so bytes 212 to 397 of values-es, and the next
      // es record, _try_again, starts at 399. In the default file the span is bytes 196 to 361,
      // and the next record starts at 363.
      StringResource("string:error_screen_network_error_message", "error_screen_network_error_message", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 224, 182), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 124, 114), 
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 124, 142), 
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 152, 166), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 212, 186), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 220, 158), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 184, 170), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 200, 166), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 208, 162), 
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 120, 106), 
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 120, 110), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 216, 178), 
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 164, 194), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 224, 170), 
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 120, 114), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 196, 166)
      ))
}

/**
 * Sixteen items. Its offsets follow from the packed chain before it. In sv, for example, 10 + 59
 * ends at 69, then 70 + 49 ends at 119, then 120 + 114 ends at 234, so this record starts at 235.
 */
internal val Res.string.error_screen_network_error_try_again: StringResource by lazy {
      // Under Hungarian the read is 64 bytes from 355 in values-hu, ending before 419. The hu
      // record of error_screen_network_error then begins at 420.
      StringResource("string:error_screen_network_error_try_again", "error_screen_network_error_try_again",
          setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 407, 64), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 239, 60), 
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 267, 68), 
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 319, 80), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 399, 68), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 379, 68), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 355, 64), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 367, 60), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 371, 56), 
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 227, 60), 
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 231, 68), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 395, 68), 
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 359, 92), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 395, 68), 
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 235, 64), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 363, 56)
      ))
}

/**
 * A short label record: 26 bytes in the default file and most languages, 34 in cs, hu and ru, and
 * 38 in el. In the default file it starts at 475, just after error_screen_network_error ends at
 * 420 + 54 = 474.
 */
internal val Res.string.help_title: StringResource by lazy {
      // A locale whose language has no item, such as Finnish, reads bytes 475 to 500 of the
      // default file. Because an empty-set item is present, every locale has a fallback candidate
      // for this key.
      StringResource("string:help_title", "help_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 523, 34), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 355, 26), 
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 391, 26), 
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 471, 38), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 519, 26), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 507, 26), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 475, 34), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 491, 26), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 483, 26), 
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 343, 26), 
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 351, 26), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 515, 26), 
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 515, 34), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 515, 26), 
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 359, 26), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 475, 26)
      ))
}

/**
 * Sixteen items. In the default file it spans 502 to 597 (502 + 96 = 598) and is followed by
 * terminal_activation_how_to_scan_title at 599. The Greek record is 172 bytes, close to twice the
 * default, so each language keeps its own size.
 */
internal val Res.string.terminal_activation_how_to_scan_other_option: StringResource by lazy {
      // The id and key sit on separate lines but follow the same pattern as elsewhere: the id is
      // the key prefixed with "string:". The key must also match the map key used in
      // _collectCommonMainString0Resources. Renaming means changing the id, the key, the map key
      // and the property name together.
      StringResource("string:terminal_activation_how_to_scan_other_option",
      "terminal_activation_how_to_scan_other_option", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 558, 108), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 382, 112), 
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 418, 116), 
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 510, 172), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 546, 112), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 534, 112), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 510, 108), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 518, 116), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 510, 116), 
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 370, 112), 
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 378, 112), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 542, 104), 
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 550, 136), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 542, 120), 
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 386, 108), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 502, 96)
      ))
}

/**
 * Sixteen items. The sk record runs 117 bytes from 663, with its last byte at 779. The sk record
 * of terminal_activation_verification_go_to_link starts at 781.
 */
internal val Res.string.terminal_activation_how_to_scan_title: StringResource by lazy {
      // Worked choice for a Norwegian locale: LanguageQualifier("no") matches, so 109 bytes are
      // read from 483 of values-no. For go_to_link, declared next, the same locale falls back to
      // the default file, because that key has no "no" item.
      StringResource("string:terminal_activation_how_to_scan_title",
      "terminal_activation_how_to_scan_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 667, 117), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 495, 113), 
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 535, 133), 
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 683, 189), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 659, 125), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 647, 113), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 619, 109), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 635, 137), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 627, 125), 
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 483, 109), 
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 491, 109), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 647, 125), 
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 687, 173), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 663, 117), 
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 495, 121), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 599, 117)
      ))
}

/**
 * Back to eight languages plus the default, so da, de, el, no, pl, ru and sv locales use the
 * default record: 59 bytes from 717. Those seven files have no record for this key, and their
 * offsets jump from how_to_scan_title straight to step1_how_to_scan. In da, 495 + 113 = 608 and
 * the next da record is at 609.
 */
internal val Res.string.terminal_activation_verification_go_to_link: StringResource by lazy {
      // In cs and es this record starts at the same offset, 785, but the sizes differ (67 against
      // 59). Equal offsets in two files do not mean equal records.
      StringResource("string:terminal_activation_verification_go_to_link",
      "terminal_activation_verification_go_to_link", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 785, 67), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 785, 59), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 761, 79), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 729, 99), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 773, 71), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 753, 59), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 773, 63), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 781, 67), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 717, 59)
      ))
}

/**
 * The type and the lazy delegate continue on the next line, and the property works like the
 * single-line ones. Nine items. In the default file it spans 777 to 900, directly after
 * go_to_link's 717 + 59 = 776.
 */
internal val Res.string.terminal_activation_verification_help_check_spam_folders: StringResource
    by lazy {
      // Under an Icelandic locale this reads 124 bytes from 845 of values-is; under Croatian it
      // reads 128 bytes from 841 of values-hr. The it and pt records are both 168 bytes, the
      // largest for this key.
      StringResource("string:terminal_activation_verification_help_check_spam_folders",
      "terminal_activation_verification_help_check_spam_folders", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 853, 156),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 845, 140),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 841, 128),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 829, 164),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 845, 124),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 813, 168),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 837, 168),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 849, 164),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 777, 124)
      ))
}

/**
 * Nine items, holding the largest sizes listed anywhere in this file: 233 bytes in the default
 * file and 413 in hu. The default span is 902 to 1134, and need_more_help_qst starts at 1136.
 */
internal val Res.string.terminal_activation_verification_help_message: StringResource by lazy {
      // Under Slovak the item reads 249 bytes from 1014, ending before 1263. The sk record of
      // need_more_help_qst follows at 1264.
      StringResource("string:terminal_activation_verification_help_message",
      "terminal_activation_verification_help_message", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1010, 241),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 986, 297),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 970, 261),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 994, 413),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 970, 285),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 982, 269),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 1006, 393),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1014, 249),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 902, 233)
      ))
}

/**
 * Nine items whose offset and size wrap onto two lines; each pair still means offset, then size.
 * In the default file the record is 84 bytes from 1136, ending at byte 1219, and on_your_inbox
 * starts at 1221.
 */
internal val Res.string.terminal_activation_verification_help_need_more_help_qst: StringResource
    by lazy {
      // Worked read under hu: 104 bytes from 1408 of values-hu. The hu offsets run higher than,
      // say, hr's 1232 because earlier hu records are longer, such as the 413-byte help message at
      // 994, which ends at 1406.
      StringResource("string:terminal_activation_verification_help_need_more_help_qst",
      "terminal_activation_verification_help_need_more_help_qst", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1252,
          100), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1284,
          96), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 1232,
          84), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 1408,
          104), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 1256,
          88), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 1252,
          108), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 1400,
          96), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1264,
          100), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1136, 84)
      ))
}

/**
 * Nine items. Under pt it reads 91 bytes from 1497, ending before 1588, and the pt record of
 * scan_this_qr_code starts at 1589.
 */
internal val Res.string.terminal_activation_verification_help_on_your_inbox: StringResource by lazy {
      // A locale without an item here, such as Swedish, uses the default record, bytes 1221 to
      // 1299. values-sv holds no record for this key, so adding an sv item needs the offset and
      // size of a real record in that file, not the default's numbers.
      StringResource("string:terminal_activation_verification_help_on_your_inbox",
      "terminal_activation_verification_help_on_your_inbox", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1353,
          87), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1381,
          91), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 1317,
          87), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 1513,
          83), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 1345,
          91), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 1361,
          95), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 1497,
          91), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1365,
          87), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1221, 79)
      ))
}

/**
 * Nine items. In the default file it spans 1301 to 1455 and is followed at 1457 by
 * tip_search_content rather than tip_search, so inside the file _content comes first even though
 * it is declared later.
 */
internal val Res.string.terminal_activation_verification_help_scan_this_qr_code: StringResource
    by lazy {
      // The es record is 195 bytes, against 135 in cs and sk. Under Spanish the read covers bytes
      // 1473 to 1667, and the es record of tip_search_content follows at 1669.
      StringResource("string:terminal_activation_verification_help_scan_this_qr_code",
      "terminal_activation_verification_help_scan_this_qr_code", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1441,
          135), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1473,
          195), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 1405,
          179), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 1597,
          139), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 1437,
          171), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 1457,
          151), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 1589,
          139), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1453,
          135), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1301, 155)
      ))
}

/**
 * Declared before _content but stored after it. In cs, _content ends at 1577 + 100 = 1677 and this
 * record starts at 1678; in the default file, 1457 + 96 = 1553 and this starts at 1554. Reordering
 * declarations never changes which bytes are read, because each item states its offset.
 */
internal val Res.string.terminal_activation_verification_help_tip_search: StringResource by lazy {
      // Worked read under Italian: 84 bytes from 1710, ending before 1794. The it record of
      // method_other starts at 1795.
      StringResource("string:terminal_activation_verification_help_tip_search",
      "terminal_activation_verification_help_tip_search", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1678,
          76), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1782,
          80), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 1678,
          80), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 1902,
          80), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 1706,
          76), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 1710,
          84), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 1850,
          88), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1686,
          80), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1554, 76)
      ))
}

/**
 * Nine items. Under hu the record is 164 bytes from 1737, more than the default's 96. The is and
 * it items both start at 1609 in their own files but differ in size, 96 and 100.
 */
internal val Res.string.terminal_activation_verification_help_tip_search_content: StringResource
    by lazy {
      // Under Croatian it reads 92 bytes from 1585, ending before 1677, and the hr record of
      // tip_search follows at 1678.
      StringResource("string:terminal_activation_verification_help_tip_search_content",
      "terminal_activation_verification_help_tip_search_content", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1577,
          100), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1669,
          112), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 1585,
          92), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 1737,
          164), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 1609,
          96), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 1609,
          100), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 1729,
          120), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1589,
          96), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1457, 96)
      ))
}

/**
 * All nine items have size 61; no other key in this file has one size for every item. The offsets
 * still differ per file, from 1631 in the default file to 1983 in hu.
 */
internal val Res.string.terminal_activation_verification_method_other: StringResource by lazy {
      // Equal sizes do not make items interchangeable. Under Slovak the read is 61 bytes from 1767
      // of values-sk, and using the default's 1631 there would read a different stretch of that
      // file.
      StringResource("string:terminal_activation_verification_method_other",
      "terminal_activation_verification_method_other", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1755, 61),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1863, 61),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 1759, 61),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 1983, 61),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 1783, 61),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 1795, 61),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 1939, 61),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1767, 61),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1631, 61)
      ))
}

/**
 * Nine items. The size is 67 everywhere except es (71) and hr (63). In the default file it runs
 * 1693 to 1759, directly after method_other ends at 1631 + 61 = 1692.
 */
internal val Res.string.terminal_activation_verification_method_qr_code: StringResource by lazy {
      // Under Icelandic it reads 67 bytes from 1845 of values-is, ending before 1912. The is
      // record of step1_ask_account_owner_to_access starts at 1913.
      StringResource("string:terminal_activation_verification_method_qr_code",
      "terminal_activation_verification_method_qr_code", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1817,
          67), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1925,
          71), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 1821,
          63), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2045,
          67), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 1845,
          67), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 1857,
          67), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2001,
          67), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1829,
          67), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1693, 67)
      ))
}

/**
 * The modifier stands alone and the name, type and delegate continue on the following lines,
 * together forming one internal lazy property. Nine items. The default span is 1761 to 1878, and
 * step1_ask_to_insert_code starts at 1880.
 */
internal
      val Res.string.terminal_activation_verification_step1_ask_account_owner_to_access: StringResource
    by lazy {
      // Under Hungarian it reads 142 bytes from 2113, ending before 2255, and the hu record of
      // step1_ask_to_insert_code starts at 2256.
      StringResource("string:terminal_activation_verification_step1_ask_account_owner_to_access",
      "terminal_activation_verification_step1_ask_account_owner_to_access", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 1885,
          130), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 1997,
          118), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 1885,
          126), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2113,
          142), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 1913,
          138), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 1925,
          118), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2069,
          134), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 1897,
          130), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1761, 118)
      ))
}

/**
 * Nine items. Under pt it reads 117 bytes from 2204, ending before 2321, and the pt record of
 * step1_how_to_scan starts at 2322.
 */
internal val Res.string.terminal_activation_verification_step1_ask_to_insert_code: StringResource
    by lazy {
      // A Danish locale has no da item for this key and falls back to the default record, 109
      // bytes from 1880. The next key, step1_how_to_scan, does have a da item.
      StringResource("string:terminal_activation_verification_step1_ask_to_insert_code",
      "terminal_activation_verification_step1_ask_to_insert_code", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2016,
          109), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2116,
          117), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2012,
          105), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2256,
          117), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2052,
          113), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2044,
          113), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2204,
          117), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2028,
          109), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1880, 109)
      ))
}

/**
 * Sixteen items. In the seven files that lack the nine-item keys, this record comes right after
 * terminal_activation_how_to_scan_title; in de, 535 + 133 = 668 and this record starts at 669.
 */
internal val Res.string.terminal_activation_verification_step1_how_to_scan: StringResource by lazy {
      // Under Russian it reads 98 bytes from 861 of values-ru, right after ru's how_to_scan_title
      // ends at 687 + 173 = 860.
      StringResource("string:terminal_activation_verification_step1_how_to_scan",
      "terminal_activation_verification_step1_how_to_scan", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2126, 78),
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 609, 86),
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 669, 82),
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 873, 110),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2234, 82),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2118, 78),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2374, 74),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2166, 90),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2158, 98),
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 593, 78),
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 601, 78),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2322, 78),
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 861, 98),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2138, 82),
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 617, 82),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1990, 74)
      ))
}

/**
 * Sixteen items. The cs size wraps onto its own line but reads the same way: 114 bytes from 2205.
 * In the default file the span is 2065 to 2166, and step1_new_code_in starts at 2168.
 */
internal val Res.string.terminal_activation_verification_step1_insert_code: StringResource by lazy {
      // Under Greek it reads 162 bytes from 984 of values-el, ending before 1146. The next el
      // record, step1_scan_qrcode, starts at 1147, because the nine-item keys in between have no
      // el record.
      StringResource("string:terminal_activation_verification_step1_insert_code",
      "terminal_activation_verification_step1_insert_code", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2205,
          114), 
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 696, 106),
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 752, 106),
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 984, 162),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2317, 110),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2197, 98),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2449, 110),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2257, 94),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2257, 106),
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 672, 106),
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 680, 102),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2401, 110),
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 960, 134),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2221, 110),
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 700, 98),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2065, 102)
      ))
}

/**
 * The modifier and the declaration sit on two lines but form one property. Nine items. The default
 * span is 2168 to 2241, and step1_open_verification_page_title starts at 2243.
 */
internal
      val Res.string.terminal_activation_verification_step1_new_code_in: StringResource by lazy {
      // Under Icelandic it reads 82 bytes from 2352, ending before 2434, and the is record of the
      // open-verification-page title starts at 2435.
      StringResource("string:terminal_activation_verification_step1_new_code_in",
      "terminal_activation_verification_step1_new_code_in", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2320, 78),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2428, 82),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2296, 74),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2560, 74),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2352, 82),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2364, 78),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2512, 78),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2332, 78),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2168, 74)
      ))
}

/**
 * The type StringResource sits on the line after the name. Nine items. In hr it reads 111 bytes
 * from 2371, ending before 2482, and the hr record of step1_scan_qrcode_title starts at 2483.
 */
internal
      val Res.string.terminal_activation_verification_step1_open_verification_page_title:
      StringResource by lazy {
      // Under pt it reads 119 bytes from 2591. The pt record of step1_scan_qrcode_title starts at
      // 2711, which is 2591 + 119 + 1.
      StringResource("string:terminal_activation_verification_step1_open_verification_page_title",
      "terminal_activation_verification_step1_open_verification_page_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2399,
          119), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2511,
          119), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2371,
          111), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2635,
          107), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2435,
          111), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2443,
          107), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2591,
          119), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2411,
          115), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2243, 107)
      ))
}

/**
 * Sixteen items. In the nine-language files it is stored after step1_scan_qrcode_title; in the
 * default file the title ends at 2351 + 88 = 2439 and this record starts at 2440. In the seven
 * files without that title it follows step1_insert_code; in sv, 700 + 98 = 798 and this starts at
 * 799.
 */
internal val Res.string.terminal_activation_verification_step1_scan_qrcode: StringResource by lazy {
      // Sizes range widely: 158 bytes in es and the default, 82 in no and pl, 78 in sv. Under
      // Norwegian the read is 82 bytes from 779 of values-no.
      StringResource("string:terminal_activation_verification_step1_scan_qrcode",
      "terminal_activation_verification_step1_scan_qrcode", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2608, 90),
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 803, 86),
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 859, 86),
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 1147, 110),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2724, 158),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2572, 126),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2840, 86),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2640, 146),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2648, 154),
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 779, 82),
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 783, 82),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2808, 94),
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 1095, 106),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2616, 138),
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 799, 78),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2440, 158)
      ))
}

/**
 * Nine items. Under Slovak it reads 88 bytes from 2527, ending before 2615, and the sk record of
 * step1_scan_qrcode starts at 2616.
 */
internal
      val Res.string.terminal_activation_verification_step1_scan_qrcode_title: StringResource by lazy {
      // Declared after step1_scan_qrcode but stored before it in each of the nine files listed
      // here. In cs, 2519 + 88 = 2607 and step1_scan_qrcode starts at 2608; in hu, 2743 + 96 =
      // 2839 and it starts at 2840.
      StringResource("string:terminal_activation_verification_step1_scan_qrcode_title",
      "terminal_activation_verification_step1_scan_qrcode_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2519,
          88), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2631,
          92), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2483,
          88), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2743,
          96), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2547,
          92), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2551,
          96), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2711,
          96), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2527,
          88), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2351, 88)
      ))
}

/**
 * Sixteen items. In the seven-language files this record comes directly before
 * terminal_activation_verification_title; in pl, 866 + 78 = 944 and the title starts at 945.
 */
internal val Res.string.terminal_activation_verification_step1_show_me_how: StringResource by lazy {
      // A locale with no item reads the default record, 86 bytes from 2599, ending before 2685.
      // The step2 ask-to-log-in record begins at 2686.
      StringResource("string:terminal_activation_verification_step1_show_me_how",
      "terminal_activation_verification_step1_show_me_how", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2699, 86),
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 890, 78),
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 946, 86),
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 1258, 90),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2883, 94),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2699, 82),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 2927, 74),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2787, 98),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2803, 78),
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 862, 78),
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 866, 78),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2903, 78),
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 1202, 102),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2755, 90),
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 878, 74),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2599, 86)
      ))
}

/**
 * Nine items. In the default file the span is 2686 to 2882, and the step2 log-in instruction
 * record starts at 2884.
 */
internal val Res.string.terminal_activation_verification_step2_ask_to_log_in_with_teya_id_instruction: StringResource
    by lazy {
      // Under Icelandic the record is 281 bytes from 2886, ending before 3167. The is record of
      // the step2 log-in instruction starts at 3168.
      StringResource("string:terminal_activation_verification_step2_ask_to_log_in_with_teya_id_instruction",
      "terminal_activation_verification_step2_ask_to_log_in_with_teya_id_instruction", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 2786,
          221), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 2978,
          245), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 2782,
          221), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 3002,
          229), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 2886,
          281), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 2882,
          217), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 2982,
          221), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 2846,
          225), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2686, 197)
      ))
}

/**
 * Nine items. Under Italian it reads 162 bytes from 3100, and the it record of the step2 title
 * starts at 3263, since 3100 + 162 = 3262.
 */
internal val Res.string.terminal_activation_verification_step2_log_in_with_teya_id_instruction: StringResource
    by lazy {
      // Under Spanish it reads 190 bytes from 3224 of values-es, ending before 3414, and the es
      // step2 title starts at 3415. In is, 3168 + 246 also ends at 3414, and that title also
      // starts at 3415.
      StringResource("string:terminal_activation_verification_step2_log_in_with_teya_id_instruction",
      "terminal_activation_verification_step2_log_in_with_teya_id_instruction", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 3008,
          166), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 3224,
          190), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 3004,
          178), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 3232,
          162), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 3168,
          246), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 3100,
          162), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 3204,
          170), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 3072,
          170), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2884, 158)
      ))
}

/**
 * Nine items. In the default file the span is 3043 to 3154, and
 * terminal_activation_verification_title starts at 3156.
 */
internal
      val Res.string.terminal_activation_verification_step2_log_in_with_teya_id_title: StringResource
    by lazy {
      // Under hu it reads 112 bytes from 3395, ending before 3507, and the hu record of the
      // verification title starts at 3508.
      StringResource("string:terminal_activation_verification_step2_log_in_with_teya_id_title",
      "terminal_activation_verification_step2_log_in_with_teya_id_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 3175,
          124), 
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 3415,
          128), 
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 3183,
          116), 
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 3395,
          112), 
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 3415,
          108), 
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 3263,
          112), 
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 3375,
          124), 
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 3243,
          120), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3043, 112)
      ))
}

/**
 * Sixteen items, with the highest offset listed for each of the 16 files, so this is the last
 * record any item here points to. In the default file it ends at 3156 + 62 = 3218.
 */
internal val Res.string.terminal_activation_verification_title: StringResource by lazy {
      // Under Danish it reads 62 bytes from 969, just after show_me_how ends at 890 + 78 = 968.
      // The el item is 74 bytes from 1349 and the ru item 78 bytes from 1305.
      StringResource("string:terminal_activation_verification_title",
      "terminal_activation_verification_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "${MD}values-cs/strings.commonMain.cvr", 3300, 62),
          ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 969, 62),
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1033, 66),
          ResourceItem(setOf(LanguageQualifier("el")), "${MD}values-el/strings.commonMain.cvr", 1349, 74),
          ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 3544, 66),
          ResourceItem(setOf(LanguageQualifier("hr")), "${MD}values-hr/strings.commonMain.cvr", 3300, 58),
          ResourceItem(setOf(LanguageQualifier("hu")), "${MD}values-hu/strings.commonMain.cvr", 3508, 66),
          ResourceItem(setOf(LanguageQualifier("is")), "${MD}values-is/strings.commonMain.cvr", 3524, 62),
          ResourceItem(setOf(LanguageQualifier("it")), "${MD}values-it/strings.commonMain.cvr", 3376, 58),
          ResourceItem(setOf(LanguageQualifier("no")), "${MD}values-no/strings.commonMain.cvr", 941, 62),
          ResourceItem(setOf(LanguageQualifier("pl")), "${MD}values-pl/strings.commonMain.cvr", 945, 62),
          ResourceItem(setOf(LanguageQualifier("pt")), "${MD}values-pt/strings.commonMain.cvr", 3500, 66),
          ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 1305, 78),
          ResourceItem(setOf(LanguageQualifier("sk")), "${MD}values-sk/strings.commonMain.cvr", 3364, 62),
          ResourceItem(setOf(LanguageQualifier("sv")), "${MD}values-sv/strings.commonMain.cvr", 953, 62),
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3156, 62)
      ))
}

/**
 * Callers must opt in to InternalResourceApi to call this function. It puts each of the 33
 * resources into the caller's map under its key. Reading each property runs its lazy initializer,
 * so after one call every StringResource here exists. MutableMap.put replaces any value already
 * stored under the same key, so for these 33 keys the entries from here win. The function neither
 * clears the map nor adds any other entries.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key equals the second StringResource argument of its property, so looking up
  // "button_got_it" returns the same instance as reading Res.string.button_got_it.
  map.put("button_got_it", Res.string.button_got_it)
  map.put("button_see_other_option", Res.string.button_see_other_option)
  map.put("button_start_scanning", Res.string.button_start_scanning)
  // The error_screen keys are registered in declaration order, not in the order their records lie
  // in the files. The map does not depend on file order.
  map.put("error_screen_network_error", Res.string.error_screen_network_error)
  map.put("error_screen_network_error_cancel", Res.string.error_screen_network_error_cancel)
  map.put("error_screen_network_error_message", Res.string.error_screen_network_error_message)
  map.put("error_screen_network_error_try_again", Res.string.error_screen_network_error_try_again)
  map.put("help_title", Res.string.help_title)
  // Long entries wrap onto a second line. The key string and the property must still match
  // character for character, or the resource is registered under a key no property uses.
  map.put("terminal_activation_how_to_scan_other_option",
      Res.string.terminal_activation_how_to_scan_other_option)
  map.put("terminal_activation_how_to_scan_title", Res.string.terminal_activation_how_to_scan_title)
  map.put("terminal_activation_verification_go_to_link",
      Res.string.terminal_activation_verification_go_to_link)
  map.put("terminal_activation_verification_help_check_spam_folders",
      Res.string.terminal_activation_verification_help_check_spam_folders)
  map.put("terminal_activation_verification_help_message",
      Res.string.terminal_activation_verification_help_message)
  map.put("terminal_activation_verification_help_need_more_help_qst",
      Res.string.terminal_activation_verification_help_need_more_help_qst)
  map.put("terminal_activation_verification_help_on_your_inbox",
      Res.string.terminal_activation_verification_help_on_your_inbox)
  map.put("terminal_activation_verification_help_scan_this_qr_code",
      Res.string.terminal_activation_verification_help_scan_this_qr_code)
  map.put("terminal_activation_verification_help_tip_search",
      Res.string.terminal_activation_verification_help_tip_search)
  map.put("terminal_activation_verification_help_tip_search_content",
      Res.string.terminal_activation_verification_help_tip_search_content)
  map.put("terminal_activation_verification_method_other",
      Res.string.terminal_activation_verification_method_other)
  map.put("terminal_activation_verification_method_qr_code",
      Res.string.terminal_activation_verification_method_qr_code)
  map.put("terminal_activation_verification_step1_ask_account_owner_to_access",
      Res.string.terminal_activation_verification_step1_ask_account_owner_to_access)
  map.put("terminal_activation_verification_step1_ask_to_insert_code",
      Res.string.terminal_activation_verification_step1_ask_to_insert_code)
  map.put("terminal_activation_verification_step1_how_to_scan",
      Res.string.terminal_activation_verification_step1_how_to_scan)
  map.put("terminal_activation_verification_step1_insert_code",
      Res.string.terminal_activation_verification_step1_insert_code)
  map.put("terminal_activation_verification_step1_new_code_in",
      Res.string.terminal_activation_verification_step1_new_code_in)
  map.put("terminal_activation_verification_step1_open_verification_page_title",
      Res.string.terminal_activation_verification_step1_open_verification_page_title)
  map.put("terminal_activation_verification_step1_scan_qrcode",
      Res.string.terminal_activation_verification_step1_scan_qrcode)
  map.put("terminal_activation_verification_step1_scan_qrcode_title",
      Res.string.terminal_activation_verification_step1_scan_qrcode_title)
  map.put("terminal_activation_verification_step1_show_me_how",
      Res.string.terminal_activation_verification_step1_show_me_how)
  map.put("terminal_activation_verification_step2_ask_to_log_in_with_teya_id_instruction",
      Res.string.terminal_activation_verification_step2_ask_to_log_in_with_teya_id_instruction)
  map.put("terminal_activation_verification_step2_log_in_with_teya_id_instruction",
      Res.string.terminal_activation_verification_step2_log_in_with_teya_id_instruction)
  map.put("terminal_activation_verification_step2_log_in_with_teya_id_title",
      Res.string.terminal_activation_verification_step2_log_in_with_teya_id_title)
  // This is the last of 33 puts, one per property above. A new property becomes reachable through
  // the map only once a matching put is added here.
  map.put("terminal_activation_verification_title",
      Res.string.terminal_activation_verification_title)
}
