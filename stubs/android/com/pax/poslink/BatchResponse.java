// Stand-in for PAX POSLink (com.pax.poslink): the terminal's answer to a batch request.
package com.pax.poslink;

public class BatchResponse {

    public String ResultCode;
    public String ResultTxt;
    public String ExtData;
}
