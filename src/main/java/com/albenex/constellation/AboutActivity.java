/*
 * Shows the about screen: inflates the about layout and puts one fixed, tab-indented text block
 * into its textView2 view.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends Activity {
	private TextView textView2 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		textView2 = (TextView) this.findViewById(R.id.textView2);
		// Every paragraph, the first included, starts with two tab characters, so all lines share
		// the same indent.
		String msg = "\t\t" + "本人是一个星座爱好者,同时也是个业余开发者,喜欢研究星座,分析星座,但不依赖于星座！\n\t\t"
				+ "之所以写这个软件也是为了给爱好星座的朋友一个帮助！当然啦,如果能赚点额外的收入,那就更好啦,呵呵..\n\t\t"
				+ "如果有支持此软件的或不支持此软件的,我们都可以做个朋友,支持我的朋友呢,就多帮忙点点广告,其实是不会乱扣费的,只是耗费几KB的流量而已,不支持我的朋友也可以发邮件告诉我,有哪些需要改进的,我会尊重朋友的意见...\n\t\t"
				+ "本人昵称：Star_Fan\n\t\t" + "联系电话：13000000000\n\t\t" + "联 系 QQ ：10000\n\t\t"
				+ "本人邮箱：author@mail.example";
		textView2.setText(msg);

	}
}
