/*
 * Exercises the screens that need no server: the sign grid and sign pages, the analysis texts, the
 * pairing spinners, the sign table's back-key quit, the ranking articles, the friends page and the
 * send screen. Each step reads the next started Intent from the current activity's shadow and
 * builds the target activity from it. The extras the app passes between screens are therefore
 * checked end to end without a real activity stack.
 */
package com.albenex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The screens that work from the app's own data. */
@RunWith(RobolectricTestRunner.class)
public class LocalScreensTest {
	/**
	 * Reads a TextView's text as a String, so assertEquals compares content rather than
	 * CharSequence types.
	 */
	private static String text(Activity activity, int id) {
		return String.valueOf(((TextView) activity.findViewById(id)).getText());
	}

	@Test
	public void eachSignButtonOpensThatSignsPage() {
		Constellation signs = Robolectric.buildActivity(Constellation.class).setup().get();
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
				R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12 };
		Set<Integer> backgrounds = new HashSet<Integer>();
		for (int button : buttons) {
			// The button's label is the sign name that the opened page should receive as its
			// "name" extra.
			String name = text(signs, button);
			signs.findViewById(button).performClick();
			Intent intent = shadowOf(signs).getNextStartedActivity();
			assertEquals(name, intent.getStringExtra("name"));
			Constellation1 page = Robolectric.buildActivity(Constellation1.class, intent).setup().get();
			assertEquals("全面解析" + name, text(page, R.id.button1));
			// Records the resource the page's background came from; Robolectric reports -1 for a
			// drawable not made from a resource.
			backgrounds.add(shadowOf(page.findViewById(R.id.linearLayout4).getBackground()).getCreatedFromResId());
		}
		// Twelve distinct ids mean every sign has its own background, and the absence of -1 means
		// each came from a resource.
		assertEquals(12, backgrounds.size());
		assertFalse(backgrounds.contains(-1));
	}

	@Test
	public void eachAnalysisButtonShowsItsOwnText() {
		Set<String> texts = new HashSet<String>();
		for (String name : new String[] { "白羊座", "双鱼座" }) {
			Constellation1 page = Robolectric.buildActivity(Constellation1.class,
					new Intent().putExtra("name", name)).setup().get();
			for (int button : new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5 }) {
				page.findViewById(button).performClick();
				Constellation2 analysis = Robolectric.buildActivity(Constellation2.class,
						shadowOf(page).getNextStartedActivity()).setup().get();
				String title = text(analysis, R.id.text1);
				// The analysis title must be a prefix of the label of the button that opened it.
				assertTrue(text(page, button).startsWith(title));
				assertTrue(text(analysis, R.id.text2).contains(name));
				texts.add(text(analysis, R.id.text2));
			}
		}
		// Two signs times five buttons give ten pages, so ten distinct bodies mean no two pages
		// share a text.
		assertEquals(10, texts.size());
	}

	@Test
	public void pairingsOfOtherElementsReadOtherwise() {
		CompareActivity compare = Robolectric.buildActivity(CompareActivity.class).setup().get();
		Spinner start = compare.findViewById(R.id.start);
		Spinner end = compare.findViewById(R.id.end);
		start.setSelection(0); // 白羊座, fire
		end.setSelection(4); // 狮子座, fire
		// The selection callback is delivered through the main looper, so the text is read only
		// after idling it.
		ShadowLooper.idleMainLooper();
		String fireAndFire = text(compare, R.id.textView0);
		assertTrue(fireAndFire.startsWith("白羊座 与 狮子座\n火象遇火象"));
		end.setSelection(3); // 巨蟹座, water
		ShadowLooper.idleMainLooper();
		assertTrue(text(compare, R.id.textView0).startsWith("白羊座 与 巨蟹座\n火象遇水象"));
	}

	@Test
	public void backOnTheSignTableLogsOutAndCloses() {
		TabWedget2 table = Robolectric.buildActivity(TabWedget2.class).setup().get();
		ViewGroup content = table.findViewById(android.R.id.content);
		// The first view inside the content frame is the TextView that lists each sign with its
		// tab-separated date range.
		TextView signs = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(signs.getText().toString().contains("双鱼座\t2月19日-3月20日"));
		// Fakes a logged-in user with uid 13, so the quit path has state to reset.
		PreferenceManager.getDefaultSharedPreferences(table).edit().putBoolean("loginType", true).putInt("uid", 13)
				.commit();
		// true means the activity consumed the back key and asked for confirmation instead of
		// closing.
		assertTrue(table.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出程序？", shadowOf(quit).getMessage().toString());
		quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// After confirming, loginType is cleared and uid falls back to 12, the uid StandInServer
		// treats as the guest.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(table).getBoolean("loginType", true));
		assertEquals(12, PreferenceManager.getDefaultSharedPreferences(table).getInt("uid", 0));
		assertTrue(table.isFinishing());
	}

	@Test
	public void rankingTitlesOpenTheirOwnArticles() {
		MostOfConstellation rankings = Robolectric.buildActivity(MostOfConstellation.class).setup().get();
		Set<String> bodies = new HashSet<String>();
		for (int title : new int[] { R.id.topStarts1, R.id.topStarts15 }) {
			rankings.findViewById(title).performClick();
			TopStarsInfo article = Robolectric.buildActivity(TopStarsInfo.class,
					shadowOf(rankings).getNextStartedActivity()).setup().get();
			// The article shows the clicked ranking's title, and its body names a first place.
			assertEquals(text(rankings, title), text(article, R.id.topStartsInfo1));
			assertTrue(text(article, R.id.topStartsInfo2).contains("第一名"));
			bodies.add(text(article, R.id.topStartsInfo2));
		}
		assertEquals(2, bodies.size());
	}

	@Test
	public void makeFriendWelcomesTheCityAndIsNotReadyYet() {
		MakeFriend friends = Robolectric.buildActivity(MakeFriend.class, new Intent().putExtra("city", "成都"))
				.setup().get();
		// The city extra is spliced into the title; a missing extra prints as "null" through
		// string concatenation, as the last assertion expects.
		assertEquals("Welcome to 成都交友频道", text(friends, R.id.friendTitle));
		friends.findViewById(R.id.findGirl).performClick();
		assertEquals("暂未开发,敬请期待！", ShadowToast.getTextOfLatestToast());
		MakeFriend noCity = Robolectric.buildActivity(MakeFriend.class).setup().get();
		assertEquals("Welcome to null交友频道", text(noCity, R.id.friendTitle));
	}

	@Test
	public void sendActivityOpens() {
		// Only checks that the screen sets up without finishing or throwing.
		assertFalse(Robolectric.buildActivity(SendActivity.class).setup().get().isFinishing());
	}
}
