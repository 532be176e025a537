/*
 * Describes where every UI string's translations live, so that a string can be loaded in the
 * current language. Each extension property on Res.string builds one StringResource the first time
 * it is read. That StringResource holds an id of the form "string:<key>", the bare key, and nine
 * ResourceItem entries: cs, es, hr, hu, is, it, pt, sk, plus one with no qualifier. Each entry
 * names a byte range in that language's strings.commonMain.cvr. Within each file, each entry
 * starts one byte past the end of the entry before it. The collect function at the end reads every
 * property and stores it in a caller's map under its key.
 */
@file:OptIn(InternalResourceApi::class)

package telteza.unified_epos_sdk.poslink.generated.resources

import kotlin.collections.emptySet
import kotlin.collections.setOf
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each item locates one translation by offset and size inside its compiled .cvr file.
private const val MD: String = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/"

/**
 * This key comes first in every language file, so each of its nine items starts at offset 10. The
 * sizes differ by language, from pt at 126 to hr and it at 162. Because of this, the same key has
 * different offsets in different files from the next entry on. For example, the next cs entry
 * starts at 10 + 158 + 1 = 169.
 */
public val Res.string.activation_finish_subtitle: StringResource by lazy {
    // Every item here builds its path from the MD prefix and a values-<lang> folder.
    // "${MD}values-cs/strings.commonMain.cvr" produces the same string that later properties write
    // out in full. The item with an empty qualifier set points at the plain values folder. When no
    // language qualifier matches, the library falls back to that item.
    StringResource(
        "string:activation_finish_subtitle",
        "activation_finish_subtitle",
        setOf(
            ResourceItem(
                setOf(
                    LanguageQualifier("cs"),
                ),
                "${MD}values-cs/strings.commonMain.cvr",
                10,
                158
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                ),
                "${MD}values-es/strings.commonMain.cvr",
                10,
                146
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hr"),
                ),
                "${MD}values-hr/strings.commonMain.cvr",
                10,
                162
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hu"),
                ),
                "${MD}values-hu/strings.commonMain.cvr",
                10,
                134
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("is"),
                ),
                "${MD}values-is/strings.commonMain.cvr",
                10,
                138
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                ),
                "${MD}values-it/strings.commonMain.cvr",
                10,
                162
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                ),
                "${MD}values-pt/strings.commonMain.cvr",
                10,
                126
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sk"),
                ),
                "${MD}values-sk/strings.commonMain.cvr",
                10,
                142
            ),
            ResourceItem(
                emptySet(),
                "${MD}values/strings.commonMain.cvr",
                10,
                146
            ),
        )
    )
}

/**
 * The offsets continue from the subtitle's end in each file. For es, 10 + 146 + 1 = 157. For hu,
 * 10 + 134 + 1 = 145. For the default file, 10 + 146 + 1 = 157. The es and default items both
 * start at 157 because their subtitles have the same size. Each offset only has meaning together
 * with its own path.
 */
public val Res.string.activation_finish_title: StringResource by lazy {
    // Offsets and sizes are literal numbers, not values read from the files. If the cs subtitle
    // took 160 bytes instead of 158, the cs title would really begin at 171. This item would still
    // read from 169, and so would every later cs offset in this file.
    StringResource(
        "string:activation_finish_title",
        "activation_finish_title",
        setOf(
            ResourceItem(
                setOf(
                    LanguageQualifier("cs"),
                ),
                "${MD}values-cs/strings.commonMain.cvr",
                169,
                55
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                ),
                "${MD}values-es/strings.commonMain.cvr",
                157,
                43
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hr"),
                ),
                "${MD}values-hr/strings.commonMain.cvr",
                173,
                47
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hu"),
                ),
                "${MD}values-hu/strings.commonMain.cvr",
                145,
                87
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("is"),
                ),
                "${MD}values-is/strings.commonMain.cvr",
                149,
                47
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                ),
                "${MD}values-it/strings.commonMain.cvr",
                173,
                51
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                ),
                "${MD}values-pt/strings.commonMain.cvr",
                137,
                47
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sk"),
                ),
                "${MD}values-sk/strings.commonMain.cvr",
                153,
                59
            ),
            ResourceItem(
                emptySet(),
                "${MD}values/strings.commonMain.cvr",
                157,
                43
            ),
        )
    )
}

/**
 * Worked offsets from the previous title: cs 169 + 55 + 1 = 225, hu 145 + 87 + 1 = 233, default
 * 157 + 43 + 1 = 201. The hu title is the longest of the titles at 87 bytes, so hu moves furthest
 * ahead here.
 */
public val Res.string.activation_integrated_mode_dialog_subtitle: StringResource by lazy {
    // The sizes range from 158 (hu, is) to 230 (sk). Each item's size is how many bytes the
    // library reads from its offset for that language. The largest size does not lengthen any
    // other language's range.
    StringResource(
        "string:activation_integrated_mode_dialog_subtitle",
        "activation_integrated_mode_dialog_subtitle",
        setOf(
            ResourceItem(
                setOf(
                    LanguageQualifier("cs"),
                ),
                "${MD}values-cs/strings.commonMain.cvr",
                225,
                218
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                ),
                "${MD}values-es/strings.commonMain.cvr",
                201,
                198
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hr"),
                ),
                "${MD}values-hr/strings.commonMain.cvr",
                221,
                214
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hu"),
                ),
                "${MD}values-hu/strings.commonMain.cvr",
                233,
                158
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("is"),
                ),
                "${MD}values-is/strings.commonMain.cvr",
                197,
                158
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                ),
                "${MD}values-it/strings.commonMain.cvr",
                225,
                218
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                ),
                "${MD}values-pt/strings.commonMain.cvr",
                185,
                226
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sk"),
                ),
                "${MD}values-sk/strings.commonMain.cvr",
                213,
                230
            ),
            ResourceItem(
                emptySet(),
                "${MD}values/strings.commonMain.cvr",
                201,
                190
            ),
        )
    )
}

/**
 * Worked offsets from the dialog subtitle: cs 225 + 218 + 1 = 444, is 197 + 158 + 1 = 356, default
 * 201 + 190 + 1 = 392. The cs, it and sk items all start at 444, each in its own language file.
 */
public val Res.string.activation_integrated_mode_dialog_title: StringResource by lazy {
    // The default item (392, 87) and the cs item (444, 87) have the same size but different
    // offsets. Size alone therefore does not identify an entry across files.
    StringResource(
        "string:activation_integrated_mode_dialog_title",
        "activation_integrated_mode_dialog_title",
        setOf(
            ResourceItem(
                setOf(
                    LanguageQualifier("cs"),
                ),
                "${MD}values-cs/strings.commonMain.cvr",
                444,
                87
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                ),
                "${MD}values-es/strings.commonMain.cvr",
                400,
                91
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hr"),
                ),
                "${MD}values-hr/strings.commonMain.cvr",
                436,
                99
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hu"),
                ),
                "${MD}values-hu/strings.commonMain.cvr",
                392,
                111
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("is"),
                ),
                "${MD}values-is/strings.commonMain.cvr",
                356,
                95
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                ),
                "${MD}values-it/strings.commonMain.cvr",
                444,
                95
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                ),
                "${MD}values-pt/strings.commonMain.cvr",
                412,
                87
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sk"),
                ),
                "${MD}values-sk/strings.commonMain.cvr",
                444,
                87
            ),
            ResourceItem(
                emptySet(),
                "${MD}values/strings.commonMain.cvr",
                392,
                87
            ),
        )
    )
}

/**
 * Worked offsets from the dialog title: es 400 + 91 + 1 = 492, hu 392 + 111 + 1 = 504, default 392
 * + 87 + 1 = 480. Here hu and the default file both began the dialog title at 392, but hu's longer
 * entry moves its next start 24 bytes further.
 */
public val Res.string.activation_integrated_mode_negative_title: StringResource by lazy {
    // pt follows the same rule: 412 + 87 + 1 = 500. The pt and hr items differ in offset (500
    // versus 536) even though both use 69 or 73 bytes nearby, because their earlier entries were
    // sized differently.
    StringResource(
        "string:activation_integrated_mode_negative_title",
        "activation_integrated_mode_negative_title",
        setOf(
            ResourceItem(
                setOf(
                    LanguageQualifier("cs"),
                ),
                "${MD}values-cs/strings.commonMain.cvr",
                532,
                69
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                ),
                "${MD}values-es/strings.commonMain.cvr",
                492,
                73
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hr"),
                ),
                "${MD}values-hr/strings.commonMain.cvr",
                536,
                69
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hu"),
                ),
                "${MD}values-hu/strings.commonMain.cvr",
                504,
                81
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("is"),
                ),
                "${MD}values-is/strings.commonMain.cvr",
                452,
                73
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                ),
                "${MD}values-it/strings.commonMain.cvr",
                540,
                69
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                ),
                "${MD}values-pt/strings.commonMain.cvr",
                500,
                73
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sk"),
                ),
                "${MD}values-sk/strings.commonMain.cvr",
                532,
                69
            ),
            ResourceItem(
                emptySet(),
                "${MD}values/strings.commonMain.cvr",
                480,
                65
            ),
        )
    )
}

/**
 * Worked offsets from the negative-button entry: cs 532 + 69 + 1 = 602, is 452 + 73 + 1 = 526,
 * default 480 + 65 + 1 = 546. The es item here is 69 bytes, while cs is 53, so languages do not
 * keep a fixed size ratio.
 */
