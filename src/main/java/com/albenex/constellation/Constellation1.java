/*
 * Shows one star sign's page. The sign name in the launching intent picks a background and the
 * labels of five buttons, and each of those buttons opens Constellation2 with an extra naming the
 * general or blood-type reading chosen. Other buttons open the fortune screen, the list of all
 * articles for this sign, a dialog that posts a new article, and the current user's own articles,
 * which are fetched over Hessian and shown in this activity's list. Network calls run on worker
 * threads and report back through toasts posted with runOnUiThread. The fields starName, uid, list
 * and the dialog's two text boxes are shared by the listeners, the worker threads, the adapter and
 * the delete flow, so isLogin must run before a fetch to load uid, and the add dialog must set its
 * boxes before sendArticle reads them.
 */
package com.albenex.constellation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caucho.hessian.client.HessianProxyFactory;
import com.albenex.control.ArticleControl;
import com.albenex.model.Article;
import com.albenex.util.ConnectionStatu;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一层星座部分
 */
public class Constellation1 extends ListActivity {

	/**
	 * Set once in onCreate from the "name" extra, and null if that extra is absent. Besides
	 * choosing the labels, it is sent as the article type when posting, as "arttype" to
	 * ArticleList and as "stars" to the fortune screen.
	 */
	private String starName;// 记录用户点击的星座
	/**
	 * Its click listener compares this label by exact equality, so the text set in onCreate and
	 * the strings tested there must stay identical.
	 */
	private Button fullButton = null;// 用于显示某个星座的全面解析
	/**
	 * The four typed labels have the form type, sign, newline, bracketed tagline; their listeners
	 * match only the part before the newline, with contains.
	 */
	private Button oTypeButton = null;// "O型"星座
	private Button aTypeButton = null;// "A型"星座
	private Button bTypeButton = null;// "B型"星座
	private Button abTypeButton = null;// "AB型"星座
	private Button stars = null;// 查看"我的运势"按钮
	/**
	 * Container whose background drawable is switched per sign in onCreate.
	 */
	private LinearLayout lin = null;// 用于装载所有的控件和背景图片

