/*
 * Checks Android runtime permissions and reads request results. requestPermissionsIfNeeded asks
 * for the whole set when any one is missing, and the answer arrives later in the activity's
 * permission callback, where allGranted checks the result codes.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Returns true when every permission is already granted, or when the array is null or empty;
     * otherwise starts the system request and returns false.
     */
    public static boolean requestPermissionsIfNeeded(Activity activity, String[] permissions, int requestCode) {
        boolean permissionNeeded = false;
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionNeeded = true;
                    // One missing permission is enough, so the scan stops there.
                    break;
                }
            }
        }
        if (permissionNeeded) {
            // All permissions passed in are requested, including ones already granted.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return false;
        } else {
            return true;
        }
    }

    // null or empty results count as granted
    public static boolean allGranted(int[] grantResults) {
        if (grantResults != null && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Write access to external storage, as needed for saving into the public Pictures folder.
     */
    public static String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

}
