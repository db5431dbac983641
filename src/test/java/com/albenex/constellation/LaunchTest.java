package com.albenex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void splashOpensTabWidgetAfterItsPause() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Thread.sleep(1500);
		// peek leaves the intent queued; null here means the splash is still pausing after 1.5 s.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		Intent next = null;
		// Polls at most 40 times at 100 ms, so the start must come within about 5.5 s of creation;
		// getNextStartedActivity also takes the intent off the queue.
		for (int i = 0; i < 40 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(TabWidget.class.getName(), next.getComponent().getClassName());
		for (int i = 0; i < 10 && !splash.isFinishing(); i++) {
			Thread.sleep(100); // finish() follows startActivity on the splash's thread
		}
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachOfTheFourTabsOpensItsScreen() {
		TabWidget tabWidget = Robolectric.buildActivity(TabWidget.class).setup().get();
		TabHost tabHost = tabWidget.getTabHost();
		assertEquals(4, tabHost.getTabWidget().getTabCount());
		String[] titles = { "星座解析", "星座配对", "星座查询", "星座之最" };
		Class<?>[] screens = { Constellation.class, CompareActivity.class, TabWedget2.class, MostOfConstellation.class };
		for (int i = 0; i < 4; i++) {
			tabHost.setCurrentTab(i);
			// Runs the queued main-thread work so that the tab's activity has started before
			// LocalActivityManager is asked for it.
			ShadowLooper.idleMainLooper();
			assertEquals(titles[i], tabHost.getCurrentTabTag());
			Activity screen = tabWidget.getLocalActivityManager().getCurrentActivity();
			assertEquals(screens[i], screen.getClass());
		}
	}
}
