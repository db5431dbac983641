package com.albenex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

public class VersionTest extends StandInTest {
	@Override
	protected int serverVersion() {
		return 2;
	}

	@Test
	public void aNewerVersionAtStartBringsTheUpdateDialog() throws Exception {
		Robolectric.buildActivity(TabWidget.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("检查到新版本"));
	}

	@Test
	public void upgradeFromTheMenuDownloadsTheApkAndOpensTheInstaller() throws Exception {
		new File("/sdcard/").mkdirs(); // the path the app saves to, as written
		TabWidget tabWidget = Robolectric.buildActivity(TabWidget.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
		tabWidget.onOptionsItemSelected(new RoboMenuItem(2));
		// The startup dialog stays the latest until the menu's check shows its own, so identity
		// tells the two apart; String.valueOf gives "null" for a missing message instead of
		// throwing.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != atStart
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("检查到新版本"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		waitFor(() -> shadowOf((Activity) tabWidget).peekNextStartedActivity() != null);
		Intent installer = shadowOf((Activity) tabWidget).getNextStartedActivity();
		File saved = new File("/sdcard/", apk.getName());
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(saved), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals("apk bytes", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
		saved.delete();
	}
}
