/*
 * Shows one treasure draw using TextInfoActivity's helpers. newIntent stores the issue and product
 * number, and onCreate reads them back. Two buttons open the product introduction and the
 * announced draws for that product number. The screen then loads the draw and shows its picture
 * and a summary line.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GoodsListData;
import com.sylevo.cp365.util.ImageLoader;

/** One treasure draw of a product, with the product's introduction and past draws. */
public class GoodsDetailsActivity extends TextInfoActivity {

    public static Intent newIntent(Context context, String issue, String productNo) {
        return new Intent(context, GoodsDetailsActivity.class).putExtra("issue", issue).putExtra("productNum", productNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.goods_details);
        String productNo = getIntent().getStringExtra("productNum");
        // Both buttons use the product number from the intent, so they work even if the load below
        // fails.
        show(R.id.btn_first, R.string.goods_introduce, v -> startActivity(GoodsIntroduceActivity.createIntent(this, productNo)));
        show(R.id.btn_second, R.string.goods_announced, v -> startActivity(ToAnnounceActivity.newIntent(this, productNo)));
        load(apiClient.getTreasureGoods(getIntent().getStringExtra("issue"), productNo, null, 1, 1), data -> {
            // A failed reply or an empty list shows the server message in the info area, and the
            // picture stays hidden.
            if (!"0000".equals(data.getCode()) || data.getData().isEmpty()) {
                info(data.getMessage());
                return;
            }
            // Only the first goods entry is used, whatever the list holds.
            GoodsListData.Goods goods = data.getData().get(0);
            ImageView pic = findViewById(R.id.iv_pic);
            pic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, goods.product_pic, pic, R.drawable.default_header, -1);
            // Writes the issue and product name, then a second line with current over total
            // participants; for issue 20 with 35 of 100 it ends in "35/100人次".
            info("第" + goods.issue + "期 " + goods.product_name + "\n" + goods.current_number + "/" + goods.total_number + "人次");
        });
    }
}
