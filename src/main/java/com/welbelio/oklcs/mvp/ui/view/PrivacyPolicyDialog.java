/*
 * Builds a consent dialog with two clause lines, each holding a tappable, colored title that opens
 * OkWebViewActivity with a title and a link extra. The base dialog hooks supply the layout,
 * initViews looks up the four views, and initListener builds the clause text, so initListener
 * needs the TextView fields already set. Callers chain showDialog with setAgreeListener and
 * setDisagreeListener to react to the two choices, because the dialog attaches no handlers to
 * those views itself.
 */
package com.welbelio.oklcs.mvp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.base.BaseDialog;
import com.welbelio.oklcs.mvp.ui.activity.OkWebViewActivity;

public class PrivacyPolicyDialog extends BaseDialog {


    /**
     * Filled in initViews; the public listener setters skip any of these still null.
     */
    private Button btnAgree;
    private TextView tvDisagree;
    private TextView tvClause1;
    private TextView tvClause2;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the dialog and returns it so the listener setters can be chained after it.
     */
    public PrivacyPolicyDialog showDialog(){
        show();
        return this;
    }

    /**
     * 移除文本中的下划线样式
     */
    private class NoUnderlineSpan extends UnderlineSpan {
        /**
         * Keeps the span's range but clears the underline that a ClickableSpan draws by default;
         * it only changes how that text is painted.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 关闭下划线
        }
    }


    /**
     * 移除_《某产品 用户保密协议》____ 下划线
     *
     * @param targetTextView 需要移除下划线的 TextView
     */
    public void removeUnderlineClause1(TextView targetTextView) {
        // Acts only when the TextView holds Spannable text, which setMovementMethod followed by
        // setText gives; the range 9 to 15 must match the clickable range in initListener.
        if (targetTextView.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) targetTextView.getText();
            // 目标文本的 开始位置 / 结束位置
            spannable.setSpan(new NoUnderlineSpan(), 9, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 移除__《隐私政策》__ 下划线
     *
     * @param targetTextView 需要移除下划线的 TextView
     */
    public void removeUnderlineClause2(TextView targetTextView) {
        // Same as clause 1 but over 2 to 8, the title's range after the two leading tabs.
        if (targetTextView.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) targetTextView.getText();
            // 目标文本的 开始位置 / 结束位置
            spannable.setSpan(new NoUnderlineSpan(), 2, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }




    public PrivacyPolicyDialog setAgreeListener(View.OnClickListener listener) {
        // The null check means a call made before initViews drops the listener instead of
        // throwing.
        if (btnAgree != null) {
            btnAgree.setOnClickListener(listener);
        }
        return this;
    }
    public PrivacyPolicyDialog setDisagreeListener(View.OnClickListener listener) {
        if (tvDisagree != null) {
            tvDisagree.setOnClickListener(listener);
        }
        return this;
    }


    @Override
    protected void initListener() {
        //第一部分文字
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Counting from zero, the opening bracket of the title sits at 9 and the closing one at
        // 14, so the exclusive range 9 to 15 covers exactly the bracketed title; editing this text
        // means editing every 9, 15 pair.
        builder.append("请您阅读完整版随知《服务协议》和");
        //第二部分文字
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        // The two tabs take indices 0 and 1, so the bracketed title spans 2 to 7 and the range 2
        // to 8 covers it.
        builder2.append("\t\t《隐私政策》点击同意即表示您已阅读并同意全部条款。");

        //第一部分点击文字
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // mContext comes from BaseDialog; the started activity reads the "title" and
                // "link" extras.
                Intent intent = new Intent(mContext, OkWebViewActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("link", "http://policy.example/privacy");
                mContext.startActivity(intent);
            }
        };
        //第二部分点击文字
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, OkWebViewActivity.class);
                intent.putExtra("title","隐私协议");
                intent.putExtra("link", "http://policy.example/privacy");
                mContext.startActivity(intent);
            }
        };
        //设置两部分点击文字是 可点击的
        builder.setSpan(clickableSpan1, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the tappable area from growing when text is inserted at
        // its edges.
        builder2.setSpan(clickableSpan2, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置到界面中
        tvClause1.setText(builder);
        tvClause2.setText(builder2);
        //设置超链接的样式
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00BFFF"));
        // One color span instance goes on both builders, and each builder keeps its own range for
        // it.
        builder.setSpan(colorSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(colorSpan, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //点击文字生效
        tvClause1.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again because the first setText ran before the color span was added.
        tvClause1.setText(builder);
        // 移除 _《XXX服务协议》___ 的下划线
        removeUnderlineClause1(tvClause1);

        //点击文字生效
        tvClause2.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again for the same reason, after the movement method so the underline removal finds
        // Spannable text.
        tvClause2.setText(builder2);
        // 移除 __《隐私政策》__ 的下划线
        removeUnderlineClause2(tvClause2);
    }

    @Override
    protected void initViews() {
        tvClause1 = findViewById(R.id.tv_show_clause1);
        tvClause2 = findViewById(R.id.tv_show_clause2);
        btnAgree = findViewById(R.id.btn_agree);
        tvDisagree = findViewById(R.id.tv_disagree);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // A touch outside is not meant to close the dialog, which leaves agree or disagree as the
        // ways out.
        return false;
    }
}
