@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package telteza.unified_epos_sdk.poslink.generated.resources

import kotlin.collections.emptySet
import kotlin.collections.setOf
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Built lazily, so this set of nine items is only created the first time the string is read.
 * Kotlin's default lazy is synchronized, so concurrent first reads still build one instance and
 * every later read gets that same object.
 */
private val terminals_question_subtitleDelegate: Lazy<StringResource> = lazy {
  // Each item points at a byte range in a language-specific .cvr file: the file under
  // values-<language> pairs with the matching LanguageQualifier. The item with an empty qualifier
  // set points at the plain values file and has no language requirement, so it covers any locale
  // without its own entry. Offsets are byte positions inside that file and size is the entry's
  // length. The file contents and these numbers have to change together: an edit that lengthens
  // one entry shifts the offset of every entry after it.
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
 * Shares its .cvr files with the subtitle above and sits right after it in each one. In the cs
 * file the subtitle covers 7322 + 135 = 7457 bytes, and this entry starts at 7458. The default
 * file shows the same one-byte step: 6594 + 127 = 6721, then 6722.
 */
private val terminals_question_titleDelegate: Lazy<StringResource> = lazy {
  // id is always "string:" followed by key. Keep both in step when renaming, and keep both equal
  // to the name of the Res.string property that exposes this resource.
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
 * Follows the title in every file with the same one-byte step. For es: 7282 + 84 = 7366, so this
 * entry starts at 7367. For the default file: 6722 + 68 = 6790, so it starts at 6791.
 */
private val terminals_search_titleDelegate: Lazy<StringResource> = lazy {
  // Sizes differ per language (66 to 94 bytes here), so offsets in one language's file say nothing
  // about another's. Each path needs its own offset.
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
 * Comes after the search title in every file. For cs: 7543 + 90 = 7633, so this entry starts at
 * 7634. For the default file: 6791 + 74 = 6865, so it starts at 6866.
 */
private val yes_titleDelegate: Lazy<StringResource> = lazy {
  // Most languages store this entry in 21 bytes; hu and sk use 25. A size copied from another
  // language would cut the entry short or read into the next one.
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

/**
 * Each getter reads its lazy delegate's value. The first access builds the StringResource and
 * later accesses return the cached instance. These are extension properties on Res.string, so
 * callers write Res.string.<key> and never touch the private delegates. The property name must
 * stay equal to the resource key.
 */
public val Res.string.activation_finish_subtitle: StringResource
  get() = activation_finish_subtitleDelegate.value

public val Res.string.activation_finish_title: StringResource
  get() = activation_finish_titleDelegate.value

public val Res.string.activation_integrated_mode_dialog_subtitle: StringResource
  get() = activation_integrated_mode_dialog_subtitleDelegate.value

public val Res.string.activation_integrated_mode_dialog_title: StringResource
  get() = activation_integrated_mode_dialog_titleDelegate.value

public val Res.string.activation_integrated_mode_negative_title: StringResource
  get() = activation_integrated_mode_negative_titleDelegate.value

public val Res.string.activation_integrated_mode_positive_title: StringResource
  get() = activation_integrated_mode_positive_titleDelegate.value

public val Res.string.activation_is_integrated_mode_on_subtitle: StringResource
  get() = activation_is_integrated_mode_on_subtitleDelegate.value

public val Res.string.activation_is_integrated_mode_on_title: StringResource
  get() = activation_is_integrated_mode_on_titleDelegate.value

public val Res.string.auth_verification_code_expired_subtitle: StringResource
  get() = auth_verification_code_expired_subtitleDelegate.value

public val Res.string.auth_verification_code_expired_title: StringResource
  get() = auth_verification_code_expired_titleDelegate.value

public val Res.string.auth_verification_title: StringResource
  get() = auth_verification_titleDelegate.value

public val Res.string.back_title: StringResource
  get() = back_titleDelegate.value

public val Res.string.cancel_title: StringResource
  get() = cancel_titleDelegate.value

public val Res.string.close_title: StringResource
  get() = close_titleDelegate.value

public val Res.string.error_screen_network_error: StringResource
  get() = error_screen_network_errorDelegate.value

public val Res.string.error_screen_network_error_cancel: StringResource
  get() = error_screen_network_error_cancelDelegate.value

public val Res.string.error_screen_network_error_message: StringResource
  get() = error_screen_network_error_messageDelegate.value

public val Res.string.error_screen_network_error_try_again: StringResource
  get() = error_screen_network_error_try_againDelegate.value

public val Res.string.help_account_match_subtitle: StringResource
  get() = help_account_match_subtitleDelegate.value

public val Res.string.help_account_match_title: StringResource
  get() = help_account_match_titleDelegate.value

public val Res.string.help_account_support_subtitle: StringResource
  get() = help_account_support_subtitleDelegate.value

public val Res.string.help_account_support_title: StringResource
  get() = help_account_support_titleDelegate.value

public val Res.string.help_account_which_subtitle: StringResource
  get() = help_account_which_subtitleDelegate.value

public val Res.string.help_account_which_title: StringResource
  get() = help_account_which_titleDelegate.value

public val Res.string.help_title: StringResource
  get() = help_titleDelegate.value

public val Res.string.landing_screen_get_teya_title: StringResource
  get() = landing_screen_get_teya_titleDelegate.value

public val Res.string.landing_screen_login_title: StringResource
  get() = landing_screen_login_titleDelegate.value

public val Res.string.landing_screen_sign_up_subtitle: StringResource
  get() = landing_screen_sign_up_subtitleDelegate.value

public val Res.string.landing_screen_sign_up_title: StringResource
  get() = landing_screen_sign_up_titleDelegate.value

public val Res.string.landing_screen_subtitle: StringResource
  get() = landing_screen_subtitleDelegate.value

public val Res.string.landing_screen_title: StringResource
  get() = landing_screen_titleDelegate.value

public val Res.string.need_help_title: StringResource
  get() = need_help_titleDelegate.value

public val Res.string.next_title: StringResource
  get() = next_titleDelegate.value

public val Res.string.no_title: StringResource
  get() = no_titleDelegate.value

public val Res.string.original_amount_title: StringResource
  get() = original_amount_titleDelegate.value

public val Res.string.payment_cancellation_attempt_failed_network_subtitle: StringResource
  get() = payment_cancellation_attempt_failed_network_subtitleDelegate.value

public val Res.string.payment_cancellation_attempt_failed_title: StringResource
  get() = payment_cancellation_attempt_failed_titleDelegate.value

public val Res.string.payment_cancellation_attempt_failed_unexpected_subtitle: StringResource
  get() = payment_cancellation_attempt_failed_unexpected_subtitleDelegate.value

public val Res.string.payment_cancellation_failed_subtitle: StringResource
  get() = payment_cancellation_failed_subtitleDelegate.value

public val Res.string.payment_cancellation_failed_title: StringResource
  get() = payment_cancellation_failed_titleDelegate.value

public val Res.string.payment_cancellation_in_progress_title: StringResource
  get() = payment_cancellation_in_progress_titleDelegate.value

public val Res.string.payment_cancellation_success_subtitle: StringResource
  get() = payment_cancellation_success_subtitleDelegate.value

public val Res.string.payment_cancellation_success_title: StringResource
  get() = payment_cancellation_success_titleDelegate.value