public val Res.string.activation_integrated_mode_positive_title: StringResource by lazy {
    // hr starts at 536 + 69 + 1 = 606. Both the negative and positive entries are 69 bytes in hr,
    // so each pair of hr offsets moves by 70.
    StringResource(
        "string:activation_integrated_mode_positive_title",
        "activation_integrated_mode_positive_title",
        setOf(
            ResourceItem(
                setOf(
                    LanguageQualifier("cs"),
                ),
                "${MD}values-cs/strings.commonMain.cvr",
                602,
                53
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                ),
                "${MD}values-es/strings.commonMain.cvr",
                566,
                69
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hr"),
                ),
                "${MD}values-hr/strings.commonMain.cvr",
                606,
                69
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hu"),
                ),
                "${MD}values-hu/strings.commonMain.cvr",
                586,
                57
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("is"),
                ),
                "${MD}values-is/strings.commonMain.cvr",
                526,
                77
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                ),
                "${MD}values-it/strings.commonMain.cvr",
                610,
                61
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                ),
                "${MD}values-pt/strings.commonMain.cvr",
                574,
                61
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sk"),
                ),
                "${MD}values-sk/strings.commonMain.cvr",
                602,
                57
            ),
            ResourceItem(
                emptySet(),
                "${MD}values/strings.commonMain.cvr",
                546,
                61
            ),
        )
    )
}

/**
 * Worked offsets from the positive-button entry: cs 602 + 53 + 1 = 656, es 566 + 69 + 1 = 636,
 * default 546 + 61 + 1 = 608. Because 566 + 69 and 574 + 61 both equal 635, es and pt both land on
 * 636.
 */
public val Res.string.activation_is_integrated_mode_on_subtitle: StringResource by lazy {
    // Two more checks: hu 586 + 57 + 1 = 644, is 526 + 77 + 1 = 604. The hu and sk items are the
    // largest here at 185 bytes.
    StringResource(
        "string:activation_is_integrated_mode_on_subtitle",
        "activation_is_integrated_mode_on_subtitle",
        setOf(
            ResourceItem(
                setOf(
                    LanguageQualifier("cs"),
                ),
                "${MD}values-cs/strings.commonMain.cvr",
                656,
                177
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                ),
                "${MD}values-es/strings.commonMain.cvr",
                636,
                133
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hr"),
                ),
                "${MD}values-hr/strings.commonMain.cvr",
                676,
                165
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hu"),
                ),
                "${MD}values-hu/strings.commonMain.cvr",
                644,
                185
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("is"),
                ),
                "${MD}values-is/strings.commonMain.cvr",
                604,
                153
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                ),
                "${MD}values-it/strings.commonMain.cvr",
                672,
                141
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                ),
                "${MD}values-pt/strings.commonMain.cvr",
                636,
                169
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sk"),
                ),
                "${MD}values-sk/strings.commonMain.cvr",
                660,
                185
            ),
            ResourceItem(
                emptySet(),
                "${MD}values/strings.commonMain.cvr",
                608,
                141
            ),
        )
    )
}

/**
 * Worked offsets from the subtitle above: cs 656 + 177 + 1 = 834, hu 644 + 185 + 1 = 830, default
 * 608 + 141 + 1 = 750. Five of the nine items are 82 or 86 bytes, but their offsets all differ.
 */
public val Res.string.activation_is_integrated_mode_on_title: StringResource by lazy {
    // sk starts at 660 + 185 + 1 = 846. This is the last property that uses the MD prefix. The
    // properties after this one write the full path literal. Both forms must stay equal to the
    // folder the files are packaged under.
    StringResource(
        "string:activation_is_integrated_mode_on_title",
        "activation_is_integrated_mode_on_title",
        setOf(
            ResourceItem(
                setOf(
                    LanguageQualifier("cs"),
                ),
                "${MD}values-cs/strings.commonMain.cvr",
                834,
                82
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("es"),
                ),
                "${MD}values-es/strings.commonMain.cvr",
                770,
                82
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hr"),
                ),
                "${MD}values-hr/strings.commonMain.cvr",
                842,
                94
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("hu"),
                ),
                "${MD}values-hu/strings.commonMain.cvr",
                830,
                106
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("is"),
                ),
                "${MD}values-is/strings.commonMain.cvr",
                758,
                86
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("it"),
                ),
                "${MD}values-it/strings.commonMain.cvr",
                814,
                86
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                ),
                "${MD}values-pt/strings.commonMain.cvr",
                806,
                78
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("sk"),
                ),
                "${MD}values-sk/strings.commonMain.cvr",
                846,
                82
            ),
            ResourceItem(
                emptySet(),
                "${MD}values/strings.commonMain.cvr",
                750,
                82
            ),
        )
    )
}

// Generated string resource declarations.
// Declares lazily created StringResource values for the auth, back, cancel, close
// and error screen strings, each listing its per-language resource files.

public val Res.string.auth_verification_code_expired_subtitle: StringResource by lazy {
      // This is the same constructor with positional arguments: id, key, then the item set. Worked
      // offsets: cs 834 + 82 + 1 = 917, default 750 + 82 + 1 = 833. hr (842 + 94 + 1) and hu (830
      // + 106 + 1) both give 937. Each is read from its own language file.
      StringResource(
  "string:auth_verification_code_expired_subtitle", "auth_verification_code_expired_subtitle",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 917, 67),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 853, 83),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 937, 87),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 937, 83),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 845, 63),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 901, 79),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 885, 71),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 929, 67),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 833, 63)
    )
)
}

/**
 * Worked offsets from the expired-subtitle entry: cs 917 + 67 + 1 = 985, es 853 + 83 + 1 = 937,
 * default 833 + 63 + 1 = 897. The es title starts at 937, the same number that hr and hu used one
 * key earlier in their own files.
 */
public val Res.string.auth_verification_code_expired_title: StringResource by lazy {
      // is continues at 845 + 63 + 1 = 909. The items list cs through sk and then the default. The
      // order inside setOf does not select anything; the qualifiers do.
      StringResource(
  "string:auth_verification_code_expired_title", "auth_verification_code_expired_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 985, 96),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 937, 96),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1025, 84),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1021, 80),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 909, 64),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 981, 80),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 957, 88),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 997, 96),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 897, 80)
    )
)
}

/**
 * Worked offsets from the expired title: cs 985 + 96 + 1 = 1082, hr 1025 + 84 + 1 = 1110, default
 * 897 + 80 + 1 = 978. This is the first point where every language's offset is past 970.
 */
public val Res.string.auth_verification_title: StringResource by lazy {
      // The default item passes setOf() with no elements instead of emptySet(). Both produce an
      // empty set with no qualifiers, so this item is still the one used when no language matches.
      StringResource(
  "string:auth_verification_title", "auth_verification_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1082, 47),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1034, 51),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1110, 47),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1102, 51),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 974, 47),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1062, 43),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1046, 51),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1094, 43),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 978, 47)
    )
)
}

/**
 * Worked offsets from the verification title: cs 1082 + 47 + 1 = 1130, is 974 + 47 + 1 = 1022,
 * default 978 + 47 + 1 = 1026. Most items are 26 bytes; is and it are 30.
 */
public val Res.string.back_title: StringResource by lazy {
      // Short entries like this one keep later offsets close together. Even so, the is offset
      // trails cs by 108 bytes (1022 versus 1130), built up from earlier keys.
      StringResource(
  "string:back_title", "back_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1130, 26),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1086, 26),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1158, 26),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1154, 26),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1022, 30),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1106, 30),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1098, 26),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1138, 26),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1026, 26)
    )
)
}

/**
 * Worked offsets from the back entry: cs 1130 + 26 + 1 = 1157, is 1022 + 30 + 1 = 1053, default
 * 1026 + 26 + 1 = 1053. The is and default items point at the same offset in two different files.
 */
public val Res.string.cancel_title: StringResource by lazy {
      // The default item is 28 bytes and every language item is 32 or 36. A fallback entry can be
      // smaller than all of its translations.
      StringResource(
  "string:cancel_title", "cancel_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1157, 32),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1113, 32),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1185, 32),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1181, 32),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1053, 36),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1137, 32),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1125, 32),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1165, 32),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1053, 28)
    )
)
}

/**
 * Worked offsets from the cancel entry: cs 1157 + 32 + 1 = 1190, es 1113 + 32 + 1 = 1146, default
 * 1053 + 28 + 1 = 1082. In the files, the next entry after this one is the _cancel variant of the
 * network error, not the bare error key declared next.
 */
public val Res.string.close_title: StringResource by lazy {
      // hu moves from 1181 + 32 + 1 to 1214. The following hu entry starts at 1214 + 31 + 1 =
      // 1246, which is the error_screen_network_error_cancel item's hu offset.
      StringResource(
  "string:close_title", "close_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1190, 31),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1146, 27),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1218, 31),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1214, 31),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1090, 27),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1170, 27),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1158, 27),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1198, 31),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1082, 27)
    )
)
}

/**
 * In every file this bare key comes after its _cancel, _message and _try_again variants. So its
 * offsets continue from _try_again, not from close_title. Worked examples: cs 1435 + 64 + 1 =
 * 1500, default 1311 + 56 + 1 = 1368. Declaration order here does not follow byte order.
 */
