/*
 * String key-value storage contract: put, read with a fallback default, remove one key, or clear
 * everything.
 */
package dranetia.wifiDisplayhandler.helpers;

public interface ISharedPrefManager {

     void putString(String key, String value);

     String getString(String key, String defaultValue);

     void remove(String key);

     void clearAll();
}
