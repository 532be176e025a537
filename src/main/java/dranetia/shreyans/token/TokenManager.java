/*
 * Keeps a single process-wide API token in memory and mirrors it to a DataBase under
 * TokenType.LEGACY_TOKEN. initContent must run first, because saveToken and setToken both call the
 * DataBase field directly. setToken reloads the stored value into memory. saveToken writes through
 * to storage. getToken returns only the cached field.
 */
package dranetia.shreyans.token;

import android.util.Log;

import com.norvenex.util.DataBase;

import dranetia.shreyans.token.interfaces.TokenManagerWIthDBI;

public class TokenManager implements TokenManagerWIthDBI {

    private static final String TAG = "TokenManagerDB";

    /**
     * Volatile together with the second null check inside the synchronized block keeps concurrent
     * first calls from each creating a separate instance.
     */
    private static volatile TokenManager INSTANCE = null;
    private DataBase dataBase;
    /**
     * Starts empty, so getToken returns "" until saveToken or setToken has run.
     */
    private String token = "";


    public static TokenManager getInstance() {
        if (INSTANCE == null) {
            synchronized (TokenManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TokenManager();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void initContent(DataBase dataBase) {
        this.dataBase = dataBase;
    }

    @Override
    public void saveToken(String token) {
        this.token = token;
        dataBase.addAPIToken(TokenType.LEGACY_TOKEN,token);
        this.token = token;
        Log.i(TAG, "saveToken");
    }

    /**
     * Reads the LEGACY_TOKEN row (1), the same row saveToken writes.
     */
    @Override
    public void setToken() {
        token = dataBase.getAPIToken(TokenType.LEGACY_TOKEN);
        Log.i(TAG, "setToken");
    }

    @Override
    public String getToken() {
        Log.i(TAG, "getToken");
        return token;
    }
}
