// Stand-in for the Zebra scanner SDK's ConfigurationUpdateEvent: passed to
// IDcsSdkApiDelegate.dcssdkEventConfigurationUpdate; used only as a type.
package com.zebra.barcode.sdk.sms;

public class ConfigurationUpdateEvent {
}
