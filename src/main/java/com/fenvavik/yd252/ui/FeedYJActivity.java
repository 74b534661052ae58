/*
 * Collects feedback text in an input capped at 200 characters, with a live "n/200" counter. On
 * commit, blank or whitespace-only text gets a prompt toast. Any other text is followed, after a
 * 500 ms delay, by a success toast and the activity closing. The text is read only for the blank
 * check.
 */
package com.fenvavik.yd252.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityFeedBackBinding;

public class FeedYJActivity extends BaseActivity<ActivityFeedBackBinding> implements View.OnClickListener {
    private static final int MAX_NUM = 200;

    @Override
    public void initView() {
        super.initView();
        setTitle("意见反馈");
        viewBinding.remarkEditText.addTextChangedListener(watcher);
        viewBinding.commitText.setOnClickListener(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public TextWatcher watcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Deleting here fires the watcher again, but the second pass finds exactly MAX_NUM
            // characters and stops. For example, pasting 250 characters trims 50 and shows
            // "200/200".
            if (s.length() > MAX_NUM){
                s.delete(MAX_NUM, s.length());
            }
            viewBinding.countText.setText(s.length() + "/" + MAX_NUM);
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.commIt){
            // Trimming first means input of only spaces or newlines is rejected like empty input.
            if (TextUtils.isEmpty(viewBinding.remarkEditText.getEditableText().toString().trim())) {
                Toast.makeText(this,"请输入内容",Toast.LENGTH_SHORT).show();
                return;
            }

            // The handler is bound to the calling thread's looper, which is the UI thread inside
            // onClick. That is why the toast and finish() inside it run on the UI thread.
            final  Handler handler = new Handler(Looper.myLooper()){
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    Toast.makeText(FeedYJActivity.this,"反馈成功",Toast.LENGTH_SHORT).show();
                    finish();
                }
            };
            // The message code 1 is not checked by handleMessage. Only the 500 ms delay matters,
            // and it runs before the toast and close.
            handler.sendEmptyMessageDelayed(1,500);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }
}
