// Stand-in for PAX POSLink (com.pax.poslink): how sending a request to the terminal went.
package com.pax.poslink;

public class ProcessTransResult {

    public enum ProcessTransResultCode {
        OK, TimeOut, ERROR
    }

    public ProcessTransResultCode Code;
    public String Msg;

    ProcessTransResult(ProcessTransResultCode code, String msg) {
        Code = code;
        Msg = msg;
    }
}
