package dranetia.shreyans;

/**
 * Resource identifier constants.
 */
public final class R {

    public static final class string {
        public static final int user_registration_select_terminal = 0x7f130e63;
        public static final int user_registration_shop_not_selected = 0x7f130e64;
        public static final int user_registration_sign_in = 0x7f130e65;
        public static final int user_registration_tarminal_name_hint = 0x7f130e66;
        public static final int user_registration_terminal_informations = 0x7f130e67;
        public static final int user_registration_terminal_name = 0x7f130e68;
        public static final int user_registration_terminal_not_selecting = 0x7f130e69;
        public static final int user_registration_terms_condition = 0x7f130e6a;
        public static final int user_registration_terms_use = 0x7f130e6b;
        public static final int user_registration_thank_you_for_register = 0x7f130e6c;
        public static final int user_registration_this_field_cannot_blank = 0x7f130e6d;
        public static final int user_registration_toast_login_internet_problem = 0x7f130e6e;
        public static final int user_registration_toast_login_tc_apply = 0x7f130e6f;
        public static final int user_registration_toast_try_agin = 0x7f130e70;
        public static final int user_registration_update_terminal = 0x7f130e71;
        public static final int user_registration_validate_password_length = 0x7f130e72;
        public static final int utility_btn_ok = 0x7f130e73;
        public static final int utility_msg_copied = 0x7f130e74;
        public static final int utility_none = 0x7f130e75;
        public static final int value = 0x7f130e76;
        public static final int view_all_grn_create_grn = 0x7f130e77;
        public static final int view_all_grn_grn = 0x7f130e78;
        public static final int view_all_grn_no_permission = 0x7f130e79;
        public static final int view_all_grn_qpp_offline = 0x7f130e7a;
        public static final int view_all_grn_search_grn = 0x7f130e7b;
        public static final int view_all_grn_select_supplier = 0x7f130e7c;
        public static final int view_grn_amount = 0x7f130e7d;
        public static final int view_grn_approved_by = 0x7f130e7e;
        public static final int view_grn_cost = 0x7f130e7f;
        public static final int view_grn_created_by = 0x7f130e80;
        public static final int view_grn_date = 0x7f130e81;
        public static final int view_grn_grn_date = 0x7f130e82;
        public static final int view_grn_grn_number = 0x7f130e83;
        public static final int view_grn_grn_qty = 0x7f130e84;
        public static final int view_grn_grn_total_amount = 0x7f130e85;
        public static final int view_grn_in_item = 0x7f130e86;
        public static final int view_grn_in_payment_type = 0x7f130e87;
        public static final int view_grn_in_qty = 0x7f130e88;
        public static final int view_grn_location = 0x7f130e89;
        public static final int view_grn_prepared_by = 0x7f130e8a;
        public static final int view_grn_print_date = 0x7f130e8b;
        public static final int view_grn_print_grn = 0x7f130e8c;
        public static final int view_grn_product = 0x7f130e8d;
        public static final int view_grn_reveived_by = 0x7f130e8e;
        public static final int view_grn_supplier = 0x7f130e8f;
        public static final int view_grn_toast_printer_connection = 0x7f130e90;
        public static final int view_grn_total = 0x7f130e91;
        public static final int view_grn_view_grn = 0x7f130e92;
        public static final int view_product_add_to_list = 0x7f130e93;
        public static final int view_product_available = 0x7f130e94;
        public static final int view_product_avg = 0x7f130e95;
        public static final int view_product_category_add_category_hint = 0x7f130e96;
        public static final int view_product_category_add_to_list = 0x7f130e97;
        public static final int view_product_category_category_view = 0x7f130e98;
        public static final int view_product_category_not_category_yet = 0x7f130e99;
        public static final int view_product_category_toast_cat_deleted_sucess = 0x7f130e9a;
        public static final int view_product_cost = 0x7f130e9b;
        public static final int view_product_created_by = 0x7f130e9c;
        public static final int view_product_dra_products = 0x7f130e9d;
        public static final int view_product_in_price = 0x7f130e9e;
        public static final int view_product_list_adapter_in_stock = 0x7f130e9f;
        public static final int view_product_list_adapter_use_backoffice_to_edit_combo = 0x7f130ea0;
        public static final int view_product_list_adapter_use_backoffice_to_edit_composite = 0x7f130ea1;
        public static final int view_product_location = 0x7f130ea2;
        public static final int view_product_no_permission = 0x7f130ea3;
        public static final int view_product_print_date = 0x7f130ea4;
        public static final int view_product_product = 0x7f130ea5;
        public static final int view_product_product_delete_alert_heading = 0x7f130ea6;
        public static final int view_product_product_delete_alert_message = 0x7f130ea7;
        public static final int view_product_product_delete_cancel_btn = 0x7f130ea8;
        public static final int view_product_product_delete_delete_btn = 0x7f130ea9;
        public static final int view_product_product_stock_details = 0x7f130eaa;
        public static final int view_product_search_hint = 0x7f130eab;
        public static final int view_product_stock = 0x7f130eac;
        public static final int view_product_toast_printer_connection = 0x7f130ead;
        public static final int view_sa_adjust = 0x7f130eae;
        public static final int view_sa_adjust_qty = 0x7f130eaf;
        public static final int view_sa_adjustment_reason = 0x7f130eb0;
        public static final int view_sa_adjustment_type = 0x7f130eb1;
        public static final int view_sa_after = 0x7f130eb2;
        public static final int view_sa_approved_by = 0x7f130eb3;
        public static final int view_sa_created_by = 0x7f130eb4;
        public static final int view_sa_current_stock = 0x7f130eb5;
        public static final int view_sa_in_item = 0x7f130eb6;
        public static final int view_sa_in_qty = 0x7f130eb7;
        public static final int view_sa_location = 0x7f130eb8;
        public static final int view_sa_new_stock = 0x7f130eb9;
        public static final int view_sa_prepared_by = 0x7f130eba;
        public static final int view_sa_print_date = 0x7f130ebb;
        public static final int view_sa_print_stock_ajustment = 0x7f130ebc;
        public static final int view_sa_product = 0x7f130ebd;
        public static final int view_sa_reveived_by = 0x7f130ebe;
        public static final int view_sa_sa_date = 0x7f130ebf;
        public static final int view_sa_sa_number = 0x7f130ec0;
        public static final int view_sa_stock = 0x7f130ec1;
        public static final int view_sa_toast_printer_connection = 0x7f130ec2;
        public static final int view_sa_total_qty = 0x7f130ec3;
        public static final int view_sa_view_sa = 0x7f130ec4;
        public static final int view_tog_amount = 0x7f130ec5;
        public static final int view_tog_approved_by = 0x7f130ec6;
        public static final int view_tog_are_you_sure_want_to_receivenow = 0x7f130ec7;
        public static final int view_tog_btn_no = 0x7f130ec8;
        public static final int view_tog_btn_yes = 0x7f130ec9;
        public static final int view_tog_created_by = 0x7f130eca;
        public static final int view_tog_current_stock = 0x7f130ecb;
        public static final int view_tog_from_location = 0x7f130ecc;
        public static final int view_tog_in = 0x7f130ecd;
        public static final int view_tog_in_hand = 0x7f130ece;
        public static final int view_tog_in_item = 0x7f130ecf;
        public static final int view_tog_in_qty = 0x7f130ed0;
        public static final int view_tog_out = 0x7f130ed1;
        public static final int view_tog_prepared_by = 0x7f130ed2;
        public static final int view_tog_print_date = 0x7f130ed3;
        public static final int view_tog_product = 0x7f130ed4;
        public static final int view_tog_qpp_offline = 0x7f130ed5;
        public static final int view_tog_receive_now = 0x7f130ed6;
        public static final int view_tog_reveived_by = 0x7f130ed7;
        public static final int view_tog_scheduled = 0x7f130ed8;
        public static final int view_tog_select_location = 0x7f130ed9;
        public static final int view_tog_to_location = 0x7f130eda;
        public static final int view_tog_toast_printer_connection_si = 0x7f130edb;
        public static final int view_tog_tog_date = 0x7f130edc;
        public static final int view_tog_tog_number = 0x7f130edd;
        public static final int view_tog_total = 0x7f130ede;
        public static final int view_tog_transfer_of_goods = 0x7f130edf;
        public static final int view_tog_transfer_qty = 0x7f130ee0;
        public static final int view_tog_transfer_type = 0x7f130ee1;
        public static final int view_tog_transferred = 0x7f130ee2;
        public static final int view_tog_view_tog = 0x7f130ee3;
        public static final int voucher_no_internet_alert = 0x7f130ee4;
        public static final int voucher_purchase_dialog_add_to_cart = 0x7f130ee5;
        public static final int voucher_purchase_dialog_close = 0x7f130ee6;
        public static final int voucher_purchase_dialog_enter_voucher_code = 0x7f130ee7;
        public static final int voucher_purchase_dialog_error = 0x7f130ee8;
        public static final int voucher_purchase_dialog_error_blank_code = 0x7f130ee9;
        public static final int voucher_purchase_dialog_error_in_adding_product_msg = 0x7f130eea;
        public static final int voucher_purchase_dialog_error_in_adding_product_title = 0x7f130eeb;
        public static final int voucher_purchase_dialog_error_in_adding_voucher_msg = 0x7f130eec;
        public static final int voucher_purchase_dialog_error_in_adding_voucher_title = 0x7f130eed;
        public static final int voucher_purchase_dialog_error_occurred = 0x7f130eee;
        public static final int voucher_purchase_dialog_vouchers = 0x7f130eef;
        public static final int warn_empty_external_device_model_save = 0x7f130ef0;
        public static final int warn_empty_ip = 0x7f130ef1;
        public static final int warn_empty_port = 0x7f130ef2;
        public static final int warn_existing_external_device_model_save = 0x7f130ef3;
        public static final int web_portal_btn_retry = 0x7f130ef4;
        public static final int web_portal_frag_login_internet_chk = 0x7f130ef5;
        public static final int web_portal_frag_toast_please_wait = 0x7f130ef6;
        public static final int web_portal_frag_toast_try_agin = 0x7f130ef7;
        public static final int welcome_fragment_no_internet = 0x7f130ef8;
        public static final int welcome_fragment_something_went_wrong = 0x7f130ef9;
        public static final int z91_printer_printing_toast = 0x7f130efa;

