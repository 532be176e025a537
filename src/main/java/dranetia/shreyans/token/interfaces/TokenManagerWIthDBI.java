/*
 * Adds DataBase injection and reload-from-storage to the basic token contract.
 */
package dranetia.shreyans.token.interfaces;

import com.norvenex.util.DataBase;

public interface TokenManagerWIthDBI extends TokenManagerI{
    void initContent(DataBase dataBase);
    void setToken();
}