public val Res.string.error_screen_network_error: StringResource by lazy {
      // The next key in the files begins right after this one. For cs, 1500 + 50 + 1 = 1551 is the
      // cs offset of help_account_match_subtitle. For the default file, 1368 + 54 + 1 = 1423 is
      // that key's default offset.
      StringResource(
  "string:error_screen_network_error", "error_screen_network_error",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1500, 50),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1484, 50),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1528, 58),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1496, 66),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1368, 46),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1468, 54),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1464, 50),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1492, 50),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1368, 54)
    )
)
}

/**
 * This entry is the one that directly follows close_title in each file. Worked offsets: cs 1190 +
 * 31 + 1 = 1222, es 1146 + 27 + 1 = 1174, default 1082 + 27 + 1 = 1110.
 */
public val Res.string.error_screen_network_error_cancel: StringResource by lazy {
      // Every language item is 53 bytes except is at 57, and the default is 49. With equal sizes,
      // the cs-to-hr gap stays at 28 bytes (1222 versus 1250) into the next entry.
      StringResource(
  "string:error_screen_network_error_cancel", "error_screen_network_error_cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1222, 53),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1174, 53),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1250, 53),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1246, 53),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1118, 57),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1198, 53),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1186, 53),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1230, 53),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1110, 49)
    )
)
}

/**
 * Worked offsets from the _cancel entry: cs 1222 + 53 + 1 = 1276, is 1118 + 57 + 1 = 1176, default
 * 1110 + 49 + 1 = 1160.
 */
public val Res.string.error_screen_network_error_message: StringResource by lazy {
      // es has the largest item here at 182 bytes. That is why the es try-again entry moves to
      // 1228 + 182 + 1 = 1411, while the message offsets of es and cs differ by only 48.
      StringResource(
  "string:error_screen_network_error_message", "error_screen_network_error_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1276, 158),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1228, 182),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1304, 154),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1300, 130),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1176, 130),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1252, 158),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1240, 154),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1284, 138),
      ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1160, 150)
    )
)
}

// Lazily created string resource descriptors; each item points at a locale's offset and size in its .cvr file.

@OptIn(InternalResourceApi::class)
public val Res.string.error_screen_network_error_try_again: StringResource by 
    lazy { StringResource(
  "string:error_screen_network_error_try_again",
  "error_screen_network_error_try_again",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1435, 64),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1411, 72),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1459, 68),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1431, 64),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1307, 60),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1411, 56),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1395, 68),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1423, 68),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1311, 56),
),
) }

/**
 * Worked offsets, continuing from the bare network-error key: cs 1500 + 50 + 1 = 1551, hu 1496 +
 * 66 + 1 = 1563, default 1368 + 54 + 1 = 1423. This annotation opts in to the same internal API
 * already allowed for the whole file.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.help_account_match_subtitle: StringResource by 
    lazy { StringResource(
  "string:help_account_match_subtitle",
  "help_account_match_subtitle",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1551, 171),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1535, 163),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1587, 147),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1563, 143),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1415, 171),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1523, 167),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1515, 147),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1543, 163),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1423, 127),
),
) }

/**
 * Worked offsets from the match subtitle: cs 1551 + 171 + 1 = 1723, default 1423 + 127 + 1 = 1551.
 * The default offset here matches the cs offset one key earlier. That is a coincidence between two
 * files.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.help_account_match_title: StringResource by 
    lazy { StringResource(
  "string:help_account_match_title",
  "help_account_match_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1723, 64),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1699, 60),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1735, 68),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1707, 76),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1587, 72),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1691, 68),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1663, 64),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1707, 64),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1551, 64),
),
) }

/**
 * Worked offsets from the match title: cs 1723 + 64 + 1 = 1788, hu 1707 + 76 + 1 = 1784, default
 * 1551 + 64 + 1 = 1616. Sizes from 93 to 125 make the languages drift further apart.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.help_account_support_subtitle: StringResource by 
    lazy { StringResource(
  "string:help_account_support_subtitle",
  "help_account_support_subtitle",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1788, 109),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1760, 125),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1804, 109),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1784, 97),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1660, 125),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1760, 121),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1728, 97),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1772, 109),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1616, 93),
),
) }

/**
 * Worked offsets from the support subtitle: cs 1788 + 109 + 1 = 1898, es 1760 + 125 + 1 = 1886,
 * default 1616 + 93 + 1 = 1710. The hu, it and sk items all start at 1882, each in its own file.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.help_account_support_title: StringResource by 
    lazy { StringResource(
  "string:help_account_support_title",
  "help_account_support_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1898, 62),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1886, 58),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1914, 54),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1882, 50),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1786, 58),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1882, 62),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1826, 58),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1882, 58),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1710, 50),
),
) }

/**
 * Worked offsets from the support title: cs 1898 + 62 + 1 = 1961, hu 1882 + 50 + 1 = 1933, default
 * 1710 + 50 + 1 = 1761. The hu item is 323 bytes, about twice the others, which pushes every later
 * hu offset forward.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.help_account_which_subtitle: StringResource by 
    lazy { StringResource(
  "string:help_account_which_subtitle",
  "help_account_which_subtitle",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 1961, 175),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 1945, 143),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 1969, 155),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 1933, 323),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 1845, 163),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 1945, 183),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 1885, 147),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 1941, 175),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1761, 155),
),
) }

/**
 * The large hu subtitle shows up here: hu 1933 + 323 + 1 = 2257, while cs is only 1961 + 175 + 1 =
 * 2137. The default starts at 1761 + 155 + 1 = 1917. From now on, hu offsets stay well ahead of
 * the other languages.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.help_account_which_title: StringResource by 
    lazy { StringResource(
  "string:help_account_which_title",
  "help_account_which_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 2137, 92),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 2089, 80),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 2125, 84),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 2257, 108),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 2009, 80),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 2129, 104),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 2033, 88),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 2117, 96),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1917, 76),
),
) }

/**
 * Worked offsets from the which title: cs 2137 + 92 + 1 = 2230, hu 2257 + 108 + 1 = 2366, default
 * 1917 + 76 + 1 = 1994. The items are 26 to 34 bytes, so the gaps between languages barely change
 * here.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.help_title: StringResource by 
    lazy { StringResource(
  "string:help_title",
  "help_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 2230, 26),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 2170, 26),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 2210, 26),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 2366, 34),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 2090, 30),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 2234, 26),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 2122, 26),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 2214, 26),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 1994, 26),
),
) }

/**
 * Worked offsets from the help entry: cs 2230 + 26 + 1 = 2257, hu 2366 + 34 + 1 = 2401, default
 * 1994 + 26 + 1 = 2021. The cs offset matches the hu offset of the previous key, in a different
 * file.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.landing_screen_get_teya_title: StringResource by 
    lazy { StringResource(
  "string:landing_screen_get_teya_title",
  "landing_screen_get_teya_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 2257, 53),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 2197, 57),
    ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 2237, 61),
    ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 2401, 57),
    ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 2121, 65),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 2261, 53),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 2149, 53),
    ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 2241, 57),
    ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 2021, 49),
),
) }

// Each lazy property builds one StringResource with its per-language resource items.
public val Res.string.landing_screen_login_title: StringResource by lazy {

    // Worked offsets from the key above: cs 2257 + 53 + 1 = 2311, hu 2401 + 57 + 1 = 2459, default
    // 2021 + 49 + 1 = 2071. The hr and sk items both start at 2299, each in its own language file.
    StringResource(
        "string:landing_screen_login_title",

        "landing_screen_login_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2311, 54
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2255, 54
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2299, 46
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                2459, 54
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2187, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2315, 42
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2203, 54
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2299, 54
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2071, 42
            ),
        )
    )
}
/**
 * Worked offsets from the login entry: cs 2311 + 54 + 1 = 2366, it 2315 + 42 + 1 = 2358, default
 * 2071 + 42 + 1 = 2114. Items here use emptySet() for the fallback, the same as setOf() elsewhere.
 */
public val Res.string.landing_screen_sign_up_subtitle: StringResource by lazy {

    // The is item is 87 bytes and the others are 55 to 63. The is entry that follows therefore
    // starts at 2238 + 87 + 1 = 2326.
    StringResource(
        "string:landing_screen_sign_up_subtitle",

        "landing_screen_sign_up_subtitle",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2366, 63
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2310, 59
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2346, 59
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                2514, 55
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2238, 87
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2358, 59
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2258, 59
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2354, 63
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2114, 63
            ),
        )
    )
}
/**
 * Worked offsets from the sign-up subtitle: cs 2366 + 63 + 1 = 2430, is 2238 + 87 + 1 = 2326,
 * default 2114 + 63 + 1 = 2178. The it and sk items both start at 2418 and both take 60 bytes.
 */
public val Res.string.landing_screen_sign_up_title: StringResource by lazy {

    // Because it and sk share both offset and size here, their next entries start together too:
    // 2418 + 60 + 1 = 2479 in each file.
    StringResource(
        "string:landing_screen_sign_up_title",

        "landing_screen_sign_up_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2430, 60
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2370, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2406, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                2570, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2326, 88
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2418, 60
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2318, 60
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2418, 60
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2178, 60
            ),
        )
    )
}
/**
 * Worked offsets from the sign-up title: cs 2430 + 60 + 1 = 2491, hr 2406 + 68 + 1 = 2475, default
 * 2178 + 60 + 1 = 2239. it and sk both start at 2479, as forecast from the sign-up title.
 */