        private string() {
        }
    }

    public static final class style {
        public static final int ActionBarCompat = 0x7f140000;
        public static final int Animations = 0x7f14000c;
        public static final int Animations_PopDownMenu = 0x7f14000d;
        public static final int Animations_PopDownMenu_Center = 0x7f14000e;
        public static final int Animations_PopDownMenu_Left = 0x7f14000f;
        public static final int Animations_PopDownMenu_Reflect = 0x7f140010;
        public static final int Animations_PopDownMenu_Right = 0x7f140011;
        public static final int Animations_PopUpMenu = 0x7f140012;
        public static final int Animations_PopUpMenu_Center = 0x7f140013;
        public static final int Animations_PopUpMenu_Left = 0x7f140014;
        public static final int Animations_PopUpMenu_Reflect = 0x7f140015;
        public static final int Animations_PopUpMenu_Right = 0x7f140016;
        public static final int AppBottomSheetDialogTheme = 0x7f140017;
        public static final int AppModalStyle = 0x7f140018;
        public static final int AppTheme = 0x7f140019;
        public static final int AppTheme_AppBarOverlay = 0x7f14001a;
        public static final int AppTheme_Drawer = 0x7f14001b;
        public static final int AppTheme_Fullscreen = 0x7f14001c;
        public static final int AppTheme_NoActionBar = 0x7f14001d;
        public static final int AppTheme_NoActionBarFullScreen = 0x7f14001e;
        public static final int AppTheme_PopupOverlay = 0x7f14001f;
        public static final int BottomSheetDialogStyle = 0x7f14013e;
        public static final int CardView_MyStyle = 0x7f140142;
        public static final int CustomTooltipPopupWindow = 0x7f140143;
        public static final int DialogAnimation = 0x7f140144;
        public static final int DialogAnimation_2 = 0x7f140145;
        public static final int DialogSlideAnim = 0x7f140146;
        public static final int DialogTheme_left_right = 0x7f140147;
        public static final int EditTextTheme = 0x7f14014b;
        public static final int ErrorAppearance = 0x7f14014c;
        public static final int FooterLayout = 0x7f14014f;
        public static final int MineCustomTabText = 0x7f140164;
        public static final int MyAppTheme_NumberPicker = 0x7f14016b;
        public static final int MyAppTheme_NumberPicker_disable = 0x7f14016c;
        public static final int OtpEditTextStyle = 0x7f14016d;
        public static final int DraneTiaProgressDialogTheme = 0x7f14018d;
        public static final int SearchView = 0x7f14018e;
        public static final int SearchViewNew = 0x7f14018f;
        public static final int SecondaryDisplay = 0x7f140190;
        public static final int ShapeAppearanceOverlay_App_CornerSize50Percent = 0x7f1401d9;
        public static final int SpinnerItemStyle = 0x7f1401ed;
        public static final int Theme_App_Starting = 0x7f14028c;
        public static final int Theme_Dialog = 0x7f140371;
        public static final int ToolTipLayoutCustomStyle = 0x7f140372;
        public static final int ToolTipOverlayCustomStyle = 0x7f140373;
        public static final int ToolTipTextStyle = 0x7f140374;
        public static final int TransparentProgressDialog = 0x7f140375;
        public static final int Widget_AppTheme_ActionBar_Fullscreen = 0x7f1403bf;
        public static final int Widget_AppTheme_ButtonBar_Fullscreen = 0x7f1403c0;
        public static final int background = 0x7f140515;
        public static final int background_white = 0x7f140516;
        public static final int blueWithWhiteTextButton = 0x7f140517;
        public static final int blueWithWhiteTextButtonPlainText = 0x7f140518;
        public static final int button_in_white_background = 0x7f140519;
        public static final int card_view_background = 0x7f14051a;
        public static final int chi_theme = 0x7f14051b;
        public static final int cn_cr_list_title = 0x7f14051c;
        public static final int customer_background = 0x7f14051d;
        public static final int customers_heading = 0x7f14051e;
        public static final int discount_keyboard_button = 0x7f14051f;
        public static final int drawerTextStyle = 0x7f140520;
        public static final int drawer_background = 0x7f140521;
        public static final int dual_displayList = 0x7f140522;
        public static final int errorTextButton = 0x7f140523;
        public static final int fontFamily = 0x7f140524;
        public static final int forms_heading = 0x7f140525;
        public static final int forms_text_views = 0x7f140526;
        public static final int forms_text_views_highlighted = 0x7f140527;
        public static final int forms_text_views_highlighted2 = 0x7f140528;
        public static final int forms_text_views_highlighted_dual_display = 0x7f140529;
        public static final int forms_text_views_medium = 0x7f14052a;
        public static final int forms_text_views_medium_primary_dark = 0x7f14052b;
        public static final int forms_text_views_primary_dark = 0x7f14052c;
        public static final int forms_text_views_small = 0x7f14052d;
        public static final int forms_text_views_small_black = 0x7f14052e;
        public static final int keyboard = 0x7f14052f;
        public static final int keyboard_num_pad_small = 0x7f140530;
        public static final int keyboard_num_pad_small_1 = 0x7f140531;
        public static final int keyboard_num_pad_xlarge = 0x7f140532;
        public static final int linear_layout_background = 0x7f140533;
        public static final int list_grid_title = 0x7f140534;
        public static final int list_grid_title_sub = 0x7f140535;
        public static final int list_item_background = 0x7f140536;
        public static final int list_simple_grid_title = 0x7f140537;
        public static final int list_simple_grid_title_sub = 0x7f140538;
        public static final int list_title = 0x7f140539;
        public static final int list_title_sub = 0x7f14053a;
        public static final int main_drawer_background = 0x7f14053b;
        public static final int multi_selection_spinner_style = 0x7f14053c;
        public static final int nav_bar_header_title = 0x7f14053d;
        public static final int nav_bar_header_title_sub = 0x7f14053e;
        public static final int negativeLargeButton = 0x7f14053f;
        public static final int negativeSmallButton = 0x7f140540;
        public static final int neutralLargeButton = 0x7f140541;
        public static final int neutralLargeButton_2 = 0x7f140542;
        public static final int neutralSmallButton = 0x7f140543;
        public static final int new_discount_keyboard = 0x7f140544;
        public static final int paymentCashSuggestionButton = 0x7f140545;
        public static final int paymentCurrencyRoundingIconButtonSelected = 0x7f140546;
        public static final int paymentCurrencyRoundingIconButtonUnselected = 0x7f140547;
        public static final int paymentCurrencyRoundingIconTextButtonSelected = 0x7f140548;
        public static final int paymentInputTextLayout = 0x7f140549;
        public static final int payment_total_balance_amounts = 0x7f14054a;
        public static final int positiveLargeButton = 0x7f14054b;
        public static final int positiveLargeButton_2 = 0x7f14054c;
        public static final int positiveSmallButton = 0x7f14054d;
        public static final int positiveSquireButton = 0x7f14054e;
        public static final int positiveToast = 0x7f14054f;
        public static final int quantity_keyboard = 0x7f140550;
        public static final int second_display_text_views_large = 0x7f140551;
        public static final int second_display_text_views_medium = 0x7f140552;
        public static final int second_display_text_views_small = 0x7f140553;
        public static final int sectionHeading = 0x7f140554;
        public static final int spinnerError = 0x7f140555;
        public static final int spinnerHint = 0x7f140556;
        public static final int spinnerText = 0x7f140557;
        public static final int split_remaining_text_views = 0x7f140558;
        public static final int split_split_count = 0x7f140559;
        public static final int split_text_views = 0x7f14055a;
        public static final int styleBackArrow = 0x7f14055b;
        public static final int styleCheck = 0x7f14055c;
        public static final int styleCustomCompactSwitch = 0x7f14055d;
        public static final int styleDatePick = 0x7f14055e;
        public static final int styleHomePagesIcon = 0x7f14055f;
        public static final int styleHomePagesTabUnselected = 0x7f140560;
        public static final int stylePagesAddPageButton = 0x7f140561;
        public static final int styleSwitch = 0x7f140562;
        public static final int styleText = 0x7f140563;
        public static final int styleText1 = 0x7f140564;
        public static final int styleTextExExLarge = 0x7f140565;
        public static final int styleTextExLarge = 0x7f140566;
        public static final int styleTextIcon = 0x7f140567;
        public static final int styleTextIconLarge = 0x7f140568;
        public static final int styleTextIcon_light = 0x7f140569;
        public static final int styleTextLarge = 0x7f14056a;
        public static final int styleTextSmall = 0x7f14056b;
        public static final int styleText_light = 0x7f14056c;
        public static final int styleText_light_small = 0x7f14056d;
        public static final int styleText_s = 0x7f14056e;
        public static final int styleTitle = 0x7f14056f;
        public static final int styleTitle2 = 0x7f140570;
        public static final int styleTitlePayment = 0x7f140571;
        public static final int styleTitleSmall = 0x7f140572;
        public static final int styleTitle_light = 0x7f140573;
        public static final int styleTitle_light_l = 0x7f140574;
        public static final int styleTitle_white = 0x7f140575;
        public static final int styleTopic = 0x7f140576;
        public static final int styleTopicSmall = 0x7f140577;
        public static final int styleTopicSmall_2 = 0x7f140578;
        public static final int style_drawer_powered_by = 0x7f140579;
        public static final int submenu = 0x7f14057a;
        public static final int submenu_background = 0x7f14057b;
        public static final int submenu_black = 0x7f14057c;
        public static final int submenu_white = 0x7f14057d;
        public static final int tab_style = 0x7f14057e;
        public static final int textInfoSmall = 0x7f14057f;
        public static final int textInputError = 0x7f140580;
        public static final int textInputHint = 0x7f140581;
        public static final int textInputText = 0x7f140582;
        public static final int textInputTextMedium = 0x7f140583;
        public static final int textInputTextWithBottomLine = 0x7f140584;
        public static final int textInputTextWithoutBottimLine = 0x7f140585;
        public static final int textKeyboardInputText = 0x7f140586;
        public static final int textNormal = 0x7f140587;
        public static final int text_views_color_second = 0x7f140588;
        public static final int top_bar_Heading = 0x7f140589;
        public static final int top_bar_buttons = 0x7f14058a;
        public static final int whiteWithBlueBorderButton = 0x7f14058b;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] BarcodeScannerView = {
                0x7f040077, 0x7f040078, 0x7f040079, 0x7f04007c,
                0x7f0401a9, 0x7f04025f, 0x7f040316, 0x7f040317,
                0x7f04039a, 0x7f0404bc, 0x7f0404fb, 0x7f040521
        };
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;

