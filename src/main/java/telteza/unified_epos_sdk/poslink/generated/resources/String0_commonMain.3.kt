package telteza.unified_epos_sdk.poslink.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each lazy property builds one StringResource with its per-language resource items.
val landing_screen_login_title: StringResource by lazy {

    // The first argument is the resource id and carries a "string:" prefix; the second is the bare
    // key. Both repeat the property name, so renaming this property means changing all three
    // together.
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
 * The two numbers in each ResourceItem are a byte offset and a byte length in that item's .cvr
 * file. Here the default login title covers bytes 2071 through 2112 (42 bytes), and this entry's
 * default record starts at 2114. Records in one file are therefore packed in key order with one
 * byte between them. Changing the length of any record shifts every later offset in that file, and
 * each of those offsets must be updated to match.
 */
val landing_screen_sign_up_subtitle: StringResource by lazy {

    // The item with an empty qualifier set is the fallback for any language that has no item of
    // its own. A locale such as German would read the default file at 2114, 63.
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
 * One key can have a different length in each language because each translation is stored as its
 * own bytes. Here Icelandic needs 88 bytes against 60 for the default, so lengths cannot be copied
 * from one language to another.
 */
val landing_screen_sign_up_title: StringResource by lazy {

    // Every language file keeps the same key order, so offsets rise property by property within
    // each language. For Czech, the sign-up subtitle runs 2366 + 63 = 2429, and this title starts
    // at 2430.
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
 * The resource object is built on first read and then reused. Kotlin's default lazy is
 * synchronized, so two threads reading it for the first time still share one instance.
 */
val landing_screen_subtitle: StringResource by lazy {

    // This is the longest entry in the set, from 115 bytes for the default up to 167 bytes for
    // Croatian. Nothing here limits record length; only the offset and length pair must match the
    // file.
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
 * Hungarian offsets run highest because its earlier records are longer. Its title starts at 2799
 * while the default starts at 2355, so a drift in one language's offsets says nothing about the
 * others.
 */
val landing_screen_title: StringResource by lazy {

    // Only a language qualifier is given, and the value is a two-letter code. Each file path holds
    // the same code in its values-xx folder, so the qualifier and the path must be changed
    // together.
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
 * Croatian and Czech both start this entry at 2712, yet they live in different files. Equal
 * numbers across languages are coincidence, not a shared record.
 */
val need_help_title: StringResource by lazy {

    // Each ResourceItem points at exactly one record, so a language with two items for this key
    // would make the lookup ambiguous. Keep one item per language plus one default.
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
 * Offsets can be checked by chaining. For Spanish, need_help ends at 2636 + 43 - 1 = 2678, the
 * one-byte gap follows, and this record begins at 2680.
 */
val next_title: StringResource by lazy {

    // Short labels still use the same layout. These records are only 26 to 34 bytes, with the
    // Hungarian one the largest at 2948, 34.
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
 * Most languages use 20 bytes here, but Portuguese uses 24. Its next record therefore starts at
 * 2655 + 24 + 1 = 2680 rather than 2676.
 */
val no_title: StringResource by lazy {

    // Each set has nine items, eight languages and the default. Dropping a language item sends
    // that locale to the default text, and nothing in this code signals that it happened.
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
 * The values-xx path of each item has to agree with its LanguageQualifier. Pairing a "sk"
 * qualifier with the values-cs file would read Czech bytes at Slovak offsets.
 */
val original_amount_title: StringResource by lazy {

    // For the default language this record covers bytes 2504 through 2552. It is the last record
    // this file addresses in that stream.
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
