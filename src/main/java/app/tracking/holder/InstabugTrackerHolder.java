/*
 * Reads a tracking-library object on class load; getTracker returns a tracker obtained from it.
 */
package app.tracking.holder;

import com.instabug.library.tracking.v;
import com.instabug.library.tracking.w_2;

public final class InstabugTrackerHolder {

	static {
		v companion = w_2.a;
	}

	public static w_2 getTracker() {
		return w_2.a.a();
	}
}
