// Stand-in for the Zebra scanner SDK's FirmwareUpdateEvent: passed to
// IDcsSdkApiDelegate.dcssdkEventFirmwareUpdate; used only as a type.
package com.zebra.scannercontrol;

public class FirmwareUpdateEvent {
}
