package com.albenex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class FeedBackTest extends StandInTest {
	@Test
	public void feedbackRefusesEmptyTextThenSends() throws Exception {
		FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		feedBack.findViewById(R.id.yunku_ideas_btnok).performClick();
		// Asserted without waiting, because the empty check runs on the click itself and sends
		// nothing.
		assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) feedBack.findViewById(R.id.yunku_ideas_info)).setText("多些运势");
		feedBack.findViewById(R.id.yunku_ideas_btnok).performClick();
		waitForToast("感谢您的支持！我们会做的更好...");
		assertTrue(feedBack.isFinishing());
		// the thread that sent it has ended
		waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().startsWith(FeedBackActivity.class.getName() + "$"))));
	}
}