public val Res.string.landing_screen_subtitle: StringResource by lazy {

    // The sizes range from 115 (default) to 167 (hr), so the shared it and sk start splits again.
    // it reaches 2479 + 139 + 1 = 2619 and sk reaches 2479 + 151 + 1 = 2631.
    StringResource(
        "string:landing_screen_subtitle",

        "landing_screen_subtitle",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2491, 151
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2435, 135
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2475, 167
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                2639, 159
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2415, 143
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2479, 139
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2379, 131
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2479, 151
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2239, 115
            ),
        )
    )
}
/**
 * Worked offsets from the subtitle: cs 2491 + 151 + 1 = 2643 and hr 2475 + 167 + 1 = 2643, which
 * land on the same number. The default is 2239 + 115 + 1 = 2355.
 */
public val Res.string.landing_screen_title: StringResource by lazy {

    // hu reaches 2639 + 159 + 1 = 2799. It is now about 156 bytes ahead of cs, mostly because of
    // its 323-byte help subtitle earlier.
    StringResource(
        "string:landing_screen_title",

        "landing_screen_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2643, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2571, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2643, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                2799, 84
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2559, 76
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2619, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2511, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2631, 68
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2355, 60
            ),
        )
    )
}
/**
 * Worked offsets from the landing title: cs and hr both 2643 + 68 + 1 = 2712, es 2571 + 64 + 1 =
 * 2636, is 2559 + 76 + 1 = 2636, default 2355 + 60 + 1 = 2416. So two pairs of files share an
 * offset here.
 */
public val Res.string.need_help_title: StringResource by lazy {

    // The hu item is 63 bytes, larger than the 39 to 51 of the others. That is why hu's next entry
    // starts at 2884 + 63 + 1 = 2948.
    StringResource(
        "string:need_help_title",

        "need_help_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2712, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2636, 43
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2712, 43
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                2884, 63
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2636, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2688, 51
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2576, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2700, 47
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2416, 39
            ),
        )
    )
}
/**
 * Worked offsets from the help entry: cs 2712 + 47 + 1 = 2760, hu 2884 + 63 + 1 = 2948, default
 * 2416 + 39 + 1 = 2456. The items are 26 to 34 bytes.
 */
public val Res.string.next_title: StringResource by lazy {

    // hr starts at 2712 + 43 + 1 = 2756, only four bytes before cs at 2760. Adjacent numbers in
    // different files are unrelated.
    StringResource(
        "string:next_title",

        "next_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2760, 26
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2680, 30
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2756, 30
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                2948, 34
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2684, 26
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2740, 26
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2624, 30
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2748, 26
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2456, 26
            ),
        )
    )
}
/**
 * Worked offsets from the next-button entry: cs 2760 + 26 + 1 = 2787, hr 2756 + 30 + 1 = 2787, pt
 * 2624 + 30 + 1 = 2655, default 2456 + 26 + 1 = 2483. cs and hr share the offset again.
 */
public val Res.string.no_title: StringResource by lazy {

    // Every item is 20 bytes except pt at 24, which makes this the shortest entry so far. The pt
    // original-amount entry therefore starts at 2655 + 24 + 1 = 2680.
    StringResource(
        "string:no_title",

        "no_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2787, 20
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2711, 20
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2787, 20
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                2983, 20
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2711, 20
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2767, 20
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2655, 24
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2775, 20
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2483, 20
            ),
        )
    )
}
/**
 * Worked offsets from the no-button entry: cs 2787 + 20 + 1 = 2808, pt 2655 + 24 + 1 = 2680,
 * default 2483 + 20 + 1 = 2504. cs and hr both start at 2808, but hr is 49 bytes against cs's 53,
 * so they split after this.
 */
public val Res.string.original_amount_title: StringResource by lazy {

    // es and is both start at 2732 with 53 bytes each. Their next entries both start at 2732 + 53
    // + 1 = 2786.
    StringResource(
        "string:original_amount_title",

        "original_amount_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("cs")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
                2808, 53
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
                2732, 53
            ),
            ResourceItem(
                setOf(LanguageQualifier("hr")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
                2808, 49
            ),
            ResourceItem(
                setOf(LanguageQualifier("hu")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
                3004, 49
            ),
            ResourceItem(
                setOf(LanguageQualifier("is")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
                2732, 53
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
                2788, 53
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
                2680, 53
            ),
            ResourceItem(
                setOf(LanguageQualifier("sk")),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
                2796, 49
            ),
            ResourceItem(
                emptySet(),
                "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
                2504, 49
            ),
        )
    )
}

// Lazily created string resources for payment cancellation messages.
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancellation_attempt_failed_network_subtitle: StringResource by
        lazy {
    // These items use fully qualified class names and named id, key and items arguments, with one
    // ResourceItem per language. Worked offsets: cs 2808 + 53 + 1 = 2862, es and is both 2732 + 53
    // + 1 = 2786, default 2504 + 49 + 1 = 2554. The trailing commas in the item list are allowed
    // in Kotlin and change nothing.
    org.jetbrains.compose.resources.StringResource(
  id = "string:payment_cancellation_attempt_failed_network_subtitle", 
  key = "payment_cancellation_attempt_failed_network_subtitle", 
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("cs"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 2862, 120), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("es"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 2786, 100), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hr"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 2858, 100), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hu"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 3054, 120), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("is"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 2786, 100), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("it"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 2842, 104), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("pt"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 2734, 108), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("sk"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 2846, 120), 
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 2554, 100), 
    )
)
        }

