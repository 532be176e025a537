// Stand-in for the Epson ePOS2 SDK's PrinterStatusInfo: the printer status reported with a job result (never
// produced here, since no job reaches a printer).
package com.epson.epos2.printer;

public class PrinterStatusInfo {

    private int connection;
    private int online;
    private int coverOpen;
    private int paper;
    private int paperFeed;
    private int panelSwitch;
    private int errorStatus;
    private int autoRecoverError;
    private int unrecoverError;
    private int batteryLevel;
    private int removalWaiting;
    private int paperTakenSensor;
    private int drawer;
    private int buzzer;

    public int getConnection() { return connection; }
    public int getOnline() { return online; }
    public int getCoverOpen() { return coverOpen; }
    public int getPaper() { return paper; }
    public int getPaperFeed() { return paperFeed; }
    public int getPanelSwitch() { return panelSwitch; }
    public int getErrorStatus() { return errorStatus; }
    public int getAutoRecoverError() { return autoRecoverError; }
    public int getUnrecoverError() { return unrecoverError; }
    public int getBatteryLevel() { return batteryLevel; }
    public int getRemovalWaiting() { return removalWaiting; }
    public int getPaperTakenSensor() { return paperTakenSensor; }
    public int getDrawer() { return drawer; }
    public int getBuzzer() { return buzzer; }
}
