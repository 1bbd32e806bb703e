/*
 * Activity base class that logs the x and y of each finger lift (ACTION_UP), then hands every
 * touch event to the default dispatch.
 */
package com.teldetro.relaxingsounds.view.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.teldetro.relaxingsounds.helper.Logger;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP){
            Logger.log("Click X:"+ev.getX()+" Y:"+ev.getY());
        }

        // Always delegating keeps normal touch and click handling working; the logging only
        // observes.
        return super.dispatchTouchEvent(ev);
    }
}
