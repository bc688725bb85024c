// Replaces B4A's Phone library: device and SIM details from Build, TelephonyManager, Settings.Secure.
// Written from this project's callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public String GetNetworkOperatorName() {
        return ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    public String getManufacturer() { return Build.MANUFACTURER; }

    public String getModel() { return Build.MODEL; }

    public String getProduct() { return Build.PRODUCT; }

    public String GetSettings(String name) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
    }
}
