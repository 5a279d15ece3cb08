/*
 * Checks the two static launch helpers of BaseActivityEntry from a plain host activity under
 * Robolectric. Each helper leaves the started intent and the pending enter animation on the host's
 * shadow. For toActivity, the opened ReadActivity must also play the second animation id when it
 * finishes.
 */
package com.lanrario.news.ui.act.entry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanrario.news.ui.act.ReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityEntryTest {

    /**
     * Built anew for each test, because JUnit makes a fresh instance for every test method, so no
     * earlier start is left on its shadow.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void opensWithAnimationAndTheOpenedScreenPlaysItsBackAnimation() {
        BaseActivityEntry.toActivity(from, ReadActivity.class, android.R.anim.fade_in, android.R.anim.slide_out_right);
        assertEquals(android.R.anim.fade_in, shadowOf(from).getPendingTransitionEnterAnimationResourceId());
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());

        // The very intent that was started is used to create ReadActivity, so whatever toActivity
        // put in it reaches the opened screen's finish().
        ReadActivity opened = Robolectric.buildActivity(ReadActivity.class, intent).create().get();
        opened.finish();
        assertEquals(android.R.anim.slide_out_right, shadowOf(opened).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void opensForResultWithTheGivenIntent() {
        BaseActivityEntry.toActivityForResult(from, ReadActivity.class, new Intent().putExtra("nid", "101"), 7, android.R.anim.fade_in);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals("101", started.intent.getStringExtra("nid"));
        assertEquals(ReadActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(android.R.anim.fade_in, shadowOf(from).getPendingTransitionEnterAnimationResourceId());
    }
}