        public static final int[] FullscreenAttrs = {0x7f040297, 0x7f040298};
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;

        public static final int[] PaymentTypeReusableButton = {
                0x7f040097, 0x7f04009e, 0x7f0400a0, 0x7f0401ca,
                0x7f0402c5, 0x7f0402cc, 0x7f040476, 0x7f04047d,
                0x7f0404cb, 0x7f040573, 0x7f0405ae, 0x7f0405c0,
                0x7f0405c3
        };
        public static final int PaymentTypeReusableButton_buttonIcon = 0;
        public static final int PaymentTypeReusableButton_buttonStyle = 1;
        public static final int PaymentTypeReusableButton_buttonText = 2;
        public static final int PaymentTypeReusableButton_defaultBackground = 3;
        public static final int PaymentTypeReusableButton_iconColorFilterSelected = 4;
        public static final int PaymentTypeReusableButton_iconTint = 5;
        public static final int PaymentTypeReusableButton_paddingHorizontal = 6;
        public static final int PaymentTypeReusableButton_paddingVertical = 7;
        public static final int PaymentTypeReusableButton_selectedBackground = 8;
        public static final int PaymentTypeReusableButton_textAllCaps = 9;
        public static final int PaymentTypeReusableButton_textColor = 10;
        public static final int PaymentTypeReusableButton_textSize = 11;
        public static final int PaymentTypeReusableButton_textStyle = 12;