/**
 * Worked offsets from the network subtitle: cs 2862 + 120 + 1 = 2983, hu 3054 + 120 + 1 = 3175,
 * default 2554 + 100 + 1 = 2655. es and is still share a start, 2786 + 100 + 1 = 2887.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancellation_attempt_failed_title: StringResource by
        lazy {
    // Inside this body, StringResource and ResourceItem are the same classes imported at the top.
    // Only the spelling of the name differs. es and is split here: es takes 93 bytes and is takes
    // 89.
    org.jetbrains.compose.resources.StringResource(
  id = "string:payment_cancellation_attempt_failed_title", 
  key = "payment_cancellation_attempt_failed_title", 
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("cs"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 2983, 85), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("es"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 2887, 93), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hr"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 2959, 93), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hu"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 3175, 101), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("is"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 2887, 89), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("it"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 2947, 101), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("pt"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 2843, 97), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("sk"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 2967, 85), 
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 2655, 89), 
    )
)
        }

/**
 * Worked offsets from the attempt-failed title: cs 2983 + 85 + 1 = 3069, es 2887 + 93 + 1 = 2981,
 * default 2655 + 89 + 1 = 2745. hr and sk both start at 3053.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancellation_attempt_failed_unexpected_subtitle: StringResource by
        lazy {
    // hu is the largest at 235 bytes, so the next hu entry starts at 3277 + 235 + 1 = 3513. hr and
    // sk split after this because hr takes 187 bytes and sk takes 179.
    org.jetbrains.compose.resources.StringResource(
  id = "string:payment_cancellation_attempt_failed_unexpected_subtitle", 
  key = "payment_cancellation_attempt_failed_unexpected_subtitle", 
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("cs"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3069, 183), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("es"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 2981, 203), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hr"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3053, 187), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hu"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 3277, 235), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("is"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 2977, 179), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("it"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 3049, 179), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("pt"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 2941, 155), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("sk"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3053, 179), 
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 2745, 139), 
    )
)
        }

/**
 * Worked offsets from the unexpected subtitle: cs 3069 + 183 + 1 = 3253, hu 3277 + 235 + 1 = 3513,
 * default 2745 + 139 + 1 = 2885. The default item here is 192 bytes, larger than most of its
 * translations.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancellation_failed_subtitle: StringResource by
        lazy {
    // The 192-byte default item moves the next default entry to 2885 + 192 + 1 = 3078. cs is only
    // 3253 + 188 + 1 = 3442, so the gap between cs and the default shrinks.
    org.jetbrains.compose.resources.StringResource(
  id = "string:payment_cancellation_failed_subtitle", 
  key = "payment_cancellation_failed_subtitle", 
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("cs"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3253, 188), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("es"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 3185, 176), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hr"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3241, 176), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hu"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 3513, 184), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("is"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 3157, 196), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("it"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 3229, 180), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("pt"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3097, 176), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("sk"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3233, 188), 
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 2885, 192), 
    )
)
        }

/**
 * Worked offsets from the failure subtitle: cs 3253 + 188 + 1 = 3442, es 3185 + 176 + 1 = 3362,
 * default 2885 + 192 + 1 = 3078. Several items are 93 or 97 bytes, and hr and pt take 105.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancellation_failed_title: StringResource by
        lazy {
    // it is the largest here at 113 bytes, which sends its next entry to 3410 + 113 + 1 = 3524. hr
    // reaches the same number, 3418 + 105 + 1.
    org.jetbrains.compose.resources.StringResource(
  id = "string:payment_cancellation_failed_title", 
  key = "payment_cancellation_failed_title", 
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("cs"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3442, 93), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("es"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 3362, 97), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hr"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3418, 105), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hu"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 3698, 93), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("is"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 3354, 93), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("it"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 3410, 113), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("pt"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3274, 105), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("sk"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3422, 97), 
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3078, 105), 
    )
)
        }

/**
 * Worked offsets from the failure title: cs 3442 + 93 + 1 = 3536, hr 3418 + 105 + 1 = 3524, it
 * 3410 + 113 + 1 = 3524, default 3078 + 105 + 1 = 3184. hr and it share an offset in different
 * files.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancellation_in_progress_title: StringResource by
        lazy {
    // All sizes are 58 or 62. hr and it both take 58 bytes from 3524, so both of their success
    // subtitles start at 3583.
    org.jetbrains.compose.resources.StringResource(
  id = "string:payment_cancellation_in_progress_title", 
  key = "payment_cancellation_in_progress_title", 
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("cs"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3536, 58), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("es"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 3460, 58), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hr"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3524, 58), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hu"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 3792, 62), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("is"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 3448, 62), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("it"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 3524, 58), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("pt"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3380, 62), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("sk"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3520, 58), 
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3184, 62), 
    )
)
        }

/**
 * Worked offsets from the in-progress entry: cs 3536 + 58 + 1 = 3595, hr and it 3524 + 58 + 1 =
 * 3583, default 3184 + 62 + 1 = 3247. Sizes run from 81 to 109.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancellation_success_subtitle: StringResource by
        lazy {
    // hr takes 81 bytes and it takes 109, so the two split after sharing 3583. hr moves to 3665
    // and it moves to 3693.
    org.jetbrains.compose.resources.StringResource(
  id = "string:payment_cancellation_success_subtitle", 
  key = "payment_cancellation_success_subtitle", 
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("cs"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3595, 97), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("es"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 3519, 101), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hr"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3583, 81), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hu"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 3855, 101), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("is"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 3511, 89), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("it"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 3583, 109), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("pt"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3443, 85), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("sk"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3579, 97), 
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3247, 81), 
    )
)
        }

/**
 * Worked offsets from the success subtitle: cs 3595 + 97 + 1 = 3693, it 3583 + 109 + 1 = 3693,
 * default 3247 + 81 + 1 = 3329. cs and it now share an offset.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancellation_success_title: StringResource by
        lazy {
    // This is the last property written with fully qualified names. The next properties pass id,
    // key and items positionally to the imported classes. Both forms build the same objects.
    org.jetbrains.compose.resources.StringResource(
  id = "string:payment_cancellation_success_title", 
  key = "payment_cancellation_success_title", 
    items = setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("cs"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3693, 78), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("es"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 3621, 86), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hr"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3665, 86), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("hu"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 3957, 66), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("is"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 3601, 74), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("it"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 3693, 94), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("pt"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3529, 90), 
        org.jetbrains.compose.resources.ResourceItem(setOf(
        org.jetbrains.compose.resources.LanguageQualifier("sk"),
    ), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3677, 78), 
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3329, 82), 
    )
)
        }

/**
 * Worked offsets from the success title: cs 3693 + 78 + 1 = 3772, it 3693 + 94 + 1 = 3788, default
 * 3329 + 82 + 1 = 3412. The whole constructor call sits inside the lazy lambda, so none of it runs
 * until the first read.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_cancelling_title: StringResource by 
    lazy { StringResource("string:payment_cancelling_title", "payment_cancelling_title", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3772, 80),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 3708, 68),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3752, 72),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4024, 72),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 3676, 76),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 3788, 80),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3620, 68),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3756, 76),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3412, 72),
        )) }

/**
 * Worked offsets from the cancelling entry: cs 3772 + 80 + 1 = 3853, hu 4024 + 72 + 1 = 4097,
 * default 3412 + 72 + 1 = 3485. The hu item is 191 bytes, about 60 more than most others.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_confirm_cancel_subtitle: StringResource by 
    lazy { StringResource("string:payment_confirm_cancel_subtitle",
        "payment_confirm_cancel_subtitle", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3853, 143),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 3777, 131),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3825, 123),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4097, 191),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 3753, 143),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 3869, 135),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3689, 131),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3833, 139),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3485, 127),
        )) }

/**
 * Worked offsets from the confirm subtitle: cs 3853 + 143 + 1 = 3997, hu 4097 + 191 + 1 = 4289,
 * default 3485 + 127 + 1 = 3613. The es and hr items are 100 bytes, while cs and sk are 76.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_confirm_cancel_title: StringResource by 
    lazy { StringResource("string:payment_confirm_cancel_title",
        "payment_confirm_cancel_title", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 3997, 76),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 3909, 100),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 3949, 100),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4289, 92),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 3897, 108),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4005, 96),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3821, 104),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 3973, 76),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3613, 96),
        )) }

/**
 * Worked offsets from the confirm title: cs 3997 + 76 + 1 = 4074, hu 4289 + 92 + 1 = 4382, default
 * 3613 + 96 + 1 = 3710. hr and sk both start at 4050, with 77 and 101 bytes.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_in_progress_title: StringResource by 
    lazy { StringResource("string:payment_in_progress_title", "payment_in_progress_title", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4074, 101),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4010, 85),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4050, 77),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4382, 97),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4006, 77),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4102, 97),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 3926, 97),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4050, 101),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3710, 93),
        )) }

/**
 * Worked offsets from the in-progress entry: cs 4074 + 101 + 1 = 4176, es 4010 + 85 + 1 = 4096,
 * default 3710 + 93 + 1 = 3804. The default range ends at 3804 + 73 = 3877, so the next default
 * entry starts at 3878.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_new_title: StringResource by 
    lazy { StringResource("string:payment_new_title", "payment_new_title", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4176, 85),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4096, 65),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4128, 69),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4480, 69),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4084, 57),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4200, 61),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4024, 73),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4152, 85),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3804, 73),
        )) }

/**
 * Default file: 3804 + 73 +
 * 1 = 3878. Italian and Czech both start at 4262 but in different files, so an offset only
 * identifies an entry together with its own path.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_pending_title: StringResource by 
    lazy { StringResource("string:payment_pending_title", "payment_pending_title", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4262, 53),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4162, 49),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4198, 57),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4550, 57),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4142, 49),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4262, 57),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4098, 57),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4238, 53),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3878, 53),
        )) }

/**
 * Worked offsets from the pending entry: cs 4262 + 53 + 1 = 4316, hu 4550 + 57 + 1 = 4608, default
 * 3878 + 53 + 1 = 3932. Every item is 58 bytes except is at 62.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_reason_cancelled_by_epos_title: StringResource by 
    lazy { StringResource("string:payment_reason_cancelled_by_epos_title",
        "payment_reason_cancelled_by_epos_title", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4316, 58),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4212, 58),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4256, 58),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4608, 58),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4192, 62),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4320, 58),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4156, 58),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4292, 58),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3932, 58),
        )) }

/**
 * Worked offsets from the previous reason: cs 4316 + 58 + 1 = 4375, is 4192 + 62 + 1 = 4255,
 * default 3932 + 58 + 1 = 3991. it has the largest item here at 90 bytes.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_reason_cancelled_by_user_title: StringResource by 
    lazy { StringResource("string:payment_reason_cancelled_by_user_title",
        "payment_reason_cancelled_by_user_title", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4375, 74),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4271, 78),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4315, 74),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4667, 70),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4255, 74),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4379, 90),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4215, 74),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4351, 74),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 3991, 74),
        )) }

/**
 * Worked offsets from the user-cancel reason: cs 4375 + 74 + 1 = 4450, it 4379 + 90 + 1 = 4470,
 * default 3991 + 74 + 1 = 4066. The items are between 142 and 174 bytes.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.string.payment_reason_communication_failed_auth_title: StringResource by 
    lazy { StringResource("string:payment_reason_communication_failed_auth_title",
        "payment_reason_communication_failed_auth_title", setOf(
            ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4450, 174),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4350, 170),
            ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4390, 162),
            ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4738, 150),
            ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4330, 142),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4470, 146),
            ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4290, 174),
            ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4426, 166),
            ResourceItem(setOf(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4066, 142),
        )) }

/**
 * Built on first read and then reused; Kotlin's default lazy is synchronized, so concurrent first
 * reads still create one instance.
 */
