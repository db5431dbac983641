/*
 * Shows one text article from the app's assets, chosen by a title string that the launching Intent
 * passes under the key "topStars". onCreate inflates the layout and adds a banner view at the
 * bottom of the window. It then compares the title against fifteen fixed strings. On a match it
 * writes the title into the first TextView and reads the matching file under stars-zj/F/ as UTF-8
 * into the second. All branches share one StringBuilder and one stream variable, and because the
 * fifteen literals differ, at most one branch runs per creation; read or close errors are printed
 * and otherwise ignored.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrivex.adscast.banner.AdkBannerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Keeps no saved state of its own; both views are filled again from the Intent each time onCreate
 * runs.
 */
public class TopStarsInfo extends Activity {

    /**
     * Receives the matched title, so the heading repeats the caller's string exactly as it was
     * sent.
     */
    private TextView textView1;
    /**
     * Receives the file body; it keeps its layout contents when no title matches or the asset
     * cannot be opened.
     */
    private TextView textView2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, since those look up views in this
        // inflated layout.
        setContentView(R.layout.topstarssinfo);

        // 底部横幅广告
        AdkBannerView adkBannerView = new AdkBannerView(this);
        // Full width and only as tall as the banner's own content, so it spans the bottom edge
        // without claiming more height than it draws.
        FrameLayout.LayoutParams bannerLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerLayout.bottomMargin = 0;
        bannerLayout.gravity = Gravity.BOTTOM;
        // addContentView adds the banner beside the inflated layout instead of replacing it, so
        // the banner sits over the bottom of the page.
        addContentView(adkBannerView, bannerLayout);


        textView1 = (TextView) findViewById(R.id.topStartsInfo1);
        textView2 = (TextView) findViewById(R.id.topStartsInfo2);
        // Null when the extra is absent; every comparison below calls equals on the literal, so a
        // null title just matches nothing and no exception is thrown.
        String startsInfo = getIntent().getStringExtra("topStars");
        /** 保存输入文本的内存空间 */
        StringBuilder inputText = new StringBuilder();

        /** 保存从文件读到的每一行内容 */
        String line = null;
        AssetManager am = getAssets();
        // Starts null and is assigned only inside the branch whose title matches.
        InputStream inputStream = null;
        // The checks are separate ifs, not else-if, so every comparison is evaluated, but only one
        // can be true because the literals all differ.
        if("把男友当屁的星座女生".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {
                // Paths are relative to the assets root; a missing file throws an IOException that
                // is caught below, leaving textView2 unchanged while textView1 already shows the
                // title.
                inputStream = am.open("stars-zj/F/A.txt");
                // Decodes as UTF-8 explicitly, so multi-byte characters read the same whatever the
                // device's default charset is.
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    // readLine strips line terminators, so each one is restored as "\n"; a file
                    // holding "x\r\ny" becomes "x\ny\n", with a trailing newline after the last
                    // line.
                    inputText.append(line+"\n");
                    // Runs once per line, so the view is reset to the text gathered so far; after
                    // the last iteration it holds the whole file, and since this is onCreate on
                    // the UI thread, only that final text is ever drawn.
                    textView2.setText(inputText);

                }
            }catch (Exception e)
            {
                // Any exception, such as a decoding or read error partway through, ends the loop,
                // and the lines appended before it stay on screen.
                e.printStackTrace();
            }
            finally {
                try{
                    // Runs whether or not reading succeeded, so the asset stream is released; a
                    // failure here is printed and swallowed.
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // inputText is still empty at this point, because the first branch cannot have matched the
        // same title.
        if("超黏腻夫妻的前3名星座组合".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                // File letters A to O follow the order of the title checks, one file per title,
                // all in the same stars-zj/F directory.
                inputStream = am.open("stars-zj/F/B.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // Same read-and-display pattern as the branches above, so a change to encoding or line
        // handling has to be repeated in every branch.
        if("吵架最容易失控抓狂的女生星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/C.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // Adding a title means adding a branch like this one with a new literal and asset path;
        // the literal must match the caller's topStars extra character for character.
        if("到手后就不珍惜另一半的星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/D.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // equals is exact, so a caller title with extra whitespace or a different character form
        // matches no branch and shows nothing.
        if("第六感最强的星座排行".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/E.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // Like each branch, it overwrites textView1 only when its own title matches, so the
        // heading and the body always come from the same title.
        if("对另一半偷吃敏锐度最低的星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/F.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // The parentheses are part of the compared string and must appear in the extra exactly as
        // written here.
        if("嫁给(娶到)哪个星座最幸福".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/G.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // Only reached as a comparison when none of the earlier literals matched, or evaluated and
        // skipped when one did; either way the shared builder is touched by one branch at most.
        if("谈恋爱注定让别人受伤的星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/H.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // Lines are appended in file order, so the article shows in the order the asset file
        // stores it.
        if("提分手最残酷的前5名男生星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/I.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // The title sent by the caller doubles as the heading text, so any change to this literal
        // changes both the match and what textView1 displays.
        if("想甩也甩不掉的情人前三名星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/J.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        if("有本事花女生钱的男生星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                // A short or empty file is handled the same way: an empty asset leaves inputText
                // empty, setText is never called in the loop, and textView2 keeps its layout text.
                inputStream = am.open("stars-zj/F/K.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // The exception handling matches the other branches: errors are printed, and onCreate
        // carries on with the page partly or wholly filled.
        if("职场最容易干掉别人的前5名星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/L.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // The body view is never cleared before reading, so on a failed open it keeps whatever the
        // layout defines.
        if("最不容易嫁出去的星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/M.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // Second-to-last title; its file is N.txt, and the letter order continues from the checks
        // above.
        if("最好色的女生星座前5名".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/N.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }
        // Last check; if none of the fifteen titles matched, onCreate ends with both text views
        // showing their layout contents and only the banner added.
        if("最禁不起挑逗的男生星座".equals(startsInfo)){
            textView1.setText(startsInfo);
            try {

                inputStream = am.open("stars-zj/F/O.txt");
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                /** 把文件的每一行内容放到inputText中 */
                while ((line=bufReader.readLine()) != null)
                {
                    inputText.append(line+"\n");
                    textView2.setText(inputText);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                try{
                    // close sits in its own try, so a failure while closing cannot escape onCreate
                    // or hide text that was already read.
                    inputStream.close();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }



    }
}
