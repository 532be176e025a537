// Stand-in for the PAYable ECR library (org.payable.ecr): a message from a PAYable terminal, read from JSON.
package org.payable.ecr;

import com.google.gson.Gson;

public class PAYableResponse {

    public String status;
    public String tid;
    public String transaction_type;
    public String card_name;
    public String card_no;
    public String card_type;
    public String error;
    /** The request this message answers. */
    public PAYableRequest request;

    /**
     * Reads a terminal message; malformed JSON throws com.google.gson.JsonSyntaxException.
     */
    public static PAYableResponse from(String json) {
        return new Gson().fromJson(json, PAYableResponse.class);
    }
}