public val Res.string.payment_reason_communication_failed_network_title: StringResource by lazy {
      // This entire constructor call is written on one line. Worked offsets: cs 4450 + 174 + 1 =
      // 4625, pt 4290 + 174 + 1 = 4465, default 4066 + 142 + 1 = 4209. pt is the largest item at
      // 205 bytes and hu the smallest at 113.
      StringResource("string:payment_reason_communication_failed_network_title", "payment_reason_communication_failed_network_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4625, 189), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4521, 177), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4553, 161), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 4889, 113), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4473, 157), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4617, 137), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4465, 205), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4593, 181), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4209, 165)))
    }

/**
 * Like the other accessors, this one is built only on first read.
 */
public val Res.string.payment_reason_communication_failed_unexpectedly_title: StringResource by lazy {
      // Worked offsets from the network reason: cs 4625 + 189 + 1 = 4815, hu 4889 + 113 + 1 =
      // 5003, default 4209 + 165 + 1 = 4375. es is the largest here at 190 bytes.
      StringResource("string:payment_reason_communication_failed_unexpectedly_title", "payment_reason_communication_failed_unexpectedly_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4815, 154), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4699, 190), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4715, 182), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 5003, 146), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4631, 146), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4755, 146), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4671, 162), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4775, 158), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4375, 162)))
    }

/**
 * Worked offsets from the unexpected-failure reason: cs 4815 + 154 + 1 = 4970, es 4699 + 190 + 1 =
 * 4890, default 4375 + 162 + 1 = 4538. Each accessor is a separate lazy, so reading this one does
 * not build its neighbours.
 */
public val Res.string.payment_reason_declined_online_title: StringResource by lazy {
      // pt takes 136 bytes here, the most in this set. The next pt entry therefore starts at 4834
      // + 136 + 1 = 4971, just past cs at 4970.
      StringResource("string:payment_reason_declined_online_title", "payment_reason_declined_online_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 4970, 112), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4890, 92), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 4898, 116), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 5150, 116), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4778, 88), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4902, 84), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4834, 136), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 4934, 116), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4538, 116)))
    }

/**
 * Worked offsets from the declined reason: cs 4970 + 112 + 1 = 5083, pt 4834 + 136 + 1 = 4971,
 * default 4538 + 116 + 1 = 4655. The items here are 68 to 80 bytes.
 */
public val Res.string.payment_reason_expired_title: StringResource by lazy {
      // The default item (4655, 68) is smaller than all the translations. The next default entry
      // starts at 4655 + 68 + 1 = 4724.
      StringResource("string:payment_reason_expired_title", "payment_reason_expired_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 5083, 72), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 4983, 80), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 5015, 80), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 5267, 76), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4867, 72), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 4987, 76), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 4971, 76), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 5051, 76), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4655, 68)))
    }

/**
 * Worked offsets from the expired reason: cs 5083 + 72 + 1 = 5156, hu 5267 + 76 + 1 = 5344,
 * default 4655 + 68 + 1 = 4724. es and it both start at 5064, each with 72 bytes.
 */
public val Res.string.payment_reason_unknown_title: StringResource by lazy {
      // Because es and it share both offset and size, their next entries both start at 5064 + 72 +
      // 1 = 5137.
      StringResource("string:payment_reason_unknown_title", "payment_reason_unknown_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 5156, 64), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 5064, 72), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 5096, 64), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 5344, 72), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 4940, 60), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 5064, 72), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 5048, 64), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 5128, 64), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4724, 60)))
    }

/**
 * Worked offsets from the unknown reason: cs 5156 + 64 + 1 = 5221, es and it 5064 + 72 + 1 = 5137,
 * default 4724 + 60 + 1 = 4785. After this, es takes 52 bytes and it takes 60.
 */
public val Res.string.payment_successful_title: StringResource by lazy {
      // hu is the largest item at 64 bytes. Its next entry starts at 5417 + 64 + 1 = 5482, still
      // about 200 bytes ahead of cs.
      StringResource("string:payment_successful_title", "payment_successful_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 5221, 56), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 5137, 52), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 5161, 56), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 5417, 64), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 5001, 60), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 5137, 60), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 5113, 56), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 5193, 56), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4785, 56)))
    }

/**
 * Worked offsets from the success entry: cs 5221 + 56 + 1 = 5278, es 5137 + 52 + 1 = 5190, default
 * 4785 + 56 + 1 = 4842. The items are 77 to 97 bytes.
 */
public val Res.string.payment_trying_to_reconnect_title: StringResource by lazy {
      // cs, hu, pt and sk each take 97 bytes, so each of their next offsets jumps by 98. For
      // example, sk goes from 5250 to 5348.
      StringResource("string:payment_trying_to_reconnect_title", "payment_trying_to_reconnect_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 5278, 97), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 5190, 85), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 5218, 93), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 5482, 97), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 5062, 77), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 5198, 89), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 5170, 97), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 5250, 97), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4842, 81)))
    }

/**
 * Worked offsets from the reconnect entry: cs 5278 + 97 + 1 = 5376, is 5062 + 77 + 1 = 5140,
 * default 4842 + 81 + 1 = 4924. The items are 42 to 50 bytes.
 */
public val Res.string.refresh_list_title: StringResource by lazy {
      // es and is are 50 bytes and the rest are 42 or 46. The next es entry starts at 5276 + 50 +
      // 1 = 5327.
      StringResource("string:refresh_list_title", "refresh_list_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 5376, 46), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 5276, 50), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 5312, 46), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 5580, 42), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 5140, 50), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 5288, 46), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 5268, 46), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 5348, 46), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4924, 42)))
    }

/**
 * Worked offsets from the refresh entry: cs 5376 + 46 + 1 = 5423, es 5276 + 50 + 1 = 5327, default
 * 4924 + 42 + 1 = 4967. This is the last accessor written on a single line with positional
 * arguments.
 */
public val Res.string.start_again_title: StringResource by lazy {
      // The hu, is, it and default items are 41 bytes and the others 45 or 49. The next hu entry
      // starts at 5623 + 41 + 1 = 5665.
      StringResource("string:start_again_title", "start_again_title", setOf(ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 5423, 45), ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 5327, 49), ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 5359, 49), ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 5623, 41), ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 5191, 41), ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 5335, 41), ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 5315, 49), ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 5395, 45), ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 4967, 41)))
    }

// Lazily created string resource descriptors for the stores and terminals screens,
// each listing its translations and their byte offsets and sizes.

@OptIn(InternalResourceApi::class)
public val Res.string.stores_empty_app_bar_title: StringResource by lazy {
  // These items use named arguments (qualifiers, path, offset, size) and Long literals. The L
  // suffix gives the same value an Int literal would when the parameter is Long. Worked offsets:
  // cs 5423 + 45 + 1 = 5469, hu 5623 + 41 + 1 = 5665, default 4967 + 41 + 1 = 5009.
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
 * Worked offsets from the empty app-bar entry: cs 5469 + 58 + 1 = 5528, es 5377 + 70 + 1 = 5448,
 * default 5009 + 58 + 1 = 5068. The es and it app-bar entries both started at 5377, but they end
 * apart because es takes 70 bytes and it takes 62.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.stores_empty_subtitle: StringResource by lazy {
  // hu is the smallest item here at 85 bytes, against 133 for cs. This narrows the lead hu built
  // up earlier: 5728 + 85 + 1 = 5814.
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
 * Worked offsets from the empty subtitle: cs 5528 + 133 + 1 = 5662, hu 5728 + 85 + 1 = 5814,
 * default 5068 + 109 + 1 = 5178. The default item is 46 bytes, the smallest.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.stores_empty_title: StringResource by lazy {
  // Each item names its arguments. Reordering them, for example putting size before offset, would
  // not change the result. Swapping the two numbers would.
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
 * Worked offsets from the empty title: cs 5662 + 62 + 1 = 5725, es 5570 + 66 + 1 = 5637, default
 * 5178 + 46 + 1 = 5225. The items are 108 to 156 bytes.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.stores_empty_with_query_subtitle: StringResource by lazy {
  // hr and is both take 148 bytes, but from different starts (5653 and 5441). So they stay 212
  // bytes apart in the next entry as well.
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
 * Worked offsets from the query subtitle: cs 5725 + 156 + 1 = 5882, hr 5653 + 148 + 1 = 5802,
 * default 5225 + 128 + 1 = 5354. The cs offset 5882 appears again next for hr, in a different
 * file.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.stores_search_title: StringResource by lazy {
  // hu and is take 87 bytes and the rest 67 to 79. The next is entry starts at 5590 + 87 + 1 =
  // 5678.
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
 * Worked offsets from the search entry: cs 5882 + 75 + 1 = 5958, hr 5802 + 79 + 1 = 5882, default
 * 5354 + 67 + 1 = 5422. The items are 43 to 55 bytes.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.stores_select_title: StringResource by lazy {
  // The is and cs items are 47 bytes and the default is 43. The next default entry starts at 5422
  // + 43 + 1 = 5466.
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
 * Worked offsets from the select entry: cs 5958 + 47 + 1 = 6006, pt 5806 + 51 + 1 = 5858, default
 * 5422 + 43 + 1 = 5466. The pt offset matches the es select offset, in another file.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.terminals_app_bar_title: StringResource by lazy {
  // it is the largest item at 75 bytes. Its next entry starts at 5898 + 75 + 1 = 5974, just past
  // es at 5970.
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
 * Worked offsets from the app-bar entry: cs 6006 + 67 + 1 = 6074, es 5910 + 59 + 1 = 5970, default
 * 5466 + 59 + 1 = 5526. pt is the largest here at 92 bytes.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.terminals_empty_button_title: StringResource by lazy {
  // hr and hu both take 84 bytes here, as do pt's larger neighbours. The next hr entry starts at
  // 5994 + 84 + 1 = 6079.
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
 * Worked offsets from the button entry: cs 6074 + 80 + 1 = 6155, hr 5994 + 84 + 1 = 6079, default
 * 5526 + 72 + 1 = 5599. hr and sk are the largest items at 195 bytes.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.terminals_empty_help_machine_available_subtitle: StringResource by lazy {
  // cs, it and pt each take 183 bytes. Their next offsets are 6339, 6239 and 6195, and the gaps
  // between those three stay the same as here.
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

// Lazily built string resource descriptors for the terminal empty-state help, subtitle and
// title strings, each listing its localized resource items.
public val Res.string.terminals_empty_help_machine_available_title: StringResource by lazy {
      // This accessor is written positionally again and ends with the default item. Worked
      // offsets: cs 6155 + 183 + 1 = 6339, hr 6079 + 195 + 1 = 6275, default 5599 + 155 + 1 =
      // 5755. pt is the largest item at 136 bytes.
      StringResource("string:terminals_empty_help_machine_available_title", "terminals_empty_help_machine_available_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 6339, 124),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 6219, 128),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 6275, 128),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 6443, 104),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 5995, 100),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 6239, 108),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 6195, 136),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 6295, 124),
      ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 5755, 124)
      ))
}



/**
 * Worked offsets from the machine title: cs 6339 + 124 + 1 = 6464, pt 6195 + 136 + 1 = 6332,
 * default 5755 + 124 + 1 = 5880. es and it both start at 6348, with 196 and 180 bytes.
 */
public val Res.string.terminals_empty_help_search_subtitle: StringResource by lazy {
      // Because es and it take different sizes from 6348, their next entries split. es starts at
      // 6545 and it starts at 6529.
      StringResource("string:terminals_empty_help_search_subtitle", "terminals_empty_help_search_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 6464, 184),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 6348, 196),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 6404, 188),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 6548, 148),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 6096, 172),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 6348, 180),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 6332, 176),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 6420, 184),
      ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 5880, 152)
      ))
}



/**
 * Worked offsets from the search subtitle: cs 6464 + 184 + 1 = 6649, es 6348 + 196 + 1 = 6545,
 * default 5880 + 152 + 1 = 5033 + 1000 = 6033. is takes the most bytes here at 109.
 */
public val Res.string.terminals_empty_help_search_title: StringResource by lazy {
      // hr and sk both take 101 bytes from different starts. The hr help title starts at 6593 +
      // 101 + 1 = 6695.
      StringResource("string:terminals_empty_help_search_title", "terminals_empty_help_search_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 6649, 93),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 6545, 77),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 6593, 101),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 6697, 81),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 6269, 109),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 6529, 89),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 6509, 93),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 6605, 101),
      ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 6033, 81)
      ))
}



/**
 * Worked offsets from the search title: cs 6649 + 93 + 1 = 6743, hr 6593 + 101 + 1 = 6695, default
 * 6033 + 81 + 1 = 6115. is is the smallest item at 58 bytes.
 */
public val Res.string.terminals_empty_help_title: StringResource by lazy {
      // it and sk are the largest at 82 bytes each. The next it entry starts at 6619 + 82 + 1 =
      // 6702.
      StringResource("string:terminals_empty_help_title", "terminals_empty_help_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 6743, 78),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 6623, 74),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 6695, 70),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 6779, 70),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 6379, 58),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 6619, 82),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 6603, 66),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 6707, 82),
      ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 6115, 66)
      ))
}



/**
 * Worked offsets from the help title: cs 6743 + 78 + 1 = 6822, it 6619 + 82 + 1 = 6702, default
 * 6115 + 66 + 1 = 6182. hu takes the most bytes here at 164.
 */
public val Res.string.terminals_empty_subtitle: StringResource by lazy {
      // hr, is and pt each take 148 bytes. For example, the next pt entry starts at 6670 + 148 + 1
      // = 6819.
      StringResource("string:terminals_empty_subtitle", "terminals_empty_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 6822, 136),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 6698, 132),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 6766, 148),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 6850, 164),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 6438, 148),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 6702, 152),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 6670, 148),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 6790, 132),
      ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 6182, 124)
      ))
}