	/**
	 * Assigned only inside sendArticle's worker thread, a fresh object for each post.
	 */
	private Article article;
	/**
	 * Sent as the user id when fetching and posting. It keeps this initial value until isLogin
	 * overwrites it from the shared preferences, which use the same value as their default.
	 */
	private Integer uid = 12;// 记录用户ID
	private boolean loginType;// 用于判断用户是否登录，false--未登录，true--已登录
	private String userName = "游客";// 记录用户的昵称
	/**
	 * Holds the current user's articles. The fetch thread replaces it with the server's list, the
	 * adapter is built on that same object, and showDelete removes items from it in place; this
	 * sharing is what lets a delete show up in the ListView.
	 */
	private List<Article> list = new ArrayList<Article>();
	/**
	 * Set to the add dialog's text boxes each time that dialog opens; sendArticle reads them, so
	 * they are null until the dialog has been shown once.
	 */
	private EditText edtTitle;
	private EditText edtContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part1);
		fullButton = (Button) findViewById(R.id.button1);
		oTypeButton = (Button) findViewById(R.id.button2);
		aTypeButton = (Button) findViewById(R.id.button3);
		bTypeButton = (Button) findViewById(R.id.button4);
		abTypeButton = (Button) findViewById(R.id.button5);
		stars = (Button) findViewById(R.id.starsInfo);
		lin = (LinearLayout) findViewById(R.id.linearLayout4);
		// The fortune button's label is the same for every sign.
		stars.setText("查看我的运势");
		// If the extra is missing or names no sign, none of the blocks below runs, so the buttons
		// keep the text from part1 and their click listeners match nothing.
		starName = getIntent().getStringExtra("name");
		// 设置白羊座的显示样式
		if ("白羊座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.ac);
			fullButton.setText("全面解析白羊座");
			// The part before the newline, here "O型 白羊座", is the exact substring the O-type
			// listener searches for; the bracketed tagline after it can change without affecting
			// navigation.
			oTypeButton.setText("O型 白羊座\n[爽快干脆的野心家]");
			aTypeButton.setText("A型 白羊座\n[自我矛盾双重性格]");
			bTypeButton.setText("B型 白羊座\n[明朗活力的冒险家]");
			abTypeButton.setText("AB型 白羊座\n[勇敢果断的领导者]");
		}
		// 设置金牛座的显示样式
		if ("金牛座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.ab);
			fullButton.setText("全面解析金牛座");
			oTypeButton.setText("O型 金牛座\n[按部就班,沉稳固执]");
			aTypeButton.setText("A型 金牛座\n[明理重义,好恶分明]");
			bTypeButton.setText("B型 金牛座\n[悠然自得的乐天主义]");
			abTypeButton.setText("AB型 金牛座\n[冷静理性和平至上]");
		}
		// 设置双子座的显示样式
		if ("双子座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.ad);
			fullButton.setText("全面解析双子座");
			oTypeButton.setText("O型 双子座\n[行动性多面性结合]");
			aTypeButton.setText("A型 双子座\n[精力充沛,好奇心强]");
			bTypeButton.setText("B型 双子座\n[反应灵敏,行动迅速]");
			abTypeButton.setText("AB型 双子座\n[性格复杂,多样化]");
		}
		// 设置巨蟹座的显示样式
		if ("巨蟹座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.ae);
			fullButton.setText("全面解析巨蟹座");
			oTypeButton.setText("O型 巨蟹座\n[热爱生活,遵守世俗]");
			aTypeButton.setText("A型 巨蟹座\n[重视原则,安分守己]");
			bTypeButton.setText("B型 巨蟹座\n[超群的直觉和敏感]");
			abTypeButton.setText("AB型 巨蟹座\n[古道热肠,老好人]");
		}
		// 设置狮子座的显示样式
		if ("狮子座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.af);
			fullButton.setText("全面解析狮子座");
			oTypeButton.setText("O型 狮子座\n[心胸宽广,不拘小节]");
			aTypeButton.setText("A型 狮子座\n[天真浪漫,内向羞涩]");
			bTypeButton.setText("B型 狮子座\n[锋芒毕露,坦率自然]");
			abTypeButton.setText("AB型 狮子座\n[时而和蔼,时而严肃]");
		}
		// 设置处女座的显示样式
		if ("处女座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.ag);
			fullButton.setText("全面解析处女座");
			oTypeButton.setText("O型 处女座\n[老老实实的纯情派]");
			aTypeButton.setText("A型 处女座\n[纯洁善良,谨慎胆怯]");
			bTypeButton.setText("B型 处女座\n[可爱懦弱,个性矛盾]");
			abTypeButton.setText("AB型 处女座\n[外表冷漠,内心幻想]");
		}
		// 设置天秤座的显示样式
		if ("天秤座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.ah);
			fullButton.setText("全面解析天秤座");
			oTypeButton.setText("O型 天秤座\n[优异的唯美意识]");
			aTypeButton.setText("A型 天秤座\n[具有圆滑的交际手腕]");
			bTypeButton.setText("B型 天秤座\n[冷静理智,不偏颇]");
			abTypeButton.setText("AB型 天秤座\n[优雅得无懈可击]");
		}
		// 设置天蝎座的显示样式
		if ("天蝎座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.ai);
			fullButton.setText("全面解析天蝎座");
			oTypeButton.setText("O型 天蝎座\n[个性深沉意志力强硬]");
			aTypeButton.setText("A型 天蝎座\n[多愁善感,逞强好胜]");
			bTypeButton.setText("B型 天蝎座\n[思想深刻,眼光敏锐]");
			abTypeButton.setText("AB型 天蝎座\n[冷静理性,孤芳自赏]");
		}
		// 设置射手座的显示样式
		if ("射手座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.aj);
			fullButton.setText("全面解析射手座");
			oTypeButton.setText("O型 射手座\n[射向天空的一支箭]");
			aTypeButton.setText("A型 射手座\n[知性及野性的结合]");
			bTypeButton.setText("B型 射手座\n[自由奔放积极热情]");
			abTypeButton.setText("AB型 射手座\n[即知即行的实践家]");
		}
		// 设置摩羯座的显示样式
		if ("摩羯座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.ak);
			fullButton.setText("全面解析摩羯座");
			oTypeButton.setText("O型 摩羯座\n[埋头苦干的实践家]");
			aTypeButton.setText("A型 摩羯座\n[坚忍不拔而孜孜不倦]");
			bTypeButton.setText("B型 摩羯座\n[吃苦耐劳的进取者]");
			abTypeButton.setText("AB型 摩羯座\n[勤勉慎重严肃古板]");
		}
		// 设置水瓶座的显示样式
		if ("水瓶座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.al);
			fullButton.setText("全面解析水瓶座");
			oTypeButton.setText("O型 水瓶座\n[爽朗的现实主义]");
			aTypeButton.setText("A型 水瓶座\n[理想又保守的矛盾体]");
			bTypeButton.setText("B型 水瓶座\n[不同凡响的创造力]");
			abTypeButton.setText("AB型 水瓶座\n[客观理性的智多星]");
		}
		// 设置双鱼座的显示样式
		if ("双鱼座".equals(starName)) {
			lin.setBackgroundResource(R.drawable.am);
			fullButton.setText("全面解析双鱼座");
			oTypeButton.setText("O型 双鱼座\n[柔顺浪漫的好好先生]");
			aTypeButton.setText("A型 双鱼座\n[善解人意的仁慈者]");
			bTypeButton.setText("B型 双鱼座\n[敏锐而高深的艺术家]");
			abTypeButton.setText("AB型 双鱼座\n[流浪的吉卜赛人]");
		}

		/**
		 * 以下内容为按钮添加监听器
		 */

		// 查询某个星座的全面解析
		fullButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The reading is chosen from the label onCreate wrote, not from starName. Example:
				// for 白羊座 the label is "全面解析白羊座", the first test matches and Constellation2
				// receives b1 = "全面解析白羊座"; the other eleven tests fail.
				String textValue1 = fullButton.getText().toString();
				// Exact equality works here because these labels have no tagline; the typed
				// buttons below need contains for that reason.
				if (textValue1.equals("全面解析白羊座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析白羊座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析金牛座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析金牛座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析双子座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析双子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析巨蟹座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析巨蟹座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析狮子座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析狮子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析处女座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析处女座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析天秤座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析天秤座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析天蝎座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析天蝎座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析射手座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析射手座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析摩羯座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析摩羯座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析水瓶座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析水瓶座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue1.equals("全面解析双鱼座")) {
					Intent intent = new Intent();
					intent.putExtra("b1", "全面解析双鱼座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
			}
		});

		// 查询O型某个星座的解析
		oTypeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// contains is needed because the label carries a newline and tagline after the
				// key. Example: "O型 金牛座\n[按部就班,沉稳固执]" contains only "O型 金牛座", so Constellation2
				// gets b2 = "O型 金牛座". Each label names one sign, so one branch at most starts an
				// activity.
				String textValue2 = oTypeButton.getText().toString();
				if (textValue2.contains("O型 白羊座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 白羊座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 金牛座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 金牛座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 双子座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 双子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 巨蟹座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 巨蟹座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 狮子座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 狮子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 处女座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 处女座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 天秤座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 天秤座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 天蝎座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 天蝎座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 射手座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 射手座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 摩羯座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 摩羯座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 水瓶座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 水瓶座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue2.contains("O型 双鱼座")) {
					Intent intent = new Intent();
					intent.putExtra("b2", "O型 双鱼座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
			}
		});

		// 查询A型某个星座的解析
		aTypeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same matching as the O-type button but under extra key b3; the receiving
				// activity can tell which button was pressed from which key is present.
				String textValue3 = aTypeButton.getText().toString();
				if (textValue3.contains("A型 白羊座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 白羊座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 金牛座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 金牛座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 双子座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 双子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 巨蟹座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 巨蟹座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 狮子座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 狮子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 处女座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 处女座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 天秤座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 天秤座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 天蝎座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 天蝎座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 射手座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 射手座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 摩羯座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 摩羯座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 水瓶座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 水瓶座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue3.contains("A型 双鱼座")) {
					Intent intent = new Intent();
					intent.putExtra("b3", "A型 双鱼座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}

			}
		});

		// 查询B型某个星座的解析
		bTypeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Uses key b4. Only this button's own text is tested, so "AB型" labels, which also
				// contain the "B型" strings, never reach these branches.
				String textValue4 = bTypeButton.getText().toString();
				if (textValue4.contains("B型 白羊座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 白羊座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 金牛座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 金牛座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 双子座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 双子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 巨蟹座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 巨蟹座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 狮子座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 狮子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 处女座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 处女座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 天秤座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 天秤座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 天蝎座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 天蝎座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 射手座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 射手座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 摩羯座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 摩羯座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 水瓶座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 水瓶座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue4.contains("B型 双鱼座")) {
					Intent intent = new Intent();
					intent.putExtra("b4", "B型 双鱼座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}

			}
		});

		// 查询AB型某个星座的解析
		abTypeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Uses key b5, with the full "AB型" prefix as the search text.
				String textValue5 = abTypeButton.getText().toString();
				if (textValue5.contains("AB型 白羊座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 白羊座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 金牛座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 金牛座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 双子座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 双子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 巨蟹座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 巨蟹座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 狮子座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 狮子座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 处女座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 处女座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 天秤座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 天秤座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 天蝎座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 天蝎座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 射手座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 射手座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 摩羯座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 摩羯座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 水瓶座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 水瓶座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
				if (textValue5.contains("AB型 双鱼座")) {
					Intent intent = new Intent();
					intent.putExtra("b5", "AB型 双鱼座");
					intent.setClass(Constellation1.this, Constellation2.class);
					startActivity(intent);
				}
			}
		});

		// 查看"我的运势"
		stars.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// getIntent returns the intent that launched this activity, so that object is
				// changed in place: it keeps the "name" extra, gains "stars" and is retargeted at
				// StarsInfoActivity, and later getIntent calls see those changes.
				Intent intent = getIntent();
				intent.putExtra("stars", starName);
				Log.v("kds", starName);
				intent.setClass(Constellation1.this, StarsInfoActivity.class);
				startActivity(intent);
			}
		});

		// 添加我的文章,文章发表
		Button btnAdd = (Button) findViewById(R.id.button6);
		btnAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new dialog is built on every click, so the text boxes start empty each time.
				final Dialog dialogAdd = new Dialog(Constellation1.this,
						R.style.FullHeightDialog);
				dialogAdd.setContentView(R.layout.addart);

				// Assigning the fields rather than locals is what lets sendArticle reach these
				// boxes from its worker thread.
				edtTitle = (EditText) dialogAdd
						.findViewById(R.id.addart_edtTitle);
				edtContent = (EditText) dialogAdd
						.findViewById(R.id.addart_edtContent);
				Button btnok = (Button) dialogAdd
						.findViewById(R.id.addart_btnok);
				Button btncancel = (Button) dialogAdd
						.findViewById(R.id.addart_btncancel);
				btnok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						// Only an empty string is rejected; a title or content of spaces passes
						// the test and is posted.
						if (edtTitle.getText().toString().equals("")
								|| edtContent.getText().toString().equals("")) {
							Toast.makeText(Constellation1.this, "标题与内容不能为空！",
									Toast.LENGTH_LONG).show();
						} else {
							// sendArticle only starts its thread and returns, so this dialog
							// closes before the server answers and the outcome arrives later as a
							// toast.
							sendArticle();
							dialogAdd.dismiss();
						}
					}
				});
				btncancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogAdd.dismiss();
					}
				});

				dialogAdd.show();
			}
		});

		// 我的文章:获取此用户的所有文章
		Button btnMyart = (Button) findViewById(R.id.button7);
		btnMyart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// isLogin also reloads uid from the preferences, which the fetch below sends. When
				// the user is not logged in it shows its own prompt and this click does nothing
				// else.
				if (isLogin()) {
					final ProgressDialog dialogPro = new ProgressDialog(
							Constellation1.this);
					dialogPro.setTitle("等待");
					dialogPro.setMessage("提交中...");
					ConnectionStatu statu = new ConnectionStatu(
							Constellation1.this);
					// With no connection only a toast appears and no thread starts, so the
					// progress dialog is never shown.
					if (statu.getStatu()) {
						dialogPro.show();
						// The call runs on a worker thread, off the UI thread; the list is shown
						// on the UI thread.
						new Thread() {
							public void run() {
								try {
									String url = Constellation1.this
											.getResources().getString(R.string.URLarticles);
									HessianProxyFactory factory = new HessianProxyFactory();
									// Asks the proxy not to use Hessian 2 replies; sendArticle and
									// the delete path leave this setting at the factory default.
									factory.setHessian2Reply(false);
									ArticleControl articleControl = (ArticleControl) factory
											.create(ArticleControl.class, url,
													getClassLoader());
									// Blocks this worker thread until the server answers or
									// throws; an exception jumps to the catch, and list keeps its
									// previous value.
									list = articleControl.findArt(uid);
									runOnUiThread(new Runnable() {
										public void run() {
											// Null and empty both mean no articles: a toast is
											// shown and the adapter already set, if any, is left
											// as it was.
											if ((list == null) || (list.size() == 0)) {
												Toast.makeText(Constellation1.this,
														"您还未发表文章,赶快发表吧！", Toast.LENGTH_LONG)
														.show();
											} else {
												// The adapter wraps the field's list object itself;
												// showDelete relies on this when it removes items
												// and calls notifyDataSetChanged.
												MySimpleAdapter adapter = new MySimpleAdapter(
														Constellation1.this, list);
												setListAdapter(adapter);
											}
										}
									});
								} catch (Exception e) {
									runOnUiThread(new Runnable() {
										public void run() {
											Toast.makeText(Constellation1.this, "出现了异常,请退出后在进！",
													Toast.LENGTH_LONG).show();
										}
									});
								}
								// Reached after success and after a caught exception alike,
								// because both paths only post runnables and then fall through.
								dialogPro.dismiss();
							}
						}.start();
					} else {
						Toast.makeText(Constellation1.this, "网络未连接，请检查网络是否可用！",
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});

		// 查看所有文章
		Button btnAllart = (Button) findViewById(R.id.button8);
		btnAllart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only connectivity is checked here; browsing all articles of this sign does not
				// go through isLogin.
				if (new ConnectionStatu(Constellation1.this).getStatu()) {
					Intent intent = new Intent();
					intent.putExtra("arttype", starName);
					intent.setClass(Constellation1.this, ArticleList.class);
					startActivity(intent);
				} else {
					Toast.makeText(Constellation1.this, "网络未连接，请检查网络是否可用！",
							Toast.LENGTH_LONG).show();
				}

			}
		});
	}

	/**
	 * Runs the same fetch as the "my articles" button for the given uid, but prepares a Looper on
	 * the worker thread so it can make toasts there directly instead of posting them.
	 */
	public List<Article> findMyArticle(int uid) {
		final ProgressDialog dialogPro = new ProgressDialog(Constellation1.this);
		dialogPro.setTitle("等待");
		dialogPro.setMessage("提交中...");
		ConnectionStatu statu = new ConnectionStatu(this);
		if (statu.getStatu()) {
			dialogPro.show();
			// Copied into a final local because the anonymous Thread below can only capture final
			// locals.
			final Integer uid2 = uid;
			new Thread() {
				public void run() {
					// Prepares a Looper on this thread so that Toast.makeText can be called from
					// it.
					Looper.prepare();
					try {
						String url = getResources().getString(R.string.URLarticles);
						HessianProxyFactory factory = new HessianProxyFactory();
						factory.setHessian2Reply(false);
						ArticleControl articleControl = (ArticleControl) factory
								.create(ArticleControl.class, url,
										getClassLoader());
						list = articleControl.findArt(uid2);
						if (list == null || list.size() == 0) {
							Toast.makeText(Constellation1.this,
									"您还未发表文章,赶快发表吧！", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						Toast.makeText(Constellation1.this, "出现了异常,请退出后在进！",
								Toast.LENGTH_LONG).show();
					}
					dialogPro.dismiss();
					// Runs this thread's message queue so the toasts made above are processed; the
					// call blocks until that looper is quit.
					Looper.loop();
				}
			}.start();

		} else {
			Toast.makeText(Constellation1.this, "网络未连接，请检查网络是否可用！",
					Toast.LENGTH_LONG).show();
		}

		// Reads the field at the moment this line runs; the thread started above assigns list
		// independently of this return.
		return list;
	}

	/**
	 * Posts the dialog's title and content as a new article for the current uid and sign, on a
	 * worker thread, and reports the outcome by toast. It must be called only after the add dialog
	 * has set edtTitle and edtContent.
	 */
	public void sendArticle() {
		final ProgressDialog dialogPro = new ProgressDialog(
				Constellation1.this);
		dialogPro.setTitle("等待");
		dialogPro.setMessage("意见提交中...");
		ConnectionStatu statu = new ConnectionStatu(Constellation1.this);
		if (statu.getStatu()) {
			dialogPro.show();

			new Thread() {
				public void run() {
					// Toasts go to the UI thread, so this thread ends after the call.
					try {
						String url = getResources().getString(R.string.URLarticles);
						HessianProxyFactory factory = new HessianProxyFactory();
						// Unlike the fetch path, this proxy keeps the factory's default reply
						// setting and is created without an explicit class loader.
						ArticleControl articleControl = (ArticleControl) factory
								.create(ArticleControl.class, url);
						article = new Article();
						// This is the field's current value: isLogin is not called here, so it is
						// the initial value unless an earlier "my articles" click loaded one from
						// the preferences.
						article.setUid(uid);
						// Filed under the sign shown on this page; ArticleList is given the same
						// starName as arttype.
						article.setArttype(starName);
						// The text boxes are read here on the worker thread, after the dialog has
						// already been dismissed by the OK listener.
						article.setTitle(edtTitle.getText().toString());
						article.setContext(edtContent.getText().toString());
						Log.v("kds", article.getUid() + "--------------");
						int result = articleControl.reqAddArticle(article);
						// Only a result of exactly 1 counts as success; any other number,
						// including 0 or 2, shows the failure toast.
						if (result == 1) {
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(Constellation1.this, "发表成功！",
											Toast.LENGTH_LONG).show();
								}
							});
						} else {
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(Constellation1.this, "发表失败！",
											Toast.LENGTH_LONG).show();
								}
							});
						}
					} catch (Exception e) {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(Constellation1.this, "出现了异常,请退出后在进！",
										Toast.LENGTH_LONG).show();
							}
						});
					}
					// Reached after success, failure or a caught exception, so the progress dialog
					// closes once the call has ended in any of those ways.
					dialogPro.dismiss();
				}
			}.start();

		} else {
			Toast.makeText(Constellation1.this, "网络未连接，请检查网络是否可用！",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 设置点击ListView每一项触发事件，跳到文章的详细信息显示
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The item comes from the adapter at the clicked position, which MySimpleAdapter maps
		// straight to its list, so position 0 is the first article the server returned.
		Article article = (Article) l.getAdapter().getItem(position);
		Log.v("kds", "....." + article.getTitle() + article.getUserName());
		Intent intent = new Intent(this, ArticleInfo.class);
		// The key is spelled "artcle" and ArticleInfo must read that same key; passing the Article
		// as an extra needs it to be Serializable or Parcelable.
		intent.putExtra("artcle", article);
		startActivity(intent);
	}

	/**
	 * Binds the user's articles to article_listview rows, each showing title, author and creation
	 * time with a delete button that starts showDelete for that article.
	 */
	private final class MySimpleAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Article> art;

		public MySimpleAdapter(Context context, List<Article> list) {
			this.mInflater = LayoutInflater.from(context);
			// Stored by reference, so items removed from the activity's list disappear once
			// notifyDataSetChanged is called.
			this.art = list;
		}

		public int getCount() {
			// The count is read from the shared list every time the ListView asks, so it follows
			// removals.
			return art.size();
		}

		public Object getItem(int position) {
			// onListItemClick casts this back to Article.
			return art.get(position);
		}

		public long getItemId(int position) {
			// The row id is only the position, not the article id; deletion uses the id captured
			// in getView instead.
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// convertView is not reused, so every call builds and binds a fresh row.
			View view = mInflater.inflate(R.layout.article_listview, null);
			TextView ArticleName = (TextView) view
					.findViewById(R.id.articleName);
			TextView ArticleUser = (TextView) view
					.findViewById(R.id.articleUser);
			TextView ArticleTime = (TextView) view
					.findViewById(R.id.articleTime);
			final Button delButton = (Button) view
					.findViewById(R.id.yunku_listview_deleteBtn);
			// All three texts come from the Article as the server returned it.
			ArticleName.setText(art.get(position).getTitle());
			ArticleUser.setText(art.get(position).getUserName());
			ArticleTime.setText(art.get(position).getCreatetime());
			// The article id is captured per row so the delete button acts on the article that row
			// was drawn for, even after other rows shift position.
			final int aid = art.get(position).getId();
			delButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showDelete(aid);
				}
			});
			return view;
		}
	}

	/**
	 * Asks for confirmation, then deletes article aid on the server from a worker thread; on
	 * success it also drops that article from list and refreshes the adapter on the UI thread. The
	 * cancel button does nothing.
	 */
	private void showDelete(final int aid) {
		new AlertDialog.Builder(this)
				.setMessage("确定删除文章吗? ")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								final ProgressDialog dialogPro = new ProgressDialog(
										Constellation1.this);
								dialogPro.setTitle("等待");
								dialogPro.setMessage("意见提交中...");
								ConnectionStatu statu = new ConnectionStatu(
										Constellation1.this);
								// Connectivity is checked only after the user has confirmed.
								if (statu.getStatu()) {
									dialogPro.show();

									new Thread() {
										public void run() {
											// Toasts go to the UI thread, so this thread ends
											// after the call.
											try {
												String url = getResources().getString(R.string.URLarticles);
												HessianProxyFactory factory = new HessianProxyFactory();
												ArticleControl articleControl = (ArticleControl) factory
														.create(ArticleControl.class,
																url);
												// Blocks this worker thread until the server returns
												// a count for the delete.
												int result = articleControl
														.deleteById(aid);
												// Any count of one or more counts as success,
												// whereas sendArticle requires exactly 1.
												if (result >= 1) {
													// Runs on the UI thread because it changes list,
													// which backs the adapter set by the fetch, and then
													// tells that adapter to redraw.
													runOnUiThread(new Runnable() {
														public void run() {
															Toast.makeText(
																	Constellation1.this,
																	"删除成功！",
																	Toast.LENGTH_LONG)
																	.show();
															// The deleted article leaves the list shown.
															for (int i = list.size() - 1; i >= 0; i--) {
																// The loop runs from the end so that removing at i
																// never shifts items still to be checked. Example:
																// ids [5, 7, 5] with aid 5: i=2 removes, giving [5,
																// 7]; i=1 keeps 7; i=0 removes, leaving [7].
																if (list.get(i).getId() == aid) {
																	list.remove(i);
																}
															}
															((BaseAdapter) getListAdapter()).notifyDataSetChanged();
														}
													});
												} else {
													runOnUiThread(new Runnable() {
														public void run() {
															Toast.makeText(
																	Constellation1.this,
																	"删除失败！",
																	Toast.LENGTH_LONG)
																	.show();
														}
													});
												}
											} catch (Exception e) {
												runOnUiThread(new Runnable() {
													public void run() {
														Toast.makeText(
																Constellation1.this,
																"出现了异常,请退出后在进！",
																Toast.LENGTH_LONG)
																.show();
													}
												});
											}
											// Reached after success, failure or a caught
											// exception.
											dialogPro.dismiss();
										}
									}.start();

								} else {
									Toast.makeText(Constellation1.this,
											"网络未连接，请检查网络是否可用！",
											Toast.LENGTH_LONG).show();
								}

							}
						}).setNegativeButton("取消", null).show();
	}

	/**
	 * 判断用户是否登录
	 */
	public boolean isLogin() {
		// Copies uid, loginType and userName from the default shared preferences into the fields
		// on every call, even when the user turns out not to be logged in.
		SharedPreferences userInfo = PreferenceManager
				.getDefaultSharedPreferences(Constellation1.this);
		// The default here equals the field's initial value, so uid ends up with that same value
		// whenever the key is absent.
		uid = userInfo.getInt("uid", 12);
		loginType = userInfo.getBoolean("loginType", false);
		Log.v("kds", ":" + loginType);
		userName = userInfo.getString("name", "游客");

		// A missing loginType counts as logged out. The prompt has only a dismiss button, so the
		// caller must stop when false is returned, as the "my articles" listener does.
		if (!loginType) {
			new AlertDialog.Builder(Constellation1.this)
					.setTitle("提示")
					.setMessage("此功能需登录后才能使用，请先登录...")
					.setNegativeButton("确定", null).show();
			return false;
		}
		return true;
	}
}
