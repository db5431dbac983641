/*
 * Drives the sign page, the article list and the article page through Robolectric, while seeding
 * and checking data directly through server. Server work completes after a click has returned, so
 * results are awaited with waitFor and waitForToast rather than asserted at once. Each activity is
 * built from an intent with setup, then clicked through the same view ids a user would press.
 */
package com.albenex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.albenex.model.AllArticle;
import com.albenex.model.Article;
import com.albenex.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ArticleTest extends StandInTest {
	/**
	 * Sets the sign under both extra keys, name and arttype, so the same intent opens either the
	 * sign page or the article list.
	 */
	private static Intent sign(String name) {
		return new Intent().putExtra("name", name).putExtra("arttype", name);
	}

	/**
	 * Posts directly to server, bypassing the UI, under 白羊座 and the given uid. Titles run 标题1
	 * upward in posting order.
	 */
	private void postArticles(int count, int uid) {
		for (int i = 1; i <= count; i++) {
			server.reqAddArticle(new Article(0, uid, "白羊座", "标题" + i, "内容" + i, null, null));
		}
	}

	/** Fills the add dialog last shown and presses its OK. */
	private static void fillAndSend(String title, String content) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A null title is for the comment dialog, which the tests fill with content only.
		if (title != null) {
			((EditText) dialog.findViewById(R.id.addart_edtTitle)).setText(title);
		}
		((EditText) dialog.findViewById(R.id.addart_edtContent)).setText(content);
		dialog.findViewById(R.id.addart_btnok).performClick();
	}

	@Test
	public void postingFromTheSignPageRefusesEmptyFields() throws Exception {
		Constellation1 page = Robolectric.buildActivity(Constellation1.class, sign("白羊座")).setup().get();
		page.findViewById(R.id.button6).performClick();
		fillAndSend("标题", "");
		// The refusal is checked at once, with no wait, so it happens before any server call.
		assertEquals("标题与内容不能为空！", ShadowToast.getTextOfLatestToast());
		fillAndSend("我的白羊", "热情");
		waitForToast("发表成功！");
		Article posted = server.reqShowAll(new AllArticle(0, "白羊座")).get(0);
		assertEquals("我的白羊", posted.getTitle());
		// No login is stored in this test, so the article carries 游客 as its author.
		assertEquals("游客", posted.getUserName());
	}

	@Test
	public void myArticlesAskForLoginThenListDeleteAndOpen() throws Exception {
		Constellation1 page = Robolectric.buildActivity(Constellation1.class, sign("白羊座")).setup().get();
		page.findViewById(R.id.button7).performClick();
		// Without a stored login, button7 only shows this prompt.
		assertEquals("此功能需登录后才能使用，请先登录...",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		server.reqAddUser(new UserInfo("star", "secret1"));
		int uid = server.reqFindUser(new UserInfo("star", "secret1")).getUid();
		postArticles(2, uid);
		// One article by another user, uid 12, checks that the list shows only the logged-in
		// user's two.
		postArticles(1, 12);
		// Writing loginType and uid into preferences makes the page treat this user as logged in.
		preferences().edit().putBoolean("loginType", true).putInt("uid", uid).commit();
		page.findViewById(R.id.button7).performClick();
		ListView list = page.getListView();
		assertNull(list.getAdapter()); // the click does not wait for the server
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());

		View row = list.getAdapter().getView(0, null, list);
		assertEquals("star", ((TextView) row.findViewById(R.id.articleUser)).getText().toString());
		row.findViewById(R.id.yunku_listview_deleteBtn).performClick();
		// Deletion waits for the confirm dialog's positive button before the server is asked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("删除成功！");
		assertEquals(1, server.findArt(uid).size());

		// Opening a row starts ArticleInfo with the article under the key artcle, spelled as the
		// code spells it.
		list.performItemClick(null, 0, 0);
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(ArticleInfo.class.getName(), open.getComponent().getClassName());
		assertEquals("标题1", ((Article) open.getSerializableExtra("artcle")).getTitle());
	}

	@Test
	public void allArticlesComeFifteenAtATime() throws Exception {
		postArticles(16, 12);
		ArticleList articles = Robolectric.buildActivity(ArticleList.class, sign("白羊座")).setup().get();
		ListView list = articles.getListView();
		View more = articles.findViewById(R.id.button9);
		waitFor(() -> list.getAdapter() != null);
		// Sixteen articles fill one page of fifteen, so the more button stays visible.
		assertEquals(15, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		waitFor(() -> list.getAdapter().getCount() == 16);
		// A second press adds nothing, since all sixteen are already loaded.
		more.performClick();
		assertEquals(16, list.getAdapter().getCount());

		// Row 0 is 标题16, the last one posted, so the list puts the newest first.
		list.performItemClick(null, 0, 0);
		Article newest = (Article) shadowOf(articles).getNextStartedActivity().getSerializableExtra("artcle");
		assertEquals("标题16", newest.getTitle());

		articles.findViewById(R.id.sendArticle).performClick();
		fillAndSend("新文章", "内容");
		waitForToast("发表成功！");
		assertEquals("新文章", server.reqShowAll(new AllArticle(0, "白羊座")).get(0).getTitle());
	}

	@Test
	public void anArticleShowsAndTakesComments() throws Exception {
		postArticles(1, 12);
		Article article = server.reqShowAll(new AllArticle(0, "白羊座")).get(0);
		ArticleInfo info = Robolectric.buildActivity(ArticleInfo.class,
				new Intent().putExtra("artcle", article)).setup().get();
		assertEquals("标题1", ((TextView) info.findViewById(R.id.title)).getText().toString());
		info.findViewById(R.id.findContext).performClick();
		// A fresh article has no comments, which is reported by toast only.
		waitForToast("还未有人评论！");

		info.findViewById(R.id.sendContext).performClick();
		fillAndSend(null, "说得对");
		waitForToast("发表成功！");
		info.findViewById(R.id.findContext).performClick();
		waitFor(() -> info.getListView().getAdapter() != null);
		ListAdapter comments = info.getListView().getAdapter();
		assertEquals(1, comments.getCount());
		View row = comments.getView(0, null, info.getListView());
		assertEquals("说得对", ((TextView) row.findViewById(R.id.comment)).getText().toString());
		assertEquals("游客", ((TextView) row.findViewById(R.id.author)).getText().toString());

		stopStandIn(); // a comment that can't be sent closes its progress dialog too
		info.findViewById(R.id.sendContext).performClick();
		fillAndSend(null, "再说一句");
		// Taken right after sending, so it is the progress dialog and not the add dialog. The
		// check then waits until the failure closes it.
		Dialog progress = ShadowDialog.getLatestDialog();
		waitForToast("未知错误！");
		waitFor(() -> !progress.isShowing());
	}
}
