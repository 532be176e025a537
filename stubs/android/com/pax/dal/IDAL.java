// Stand-in for the PAX DAL SDK's IDAL: access to a PAX terminal's built-in devices.
package com.pax.dal;

public interface IDAL {
    IPrinter getPrinter();

    ICashDrawer getCashDrawer();
}
