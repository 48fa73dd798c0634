/*
 * Game-over screen. onCreate reads the story-mode flag, level and score from the launching intent,
 * picks City or Christmas artwork, counts up the current score and then the stored best, and
 * starts a TV wave animation. The buttons restart the game, submit the score or show more games.
 * The click handlers read storyMode, level and _currentScore, which onCreate sets. The Handler
 * made in the constructor drives the score counting.
 */
package com.melverio.game.superman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melverio.activity.MoreHelper;
import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.superman.game.AnimHelper;
import com.melverio.game.superman.game.GameActivity;
import com.melverio.game.superman.game.Level;
import com.melverio.recommend.RecommendUtil;
import com.melverio.score.ScoreUtil;
import com.melverio.score.Storage;

public class GameOverActivity extends Activity implements View.OnClickListener {

    /**
     * Read from the "game_mode2" extra; false when the extra is absent.
     */
    private boolean storyMode;
    private Level level;
    private long _currentScore;
    /**
     * Bound to the thread that constructs the activity and passed to both score views for their
     * counting.
     */
    private Handler _handler;
    
    
    /**
     * Score endpoint handed to ScoreUtil when the player submits.
     */
    static private String server = "http://scores.example/score";
    
    public GameOverActivity() {
        _handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.setContentView(R.layout.gameover);

        final Intent intent = getIntent();

        storyMode = intent.getBooleanExtra("game_mode2", false);
        // getSerializableExtra returns null when the extra is absent, as on a story-mode restart.
        // A null level then falls to the Christmas artwork below.
        level = (Level) intent.getSerializableExtra("game_mode");
        GameOverBackground ivBg = (GameOverBackground) findViewById(R.id.gameover_background);
        if (level == Level.City) {
        	ivBg.setDrawRes(R.drawable.background, R.drawable.background0, R.drawable.border, R.drawable.border1);
        } else {
        	ivBg.setDrawRes(R.drawable.c__background, R.drawable.c__background0, R.drawable.c__border, R.drawable.c__border1);        	
        }

        // Must run after level and storyMode are read, because it looks up the best score with
        // them.
        initScoreView(intent);
        initBtns();
        showAnim();
        AdController.initAdArea(this, true);
        RecommendUtil.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initScoreView(final Intent intent) {
        final GameOverScore scoreBest = (GameOverScore) findViewById(R.id.socre_best);
        final GameOverScore scoreCurrent = (GameOverScore) findViewById(R.id.socre_current);

        final long score = intent.getLongExtra("score", 0);
        // The best is only read on this screen, never written. Preference returns 0 when nothing
        // is stored, or when the mode is not story and the level is neither City nor Christmas.
        final long best = Preference.getBest(this, level, storyMode);

        // Ends the chain; nothing follows the best-score count.
        final Runnable onBestFinish = new Runnable() {
            public void run() {
            }
        };

        // The best score starts counting once the current score has finished
        final Runnable onCurrentFinish = new Runnable() {
            public void run() {
                scoreBest.setScore(best, _handler, onBestFinish);
            }
        };
        _currentScore = score;
        // Counting starts with the current score; onCurrentFinish then starts the best-score
        // count.
        scoreCurrent.setScore(_currentScore, _handler, onCurrentFinish);
    }

    private void showAnim() {
       
        ViewStub stub = (ViewStub) findViewById(R.id.bg_tv_stub);
        // A ViewStub can be inflated only once; showAnim is called once, from onCreate.
        final View view = stub.inflate();
        final ImageView tvWaveView = (ImageView) view
                .findViewById(R.id.bt_tv_wave);
        final AnimationDrawable animDrawable = AnimHelper
                .getWaveAnimDrawable(getResources());
        tvWaveView.setBackgroundDrawable(animDrawable);
        // setVisible with restart true resets the animation to its first frame.
        animDrawable.setVisible(true, true);
        // start is posted to the view's queue so it runs after the current onCreate pass.
        tvWaveView.post(new Runnable() {
            public void run() {
                animDrawable.start();
            }
        });
    }

    private void initBtns() {

        addOnClickListener(R.id.btn_restart, this);
        addOnClickListener(R.id.btn_submit, this);
        addOnClickListener(R.id.btn_more, this);
    }

    public void onClick(View view) {
        SoundManagerFactory.getInstance(this).playSoundEffect(SoundManager.MusicType.BtnClick);
        switch (view.getId()) {
            case R.id.btn_restart: {
                Intent intent = new Intent(this, GameActivity.class);
                // In story mode no level is passed, so GameActivity gets no game_mode extra.
                if (!storyMode) {
                    // Without this extra, GameActivity receives no level on a story-mode restart.
                    intent.putExtra("game_mode", level);
                }
                startActivity(intent);
                // Finishing removes this screen, so Back from the new game does not return here.
                finish();
                break;
            }
            case R.id.btn_submit: {
                submit();
                break;
            }
            case R.id.btn_more: {
                MoreHelper.showMoreGames(this, AdController.INSTANCE);
            }
        }
    }

    /**
     * Chooses a submission category from the mode, saves the score locally, then hands over to
     * ScoreUtil.
     */
    void submit() {
    	// "0" is left when not in story mode and the level is neither City nor Christmas, e.g. null.
    	String category = "0";
        if (storyMode) {
        	category = "story";
        } else {
            if (level == Level.City) {
            	category = "origin";
			} else if (level == Level.Christmas) {
				category = "xmas";
			}
        }
        
		// The cast keeps the low 32 bits, so scores up to 2147483647 are stored unchanged.
		Storage.saveLastScore(this, (int)_currentScore);
        
        ScoreUtil.redirectToSubmit(this, AdController.INSTANCE, true, server, category, false, false);
    }
    
    private void addOnClickListener(int aId, View.OnClickListener listener) {
        findViewById(aId).setOnClickListener(listener);
    }
}
