// Stand-in for the Cuebiq SDK, which is not rebuilt: both calls do nothing.
package com.cuebiq.cuebiqsdk;

import android.app.Activity;
import android.content.Context;

public class CuebiqSDK {
    public static void initGDPRCompliance(Activity activity, String title, int requestCode) {
    }

    public static void onRequestPermissionsResult(Context context) {
    }
}
