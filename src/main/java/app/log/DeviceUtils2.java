/*
 * Derives a device identifier and caches it in the private "HbDeviceId" preferences. getDeviceId2
 * returns the cached value when there is one. Otherwise it reads the hardware serial, the
 * telephony device id and the Android ID, lets isValidDeviceId pick the first usable one, and
 * turns it into a name-based UUID, falling back to a random UUID. The id is stored with dashes and
 * returned without them.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

public class DeviceUtils2 {
    /**
     * Rejects null or empty values, values shorter than five characters, values containing
     * "unknown" in any case, and values where one character makes up half or more of the string.
     */
    public static boolean isValidDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 5) {
            return false;
        }

        if (deviceId.toLowerCase().contains("unknown")) {
            return false;
        }

        // character -> number of its occurrences
        HashMap<String, Integer> hashMap = new HashMap<>();
        int maxCount = 0;
        if (!TextUtils.isEmpty(deviceId)) {
            char[] deviceChars = deviceId.toCharArray();
            for (int i = 0; i < deviceChars.length; i++) {
                char deviceChar = deviceId.charAt(i);
                String key = String.valueOf(deviceChar);

                // Each character is counted once, at its first occurrence; because no earlier copy
                // exists, counting from i onward covers every copy.
                if (hashMap.containsKey(key)) {
                    continue;
                }

                int count = 0;

                for (int j = i; j < deviceChars.length; j++) {
                    if (deviceChar == deviceChars[j]) {
                        count++;
                    }
                }

                // init maxCount
                if (maxCount == 0) {
                    maxCount = count;
                }

                if (maxCount < count) {
                    maxCount = count;
                }

                hashMap.put(key, count);
            }

            // reject ids dominated by a single repeated character
            float delta = ((float) deviceChars.length) / maxCount;
            return delta > 10f / 5;
        }

        return false;
    }

    public static final String getDeviceId2(Context context) {
        SharedPreferences sp = context.getSharedPreferences("HbDeviceId", Context.MODE_PRIVATE);

        String deviceId = sp.getString("deviceId", null);

        if (TextUtils.isEmpty(deviceId)) {
            String deviceSerial = null;
            String androidId = null;
            String deviceId1 = null;
            // Each source is read in its own try block, so a refused permission or missing service
            // leaves only that value null.
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    //版本*兼容
                    deviceSerial = Build.getSerial();
                } else {
                    deviceSerial = Build.SERIAL;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId1 = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Priority is serial, then telephony id, then Android ID; an Android ID containing the
            // fixed string below is never chosen.
            if (!DeviceUtils2.isValidDeviceId(deviceSerial)) {
                if (DeviceUtils2.isValidDeviceId(deviceId1)) {
                    deviceSerial = deviceId1;
                } else if (DeviceUtils2.isValidDeviceId(androidId) && !androidId.contains("9774d56d682e549c")) {
                    deviceSerial = androidId;
                } else {
                    deviceSerial = null;
                }
            }

            try {
                // The same source string always hashes to the same name-based UUID, so the id can
                // be rebuilt after the preferences are cleared, as long as the hardware value is
                // still readable.
                deviceId = deviceSerial != null
                        ? UUID.nameUUIDFromBytes(deviceSerial.getBytes("utf-8")).toString()
                        : null;
            } catch (Exception e) {
                e.printStackTrace();
                deviceId = null;
            }

            // With no usable source, any stored id is reused; otherwise a random uppercase UUID is
            // created, and it cannot be reproduced later.
            if (deviceId == null) {
                SharedPreferences prefs = context.getSharedPreferences("HbDeviceId", Context.MODE_PRIVATE);

                deviceId = prefs.getString("deviceId", null);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString().toUpperCase();
                    prefs.edit().putString("deviceId", deviceId).apply();
                }
            }
            context.getSharedPreferences("HbDeviceId", Context.MODE_PRIVATE).edit().putString("deviceId", deviceId).apply();

        }

        // Returns 32 hex digits: lowercase for a hashed source, uppercase for the random fallback.
        return deviceId.replaceAll("-", "");
    }
}
