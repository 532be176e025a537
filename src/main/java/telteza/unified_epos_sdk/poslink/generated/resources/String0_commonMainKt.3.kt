package telteza.unified_epos_sdk.poslink.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resource descriptors for the stores and terminals screens,
// each listing its translations and their byte offsets and sizes.

@OptIn(InternalResourceApi::class)
val Res.string.stores_empty_app_bar_title: StringResource by lazy {
  // The lazy block runs on the first read of this property. Under Kotlin's default synchronized
  // mode it runs only once, even across threads, and later reads return the same descriptor. Each
  // item's offset and size mark a byte range inside that language's strings.commonMain.cvr file,
  // so these numbers must match the file contents exactly. Here the default entry covers bytes
  // 5009 to 5066, which is 58 bytes. The next key in the same file starts at 5068.
  StringResource(
    id = "string:stores_empty_app_bar_title",
    key = "stores_empty_app_bar_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 5469L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 5377L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 5409L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 5665L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5233L,
        size = 50L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 5377L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 5365L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 5441L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5009L,
        size = 58L,
      ),
    )
  )
}

/**
 * Entries in one file sit back to back with one byte between them, so each start equals the
 * previous offset plus its size plus one. Changing the length of any translation therefore moves
 * the offset of every later entry in that language's file. For Czech, the previous key covers 5469
 * to 5526 and this one starts at 5469 + 58 + 1 = 5528.
 */
@OptIn(InternalResourceApi::class)
val Res.string.stores_empty_subtitle: StringResource by lazy {
  // The item with an empty qualifier set names no language. It is the one left to match when none
  // of the eight language items (cs, es, hr, hu, is, it, pt, sk) fits the current locale. Its
  // range here is 5068 to 5176.
  StringResource(
    id = "string:stores_empty_subtitle",
    key = "stores_empty_subtitle",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 5528L,
        size = 133L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 5448L,
        size = 121L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 5468L,
        size = 121L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 5728L,
        size = 85L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5284L,
        size = 97L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 5440L,
        size = 121L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 5428L,
        size = 109L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 5500L,
        size = 117L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5068L,
        size = 109L,
      ),
    )
  )
}

/**
 * Sizes are byte counts per language file, not character counts. The same key takes 46 bytes in
 * the default file and 66 in the Spanish one.
 */
@OptIn(InternalResourceApi::class)
val Res.string.stores_empty_title: StringResource by lazy {
  // The Czech chain continues: 5528 + 133 + 1 = 5662, this key's Czech offset.
  StringResource(
    id = "string:stores_empty_title",
    key = "stores_empty_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 5662L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 5570L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 5590L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 5814L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5382L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 5562L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 5538L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 5618L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5178L,
        size = 46L,
      ),
    )
  )
}

/**
 * The spread between languages is widest here, from 108 bytes in Hungarian to 156 in Czech. A
 * change to one language's text only touches that language's offsets.
 */
@OptIn(InternalResourceApi::class)
val Res.string.stores_empty_with_query_subtitle: StringResource by lazy {
  // Items is a set, so the order in which the languages are listed does not decide which one is
  // picked. Matching goes by the qualifiers on each item.
  StringResource(
    id = "string:stores_empty_with_query_subtitle",
    key = "stores_empty_with_query_subtitle",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 5725L,
        size = 156L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 5637L,
        size = 140L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 5653L,
        size = 148L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 5873L,
        size = 108L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5441L,
        size = 148L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 5621L,
        size = 148L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 5597L,
        size = 128L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 5681L,
        size = 140L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5225L,
        size = 128L,
      ),
    )
  )
}

/**
 * The Icelandic file shows the same spacing. The previous key starts at 5441 with 148 bytes, so
 * this one starts at 5441 + 148 + 1 = 5590.
 */