/**
 * Worked offsets from the empty subtitle: cs 6822 + 136 + 1 = 6959, hu 6850 + 164 + 1 = 7015,
 * default 6182 + 124 + 1 = 6307. is and it are the smallest at 65 bytes.
 */
public val Res.string.terminals_empty_title: StringResource by lazy {
      // pt is the largest at 93 bytes. Its next entry starts at 6819 + 93 + 1 = 6913.
      StringResource("string:terminals_empty_title", "terminals_empty_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 6959, 81),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 6831, 85),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 6915, 89),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 7015, 77),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 6587, 65),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 6855, 65),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 6819, 93),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 6923, 81),
      ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 6307, 69)
      ))
}



/**
 * Worked offsets from the empty title: cs 6959 + 81 + 1 = 7041, pt 6819 + 93 + 1 = 6913, default
 * 6307 + 69 + 1 = 6377. hr and sk both start at 7005, with 171 and 175 bytes.
 */
public val Res.string.terminals_empty_with_query_subtitle: StringResource by lazy {
      // cs is the largest item at 195 bytes. Its next entry starts at 7041 + 195 + 1 = 7237.
      StringResource("string:terminals_empty_with_query_subtitle", "terminals_empty_with_query_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 7041, 195),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 6917, 155),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 7005, 171),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 7093, 127),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 6653, 115),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 6921, 175),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 6913, 179),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 7005, 175),
      ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 6377, 147)
      ))
}



/**
 * Worked offsets from the query subtitle: cs 7041 + 195 + 1 = 7237, hr 7005 + 171 + 1 = 7177,
 * default 6377 + 147 + 1 = 6525. pt takes the most bytes here at 96.
 */
