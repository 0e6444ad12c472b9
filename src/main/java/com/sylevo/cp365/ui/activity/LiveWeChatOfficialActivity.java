/*
 * Shows instructions for recharging through a WeChat official account. The screen has a colored
 * title and a value that, when tapped, copies the fixed account id "yanglipingtai" to the
 * clipboard and confirms with a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityLiveWechatOfficialBinding;
import com.windo.common.util.SpanFormatter;
import com.valrovo.corelib.util.DisplayUtil;

public class LiveWeChatOfficialActivity extends BaseActivity {
ActivityLiveWechatOfficialBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_live_wechat_official);
        setTitle("微信公众号充值");
        SpanFormatter spanFormatter = new SpanFormatter();
        // Joins three colorText pieces, each 17sp converted to pixels, into one Spanned; only the
        // middle platform name uses #f95133.
        binding.officialTitle.setText(spanFormatter.toSpanned(
                spanFormatter.colorText("#333333", DisplayUtil.spToPx(17), "请关注")
                        +spanFormatter.colorText("#f95133", DisplayUtil.spToPx(17), "样例平台")
                        +spanFormatter.colorText("#333333", DisplayUtil.spToPx(17), "微信公众号")));
        binding.officialValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the clipboard's plain-text setText, replacing whatever was copied before.
                ClipboardManager cmb = (ClipboardManager) view.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("yanglipingtai");
                showToast("已复制");
            }
        });
    }
}
