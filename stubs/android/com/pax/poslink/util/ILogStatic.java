// Stand-in for PAX POSLink's log interface (com.pax.poslink.util): where POSLink writes its log.
package com.pax.poslink.util;

public interface ILogStatic {
    void v(String message);
}
