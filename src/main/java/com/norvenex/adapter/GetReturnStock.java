package com.norvenex.adapter;

/**
 * One stock return (Return table). returnQTY is the stored quantity (thousandths).
 */
public class GetReturnStock {
    private String id;
    private String returnCode;
    private String returnProductName;
    private Double returnQTY;
    private String returnUnitValue;
    private String returnSupplierID;
    private String cost;
    private Double loss;
    private String date;
    private String returnType;
    private String targetLocation;
    private String transferId;
    private String user;
    private String reson;

    public GetReturnStock(String id, String returnCode, String returnProductName, Double returnQTY, String returnUnitValue, String returnSupplierID, String cost, Double loss, String date, String returnType, String targetLocation, String transferId, String user, String reson) {
        this(returnCode, returnProductName, returnQTY, returnUnitValue, returnSupplierID, cost, loss, date);
        this.id = id;
        this.returnType = returnType;
        this.targetLocation = targetLocation;
        this.transferId = transferId;
        this.user = user;
        this.reson = reson;
    }

    /**
     * A report row: loss is the running loss on returns (unit value against cost).
     */
    public GetReturnStock(String returnCode, String returnProductName, double returnQTY, String returnUnitValue, String returnSupplierID, String cost, Double loss, String date) {
        this.returnCode = returnCode;
        this.returnProductName = returnProductName;
        this.returnQTY = returnQTY;
        this.returnUnitValue = returnUnitValue;
        this.returnSupplierID = returnSupplierID;
        this.cost = cost;
        this.loss = loss;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getreturnCode() {
        return returnCode;
    }

    public String getreturnProductName() {
        return returnProductName;
    }

    public Double getreturnQTY() {
        return returnQTY;
    }

    public String getreturnUnitValue() {
        return returnUnitValue;
    }

    public String getreturnSupplierID() {
        return returnSupplierID;
    }

    public String getcost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getTargetLocation() {
        return targetLocation;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getUser() {
        return user;
    }

    public String getReson() {
        return reson;
    }
}
