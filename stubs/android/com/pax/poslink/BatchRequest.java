// Stand-in for PAX POSLink (com.pax.poslink): a batch request (batch close).
package com.pax.poslink;

import java.util.Arrays;
import java.util.List;

public class BatchRequest {

    private static final List<String> TRANS_TYPES = Arrays.asList("BATCHCLOSE");

    public int TransType;

    /** The code of a transaction type name, or -1 for an unknown name. */
    public int ParseTransType(String name) {
        return TRANS_TYPES.indexOf(name);
    }
}
