/*
 * Binds the widgets of the add_fragment_payment_gateway layout to typed final fields, so callers
 * reach each view without repeated lookups. Both inflate methods inflate the layout and then hand
 * its root to bind. Callers that already hold an inflated root can call bind directly. bind looks
 * up all fifteen child views by id in a fixed order and builds the binding only once every one is
 * found. The first missing view stops the lookups with a NullPointerException naming its resource,
 * and the root must be a LinearLayout because bind casts it.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

/**
 * Every field is final and set once in the private constructor, so an instance always refers to
 * the view tree it was built from. After the layout is inflated again, a new instance is needed.
 */
public final class AddFragmentPaymentGatewayBinding implements ViewBinding {
    /**
     * getRoot returns this field with its LinearLayout type. If the view passed to bind is another
     * type, bind fails at its cast rather than at a later use.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtnIv;

    @NonNull
    public final Button btnDelete;

    /**
     * The four TextInputLayout fields are held apart from the four EditText fields below. bind
     * requires each of the eight to be present.
     */
    @NonNull
    public final TextInputLayout etIpAddressWrapper;

    @NonNull
    public final TextInputLayout etPaymentGatewayNameWrapper;

    @NonNull
    public final TextInputLayout etPortWrapper;

    @NonNull
    public final TextInputLayout etTimeAutoBatchWrapper;

    /**
     * Each of the two SwitchCompat fields has its own LinearLayout wrapper field, and bind needs
     * both the switch and the wrapper to exist.
     */
    @NonNull
    public final SwitchCompat paxAutoBatchStatus;

    @NonNull
    public final LinearLayout paxAutoBatchStatusWrapper;

    @NonNull
    public final EditText paxTerminalIpAddress;

    @NonNull
    public final EditText paxTerminalName;

    @NonNull
    public final EditText paxTerminalPort;

    @NonNull
    public final SwitchCompat paxTerminalStatus;

    @NonNull
    public final LinearLayout paxTerminalStatusWrapper;

    @NonNull
    public final EditText paxTerminalTimeAutoBatch;

    @NonNull
    public final Button save;

