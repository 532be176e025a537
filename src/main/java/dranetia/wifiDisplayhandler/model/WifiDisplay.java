/*
 * Serializable description of one Wi-Fi display: id, name, IP address, activation flag, dark-mode
 * flag and a type code, all given to the constructor. Only the dark-mode flag can change
 * afterwards, through its setter.
 */
package dranetia.wifiDisplayhandler.model;

import java.io.Serializable;

public class WifiDisplay implements Serializable {
    private String displayID;
    private String displayName;
    private String displayIpAddress;
    /**
     * Boxed Boolean fields can hold null, so unboxing getIsActivated() or getIsDarkModeActivated()
     * in a condition throws NullPointerException when null was passed in.
     */
    private Boolean isActivated;
    private Boolean isDarkModeActivated;
    private Integer typeOfDisplay;
    public WifiDisplay(String displayID,String displayName,String displayIpAddress,Boolean isActivated,Boolean isDarkModeActivated,Integer typeOfDisplay){
        this.displayID = displayID;
        this.displayName = displayName;
        this.displayIpAddress = displayIpAddress;
        this.isActivated = isActivated;
        this.isDarkModeActivated = isDarkModeActivated;
        this.typeOfDisplay = typeOfDisplay;
    }

    public String getDisplayID() {
        return displayID;
    }
    public String getDisplayName() {
        return displayName;
    }
    public String getDisplayIpAddress() {
        return displayIpAddress;
    }

    public Boolean getIsActivated() {
        return isActivated;
    }

    public Boolean getIsDarkModeActivated() {
        return isDarkModeActivated;
    }
    public void setIsDarkModeActivated(Boolean value) {
        isDarkModeActivated = value;
    }

    public Integer getTypeOfDisplay() {
        return typeOfDisplay;
    }

}
