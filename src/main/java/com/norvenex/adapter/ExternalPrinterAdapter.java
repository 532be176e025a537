package com.norvenex.adapter;

import com.norvenex.models.KOTReceipt;
import com.norvenex.models.Printer;
import com.norvenex.util.Constant;

/**
 * Printer configuration model. brandName, modelName and printerUniqueID are inherited from
 * Printer. Fields are public and also have getters and setters, and both routes read and write the
 * same fields.
 */
public class ExternalPrinterAdapter extends Printer {

    public int id; // Identifier for the printer
    public String printerDisplayName = ""; // Display name of the printer
    public String printerConnectionMethod = ""; // Connection method of the printer
    public String deviceAddress = ""; // Address of the printer
    public String drawerCommands = ""; // Comma-separated hex commands to open the cash drawer
    public String deviceId = ""; // Device ID associated with the printer
    public int isEnable = 0; // Flag indicating whether the printer is enabled
    public String dateTime = ""; // Date and time of data entered
    public String user = ""; // User associated with the printer
    public int paperSize = 1; // Paper size
    public int advancedPaperSize = 3; // Advanced paper size
    public int textOrGraphic = 0; // Print as text or graphics
    public int printingMethod = 0; // Printing method
    public int stringArrayPrint = 0; // Print as string array
    public String charSet = "GB18030"; // Character set for the printer
    public int charSetPosition = 17; // Character set position
    public float textSize = 24; // Text size for printing
    public int deviceType = Constant.PRINTER; // Type of device
    public int printReceipts = 1; // Flag indicating whether to print receipts
    public int printOrders = 0; // Flag indicating whether to print orders
    public String kotTargetId = ""; // Target ID for KOT (Kitchen Order Ticket)
    public int isStyledKOTEnable = 2; // Flag indicating whether styled KOT is enabled
    public int feed = 0; // Paper feed
    public int isStyledHeaderReceiptEnable = 1; // Flag indicating whether styled header receipt is enabled
    public int isCashDrawerEnable = 0; // Flag indicating whether cash drawer is enabled
    public int autoPrint = 1; // Flag indicating whether to auto print
    public int itemWiseKotReceipt = 0; // Flag indicating whether item-wise KOT receipt is printed
    public String KOTGroupName = ""; // KOT group name associated with the printer
    public String printingStatus = "Not Send"; // Printing status of the printer
    public boolean isSend; // Flag indicating whether data has been sent to the printer
    public boolean isAtachedData; // Flag indicating whether data is attached to the printer
    public String body = ""; // Body of the receipt
    public int kotGroupID = 0; // KOT group ID
    /**
     * This is reachable only through its getter and setter, and is left out of toString.
     */
    private KOTReceipt kotReceipt;


    /**
     * Lists one field per line for logging. id and kotReceipt are left out, and body is printed in
     * full.
     */
    @Override
    public String toString() {
        return "Printer Display Name: " + printerDisplayName + "\n" +
                "brandName: " + brandName + "\n" +
                "modelName: " + modelName + "\n" +
                "Printer Connection Method: " + printerConnectionMethod + "\n" +
                "Device Address: " + deviceAddress + "\n" +
                "Drawer Commands: " + drawerCommands + "\n" +
                "Device ID: " + deviceId + "\n" +
                "Printer ID: " + printerUniqueID + "\n" +
                "Is Enabled: " + isEnable + "\n" +
                "Date Time: " + dateTime + "\n" +
                "User: " + user + "\n" +
                "Paper Size: " + paperSize + "\n" +
                "Advanced Paper Size: " + advancedPaperSize + "\n" +
                "Text or Graphic: " + textOrGraphic + "\n" +
                "Printing Method: " + printingMethod + "\n" +
                "String Array Print: " + stringArrayPrint + "\n" +
                "Charset: " + charSet + "\n" +
                "Charset Position: " + charSetPosition + "\n" +
                "Text Size: " + textSize + "\n" +
                "Device Type: " + deviceType + "\n" +
                "Print Receipts: " + printReceipts + "\n" +
                "Print Orders: " + printOrders + "\n" +
                "KOT Target ID: " + kotTargetId + "\n" +
                "Is Styled KOT Enable: " + isStyledKOTEnable + "\n" +
                "Feed: " + feed + "\n" +
                "Styled Header Receipt Enable: " + isStyledHeaderReceiptEnable + "\n" +
                "Cash Drawer Enable: " + isCashDrawerEnable + "\n" +
                "Auto Print: " + autoPrint + "\n" +
                "Item-wise KOT Receipt: " + itemWiseKotReceipt + "\n" +
                "KOT Group Name: " + KOTGroupName + "\n" +
                "Printing Status: " + printingStatus + "\n" +
                "Is Send: " + isSend + "\n" +
                "Is Attached Data: " + isAtachedData + "\n" +
                "Body: " + body + "\n" +
                "KOT Group ID: " + kotGroupID + "\n";
    }