public val Res.string.terminals_empty_with_query_title: StringResource by lazy {
      // The is and it items are 64 bytes. The next is entry starts at 6769 + 64 + 1 = 6834.
      StringResource("string:terminals_empty_with_query_title", "terminals_empty_with_query_title", setOf(
          ResourceItem(setOf(LanguageQualifier("cs")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr", 7237, 84),
      ResourceItem(setOf(LanguageQualifier("es")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr", 7073, 80),
      ResourceItem(setOf(LanguageQualifier("hr")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr", 7177, 88),
      ResourceItem(setOf(LanguageQualifier("hu")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr", 7221, 76),
      ResourceItem(setOf(LanguageQualifier("is")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr", 6769, 64),
      ResourceItem(setOf(LanguageQualifier("it")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr", 7097, 64),
      ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr", 7093, 96),
      ResourceItem(setOf(LanguageQualifier("sk")), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr", 7181, 80),
      ResourceItem(emptySet(), "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr", 6525, 68)
      ))
}

/**
 * Here every argument is named, including language inside each LanguageQualifier. Worked offsets:
 * cs 7237 + 84 + 1 = 7322, es 7073 + 80 + 1 = 7154, default 6525 + 68 + 1 = 6594.
 */
public val Res.string.terminals_question_subtitle: StringResource by lazy {
  // The fallback passes qualifiers = emptySet(). This is the same empty set the other forms use,
  // so it is still the item used when no language matches. hu is the largest item at 163 bytes.
  StringResource(
    id = "string:terminals_question_subtitle",
    key = "terminals_question_subtitle",
    items = setOf(        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "cs",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
          offset = 7322L,
          size = 135L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "es",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
          offset = 7154L,
          size = 127L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "hr",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
          offset = 7266L,
          size = 135L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "hu",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
          offset = 7298L,
          size = 163L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "is",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
          offset = 6834L,
          size = 123L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "it",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
          offset = 7162L,
          size = 147L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "pt",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
          offset = 7190L,
          size = 151L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "sk",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
          offset = 7262L,
          size = 135L,
        ),        ResourceItem(
          qualifiers = emptySet(),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
          offset = 6594L,
          size = 127L,
        ),      ),
  )
}

/**
 * Worked offsets from the question subtitle: cs 7322 + 135 + 1 = 7458, hu 7298 + 163 + 1 = 7462,
 * default 6594 + 127 + 1 = 6722. cs and es are 84 bytes and is is 68.
 */
public val Res.string.terminals_question_title: StringResource by lazy {
  // The trailing commas after each item and after the set's last element are allowed by Kotlin.
  // Removing them changes nothing.
  StringResource(
    id = "string:terminals_question_title",
    key = "terminals_question_title",
    items = setOf(        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "cs",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
          offset = 7458L,
          size = 84L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "es",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
          offset = 7282L,
          size = 84L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "hr",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
          offset = 7402L,
          size = 72L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "hu",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
          offset = 7462L,
          size = 76L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "is",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
          offset = 6958L,
          size = 68L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "it",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
          offset = 7310L,
          size = 96L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "pt",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
          offset = 7342L,
          size = 92L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "sk",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
          offset = 7398L,
          size = 84L,
        ),        ResourceItem(
          qualifiers = emptySet(),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
          offset = 6722L,
          size = 68L,
        ),      ),
  )
}

/**
 * Worked offsets from the question title: cs 7458 + 84 + 1 = 7543, it 7310 + 96 + 1 = 7407,
 * default 6722 + 68 + 1 = 6791. sk is the largest item at 94 bytes.
 */
public val Res.string.terminals_search_title: StringResource by lazy {
  // is starts at 6958 + 68 + 1 = 7027. It is still the furthest behind of the language files,
  // about 516 bytes behind cs.
  StringResource(
    id = "string:terminals_search_title",
    key = "terminals_search_title",
    items = setOf(        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "cs",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
          offset = 7543L,
          size = 90L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "es",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
          offset = 7367L,
          size = 78L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "hr",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
          offset = 7475L,
          size = 74L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "hu",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
          offset = 7539L,
          size = 74L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "is",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
          offset = 7027L,
          size = 86L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "it",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
          offset = 7407L,
          size = 70L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "pt",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
          offset = 7435L,
          size = 66L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "sk",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
          offset = 7483L,
          size = 94L,
        ),        ResourceItem(
          qualifiers = emptySet(),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
          offset = 6791L,
          size = 74L,
        ),      ),
  )
}

/**
 * This is the last key, and each language item reads one short range. Worked offsets: cs 7543 + 90
 * + 1 = 7634, hu 7539 + 74 + 1 = 7614, default 6791 + 74 + 1 = 6866. Most items are 21 bytes; hu
 * and sk are 25.
 */
public val Res.string.yes_title: StringResource by lazy {
  // No later entry here depends on these offsets. So a size change in this last key affects only
  // its own items, as long as nothing is added after it.
  StringResource(
    id = "string:yes_title",
    key = "yes_title",
    items = setOf(        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "cs",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-cs/strings.commonMain.cvr",
          offset = 7634L,
          size = 21L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "es",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-es/strings.commonMain.cvr",
          offset = 7446L,
          size = 21L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "hr",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hr/strings.commonMain.cvr",
          offset = 7550L,
          size = 21L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "hu",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-hu/strings.commonMain.cvr",
          offset = 7614L,
          size = 25L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "is",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-is/strings.commonMain.cvr",
          offset = 7114L,
          size = 21L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "it",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-it/strings.commonMain.cvr",
          offset = 7478L,
          size = 21L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "pt",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-pt/strings.commonMain.cvr",
          offset = 7502L,
          size = 21L,
        ),        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier(
              language = "sk",
            ),
          ),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values-sk/strings.commonMain.cvr",
          offset = 7578L,
          size = 25L,
        ),        ResourceItem(
          qualifiers = emptySet(),
          path = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/values/strings.commonMain.cvr",
          offset = 6866L,
          size = 21L,
        ),      ),
  )
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The string on the left must equal the key argument inside the matching StringResource. The two
  // are separate literals, so renaming a key means editing both.
  map["activation_finish_subtitle"] = Res.string.activation_finish_subtitle
  map["activation_finish_title"] = Res.string.activation_finish_title
  // The assignment wraps onto a second line only because of its length. It is still one store
  // under the given key.
  map["activation_integrated_mode_dialog_subtitle"] =
      Res.string.activation_integrated_mode_dialog_subtitle
  map["activation_integrated_mode_dialog_title"] = Res.string.activation_integrated_mode_dialog_title
  map["activation_integrated_mode_negative_title"] =
      Res.string.activation_integrated_mode_negative_title
  map["activation_integrated_mode_positive_title"] =
      Res.string.activation_integrated_mode_positive_title
  map["activation_is_integrated_mode_on_subtitle"] =
      Res.string.activation_is_integrated_mode_on_subtitle
  map["activation_is_integrated_mode_on_title"] = Res.string.activation_is_integrated_mode_on_title
  map["auth_verification_code_expired_subtitle"] =
      Res.string.auth_verification_code_expired_subtitle
  map["auth_verification_code_expired_title"] = Res.string.auth_verification_code_expired_title
  map["auth_verification_title"] = Res.string.auth_verification_title
  map["back_title"] = Res.string.back_title
  map["cancel_title"] = Res.string.cancel_title
  map["close_title"] = Res.string.close_title
  // Although this bare key's bytes come after its _cancel, _message and _try_again variants in
  // every file, map insertion order has no link to file offsets. This store can stay in
  // declaration order.
  map["error_screen_network_error"] = Res.string.error_screen_network_error
  map["error_screen_network_error_cancel"] = Res.string.error_screen_network_error_cancel
  map["error_screen_network_error_message"] = Res.string.error_screen_network_error_message
  map["error_screen_network_error_try_again"] = Res.string.error_screen_network_error_try_again
  map["help_account_match_subtitle"] = Res.string.help_account_match_subtitle
  map["help_account_match_title"] = Res.string.help_account_match_title
  map["help_account_support_subtitle"] = Res.string.help_account_support_subtitle
  map["help_account_support_title"] = Res.string.help_account_support_title
  map["help_account_which_subtitle"] = Res.string.help_account_which_subtitle
  map["help_account_which_title"] = Res.string.help_account_which_title
  map["help_title"] = Res.string.help_title
  map["landing_screen_get_teya_title"] = Res.string.landing_screen_get_teya_title
  map["landing_screen_login_title"] = Res.string.landing_screen_login_title
  map["landing_screen_sign_up_subtitle"] = Res.string.landing_screen_sign_up_subtitle
  map["landing_screen_sign_up_title"] = Res.string.landing_screen_sign_up_title
  map["landing_screen_subtitle"] = Res.string.landing_screen_subtitle
  map["landing_screen_title"] = Res.string.landing_screen_title
  map["need_help_title"] = Res.string.need_help_title
  map["next_title"] = Res.string.next_title
  map["no_title"] = Res.string.no_title
  map["original_amount_title"] = Res.string.original_amount_title
  // The property on the right is reached by its fully qualified extension name Res.string.<key>.
  // So whichever form its constructor call uses, positional or named, the map receives the same
  // StringResource type.
  map["payment_cancellation_attempt_failed_network_subtitle"] =
      Res.string.payment_cancellation_attempt_failed_network_subtitle
  map["payment_cancellation_attempt_failed_title"] =
      Res.string.payment_cancellation_attempt_failed_title
  map["payment_cancellation_attempt_failed_unexpected_subtitle"] =
      Res.string.payment_cancellation_attempt_failed_unexpected_subtitle
  map["payment_cancellation_failed_subtitle"] = Res.string.payment_cancellation_failed_subtitle
  map["payment_cancellation_failed_title"] = Res.string.payment_cancellation_failed_title
  map["payment_cancellation_in_progress_title"] = Res.string.payment_cancellation_in_progress_title
  map["payment_cancellation_success_subtitle"] = Res.string.payment_cancellation_success_subtitle
  map["payment_cancellation_success_title"] = Res.string.payment_cancellation_success_title
  map["payment_cancelling_title"] = Res.string.payment_cancelling_title
  map["payment_confirm_cancel_subtitle"] = Res.string.payment_confirm_cancel_subtitle
  map["payment_confirm_cancel_title"] = Res.string.payment_confirm_cancel_title
  map["payment_in_progress_title"] = Res.string.payment_in_progress_title
  map["payment_new_title"] = Res.string.payment_new_title
  // Reading this property here builds the descriptor whose default item starts at 3878. The map
  // then holds that same object, not a copy made by this line.
  map["payment_pending_title"] = Res.string.payment_pending_title
  map["payment_reason_cancelled_by_epos_title"] = Res.string.payment_reason_cancelled_by_epos_title
  map["payment_reason_cancelled_by_user_title"] = Res.string.payment_reason_cancelled_by_user_title
  map["payment_reason_communication_failed_auth_title"] =
      Res.string.payment_reason_communication_failed_auth_title
  map["payment_reason_communication_failed_network_title"] =
      Res.string.payment_reason_communication_failed_network_title
  map["payment_reason_communication_failed_unexpectedly_title"] =
      Res.string.payment_reason_communication_failed_unexpectedly_title
  map["payment_reason_declined_online_title"] = Res.string.payment_reason_declined_online_title
  map["payment_reason_expired_title"] = Res.string.payment_reason_expired_title
  map["payment_reason_unknown_title"] = Res.string.payment_reason_unknown_title
  map["payment_successful_title"] = Res.string.payment_successful_title
  map["payment_trying_to_reconnect_title"] = Res.string.payment_trying_to_reconnect_title
  map["refresh_list_title"] = Res.string.refresh_list_title
  map["start_again_title"] = Res.string.start_again_title
  map["stores_empty_app_bar_title"] = Res.string.stores_empty_app_bar_title
  map["stores_empty_subtitle"] = Res.string.stores_empty_subtitle
  map["stores_empty_title"] = Res.string.stores_empty_title
  map["stores_empty_with_query_subtitle"] = Res.string.stores_empty_with_query_subtitle
  map["stores_search_title"] = Res.string.stores_search_title
  map["stores_select_title"] = Res.string.stores_select_title
  map["terminals_app_bar_title"] = Res.string.terminals_app_bar_title
  map["terminals_empty_button_title"] = Res.string.terminals_empty_button_title
  map["terminals_empty_help_machine_available_subtitle"] =
      Res.string.terminals_empty_help_machine_available_subtitle
  map["terminals_empty_help_machine_available_title"] =
      Res.string.terminals_empty_help_machine_available_title
  map["terminals_empty_help_search_subtitle"] = Res.string.terminals_empty_help_search_subtitle
  map["terminals_empty_help_search_title"] = Res.string.terminals_empty_help_search_title
  map["terminals_empty_help_title"] = Res.string.terminals_empty_help_title
  map["terminals_empty_subtitle"] = Res.string.terminals_empty_subtitle
  map["terminals_empty_title"] = Res.string.terminals_empty_title
  map["terminals_empty_with_query_subtitle"] = Res.string.terminals_empty_with_query_subtitle
  map["terminals_empty_with_query_title"] = Res.string.terminals_empty_with_query_title
  map["terminals_question_subtitle"] = Res.string.terminals_question_subtitle
  map["terminals_question_title"] = Res.string.terminals_question_title
  map["terminals_search_title"] = Res.string.terminals_search_title
  // This is the last assignment. After it returns, the map holds every key from
  // activation_finish_subtitle to yes_title, along with any unrelated keys the caller had already
  // put in.
  map["yes_title"] = Res.string.yes_title
}