@OptIn(InternalResourceApi::class)
val Res.string.stores_search_title: StringResource by lazy {
  // The default entry starts at 5354 and takes 67 bytes, ending at byte 5420. The next default key
  // begins at 5422.
  StringResource(
    id = "string:stores_search_title",
    key = "stores_search_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 5882L,
        size = 75L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 5778L,
        size = 79L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 5802L,
        size = 79L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 5982L,
        size = 87L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5590L,
        size = 87L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 5770L,
        size = 75L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 5726L,
        size = 79L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 5822L,
        size = 79L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5354L,
        size = 67L,
      ),
    )
  )
}

/**
 * The Hungarian entries start later than the others for the same key because earlier Hungarian
 * strings are longer. Here the previous key gives 5982 + 87 + 1 = 6070.
 */
@OptIn(InternalResourceApi::class)
val Res.string.stores_select_title: StringResource by lazy {
  // All nine items point into different files, so an offset is only meaningful together with its
  // path. The default 5422 and the Croatian 5882 are unrelated numbers.
  StringResource(
    id = "string:stores_select_title",
    key = "stores_select_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 5958L,
        size = 47L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 5858L,
        size = 51L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 5882L,
        size = 51L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 6070L,
        size = 55L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5678L,
        size = 47L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 5846L,
        size = 51L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 5806L,
        size = 51L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 5902L,
        size = 47L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5422L,
        size = 43L,
      ),
    )
  )
}

/**
 * The Italian chain continues: 5846 + 51 + 1 = 5898.
 */
@OptIn(InternalResourceApi::class)
val Res.string.terminals_app_bar_title: StringResource by lazy {
  // Sizes for one key do not follow any single language. Italian, at 75 bytes, is longer here than
  // Czech (67) and Hungarian (63).
  StringResource(
    id = "string:terminals_app_bar_title",
    key = "terminals_app_bar_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 6006L,
        size = 67L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 5910L,
        size = 59L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 5934L,
        size = 59L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 6126L,
        size = 63L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5726L,
        size = 47L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 5898L,
        size = 75L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 5858L,
        size = 59L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 5950L,
        size = 67L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5466L,
        size = 59L,
      ),
    )
  )
}

/**
 * The default chain continues: 5466 + 59 + 1 = 5526.
 */
@OptIn(InternalResourceApi::class)
val Res.string.terminals_empty_button_title: StringResource by lazy {
  // Portuguese is the longest translation of this key at 92 bytes. Its range runs from 5918 to
  // 6009, and the next Portuguese key starts at 6011.
  StringResource(
    id = "string:terminals_empty_button_title",
    key = "terminals_empty_button_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 6074L,
        size = 80L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 5970L,
        size = 72L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 5994L,
        size = 84L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 6190L,
        size = 84L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5774L,
        size = 64L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 5974L,
        size = 80L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 5918L,
        size = 92L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 6018L,
        size = 80L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5526L,
        size = 72L,
      ),
    )
  )
}

/**
 * This key has the largest sizes in the group, up to 195 bytes in Croatian and Slovak. For Slovak,
 * the previous key gives 6018 + 80 + 1 = 6099.
 */
@OptIn(InternalResourceApi::class)
val Res.string.terminals_empty_help_machine_available_subtitle: StringResource by lazy {
  // The default entry covers 5599 to 5753. Any entry placed after it in the same file would follow
  // the same one-byte spacing.
  StringResource(
    id = "string:terminals_empty_help_machine_available_subtitle",
    key = "terminals_empty_help_machine_available_subtitle",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("cs")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
        offset = 6155L,
        size = 183L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("es")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
        offset = 6043L,
        size = 175L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hr")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
        offset = 6079L,
        size = 195L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("hu")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
        offset = 6275L,
        size = 167L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("is")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
        offset = 5839L,
        size = 155L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("it")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
        offset = 6055L,
        size = 183L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("pt")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 6011L,
        size = 183L,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("sk")),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
        offset = 6099L,
        size = 195L,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
        offset = 5599L,
        size = 155L,
      ),
    )
  )
}