    /**
     * Turns drawerCommands into raw bytes, one byte per comma-separated hex part. For example
     * "1B,70,00" gives {0x1B, 0x70, 0x00}. drawerCommands must not be null, or split throws.
     */
    public byte[] drawerCommand() {
        String drawerCommands = getDrawerCommands();

        // Parse the drawer commands from hexadecimal strings to byte values
        String[] commandParts = drawerCommands.split(",");
        // split drops trailing empty parts, so "1B,70," yields two bytes. An empty part in the
        // middle, as in "1B,,70", fails to parse and the default below is used.
        byte[] dram = new byte[commandParts.length];

        try {
            // Attempt to parse the hexadecimal strings into byte values
            for (int i = 0; i < commandParts.length; i++) {
                // The cast keeps only the low 8 bits, so "FF" becomes -1 and "1FF" also becomes
                // 0xFF. Spaces are not trimmed, so "1B, 70" fails to parse. An empty
                // drawerCommands gives one empty part, which also fails.
                dram[i] = (byte) Integer.parseInt(commandParts[i], 16);
            }
        } catch (NumberFormatException e) {
            // If there is an error parsing the hexadecimal strings, set the default command
            dram = new byte[]{0x1B, 0x70, 0x00, 0x3C, (byte) 0xFF};
        }

        return dram;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrinterConnectionMethod() {
        return printerConnectionMethod;
    }

    public void setPrinterConnectionMethod(String printerConnectionMethod) {
        this.printerConnectionMethod = printerConnectionMethod;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDrawerCommands() {
        return drawerCommands;
    }

    public void setDrawerCommands(String drawerCommands) {
        this.drawerCommands = drawerCommands;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getIsStyledKOTEnable() {
        return isStyledKOTEnable;
    }

    public int getIsStyledHeaderReceiptEnable() {
        return isStyledHeaderReceiptEnable;
    }


    public int getIsCashDrawerEnable() {
        return isCashDrawerEnable;
    }


    public int getAutoPrint() {
        return autoPrint;
    }


    public int getItemWiseKotReceipt() {
        return itemWiseKotReceipt;
    }

    public void setItemWiseKotReceipt(int itemWiseKotReceipt) {
        this.itemWiseKotReceipt = itemWiseKotReceipt;
    }

    public int getAdvancedPaperSize() {
        return advancedPaperSize;
    }

    public void setAdvancedPaperSize(int advancedPaperSize) {
        this.advancedPaperSize = advancedPaperSize;
    }

    public void setPrinterDisplayName(String printerDisplayName) {
        this.printerDisplayName = printerDisplayName;
    }

    public void setPrintOrders(int printOrders) {
        this.printOrders = printOrders;
    }


    public String getPrinterDisplayName() {
        return printerDisplayName;
    }

    public KOTReceipt getKotReceipt() {
        return this.kotReceipt;
    }

    public void setKotReceipt(KOTReceipt kotReceipt) {
        this.kotReceipt = kotReceipt;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
