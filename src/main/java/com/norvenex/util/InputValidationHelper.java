/*
 * Static helpers that attach TextWatchers to an EditText and show errors on a TextInputLayout, for
 * name and IPv4 input. IP checks come in two strengths: the live check accepts a partial address
 * while typing, and the final check accepts only a complete dotted quad. The formatting watchers
 * rewrite the text on each keystroke and set it back on the field, using an isUpdating flag so the
 * nested change that setText triggers is ignored.
 */
package com.norvenex.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.NCPOS.R;

public class InputValidationHelper {

    /**
     * The trimmed text goes to the listener before validation, so the listener sees blank input
     * too.
     */
    public static void addNameWatcher(EditText editText, final TextInputLayout inputLayout,
                                      final OnTextChangeListener listener) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString().trim();
                listener.onTextChanged(text);
                validateName(text, inputLayout);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * name must be non-null. It is not trimmed here, so " " passes, while the watcher trims before
     * calling.
     */
    public static Boolean validateName(String name, TextInputLayout nameLayout) {
        if (name.isEmpty()) {
            nameLayout.setError("Looks like you forgot to enter a name");
            return false;
        } else {
            nameLayout.setError(null);
            return true;
        }
    }

    /**
     * The one-element array lets both listeners share the latest text. It starts from the current
     * text so a focus change before any typing is checked too.
     */
    public static void addIpAddressWatcher(final TextInputLayout inputLayout, final EditText editText, String msg) {
        final String[] ip = {editText.getText().toString()};
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the EditText's own error, which is separate from the layout error set
                // below.
                editText.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                ip[0] = s.toString();
                // A value starting with "TCP:" passes while typing without further checks. The
                // focus check below applies the final regex, which rejects it unless it is empty.
                if (ip[0].startsWith("TCP:") || isValidLiveIpAddress(ip[0]) || ip[0].isEmpty()) {
                    inputLayout.setError(null);
                } else {
                    inputLayout.setError(msg);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs on both gaining and losing focus.
        editText.setOnFocusChangeListener((view, b) -> {
            if (!isValidFinalIpAddress(ip[0]) && !ip[0].isEmpty()) {
                inputLayout.setError(msg);
            } else {
                inputLayout.setError(null);
            }
        });
    }

    /**
     * split drops trailing empty strings, so "192.168." gives two parts and passes while typing.
     * "1.2.3.4." is rejected explicitly. "1..2" fails on its empty part, and "" fails because
     * splitting it gives one empty part.
     */
    public static boolean isValidLiveIpAddress(String ip) {
        String[] parts = ip.split("\\.");

        if (parts.length > 4 || (parts.length == 4 && ip.endsWith("."))) {
            return false;
        }

        for (int i = 0; i < parts.length; i++) {
            if (parts[i].isEmpty()) {
                return false;
            }

            try {
                int part = Integer.parseInt(parts[i]);

                if (part < 0 || part > 255) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }

        return true;
    }

    public static boolean isValidFinalIpAddress(String ip) {

        if (ip == null || ip.isEmpty()) {
            return false;
        }

        String ipPattern =
                "^((25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]?\\d)$";

        return ip.matches(ipPattern);
    }


    /**
     * setText re-enters onTextChanged synchronously, and the isUpdating flag makes that nested
     * call do nothing. The cursor is always moved to the end.
     */
    public static void addIpAddressWatcher(EditText editText, final TextInputLayout inputLayout, final OnTextChangeListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isUpdating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isUpdating) {
                    isUpdating = true;
                    String formattedText = formatIpAddress(s.toString());
                    listener.onTextChanged(formattedText);
                    // With fewer or more than four parts, validateIpAddress calls neither
                    // callback, so the layout keeps whatever error it showed last.
                    validateIpAddress(formattedText, new OnValidationListener() {
                        @Override
                        public void onValidationError(String message) {
                            inputLayout.setError(message);
                        }

                        @Override
                        public void onValidationSuccess() {
                            inputLayout.setError(null);
                        }
                    });
                    editText.setText(formattedText);
                    editText.setSelection(formattedText.length());

                    isUpdating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Makes at most one correction of each kind per call, which is enough when it runs on every
     * keystroke.
     */
    private static String formatIpAddress(String ipAddress) {
        ipAddress.trim();
        // Keeps only digits and dots, so "a1b2" becomes "12".
        ipAddress = ipAddress.replaceAll("[^0-9.]", "");
        int len = ipAddress.length();
        if (ipAddress.startsWith(".")) {
            ipAddress = ipAddress.substring(1);
        }
        // Only the first character is checked, after any leading dot is removed: ".0" becomes "0"
        // and then "".
        if (ipAddress.startsWith("0")) {
            ipAddress = ipAddress.substring(1);
        }
        int count = ipAddress.length() - ipAddress.replace(".", "").length();
        if (count > 3) {
            ipAddress = ipAddress.substring(0, ipAddress.length() - 1);
        }
        // Limits the last octet to three digits. For "192.1684", the last dot is at index 3 and
        // the length is 8, so the difference is 5 and the text becomes "192.168". With no dot,
        // lastIndex is -1, so "1234" becomes "123".
        if (!ipAddress.endsWith(".")) {
            int lastIndex = ipAddress.lastIndexOf(".");
            int difference = ipAddress.length() - lastIndex;
            if (difference > 4) {
                ipAddress = ipAddress.substring(0, ipAddress.length() - 1);
            }
        }
        return ipAddress;
    }

    /**
     * Null, empty or not-four-part input returns false without any callback. Because split drops
     * trailing empties, "1.2.3." has three parts.
     */
    public static Boolean validateIpAddress(String ipAddress, OnValidationListener listener) {
        if (ipAddress == null || ipAddress.isEmpty()) {
            return false;
        }

        String[] parts = ipAddress.split("\\.");
        if (parts.length != 4) {
            return false;
        }

        for (String part : parts) {
            int value;
            try {
                value = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                // empty octet, e.g. from two dots in a row
                value = -1;
            }
            if (value < 0 || value > 255) {
                listener.onValidationError("Looks like you entered an invalid IP address.");
                return false;
            }
        }
        listener.onValidationSuccess();
        return true;
    }

    /**
     * The Context-taking forms show their messages from string resources. A blank name gets the
     * forgot-name message.
     */
    public static Boolean validateName(Context context, String name, TextInputLayout nameLayout) {
        // Unlike the two-argument form, this one accepts null and rejects whitespace-only names.
        if (name == null || name.trim().isEmpty()) {
            nameLayout.setError(context.getString(R.string.input_validation_helper_forgot_name));
            return false;
        }
        nameLayout.setError(null);
        return true;
    }

    /**
     * An empty address gets the forgot-IP message, anything but a complete address the invalid-IP
     * message.
     */
    public static boolean validateIpAddress(Context context, String ipAddress, TextInputLayout ipAddressLayout) {
        if (ipAddress == null || ipAddress.trim().isEmpty()) {
            ipAddressLayout.setError(context.getString(R.string.input_validation_helper_forgot_ip));
            return false;
        }
        // The address is trimmed before the regex, so surrounding spaces are accepted.
        if (!isValidFinalIpAddress(ipAddress.trim())) {
            ipAddressLayout.setError(context.getString(R.string.input_validation_helper_invalid_ip));
            return false;
        }
        ipAddressLayout.setError(null);
        return true;
    }

    /**
     * Formats the text as it is typed, like the watcher above, and marks a complete but invalid
     * address with the invalid-IP message. A partial address shows no error.
     */
    public static void addIpAddressWatcher(Context context, EditText editText, final TextInputLayout inputLayout, final OnTextChangeListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isUpdating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isUpdating) {
                    isUpdating = true;
                    String formattedText = formatIpAddress(s.toString());
                    listener.onTextChanged(formattedText);
                    if (formattedText.split("\\.").length == 4 && !isValidFinalIpAddress(formattedText)) {
                        inputLayout.setError(context.getString(R.string.input_validation_helper_invalid_ip));
                    } else {
                        inputLayout.setError(null);
                    }
                    editText.setText(formattedText);
                    editText.setSelection(formattedText.length());

                    isUpdating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Used only by the listener-taking validateIpAddress, which calls at most one method per
     * check.
     */
    public interface OnValidationListener {
        void onValidationError(String error);

        void onValidationSuccess();
    }

    /**
     * Receives the trimmed name or the formatted IP text, before it is validated.
     */
    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }
}
