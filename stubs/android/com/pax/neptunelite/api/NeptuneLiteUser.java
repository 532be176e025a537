// Stand-in for the PAX NeptuneLite API's NeptuneLiteUser: hands out the terminal's device access
// (IDAL). This is not a PAX terminal: the printer it gives fails every call with
// PrinterDevException, and the cash drawer does not open.
package com.pax.neptunelite.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.pax.dal.ICashDrawer;
import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;

public class NeptuneLiteUser {

    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    public IDAL getDal(Context context) {
        return new AbsentDal();
    }

    private static class AbsentDal implements IDAL {
        @Override
        public IPrinter getPrinter() {
            return new AbsentPrinter();
        }

        @Override
        public ICashDrawer getCashDrawer() {
            return () -> -1;
        }
    }

    private static class AbsentPrinter implements IPrinter {
        private static PrinterDevException absent() {
            return new PrinterDevException("No PAX printer on this device");
        }

        @Override
        public void init() throws PrinterDevException {
            throw absent();
        }

        @Override
        public void setGray(int level) throws PrinterDevException {
            throw absent();
        }

        @Override
        public void printBitmap(Bitmap bitmap) throws PrinterDevException {
            throw absent();
        }

        @Override
        public void step(int pixels) throws PrinterDevException {
            throw absent();
        }

        @Override
        public int start() throws PrinterDevException {
            throw absent();
        }

        @Override
        public void cutPaper(int mode) throws PrinterDevException {
            throw absent();
        }

        @Override
        public int getCutMode() throws PrinterDevException {
            throw absent();
        }
    }
}
