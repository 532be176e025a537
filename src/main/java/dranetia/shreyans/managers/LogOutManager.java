/*
 * Logs the current user out and updates the login record for the last user login id. It sends a
 * logout request only when the "Log out Alert" SMS status is on, then clears the temporary invoice
 * and charges data. Finally, if a listener is set, it calls logOutProcessComplete before
 * showPINScreen.
 */
package dranetia.shreyans.managers;

import android.content.Context;

import com.norvenex.api.apiCaller.LogOutAPICaller;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;

public class LogOutManager {
    private final DataBase dataBase;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public LogOutManager(DataBase dataBase) {
        this.dataBase = dataBase;
    }

    public void logout(Context context, ProfileData profileData, String versionName) {
        dataBase.updateLoginData(dataBase.getLastUserloginId());
        if (dataBase.getSMSStatus("Log out Alert")) {

            LogOutAPICaller logOutAPICaller = new LogOutAPICaller(context, dataBase);
            logOutAPICaller.start(logOutAPICaller.getLogOutRequest(profileData, profileData.getUser().getUserName()));

        }
        dataBase.resetInvoiceTemp();
        dataBase.resetChargesTemp();
        // Without a listener the data is still reset but no screen change is requested.
        if (listener != null) {
            listener.logOutProcessComplete();
            listener.showPINScreen();
        }
    }

    public interface Listener {
        void logOutProcessComplete();
        void showPINScreen();
    }
}
