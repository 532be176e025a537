/*
 * Wraps the views of the add_fragment_printer_configuration layout in typed, final fields, so
 * callers reach each control without doing their own ID lookups. The constructor is private, so
 * callers enter through inflate or bind. inflate builds the view tree from the layout and hands
 * its root to bind. bind searches under that root for each required ID in a fixed order and turns
 * every custom spinner child into a nested CustomSpinnerBinding. Only when all lookups succeed
 * does it call the constructor, which copies the results into the fields; otherwise a
 * NullPointerException names the first missing ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

/**
 * Holds one final reference for each required view of the layout. Each is set once in the
 * constructor and is non-null, because bind builds no instance until every lookup has succeeded.
 * Instances come only from the static inflate and bind methods.
 */
public final class AddFragmentPrinterConfigurationBinding implements ViewBinding {
    /**
     * Top of the view tree, kept private and exposed through getRoot to meet the ViewBinding
     * contract. bind casts the view it is given to LinearLayout before storing it here, so a tree
     * whose root is another type cannot produce a binding.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * advanceSettings and advanceSettingsWrapper are two separate LinearLayouts found under two
     * different IDs, advance_settings and advance_settings_wrapper. Changing the visibility or
     * children of one does not touch the other through this class.
     */
    @NonNull
    public final LinearLayout advanceSettings;
    @NonNull
    public final LinearLayout advanceSettingsWrapper;
    @NonNull
    public final LinearLayout advancedPprSizeWrapper;
    @NonNull
    public final LinearLayout autoPrintReceiptSwitchWrapper;
    /**
     * back is typed as an ImageView, not a Button, so any click listener a caller needs is set on
     * the ImageView itself.
     */
    @NonNull
    public final ImageView back;
    /**
     * The only NestedScrollView field. It is found by ID like every other child, so it sits
     * somewhere under the root and is never the root itself.
     */
    @NonNull
    public final NestedScrollView basicSettingsWrapper;
    @NonNull
    public final TextView bluetoothInstruction;
    @NonNull
    public final LinearLayout btnDeleteCv;
    @NonNull
    public final LinearLayout btnSearch;
    @NonNull
    public final LinearLayout cashDrawerSwitchWrapper;
    @NonNull
    public final TextView connectCashDrawerText;
    /**
     * Typed as a plain EditText. Methods specific to TextInputEditText need a cast; compare
     * kotDisplayIpEt, which is typed as TextInputEditText.
     */
    @NonNull
    public final EditText drawerCommand;
    @NonNull
    public final TextView formsTextViews;
    @NonNull
    public final TextView formsTextViewsSmallBlack;
    @NonNull
    public final LinearLayout graphicWrapper;
    /**
     * All five info*Btn fields are ImageViews despite the Btn suffix. Go by the declared type, not
     * the name, when attaching handlers or looking for Button-only methods.
     */
    @NonNull
    public final ImageView infoAutoPrintReceiptBtn;
    @NonNull
    public final ImageView infoPrintKotBtn;
    @NonNull
    public final ImageView infoPrintReceiptBtn;
    @NonNull
    public final ImageView infoStyledKotBtn;
    @NonNull
    public final ImageView infoStyledReceiptBtn;
    /**
     * The only TextInputEditText field. It and kotDisplayIpLayout come from two separate IDs,
     * kot_display_ip_et and kot_display_ip_layout, and bind looks each one up on its own.
     */
    @NonNull
    public final TextInputEditText kotDisplayIpEt;
    @NonNull
    public final TextInputLayout kotDisplayIpLayout;
    @NonNull
    public final TextView kotDisplaySearchHint;
    @NonNull
    public final Button kotDisplayTroubleshootButton;
    @NonNull
    public final LinearLayout kotWrapper;
    @NonNull
    public final LinearLayout layoutKotBotWrapper;
    @NonNull
    public final LinearLayout noPrinterGroups;
    @NonNull
    public final Button pairKotDisplayButton;
    @NonNull
    public final LinearLayout printReceiptAndBillsWrapper;
    @NonNull
    public final EditText printerDisplayName;
    @NonNull
    public final TextInputLayout printerDisplayNameWrapper;
    /**
     * One of seven SwitchCompat fields. Their checked state is neither read nor set in this class;
     * callers own all toggle state and listeners.
     */
    @NonNull
    public final SwitchCompat printerEnable;
    @NonNull
    public final LinearLayout printerGroupsWrapper;
    @NonNull
    public final EditText printerIp;
    @NonNull
    public final SwitchCompat printerKotEnable;
    @NonNull
    public final LinearLayout receiptWrapper;
    /**
     * Bare RecyclerView reference. Nothing here sets an adapter or a layout manager on it, so
     * those must come from the caller or from the layout's own attributes.
     */
    @NonNull
    public final RecyclerView rvPrinterGroups;
    @NonNull
    public final Button save;
    @NonNull
    public final SwitchCompat scAutoPrintReceiptEnable;
    @NonNull
    public final LinearLayout searchForKotDisplayWrapper;
    @NonNull
    public final LinearLayout searchKotDisplayBtn;
    @NonNull
    public final ImageView singleItemPerOrderBtn;
    @NonNull
    public final SwitchCompat singleItemPerOrderEnable;
    @NonNull
    public final LinearLayout singleItemPerOrderWrapper;
    /**
     * The nine CustomSpinnerBinding fields hold nested bindings, not views. bind finds each
     * spinner child as a plain View and wraps it, so callers reach the spinner's inner controls
     * through these objects rather than through a view field.
     */
    @NonNull
    public final CustomSpinnerBinding spinnerAdvancedPrintSize;
    @NonNull
    public final CustomSpinnerBinding spinnerConnectedDevice;
    @NonNull
    public final CustomSpinnerBinding spinnerEpsonPrinterModel;
    @NonNull
    public final CustomSpinnerBinding spinnerFeed;
    @NonNull
    public final CustomSpinnerBinding spinnerPaperSize;
    /**
     * Each of the five spinner*Wrapper fields is a LinearLayout under its own *_wrapper ID,
     * separate from the nested spinner binding with a similar name. Hiding a wrapper and hiding
     * the spinner inside it are therefore two different operations.
     */
    @NonNull
    public final LinearLayout spinnerPaperSizeWrapper;
    @NonNull
    public final CustomSpinnerBinding spinnerPrintMode;
    @NonNull
    public final CustomSpinnerBinding spinnerPrinterBrand;
    @NonNull
    public final LinearLayout spinnerPrinterBrandWrapper;
    @NonNull
    public final LinearLayout spinnerPrinterModelWrapper;
    @NonNull
    public final CustomSpinnerBinding spinnerReceiptPrinterConnectionMethod;
    @NonNull
    public final LinearLayout spinnerReceiptPrinterConnectionMethodWrapper;
    @NonNull
    public final CustomSpinnerBinding spinnerStringCharSet;
    @NonNull
    public final LinearLayout spinnerStringCharSetWrapper;
    @NonNull
    public final TextView styleHeaderKotText;
    @NonNull
    public final SwitchCompat styledHeaderReceiptEnable;
    @NonNull
    public final LinearLayout styledHeaderReceiptWrapper;
    @NonNull
    public final SwitchCompat styledKOTEnable;
    @NonNull
    public final LinearLayout styledKotReceiptWrapper;
    @NonNull
    public final LinearLayout testPrinter;
    /**
     * The four Barrier fields are ConstraintLayout helper views. They are required like any other
     * view, so removing one from the layout makes bind fail even if no caller ever reads the
     * field.
     */
    @NonNull
    public final Barrier textBarrier;
    @NonNull
    public final Barrier textBarrier01;
    @NonNull
    public final Barrier textBarrier02;
    @NonNull
    public final Barrier textBarrier04;
    @NonNull
    public final EditText textSize;
    @NonNull
    public final TextInputLayout textSizeWrapper;
    @NonNull
    public final SwitchCompat tillEnable;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvSingleItemPerOrderText;
    @NonNull
    public final LinearLayout wrapperDevice;
    @NonNull
    public final TextInputLayout wrapperDrawerCommand;
    /**
     * Last field. The field list, the constructor's parameters and its assignments all follow the
     * same field-name order as the lookups in bind.
     */
    @NonNull
    public final TextInputLayout wrapperIp;
    /**
     * Private; the only caller is bind, which passes only views it has already checked for null.
     * Many parameters share a type, especially LinearLayout, so the argument list in bind must
     * keep exactly this order. Swapping two same-typed arguments still compiles but silently binds
     * each field to the other's view.
     */
    private AddFragmentPrinterConfigurationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout advanceSettings, @NonNull LinearLayout advanceSettingsWrapper,
            @NonNull LinearLayout advancedPprSizeWrapper,
            @NonNull LinearLayout autoPrintReceiptSwitchWrapper, @NonNull ImageView back,
            @NonNull NestedScrollView basicSettingsWrapper,
            @NonNull TextView bluetoothInstruction, @NonNull LinearLayout btnDeleteCv,
            @NonNull LinearLayout btnSearch, @NonNull LinearLayout cashDrawerSwitchWrapper,
            @NonNull TextView connectCashDrawerText, @NonNull EditText drawerCommand,
            @NonNull TextView formsTextViews, @NonNull TextView formsTextViewsSmallBlack,
            @NonNull LinearLayout graphicWrapper, @NonNull ImageView infoAutoPrintReceiptBtn,
            @NonNull ImageView infoPrintKotBtn, @NonNull ImageView infoPrintReceiptBtn,
            @NonNull ImageView infoStyledKotBtn, @NonNull ImageView infoStyledReceiptBtn,
            @NonNull TextInputEditText kotDisplayIpEt,
            @NonNull TextInputLayout kotDisplayIpLayout, @NonNull TextView kotDisplaySearchHint,
            @NonNull Button kotDisplayTroubleshootButton, @NonNull LinearLayout kotWrapper,
            @NonNull LinearLayout layoutKotBotWrapper, @NonNull LinearLayout noPrinterGroups,
            @NonNull Button pairKotDisplayButton,
            @NonNull LinearLayout printReceiptAndBillsWrapper, @NonNull EditText printerDisplayName,
            @NonNull TextInputLayout printerDisplayNameWrapper,
            @NonNull SwitchCompat printerEnable, @NonNull LinearLayout printerGroupsWrapper,
            @NonNull EditText printerIp, @NonNull SwitchCompat printerKotEnable,
            @NonNull LinearLayout receiptWrapper, @NonNull RecyclerView rvPrinterGroups,
            @NonNull Button save, @NonNull SwitchCompat scAutoPrintReceiptEnable,
            @NonNull LinearLayout searchForKotDisplayWrapper,
            @NonNull LinearLayout searchKotDisplayBtn, @NonNull ImageView singleItemPerOrderBtn,
            @NonNull SwitchCompat singleItemPerOrderEnable,
            @NonNull LinearLayout singleItemPerOrderWrapper,
            @NonNull CustomSpinnerBinding spinnerAdvancedPrintSize,
            @NonNull CustomSpinnerBinding spinnerConnectedDevice,
            @NonNull CustomSpinnerBinding spinnerEpsonPrinterModel,
            @NonNull CustomSpinnerBinding spinnerFeed, @NonNull CustomSpinnerBinding spinnerPaperSize,
            @NonNull LinearLayout spinnerPaperSizeWrapper,
            @NonNull CustomSpinnerBinding spinnerPrintMode,
            @NonNull CustomSpinnerBinding spinnerPrinterBrand,
            @NonNull LinearLayout spinnerPrinterBrandWrapper,
            @NonNull LinearLayout spinnerPrinterModelWrapper,
            @NonNull CustomSpinnerBinding spinnerReceiptPrinterConnectionMethod,
            @NonNull LinearLayout spinnerReceiptPrinterConnectionMethodWrapper,
            @NonNull CustomSpinnerBinding spinnerStringCharSet,
            @NonNull LinearLayout spinnerStringCharSetWrapper, @NonNull TextView styleHeaderKotText,
            @NonNull SwitchCompat styledHeaderReceiptEnable,
            @NonNull LinearLayout styledHeaderReceiptWrapper,
            @NonNull SwitchCompat styledKOTEnable, @NonNull LinearLayout styledKotReceiptWrapper,
            @NonNull LinearLayout testPrinter, @NonNull Barrier textBarrier,
            @NonNull Barrier textBarrier01, @NonNull Barrier textBarrier02,
            @NonNull Barrier textBarrier04, @NonNull EditText textSize,
            @NonNull TextInputLayout textSizeWrapper, @NonNull SwitchCompat tillEnable,
            @NonNull TextView title, @NonNull TextView tvSingleItemPerOrderText,
            @NonNull LinearLayout wrapperDevice, @NonNull TextInputLayout wrapperDrawerCommand,
            @NonNull TextInputLayout wrapperIp) {
        // Each parameter is copied into its same-named field and nothing else happens. No view is
        // changed, given a listener or checked again here.
        this.rootView = rootView;
        this.advanceSettings = advanceSettings;
        this.advanceSettingsWrapper = advanceSettingsWrapper;
        this.advancedPprSizeWrapper = advancedPprSizeWrapper;
        this.autoPrintReceiptSwitchWrapper = autoPrintReceiptSwitchWrapper;
        this.back = back;
        this.basicSettingsWrapper = basicSettingsWrapper;
        this.bluetoothInstruction = bluetoothInstruction;
        this.btnDeleteCv = btnDeleteCv;
        this.btnSearch = btnSearch;
        this.cashDrawerSwitchWrapper = cashDrawerSwitchWrapper;
        this.connectCashDrawerText = connectCashDrawerText;
        this.drawerCommand = drawerCommand;
        this.formsTextViews = formsTextViews;
        this.formsTextViewsSmallBlack = formsTextViewsSmallBlack;
        this.graphicWrapper = graphicWrapper;
        this.infoAutoPrintReceiptBtn = infoAutoPrintReceiptBtn;
        this.infoPrintKotBtn = infoPrintKotBtn;
        this.infoPrintReceiptBtn = infoPrintReceiptBtn;
        this.infoStyledKotBtn = infoStyledKotBtn;
        this.infoStyledReceiptBtn = infoStyledReceiptBtn;
        this.kotDisplayIpEt = kotDisplayIpEt;
        this.kotDisplayIpLayout = kotDisplayIpLayout;
        this.kotDisplaySearchHint = kotDisplaySearchHint;
        this.kotDisplayTroubleshootButton = kotDisplayTroubleshootButton;
        this.kotWrapper = kotWrapper;
        this.layoutKotBotWrapper = layoutKotBotWrapper;
        this.noPrinterGroups = noPrinterGroups;
        this.pairKotDisplayButton = pairKotDisplayButton;
        this.printReceiptAndBillsWrapper = printReceiptAndBillsWrapper;
        this.printerDisplayName = printerDisplayName;
        this.printerDisplayNameWrapper = printerDisplayNameWrapper;
        this.printerEnable = printerEnable;
        this.printerGroupsWrapper = printerGroupsWrapper;
        this.printerIp = printerIp;
        this.printerKotEnable = printerKotEnable;
        this.receiptWrapper = receiptWrapper;
        this.rvPrinterGroups = rvPrinterGroups;
        this.save = save;
        this.scAutoPrintReceiptEnable = scAutoPrintReceiptEnable;
        this.searchForKotDisplayWrapper = searchForKotDisplayWrapper;
        this.searchKotDisplayBtn = searchKotDisplayBtn;
        this.singleItemPerOrderBtn = singleItemPerOrderBtn;
        this.singleItemPerOrderEnable = singleItemPerOrderEnable;
        this.singleItemPerOrderWrapper = singleItemPerOrderWrapper;
        this.spinnerAdvancedPrintSize = spinnerAdvancedPrintSize;
        this.spinnerConnectedDevice = spinnerConnectedDevice;
        this.spinnerEpsonPrinterModel = spinnerEpsonPrinterModel;
        this.spinnerFeed = spinnerFeed;
        this.spinnerPaperSize = spinnerPaperSize;
        this.spinnerPaperSizeWrapper = spinnerPaperSizeWrapper;
        this.spinnerPrintMode = spinnerPrintMode;
        this.spinnerPrinterBrand = spinnerPrinterBrand;
        this.spinnerPrinterBrandWrapper = spinnerPrinterBrandWrapper;
        this.spinnerPrinterModelWrapper = spinnerPrinterModelWrapper;
        this.spinnerReceiptPrinterConnectionMethod = spinnerReceiptPrinterConnectionMethod;
        this.spinnerReceiptPrinterConnectionMethodWrapper = spinnerReceiptPrinterConnectionMethodWrapper;
        this.spinnerStringCharSet = spinnerStringCharSet;
        this.spinnerStringCharSetWrapper = spinnerStringCharSetWrapper;
        this.styleHeaderKotText = styleHeaderKotText;
        this.styledHeaderReceiptEnable = styledHeaderReceiptEnable;
        this.styledHeaderReceiptWrapper = styledHeaderReceiptWrapper;
        this.styledKOTEnable = styledKOTEnable;
        this.styledKotReceiptWrapper = styledKotReceiptWrapper;
        this.testPrinter = testPrinter;
        this.textBarrier = textBarrier;
        this.textBarrier01 = textBarrier01;
        this.textBarrier02 = textBarrier02;
        this.textBarrier04 = textBarrier04;
        this.textSize = textSize;
        this.textSizeWrapper = textSizeWrapper;
        this.tillEnable = tillEnable;
        this.title = title;
        this.tvSingleItemPerOrderText = tvSingleItemPerOrderText;
        this.wrapperDevice = wrapperDevice;
        this.wrapperDrawerCommand = wrapperDrawerCommand;
        this.wrapperIp = wrapperIp;
    }

    /**
     * Returns the same LinearLayout that bind received, narrowing ViewBinding's View return type
     * so callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent. The inflated root gets no layout params from a container and is
     * not attached, so the caller must place getRoot into a hierarchy itself.
     */
    @NonNull
    public static AddFragmentPrinterConfigurationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call below throws a NullPointerException.
     */
    @NonNull
    public static AddFragmentPrinterConfigurationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root and not
        // parent. A non-null parent still lets LayoutInflater build suitable layout params for
        // that root from its XML attributes.
        View root = inflater.inflate(R.layout.add_fragment_printer_configuration, parent, false);
        // Attaching is done by hand after inflation. addView with no index appends root as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run on root and not on parent, even when root was just attached, so views
        // elsewhere in parent are never matched by an ID.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, for example by a fragment, as long as it holds
     * every required ID. bind performs up to 76 separate searches, one per field, and builds a
     * binding only if all of them succeed.
     */
    @NonNull
    public static AddFragmentPrinterConfigurationBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its ID for the error below.
        int id;
        // The labeled block works as a forward jump. Any break skips the remaining lookups and the
        // return, landing on the error code after the block. The block can only end in the return
        // or a break, never by falling through.
        missingId: {
            // id is assigned before each lookup, not after. Whichever lookup fails, id already
            // holds that view's ID when the break leaves the block.
            id = R.id.advance_settings;
            // findChildViewById returns null when no view under rootView has the ID. Its result is
            // assigned to the declared local type, so a view of another class under this ID fails
            // here with a ClassCastException rather than the missing-view error.
            LinearLayout advanceSettings = ViewBindings.findChildViewById(rootView, id);
            if (advanceSettings == null) {
                break missingId;
            }

            id = R.id.advance_settings_wrapper;
            LinearLayout advanceSettingsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (advanceSettingsWrapper == null) {
                break missingId;
            }

            id = R.id.advanced_ppr_size_wrapper;
            LinearLayout advancedPprSizeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (advancedPprSizeWrapper == null) {
                break missingId;
            }

            id = R.id.auto_print_receipt_switch_wrapper;
            LinearLayout autoPrintReceiptSwitchWrapper = ViewBindings.findChildViewById(rootView, id);
            if (autoPrintReceiptSwitchWrapper == null) {
                break missingId;
            }

            // Lookups run in field-name order, not layout order, so when several views are absent
            // the one reported is the first by name.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.basic_settings_wrapper;
            NestedScrollView basicSettingsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (basicSettingsWrapper == null) {
                break missingId;
            }

            id = R.id.bluetooth_instruction;
            TextView bluetoothInstruction = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothInstruction == null) {
                break missingId;
            }

            id = R.id.btn_delete_cv;
            LinearLayout btnDeleteCv = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteCv == null) {
                break missingId;
            }

            // ID constants keep the layout's own spelling, mixing btnSearch with snake_case IDs
            // such as btn_delete_cv. Either way, the local and field name is the camel-cased ID.
            id = R.id.btnSearch;
            LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.cash_drawer_switch_wrapper;
            LinearLayout cashDrawerSwitchWrapper = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerSwitchWrapper == null) {
                break missingId;
            }

            id = R.id.connect_cash_drawer_text;
            TextView connectCashDrawerText = ViewBindings.findChildViewById(rootView, id);
            if (connectCashDrawerText == null) {
                break missingId;
            }

            id = R.id.drawer_command;
            EditText drawerCommand = ViewBindings.findChildViewById(rootView, id);
            if (drawerCommand == null) {
                break missingId;
            }

            id = R.id.forms_text_views;
            TextView formsTextViews = ViewBindings.findChildViewById(rootView, id);
            if (formsTextViews == null) {
                break missingId;
            }

            id = R.id.forms_text_views_small_black;
            TextView formsTextViewsSmallBlack = ViewBindings.findChildViewById(rootView, id);
            if (formsTextViewsSmallBlack == null) {
                break missingId;
            }

            id = R.id.graphic_wrapper;
            LinearLayout graphicWrapper = ViewBindings.findChildViewById(rootView, id);
            if (graphicWrapper == null) {
                break missingId;
            }

            id = R.id.info_auto_print_receipt_btn;
            ImageView infoAutoPrintReceiptBtn = ViewBindings.findChildViewById(rootView, id);
            if (infoAutoPrintReceiptBtn == null) {
                break missingId;
            }

            id = R.id.info_print_kot_btn;
            ImageView infoPrintKotBtn = ViewBindings.findChildViewById(rootView, id);
            if (infoPrintKotBtn == null) {
                break missingId;
            }

            id = R.id.info_print_receipt_btn;
            ImageView infoPrintReceiptBtn = ViewBindings.findChildViewById(rootView, id);
            if (infoPrintReceiptBtn == null) {
                break missingId;
            }

            id = R.id.info_styled_kot_btn;
            ImageView infoStyledKotBtn = ViewBindings.findChildViewById(rootView, id);
            if (infoStyledKotBtn == null) {
                break missingId;
            }

            id = R.id.info_styled_receipt_btn;
            ImageView infoStyledReceiptBtn = ViewBindings.findChildViewById(rootView, id);
            if (infoStyledReceiptBtn == null) {
                break missingId;
            }

            // The local's declared type must match the class the layout uses for this ID. If the
            // layout declares a plain EditText here, this assignment throws a ClassCastException.
            id = R.id.kot_display_ip_et;
            TextInputEditText kotDisplayIpEt = ViewBindings.findChildViewById(rootView, id);
            if (kotDisplayIpEt == null) {
                break missingId;
            }

            id = R.id.kot_display_ip_layout;
            TextInputLayout kotDisplayIpLayout = ViewBindings.findChildViewById(rootView, id);
            if (kotDisplayIpLayout == null) {
                break missingId;
            }

            id = R.id.kot_display_search_hint;
            TextView kotDisplaySearchHint = ViewBindings.findChildViewById(rootView, id);
            if (kotDisplaySearchHint == null) {
                break missingId;
            }

            id = R.id.kot_display_troubleshoot_button;
            Button kotDisplayTroubleshootButton = ViewBindings.findChildViewById(rootView, id);
            if (kotDisplayTroubleshootButton == null) {
                break missingId;
            }

            id = R.id.kot_wrapper;
            LinearLayout kotWrapper = ViewBindings.findChildViewById(rootView, id);
            if (kotWrapper == null) {
                break missingId;
            }

            id = R.id.layout_kot_bot_wrapper;
            LinearLayout layoutKotBotWrapper = ViewBindings.findChildViewById(rootView, id);
            if (layoutKotBotWrapper == null) {
                break missingId;
            }

            // Visibility is not considered: a view the layout marks as gone is still found and
            // counts as present.
            id = R.id.no_printer_groups;
            LinearLayout noPrinterGroups = ViewBindings.findChildViewById(rootView, id);
            if (noPrinterGroups == null) {
                break missingId;
            }

            id = R.id.pair_kot_display_button;
            Button pairKotDisplayButton = ViewBindings.findChildViewById(rootView, id);
            if (pairKotDisplayButton == null) {
                break missingId;
            }

            id = R.id.print_receipt_and_bills_wrapper;
            LinearLayout printReceiptAndBillsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (printReceiptAndBillsWrapper == null) {
                break missingId;
            }

            id = R.id.printer_display_name;
            EditText printerDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (printerDisplayName == null) {
                break missingId;
            }

            id = R.id.printer_display_name_wrapper;
            TextInputLayout printerDisplayNameWrapper = ViewBindings.findChildViewById(rootView, id);
            if (printerDisplayNameWrapper == null) {
                break missingId;
            }

            // Another camelCase ID; printerEnable keeps the same spelling for the ID, the local
            // and the field.
            id = R.id.printerEnable;
            SwitchCompat printerEnable = ViewBindings.findChildViewById(rootView, id);
            if (printerEnable == null) {
                break missingId;
            }

            id = R.id.printer_groups_wrapper;
            LinearLayout printerGroupsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (printerGroupsWrapper == null) {
                break missingId;
            }

            // Example: if every earlier ID exists but printer_ip does not, this returns null and
            // the break leaves id holding the printer_ip constant. The remaining 42 lookups, from
            // printer_kot_enable on, are skipped, and the message ends in id/printer_ip.
            id = R.id.printer_ip;
            EditText printerIp = ViewBindings.findChildViewById(rootView, id);
            if (printerIp == null) {
                break missingId;
            }

            id = R.id.printer_kot_enable;
            SwitchCompat printerKotEnable = ViewBindings.findChildViewById(rootView, id);
            if (printerKotEnable == null) {
                break missingId;
            }

            id = R.id.receipt_wrapper;
            LinearLayout receiptWrapper = ViewBindings.findChildViewById(rootView, id);
            if (receiptWrapper == null) {
                break missingId;
            }

            // Both the list and the no_printer_groups container are required. bind does not care
            // which of them is visible, only that both exist.
            id = R.id.rv_printer_groups;
            RecyclerView rvPrinterGroups = ViewBindings.findChildViewById(rootView, id);
            if (rvPrinterGroups == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.sc_auto_print_receipt_enable;
            SwitchCompat scAutoPrintReceiptEnable = ViewBindings.findChildViewById(rootView, id);
            if (scAutoPrintReceiptEnable == null) {
                break missingId;
            }

            id = R.id.search_for_kot_display_wrapper;
            LinearLayout searchForKotDisplayWrapper = ViewBindings.findChildViewById(rootView, id);
            if (searchForKotDisplayWrapper == null) {
                break missingId;
            }

            id = R.id.search_kot_display_btn;
            LinearLayout searchKotDisplayBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchKotDisplayBtn == null) {
                break missingId;
            }

            id = R.id.single_item_per_order_btn;
            ImageView singleItemPerOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (singleItemPerOrderBtn == null) {
                break missingId;
            }

            id = R.id.single_item_per_order_enable;
            SwitchCompat singleItemPerOrderEnable = ViewBindings.findChildViewById(rootView, id);
            if (singleItemPerOrderEnable == null) {
                break missingId;
            }

            id = R.id.single_item_per_order_wrapper;
            LinearLayout singleItemPerOrderWrapper = ViewBindings.findChildViewById(rootView, id);
            if (singleItemPerOrderWrapper == null) {
                break missingId;
            }

            // Declared as a plain View because it is only passed on to CustomSpinnerBinding.bind;
            // no field keeps this View directly.
            id = R.id.spinner_advanced_print_size;
            View spinnerAdvancedPrintSize = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAdvancedPrintSize == null) {
                break missingId;
            }
            // The wrap happens right after the null check and before the next lookup. The
            // constructor receives this binding, not the view. The binding_ prefix keeps this
            // local apart from the View local that already uses the field's name.
            CustomSpinnerBinding binding_spinnerAdvancedPrintSize = CustomSpinnerBinding.bind(spinnerAdvancedPrintSize);

            // Same pattern: lookup as View, null check, then wrap. Only the resulting binding
            // reaches the constructor.
            id = R.id.spinner_connected_device;
            View spinnerConnectedDevice = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConnectedDevice == null) {
                break missingId;
            }
            CustomSpinnerBinding binding_spinnerConnectedDevice = CustomSpinnerBinding.bind(spinnerConnectedDevice);

            // The model spinner's field name has its own prefix, while its wrapper is found under
            // spinner_printer_model_wrapper. The two names do not mirror each other, so search for
            // both when editing this part of the layout.
            id = R.id.spinner_epson_printer_model;
            View spinnerEpsonPrinterModel = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEpsonPrinterModel == null) {
                break missingId;
            }
            CustomSpinnerBinding binding_spinnerEpsonPrinterModel = CustomSpinnerBinding.bind(spinnerEpsonPrinterModel);

            id = R.id.spinner_feed;
            View spinnerFeed = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFeed == null) {
                break missingId;
            }
            CustomSpinnerBinding binding_spinnerFeed = CustomSpinnerBinding.bind(spinnerFeed);

            id = R.id.spinner_paper_size;
            View spinnerPaperSize = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPaperSize == null) {
                break missingId;
            }
            CustomSpinnerBinding binding_spinnerPaperSize = CustomSpinnerBinding.bind(spinnerPaperSize);

            // Wrapper lookups sit between the spinner lookups because everything runs in one
            // field-name order. Reordering them changes only which ID is reported first when
            // several are missing.
            id = R.id.spinner_paper_size_wrapper;
            LinearLayout spinnerPaperSizeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPaperSizeWrapper == null) {
                break missingId;
            }

            id = R.id.spinner_print_mode;
            View spinnerPrintMode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPrintMode == null) {
                break missingId;
            }
            CustomSpinnerBinding binding_spinnerPrintMode = CustomSpinnerBinding.bind(spinnerPrintMode);

            id = R.id.spinner_printer_brand;
            View spinnerPrinterBrand = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPrinterBrand == null) {
                break missingId;
            }
            CustomSpinnerBinding binding_spinnerPrinterBrand = CustomSpinnerBinding.bind(spinnerPrinterBrand);

            id = R.id.spinner_printer_brand_wrapper;
            LinearLayout spinnerPrinterBrandWrapper = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPrinterBrandWrapper == null) {
                break missingId;
            }

            id = R.id.spinner_printer_model_wrapper;
            LinearLayout spinnerPrinterModelWrapper = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPrinterModelWrapper == null) {
                break missingId;
            }

            // Wrapped just like the other spinners. If an earlier spinner was wrapped and a later
            // lookup fails, the bindings already built are dropped along with the half-finished
            // lookup.
            id = R.id.spinner_receipt_printer_connection_method;
            View spinnerReceiptPrinterConnectionMethod = ViewBindings.findChildViewById(rootView, id);
            if (spinnerReceiptPrinterConnectionMethod == null) {
                break missingId;
            }
            CustomSpinnerBinding binding_spinnerReceiptPrinterConnectionMethod = CustomSpinnerBinding.bind(spinnerReceiptPrinterConnectionMethod);

            id = R.id.spinner_receipt_printer_connection_method_wrapper;
            LinearLayout spinnerReceiptPrinterConnectionMethodWrapper = ViewBindings.findChildViewById(rootView, id);
            if (spinnerReceiptPrinterConnectionMethodWrapper == null) {
                break missingId;
            }

            id = R.id.spinner_string_char_set;
            View spinnerStringCharSet = ViewBindings.findChildViewById(rootView, id);
            if (spinnerStringCharSet == null) {
                break missingId;
            }
            CustomSpinnerBinding binding_spinnerStringCharSet = CustomSpinnerBinding.bind(spinnerStringCharSet);

            id = R.id.spinner_string_char_set_wrapper;
            LinearLayout spinnerStringCharSetWrapper = ViewBindings.findChildViewById(rootView, id);
            if (spinnerStringCharSetWrapper == null) {
                break missingId;
            }

            id = R.id.style_header_kot_text;
            TextView styleHeaderKotText = ViewBindings.findChildViewById(rootView, id);
            if (styleHeaderKotText == null) {
                break missingId;
            }

            id = R.id.styledHeaderReceiptEnable;
            SwitchCompat styledHeaderReceiptEnable = ViewBindings.findChildViewById(rootView, id);
            if (styledHeaderReceiptEnable == null) {
                break missingId;
            }

            id = R.id.styled_header_receipt_wrapper;
            LinearLayout styledHeaderReceiptWrapper = ViewBindings.findChildViewById(rootView, id);
            if (styledHeaderReceiptWrapper == null) {
                break missingId;
            }

            id = R.id.styledKOTEnable;
            SwitchCompat styledKOTEnable = ViewBindings.findChildViewById(rootView, id);
            if (styledKOTEnable == null) {
                break missingId;
            }

            id = R.id.styled_kot_receipt_wrapper;
            LinearLayout styledKotReceiptWrapper = ViewBindings.findChildViewById(rootView, id);
            if (styledKotReceiptWrapper == null) {
                break missingId;
            }

            id = R.id.test_printer;
            LinearLayout testPrinter = ViewBindings.findChildViewById(rootView, id);
            if (testPrinter == null) {
                break missingId;
            }

            // Barriers are found and null-checked exactly like visible widgets, so each one listed
            // here must exist in the layout under this ID.
            id = R.id.textBarrier;
            Barrier textBarrier = ViewBindings.findChildViewById(rootView, id);
            if (textBarrier == null) {
                break missingId;
            }

            id = R.id.textBarrier01;
            Barrier textBarrier01 = ViewBindings.findChildViewById(rootView, id);
            if (textBarrier01 == null) {
                break missingId;
            }

            id = R.id.textBarrier02;
            Barrier textBarrier02 = ViewBindings.findChildViewById(rootView, id);
            if (textBarrier02 == null) {
                break missingId;
            }

            // Looked up under its own ID like the three other barriers; the bind code depends on
            // no link among the four barrier IDs.
            id = R.id.textBarrier04;
            Barrier textBarrier04 = ViewBindings.findChildViewById(rootView, id);
            if (textBarrier04 == null) {
                break missingId;
            }

            id = R.id.text_size;
            EditText textSize = ViewBindings.findChildViewById(rootView, id);
            if (textSize == null) {
                break missingId;
            }

            id = R.id.text_size_wrapper;
            TextInputLayout textSizeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (textSizeWrapper == null) {
                break missingId;
            }

            // One of the SwitchCompat lookups; the switch's checked state at this point is
            // whatever the layout declared.
            id = R.id.tillEnable;
            SwitchCompat tillEnable = ViewBindings.findChildViewById(rootView, id);
            if (tillEnable == null) {
                break missingId;
            }

            // title is an ordinary child TextView found by ID. It is unrelated to any toolbar or
            // window title unless a caller connects them.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_single_item_per_order_text;
            TextView tvSingleItemPerOrderText = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleItemPerOrderText == null) {
                break missingId;
            }

            id = R.id.wrapper_device;
            LinearLayout wrapperDevice = ViewBindings.findChildViewById(rootView, id);
            if (wrapperDevice == null) {
                break missingId;
            }

            id = R.id.wrapper_drawer_command;
            TextInputLayout wrapperDrawerCommand = ViewBindings.findChildViewById(rootView, id);
            if (wrapperDrawerCommand == null) {
                break missingId;
            }

            // Last lookup. Getting past this check means all 76 required views were found, so the
            // return below always gets a full set of non-null arguments.
            id = R.id.wrapper_ip;
            TextInputLayout wrapperIp = ViewBindings.findChildViewById(rootView, id);
            if (wrapperIp == null) {
                break missingId;
            }

            // The cast assumes the tree's root is a LinearLayout; any other root type throws a
            // ClassCastException here, after all lookups have passed. The arguments must stay in
            // the constructor's parameter order.
            return new AddFragmentPrinterConfigurationBinding((LinearLayout) rootView,
                    advanceSettings, advanceSettingsWrapper, advancedPprSizeWrapper,
                    autoPrintReceiptSwitchWrapper, back, basicSettingsWrapper, bluetoothInstruction,
                    btnDeleteCv, btnSearch, cashDrawerSwitchWrapper, connectCashDrawerText,
                    drawerCommand, formsTextViews, formsTextViewsSmallBlack, graphicWrapper,
                    infoAutoPrintReceiptBtn, infoPrintKotBtn, infoPrintReceiptBtn,
                    infoStyledKotBtn, infoStyledReceiptBtn, kotDisplayIpEt, kotDisplayIpLayout,
                    kotDisplaySearchHint, kotDisplayTroubleshootButton, kotWrapper,
                    layoutKotBotWrapper, noPrinterGroups, pairKotDisplayButton,
                    printReceiptAndBillsWrapper, printerDisplayName, printerDisplayNameWrapper,
                    printerEnable, printerGroupsWrapper, printerIp, printerKotEnable,
                    receiptWrapper, rvPrinterGroups, save, scAutoPrintReceiptEnable,
                    searchForKotDisplayWrapper, searchKotDisplayBtn, singleItemPerOrderBtn,
                    singleItemPerOrderEnable, singleItemPerOrderWrapper,
                    binding_spinnerAdvancedPrintSize, binding_spinnerConnectedDevice,
                    binding_spinnerEpsonPrinterModel, binding_spinnerFeed,
                    binding_spinnerPaperSize, spinnerPaperSizeWrapper, binding_spinnerPrintMode,
                    binding_spinnerPrinterBrand, spinnerPrinterBrandWrapper,
                    spinnerPrinterModelWrapper, binding_spinnerReceiptPrinterConnectionMethod,
                    spinnerReceiptPrinterConnectionMethodWrapper, binding_spinnerStringCharSet,
                    spinnerStringCharSetWrapper, styleHeaderKotText, styledHeaderReceiptEnable,
                    styledHeaderReceiptWrapper, styledKOTEnable, styledKotReceiptWrapper,
                    testPrinter, textBarrier, textBarrier01, textBarrier02, textBarrier04,
                    textSize, textSizeWrapper, tillEnable, title, tvSingleItemPerOrderText,
                    wrapperDevice, wrapperDrawerCommand, wrapperIp);
        }
        // Reached only through a break, with id holding the failing lookup's ID. getResourceName
        // turns that number into a readable name of the form package:id/entry, for example ending
        // in id/save for the save button.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never get a partly filled binding.
        // The only outcomes of bind are a complete instance or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
