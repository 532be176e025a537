// Stand-in for the PAYable ECR library (org.payable.ecr): a request message to a PAYable terminal, as JSON.
package org.payable.ecr;

import com.google.gson.Gson;

public class PAYableRequest {

    public String serial_number;
    public String endpoint;
    public Integer id;
    public Double amount;
    public String method;
    public Integer auth_code;

    /** A request to a terminal on the local network. */
    public PAYableRequest(String endpoint, int id, double amount, String method) {
        this(null, endpoint, id, amount, method);
    }

    /** A request to the terminal with this serial number. */
    public PAYableRequest(String serialNumber, String endpoint, int id, double amount, String method) {
        this.serial_number = serialNumber;
        this.endpoint = endpoint;
        this.id = id;
        this.amount = amount;
        this.method = method;
    }

    /** Authorises this POS with the terminal with this serial number. */
    public PAYableRequest(String serialNumber, int authCode) {
        this.serial_number = serialNumber;
        this.auth_code = authCode;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** Stops the payment running on a terminal on the local network. */
    public static String stop() {
        return stop(null);
    }

    /** Stops the payment running on the terminal with this serial number. */
    public static String stop(String serialNumber) {
        return new PAYableRequest(serialNumber, "STOP", 0, 0, null).toJson();
    }
}
