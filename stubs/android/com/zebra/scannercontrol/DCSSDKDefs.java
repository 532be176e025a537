// Stand-in for the Zebra scanner SDK's DCSSDKDefs: the SDK's modes, event bits, connection types,
// results and command op codes.
package com.zebra.scannercontrol;

public class DCSSDKDefs {

    public enum DCSSDK_MODE {
        DCSSDK_OPMODE_SNAPI
    }

    public enum DCSSDK_EVENT {
        DCSSDK_EVENT_SCANNER_APPEARANCE(1),
        DCSSDK_EVENT_SCANNER_DISAPPEARANCE(2),
        DCSSDK_EVENT_SESSION_ESTABLISHMENT(4),
        DCSSDK_EVENT_SESSION_TERMINATION(8),
        DCSSDK_EVENT_BARCODE(16);

        /** Bit for dcssdkSubsribeForEvents masks. */
        public final int value;

        DCSSDK_EVENT(int value) {
            this.value = value;
        }
    }

    public enum DCSSDK_CONN_TYPES {
        DCSSDK_CONNTYPE_USB_SNAPI
    }

    public enum DCSSDK_RESULT {
        DCSSDK_RESULT_SUCCESS,
        DCSSDK_RESULT_FAILURE
    }

    public enum DCSSDK_COMMAND_OPCODE {
        DCSSDK_READ_WEIGHT
    }
}
