// Stand-in for the PAX DAL SDK's ICashDrawer: the cash drawer port of a PAX terminal.
package com.pax.dal;

public interface ICashDrawer {
    /** Opens the drawer; 0 on success. */
    int open();
}