        public static final int[] SearchableSpinner = {0x7f0402b9};
        public static final int SearchableSpinner_hintText = 0;

        public static final int[] TooltipLayout = {
                0x01010034, 0x010100af, 0x7f040626, 0x7f040627,
                0x7f040628, 0x7f04062a, 0x7f04062b, 0x7f04062c,
                0x7f04062d, 0x7f04062f, 0x7f040630
        };
        public static final int TooltipLayout_android_gravity = 1;
        public static final int TooltipLayout_android_textAppearance = 0;
        public static final int TooltipLayout_ttlm_arrowRatio = 2;
        public static final int TooltipLayout_ttlm_backgroundColor = 3;
        public static final int TooltipLayout_ttlm_cornerRadius = 4;
        public static final int TooltipLayout_ttlm_elevation = 5;
        public static final int TooltipLayout_ttlm_font = 6;
        public static final int TooltipLayout_ttlm_overlayStyle = 7;
        public static final int TooltipLayout_ttlm_padding = 8;
        public static final int TooltipLayout_ttlm_strokeColor = 9;
        public static final int TooltipLayout_ttlm_strokeWeight = 10;

        public static final int[] TooltipOverlay = {
                0x010100f6, 0x010101a5, 0x0101031f, 0x7f040629,
                0x7f04062e
        };
        public static final int TooltipOverlay_android_alpha = 2;
        public static final int TooltipOverlay_android_color = 1;
        public static final int TooltipOverlay_android_layout_margin = 0;
        public static final int TooltipOverlay_ttlm_duration = 3;
        public static final int TooltipOverlay_ttlm_repeatCount = 4;

        public static final int[] WaterMarkView = {0x7f0405c1};
        public static final int WaterMarkView_textSize1 = 0;

        public static final int[] draneTiaCart = {0x7f0401d6};
        public static final int draneTiaCart_disable_cart = 0;

        public static final int[] draneTiaFeaturesView = {0x7f040049};
        public static final int draneTiaFeaturesView_backgroundColorMain = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int _generated_res_locale_config = 0x7f160000;
        public static final int provider_paths = 0x7f160005;

        private xml() {
        }
    }
}
