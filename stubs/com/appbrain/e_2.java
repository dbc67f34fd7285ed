// Stand-in for the AppBrain SDK: init does nothing, the exit ad only logs.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class e_2 {
	public static void b(Context context) {
	}

	public static e_2 a() {
		return new e_2();
	}

	public void a(Activity activity) {
		Log.i("AppBrain", "Exit interstitial asked for");
	}
}
