/*
 * Tests, under Robolectric, what JavaClass.Initialization adds to an activity whose content is a
 * plain View: a red view over the content that takes touches and logs lines under the tag "test".
 * Each test sets the content, runs initialization on an engine thread as HostExample does, finds
 * the overlay, then compares the logged messages with the expected ones.
 */
package org.example.ScriptBridge;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JavaClassTest {
    /**
     * TOUCH is expected first for every event, and one of the others may follow it.
     */
    private static final String TOUCH = "touch!!!!!!!!!!!!!!", PRESS = "ボタンがタッチされました", RELEASE = "ボタンが離されました";
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final View content = new View(activity);

    /**
     * Assumes the content is child 0 of its parent and the added container is child 1, whose first
     * child is the overlay; any other layout fails with a cast error or null.
     */
    private View overlay() throws InterruptedException {
        activity.setContentView(content);
        HostExample.initializeFromEngineThread(activity);
        return ((ViewGroup) ((ViewGroup) content.getParent()).getChildAt(1)).getChildAt(0);
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("test").stream().map(item -> item.msg).toList();
    }

    @Test
    public void redOverlayCoversContentAndTakesItsTouches() throws Exception {
        // Throws if the content ever receives the event, which shows that the overlay consumed it.
        content.setOnTouchListener((view, event) -> { throw new AssertionError(); });
        View overlay = overlay();
        assertEquals(0xFFFF0000, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(content.getWidth(), overlay.getWidth());
        assertEquals(content.getHeight(), overlay.getHeight());
        assertTrue(activity.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 160, 300, 0)));
        assertEquals(List.of("Initialization!!!!!!!!!", TOUCH, PRESS), logs());
    }

    @Test
    public void logsEachKindOfTouchAndConsumesIt() throws Exception {
        View overlay = overlay();
        // Pairs each action with the line expected after TOUCH; null means ACTION_OUTSIDE logs
        // only TOUCH.
        Object[][] cases = {{ACTION_POINTER_2_DOWN, PRESS}, {ACTION_UP, RELEASE}, {ACTION_POINTER_2_UP, RELEASE},
            {ACTION_MOVE, "ドラッグされました"}, {ACTION_CANCEL, "タッチがキャンセルされました"}, {ACTION_OUTSIDE, null}};
        for (Object[] c : cases) {
            // Clearing per case keeps only this event's lines, so the Initialization line no
            // longer appears.
            ShadowLog.clear();
            assertTrue(overlay.dispatchTouchEvent(obtain(0, 0, (int) c[0], 1, 1, 0)));
            assertEquals(c[1] == null ? List.of(TOUCH) : List.of(TOUCH, c[1]), logs());
        }
    }
}
