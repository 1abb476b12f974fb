// Stands in for the engine, and Robolectric for its screen. -Dtouches names MotionEvent ACTION_s.
package org.example.ScriptBridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Initialization runs on its own thread and join waits for it to finish, so it never runs on
     * the main thread; idling the main looper afterwards runs any tasks queued there before the
     * caller inspects views.
     */
    static void initializeFromEngineThread(Activity activity) throws InterruptedException {
        Thread engine = new Thread(new JavaClass(activity)::Initialization);
        engine.start();
        engine.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity(Activity.class);
        initializeFromEngineThread(activity);
        // The touches property is a comma-separated list of names; when it is unset, split on ""
        // yields one empty string, which is skipped below. For example, "DOWN,UP" dispatches
        // ACTION_DOWN and then ACTION_UP.
        for (String name : System.getProperty("touches", "").split(",")) {
            if (!name.isEmpty()) {
                // A name with no matching ACTION_ constant throws NoSuchFieldException and fails
                // the test.
                int action = MotionEvent.class.getField("ACTION_" + name).getInt(null);
                // Every event lands at (160, 300), with down and event times of 0 and no meta
                // state.
                activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 160, 300, 0));
            }
        }
    }
}
