package telteza.unified_epos_sdk.poslink.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate calls init_payment_in_progress_title only on the first read and then returns
 * that same StringResource on every later read. Kotlin's default lazy mode is synchronized, so two
 * threads reading at the same moment still cause a single call. If the initializer throws, nothing
 * is cached, and the next read calls it again. The delegate of a top-level extension property is
 * one shared field, so every read through Res.string hits the same cache. Every property below
 * follows the same rule.
 */
public val Res.string.payment_in_progress_title: StringResource by lazy {
  init_payment_in_progress_title()
}

public val Res.string.payment_trying_to_reconnect_title: StringResource by lazy {
  init_payment_trying_to_reconnect_title()
}

public val Res.string.payment_pending_title: StringResource by lazy {
  init_payment_pending_title()
}

public val Res.string.terminals_empty_title: StringResource by lazy {
  init_terminals_empty_title()
}

public val Res.string.terminals_empty_subtitle: StringResource by lazy {
  init_terminals_empty_subtitle()
}

public val Res.string.terminals_empty_button_title: StringResource by lazy {
  init_terminals_empty_button_title()
}

public val Res.string.terminals_empty_with_query_title: StringResource by lazy {
  init_terminals_empty_with_query_title()
}

public val Res.string.terminals_empty_with_query_subtitle: StringResource by lazy {
  init_terminals_empty_with_query_subtitle()
}

public val Res.string.terminals_empty_help_title: StringResource by lazy {
  init_terminals_empty_help_title()
}

public val Res.string.terminals_empty_help_search_title: StringResource by lazy {
  init_terminals_empty_help_search_title()
}

public val Res.string.terminals_empty_help_search_subtitle: StringResource by lazy {
  init_terminals_empty_help_search_subtitle()
}

public val Res.string.terminals_empty_help_machine_available_title: StringResource by lazy {
  init_terminals_empty_help_machine_available_title()
}

public val Res.string.terminals_empty_help_machine_available_subtitle: StringResource by lazy {
  init_terminals_empty_help_machine_available_subtitle()
}

public val Res.string.terminals_question_title: StringResource by lazy {
  init_terminals_question_title()
}

public val Res.string.terminals_question_subtitle: StringResource by lazy {
  init_terminals_question_subtitle()
}

public val Res.string.terminals_search_title: StringResource by lazy {
  init_terminals_search_title()
}

public val Res.string.payment_reason_cancelled_by_user_title: StringResource by lazy {
  init_payment_reason_cancelled_by_user_title()
}

public val Res.string.refresh_list_title: StringResource by lazy {
  init_refresh_list_title()
}

public val Res.string.terminals_app_bar_title: StringResource by lazy {
  init_terminals_app_bar_title()
}

public val Res.string.stores_select_title: StringResource by lazy {
  init_stores_select_title()
}

public val Res.string.stores_search_title: StringResource by lazy {
  init_stores_search_title()
}

public val Res.string.stores_empty_title: StringResource by lazy {
  init_stores_empty_title()
}

public val Res.string.stores_empty_subtitle: StringResource by lazy {
  init_stores_empty_subtitle()
}

public val Res.string.stores_empty_with_query_subtitle: StringResource by lazy {
  init_stores_empty_with_query_subtitle()
}

public val Res.string.stores_empty_app_bar_title: StringResource by lazy {
  init_stores_empty_app_bar_title()
}

public val Res.string.start_again_title: StringResource by lazy {
  init_start_again_title()
}

public val Res.string.payment_new_title: StringResource by lazy {
  init_payment_new_title()
}

public val Res.string.yes_title: StringResource by lazy {
  init_yes_title()
}

public val Res.string.payment_confirm_cancel_title: StringResource by lazy {
  init_payment_confirm_cancel_title()
}

public val Res.string.payment_confirm_cancel_subtitle: StringResource by lazy {
  init_payment_confirm_cancel_subtitle()
}

public val Res.string.payment_successful_title: StringResource by lazy {
  init_payment_successful_title()
}

public val Res.string.payment_cancelling_title: StringResource by lazy {
  init_payment_cancelling_title()
}

public val Res.string.payment_reason_cancelled_by_epos_title: StringResource by lazy {
  init_payment_reason_cancelled_by_epos_title()
}

public val Res.string.payment_reason_expired_title: StringResource by lazy {
  init_payment_reason_expired_title()
}

public val Res.string.payment_reason_unknown_title: StringResource by lazy {
  init_payment_reason_unknown_title()
}

public val Res.string.payment_reason_declined_online_title: StringResource by lazy {
  init_payment_reason_declined_online_title()
}

public val Res.string.payment_reason_communication_failed_auth_title: StringResource by lazy {
  init_payment_reason_communication_failed_auth_title()
}

public val Res.string.payment_reason_communication_failed_network_title: StringResource by lazy {
  init_payment_reason_communication_failed_network_title()
}

public val Res.string.payment_reason_communication_failed_unexpectedly_title: StringResource by lazy {
  init_payment_reason_communication_failed_unexpectedly_title()
}

/**
 * Puts each string resource into the given map under its resource name, so code that holds only a
 * name can find the matching StringResource. InternalResourceApi is an opt-in marker, so callers
 * must opt in to it, and internal visibility keeps the function inside its module. The map is only
 * written here, never read or cleared. Entries under names not listed stay as they are. Any listed
 * key already present is overwritten by the value set here.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each right-hand side reads a Res.string property. So one call runs every lazy initializer
  // listed below, not just the ones a screen later shows. The quoted key is the only link between
  // a name and its resource, and the compiler never checks it against the property. If a property
  // is renamed, its key has to be edited too. Otherwise lookups by the new name find nothing,
  // while the old name still resolves. Keys are in alphabetical order, which keeps additions easy
  // to place but has no effect on lookup.
  map["activation_finish_subtitle"] = Res.string.activation_finish_subtitle
  map["activation_finish_title"] = Res.string.activation_finish_title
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
  // The payment_* keys here cover both the properties declared above and related cancellation
  // strings. Each key maps to the property spelled the same way, so a one-letter typo in either
  // half would file a resource under the wrong name.
  map["payment_cancelling_title"] = Res.string.payment_cancelling_title
  map["payment_confirm_cancel_subtitle"] = Res.string.payment_confirm_cancel_subtitle
  map["payment_confirm_cancel_title"] = Res.string.payment_confirm_cancel_title
  map["payment_in_progress_title"] = Res.string.payment_in_progress_title
  map["payment_new_title"] = Res.string.payment_new_title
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
  // Paired keys such as terminals_empty_title and terminals_empty_with_query_title are separate
  // entries. Removing one leaves the other reachable, so a screen that picks between them by name
  // must handle a name with no entry.
  map["terminals_empty_title"] = Res.string.terminals_empty_title
  map["terminals_empty_with_query_subtitle"] = Res.string.terminals_empty_with_query_subtitle
  map["terminals_empty_with_query_title"] = Res.string.terminals_empty_with_query_title
  map["terminals_question_subtitle"] = Res.string.terminals_question_subtitle
  map["terminals_question_title"] = Res.string.terminals_question_title
  map["terminals_search_title"] = Res.string.terminals_search_title
  map["yes_title"] = Res.string.yes_title
}
