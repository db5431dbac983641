package com.albenex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StarsTest extends StandInTest {
	private static String text(StarsInfoActivity stars, int id) {
		return ((TextView) stars.findViewById(id)).getText().toString();
	}

	@Test
	public void eachButtonShowsThatPeriodsFortune() throws Exception {
		Constellation1 page = Robolectric.buildActivity(Constellation1.class,
				new Intent().putExtra("name", "天蝎座")).setup().get();
		page.findViewById(R.id.starsInfo).performClick();
		StarsInfoActivity stars = Robolectric.buildActivity(StarsInfoActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		assertEquals("天蝎座运势", text(stars, R.id.starsTitle));

		stars.findViewById(R.id.today).performClick();
		assertEquals(View.VISIBLE, stars.findViewById(R.id.showToday).getVisibility());
		assertEquals(View.GONE, stars.findViewById(R.id.showLove).getVisibility());
		assertEquals("", text(stars, R.id.starsInfo6)); // the click does not wait for the server
		waitFor(() -> text(stars, R.id.starsInfo6).startsWith("天蝎座今日"));
		float rating = ((RatingBar) stars.findViewById(R.id.r1)).getRating();
		assertTrue(rating >= 0 && rating <= 5);
		stars.findViewById(R.id.tomorrow).performClick();
		waitFor(() -> text(stars, R.id.starsInfo1).startsWith("天蝎座明日"));
		stars.findViewById(R.id.weekly).performClick();
		waitFor(() -> text(stars, R.id.weekInfo8).startsWith("天蝎座本周"));
		stars.findViewById(R.id.month).performClick();
		waitFor(() -> text(stars, R.id.monthInfo5).startsWith("天蝎座本月"));
		stars.findViewById(R.id.year).performClick();
		waitFor(() -> text(stars, R.id.yearInfo5).startsWith("天蝎座今年"));
		stars.findViewById(R.id.love).performClick();
		assertEquals(View.VISIBLE, stars.findViewById(R.id.showLove).getVisibility());
		waitFor(() -> text(stars, R.id.loveGirl).startsWith("天蝎座女生"));
		// Both love texts are built into one StarsLove reply, so once the girl's text has arrived
		// the boy's needs no wait.
		assertTrue(text(stars, R.id.loveBoy).startsWith("天蝎座男生"));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void anUnknownSignIsShownAsMaintenance() throws Exception {
		StarsInfoActivity stars = Robolectric.buildActivity(StarsInfoActivity.class,
				new Intent().putExtra("stars", "蛇夫座")).setup().get();
		stars.findViewById(R.id.today).performClick();
		waitForToast("服务器在维护,请退出后在进！");
		assertEquals("", text(stars, R.id.starsInfo1));
	}
}
