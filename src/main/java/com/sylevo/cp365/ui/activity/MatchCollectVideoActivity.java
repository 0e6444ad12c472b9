/*
 * Shows a match's highlight page that at once reports there are no videos. onCreate titles the
 * toolbar, wires its return button to finish and switches from the loading view to the empty text.
 * start() opens the page with the play id under "play_id".
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityMatchCollectVideoBinding;

/** A finished match's highlight videos; none are served, so it says there are none. */
public class MatchCollectVideoActivity extends BaseActivity {

    public static void start(Context context, String playId) {
        context.startActivity(new Intent(context, MatchCollectVideoActivity.class).putExtra("play_id", playId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMatchCollectVideoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_match_collect_video);
        binding.toolbarName.setText(R.string.match_highlights);
        binding.themeToolbarReturn.setOnClickListener(v -> finish());
        // The loading view is hidden and the empty text shown together, so the page does not
        // appear stuck on loading.
        binding.llLoading.setVisibility(View.GONE);
        binding.emptytext.setVisibility(View.VISIBLE);
    }
}
