// Stand-in for the Zebra scanner SDK's SDKHandler: finds Zebra scanners/scales and talks to them.
// No Zebra device is attached here: the scanner lists stay empty, no event is ever reported, and a
// session or command fails.
package com.zebra.scannercontrol;

import android.content.Context;

import java.util.ArrayList;

public class SDKHandler {

    public SDKHandler(Context context) {
    }

    public void dcssdkSetDelegate(IDcsSdkApiDelegate delegate) {
        // No scanner ever appears, so the delegate is never called.
    }

    public void dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE mode) {
    }

    public void dcssdkSubsribeForEvents(int eventMask) {
    }

    public void dcssdkEnableAvailableScannersDetection(boolean enable) {
    }

    public void dcssdkGetAvailableScannersList(ArrayList<DCSScannerInfo> scannerInfoList) {
        // No scanner attached: nothing is added.
    }

    public void dcssdkGetActiveScannersList(ArrayList<DCSScannerInfo> scannerInfoList) {
        // No scanner attached: nothing is added.
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkEstablishCommunicationSession(int scannerID) {
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkTerminateCommunicationSession(int scannerID) {
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkExecuteCommandOpCodeInXMLForScanner(
            DCSSDKDefs.DCSSDK_COMMAND_OPCODE opCode, String inXml, StringBuilder outXml, int scannerID) {
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
    }
}
