/*
 * Covers an activity's content with a full-screen red view and logs every touch it receives. A
 * caller builds the bridge with an activity, then calls Initialization, which creates the overlay
 * on the UI thread and attaches the nested listener to log down, up, move and cancel actions under
 * the "test" tag.
 */
package org.example.ScriptBridge;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class JavaClass {
    /**
     * Used both to post work to the UI thread and as the context for the new views.
     */
    private Activity mActivity;
    public JavaClass(Activity activity) {
        mActivity = activity;
    }

    public void Initialization() {
        Log.i("test", "Initialization!!!!!!!!!");
        // Views must be created and attached on the UI thread, so this works even when
        // Initialization is called from another thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout overlayLayout = new FrameLayout(mActivity);
                View v = new View(mActivity);
                v.setBackgroundColor(Color.RED);

                v.setOnTouchListener(new DirectTouchEventListener());
                // addContentView stacks the layout above the existing content instead of replacing
                // it, so each call adds another overlay.
                mActivity.addContentView(overlayLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                overlayLayout.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });

    }

    private class DirectTouchEventListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Log.i("test", "touch!!!!!!!!!!!!!!");
            // Masked action so pointer-down/up events for any pointer index match
            switch (event.getActionMasked())
            {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                {
                    Log.i("test", "ボタンがタッチされました");
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                {
                    Log.i("test", "ボタンが離されました");
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    Log.i("test", "ドラッグされました");
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                {
                    Log.i("test", "タッチがキャンセルされました");
                    break;
                }
            }
            // Returning true for every action consumes the whole gesture, so this view keeps
            // receiving later events and views beneath it get none.
            return true;
        }
    }
}
