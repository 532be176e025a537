package telteza.unified_epos_sdk.poslink.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.StringResource

// Lazily created string resources for payment cancellation messages.
@OptIn(ExperimentalResourceApi::class)
internal val payment_cancellation_attempt_failed_network_subtitle: StringResource by
        lazy {
    // Each ResourceItem names one language's packed strings file, plus the byte offset and byte
    // length of this key's entry in that file. In the Czech file this entry starts at byte 2862
    // and runs 120 bytes, to byte 2981. The next Czech entry starts at 2983, so one byte separates
    // entries. Because of this, lengthening any translated text moves every later offset in that
    // language's file. These numbers have to be regenerated from the files, not edited by hand, or
    // a lookup will read part of a neighbouring entry.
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
 * The lazy delegate builds this StringResource once, on first access, and reuses it after that.
 * Kotlin's default lazy mode is synchronized, so reads from several threads still share one
 * instance.
 */
@OptIn(ExperimentalResourceApi::class)
internal val payment_cancellation_attempt_failed_title: StringResource by
        lazy {
    // The id is the key with a "string:" prefix. Keep the key identical to the entry name inside
    // the packed files, because that is what the offsets were computed against. In the default
    // file this entry is bytes 2655 to 2743 (2655 + 89 = 2744), and the next key starts at 2745.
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
 * Kept in key order, like the other properties. In every language file the offsets grow in the
 * same alphabetical sequence as the keys.
 */
@OptIn(ExperimentalResourceApi::class)
internal val payment_cancellation_attempt_failed_unexpected_subtitle: StringResource by
        lazy {
    // This entry is the longest in the Hungarian file. It starts at 3277 and is 235 bytes long, so
    // it ends at 3511, and the following Hungarian entry begins at 3513. Different lengths per
    // language are why each language carries its own offset.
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
 * Every property lists the same nine qualifier sets: eight language codes and one empty set.
 * Supporting another language means adding an item to every property, each with an offset taken
 * from that language's own file.
 */
@OptIn(ExperimentalResourceApi::class)
internal val payment_cancellation_failed_subtitle: StringResource by
        lazy {
    // The item with an empty qualifier set points into the unqualified values file. Compose
    // resources use it when none of the listed languages matches the current locale. Removing it
    // would leave other locales with no text for this key.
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
 * Same layout as the other keys. Only the offsets and lengths differ, because the translated
 * titles differ in length.
 */
@OptIn(ExperimentalResourceApi::class)
internal val payment_cancellation_failed_title: StringResource by
        lazy {
    // Italian example: the entry starts at 3410 and is 113 bytes, so the next Italian entry begins
    // at 3410 + 113 + 1 = 3524. That matches the in-progress title below.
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
 * The lengths here are small, 58 to 62 bytes in every language. This title is short in all
 * translations compared with the subtitles.
 */
@OptIn(ExperimentalResourceApi::class)
internal val payment_cancellation_in_progress_title: StringResource by
        lazy {
    // Portuguese example: 3380 + 62 = 3442, plus the one-byte separator, gives 3443 for the next
    // Portuguese entry. Each language's offsets move on independently of the others.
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
 * The success strings follow the in-progress title in every file. Their offsets depend on all of
 * the keys listed above them.
 */
@OptIn(ExperimentalResourceApi::class)
internal val payment_cancellation_success_subtitle: StringResource by
        lazy {
    // Slovak example: the entry spans 3579 to 3675 (97 bytes), and the Slovak success title starts
    // at 3677. A mismatch between a stored length and the real entry shows up as clipped or merged
    // text, not as an error.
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
 * This is the last key in this group. Its offsets are the highest in each file shown here.
 */
@OptIn(ExperimentalResourceApi::class)
internal val payment_cancellation_success_title: StringResource by
        lazy {
    // The default entry starts at 3329 and is 82 bytes long, ending at byte 3410. Every offset
    // plus its length must stay within the size of its file. Otherwise the read fails or returns a
    // truncated entry.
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
