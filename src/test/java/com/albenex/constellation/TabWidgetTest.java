package com.albenex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The main screen's menu, against a stand-in whose version is the app's own. */
public class TabWidgetTest extends StandInTest {
	@Test
	public void upgradeFromTheMenuFindsNoNewerVersion() throws Exception {
		TabWidget tabWidget = Robolectric.buildActivity(TabWidget.class).setup().get();
		tabWidget.onOptionsItemSelected(new RoboMenuItem(2));
		waitForToast("暂无最新版本进行下载更新...");
	}

	@Test
	public void aboutAndHelpShowTheirTexts() {
		TabWidget tabWidget = Robolectric.buildActivity(TabWidget.class).setup().get();
		tabWidget.onOptionsItemSelected(new RoboMenuItem(3));
		// The cast makes shadowOf return an activity shadow, which records the Intent the menu
		// item started.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf((Activity) tabWidget).getNextStartedActivity())
				.setup().get();
		assertTrue(((TextView) about.findViewById(R.id.textView2)).getText().toString().contains("星座爱好者"));
		tabWidget.onOptionsItemSelected(new RoboMenuItem(4));
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf((Activity) tabWidget).getNextStartedActivity())
				.setup().get();
		assertTrue(((TextView) help.findViewById(R.id.textHelp)).getText().toString().contains("星座解析"));
	}

	@Test
	public void shareShowsTheOfferWallWithoutAskingForPointsAgain() {
		TabWidget tabWidget = Robolectric.buildActivity(TabWidget.class).setup().get();
		assertFalse(tabWidget.onOptionsItemSelected(new RoboMenuItem(5)));
	}

	@Test
	public void withoutANetworkEveryRequestSaysSo() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Set before the activity is built, so creation already meets no network, as the first
		// toast shows.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		TabWidget tabWidget = Robolectric.buildActivity(TabWidget.class).setup().get();
		assertEquals("网络未连接，请检查网络是否可用！", ShadowToast.getTextOfLatestToast());
		tabWidget.onOptionsItemSelected(new RoboMenuItem(2));
		// One toast from creation and one from the upgrade item make two; the sign page's button
		// makes three, each counted without any wait.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("网络未连接，请检查网络是否可用！", ShadowToast.getTextOfLatestToast());

		Constellation1 page = Robolectric.buildActivity(Constellation1.class).setup().get();
		page.findViewById(R.id.button8).performClick();
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("网络未连接，请检查网络是否可用！", ShadowToast.getTextOfLatestToast());
	}
}