    /**
     * Only bind calls this, and only after every lookup has succeeded. That is why all parameters
     * can be marked NonNull.
     */
    private AddFragmentPaymentGatewayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
            @NonNull Button btnDelete, @NonNull TextInputLayout etIpAddressWrapper,
            @NonNull TextInputLayout etPaymentGatewayNameWrapper, @NonNull TextInputLayout etPortWrapper,
            @NonNull TextInputLayout etTimeAutoBatchWrapper, @NonNull SwitchCompat paxAutoBatchStatus,
            @NonNull LinearLayout paxAutoBatchStatusWrapper, @NonNull EditText paxTerminalIpAddress,
            @NonNull EditText paxTerminalName, @NonNull EditText paxTerminalPort,
            @NonNull SwitchCompat paxTerminalStatus, @NonNull LinearLayout paxTerminalStatusWrapper,
            @NonNull EditText paxTerminalTimeAutoBatch, @NonNull Button save) {
        this.rootView = rootView;
        this.backBtnIv = backBtnIv;
        this.btnDelete = btnDelete;
        this.etIpAddressWrapper = etIpAddressWrapper;
        this.etPaymentGatewayNameWrapper = etPaymentGatewayNameWrapper;
        this.etPortWrapper = etPortWrapper;
        this.etTimeAutoBatchWrapper = etTimeAutoBatchWrapper;
        this.paxAutoBatchStatus = paxAutoBatchStatus;
        this.paxAutoBatchStatusWrapper = paxAutoBatchStatusWrapper;
        this.paxTerminalIpAddress = paxTerminalIpAddress;
        this.paxTerminalName = paxTerminalName;
        this.paxTerminalPort = paxTerminalPort;
        this.paxTerminalStatus = paxTerminalStatus;
        this.paxTerminalStatusWrapper = paxTerminalStatusWrapper;
        this.paxTerminalTimeAutoBatch = paxTerminalTimeAutoBatch;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddFragmentPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the root is not attached anywhere, and the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddFragmentPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so that LayoutInflater returns the layout's own root.
        // Passing true would return the parent, and bind would then cast and search the wrong
        // view. If attachToParent is true but parent is null, the addView call below throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.add_fragment_payment_gateway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any view fails the same way however it
        // was inflated.
        return bind(root);
    }

    @NonNull
    public static AddFragmentPaymentGatewayBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding that view's id. Full
        // success returns from inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.back_btn_iv;
            // A view that exists but does not match the declared type fails with a
            // ClassCastException at this assignment, not at the null check.
            ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
            if (backBtnIv == null) {
                break missingId;
            }

            // For example, if back_btn_iv is found but btn_delete is not, id is R.id.btn_delete
            // when the break happens. The message then names btn_delete, and the views after it
            // are never looked up.
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.etIpAddressWrapper;
            TextInputLayout etIpAddressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (etIpAddressWrapper == null) {
                break missingId;
            }

            id = R.id.etPaymentGatewayNameWrapper;
            TextInputLayout etPaymentGatewayNameWrapper = ViewBindings.findChildViewById(rootView, id);
            if (etPaymentGatewayNameWrapper == null) {
                break missingId;
            }

            id = R.id.etPortWrapper;
            TextInputLayout etPortWrapper = ViewBindings.findChildViewById(rootView, id);
            if (etPortWrapper == null) {
                break missingId;
            }

            id = R.id.etTimeAutoBatchWrapper;
            TextInputLayout etTimeAutoBatchWrapper = ViewBindings.findChildViewById(rootView, id);
            if (etTimeAutoBatchWrapper == null) {
                break missingId;
            }

            id = R.id.pax_auto_batch_status;
            SwitchCompat paxAutoBatchStatus = ViewBindings.findChildViewById(rootView, id);
            if (paxAutoBatchStatus == null) {
                break missingId;
            }

            id = R.id.pax_auto_batch_status_wrapper;
            LinearLayout paxAutoBatchStatusWrapper = ViewBindings.findChildViewById(rootView, id);
            if (paxAutoBatchStatusWrapper == null) {
                break missingId;
            }

            id = R.id.pax_terminal_ip_address;
            EditText paxTerminalIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (paxTerminalIpAddress == null) {
                break missingId;
            }

            id = R.id.pax_terminal_name;
            EditText paxTerminalName = ViewBindings.findChildViewById(rootView, id);
            if (paxTerminalName == null) {
                break missingId;
            }

            id = R.id.pax_terminal_port;
            EditText paxTerminalPort = ViewBindings.findChildViewById(rootView, id);
            if (paxTerminalPort == null) {
                break missingId;
            }

            id = R.id.pax_terminal_status;
            SwitchCompat paxTerminalStatus = ViewBindings.findChildViewById(rootView, id);
            if (paxTerminalStatus == null) {
                break missingId;
            }

            id = R.id.pax_terminal_status_wrapper;
            LinearLayout paxTerminalStatusWrapper = ViewBindings.findChildViewById(rootView, id);
            if (paxTerminalStatusWrapper == null) {
                break missingId;
            }

            id = R.id.pax_terminal_time_auto_batch;
            EditText paxTerminalTimeAutoBatch = ViewBindings.findChildViewById(rootView, id);
            if (paxTerminalTimeAutoBatch == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // The cast is done only after every child lookup has passed, so a missing child is
            // reported before a wrong root type.
            return new AddFragmentPaymentGatewayBinding((LinearLayout) rootView, backBtnIv, btnDelete,
                    etIpAddressWrapper, etPaymentGatewayNameWrapper, etPortWrapper, etTimeAutoBatchWrapper,
                    paxAutoBatchStatus, paxAutoBatchStatusWrapper, paxTerminalIpAddress, paxTerminalName,
                    paxTerminalPort, paxTerminalStatus, paxTerminalStatusWrapper, paxTerminalTimeAutoBatch, save);
        }
        // getResourceName gives the full package:type/entry form, for example
        // dranetia.shreyans:id/save, so the message shows exactly which id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown to match the NonNull contract on every field. Callers
        // get no partially built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
