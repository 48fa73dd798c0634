/*
 * Title screen. It builds a full-screen window that keeps the display on and shows four buttons,
 * then creates the sound manager, fills the ad area, starts tracking and fetches recommendations.
 * All four buttons share one listener. It plays the click effect, then opens the options,
 * mode-select or help screen, or shows the more-games list. Tracking started in onCreate is
 * stopped in onDestroy.
 */
package com.melverio.game.superman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melverio.activity.MoreHelper;
import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.recommend.RecommendUtil;

public class CoverActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.setContentView(R.layout.cover);

        initBtns();

        // The returned manager is discarded; this is called only for what getInstance does on its
        // first call.
        SoundManagerFactory.getInstance(this);

        // true makes the ad expand toward the top.
        AdController.initAdArea(this, true);
        
        TrackUtil.track(this);

        RecommendUtil.fetch(this);
    }

    @Override
    protected void onDestroy() {
    	// Stops the tracking that onCreate started, before the activity is torn down.
    	TrackUtil.stopTrack();
        super.onDestroy();
    }

    private void initBtns() {
        findViewById(R.id.game_options).setOnClickListener(_onClickListener);
        findViewById(R.id.game_start).setOnClickListener(_onClickListener);
        findViewById(R.id.game_getmore).setOnClickListener(_onClickListener);
        findViewById(R.id.game_help).setOnClickListener(_onClickListener);
    }
    
    private View.OnClickListener _onClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            // The click sound plays before the switch, so it plays even for an id that no case
            // matches.
            SoundManagerFactory.getInstance(CoverActivity.this).playSoundEffect(SoundManager.MusicType.BtnClick);
            // An id not listed here does nothing beyond the click sound.
            switch (v.getId()) {
                case R.id.game_start:
                    quickStart();
                    break;
                case R.id.game_options:
                    gotoOptions();
                    break;
                case R.id.game_help:
                    showHelp();
                    break;
                case R.id.game_getmore:
                    tryMore();
                    break;
            }
        }
    };

    private void gotoOptions() {
        Intent intent = new Intent(this, OptionActivity.class);
        startActivity(intent);
    }

    private void quickStart() {
        Intent intent = new Intent(this, SelectModeActivity.class);
        startActivity(intent);
    }

    private void showHelp() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    private void tryMore() {
        // The shared AdController serves as the Ad for the more-games list.
        MoreHelper.showMoreGames(this, AdController.INSTANCE);
    }
}
