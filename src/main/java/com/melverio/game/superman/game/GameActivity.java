/*
 * Runs the game as a loop on the main thread: a runnable posted every TICK_MS calls step to move
 * the hero and enemy and test for a hit, redraws, and reposts itself until gameOver has finished
 * the activity. Touches only set the hero's upward speed. Resume and pause start and stop both the
 * loop and the level's track. At game over the score, the mode and any new best go on to the
 * result screen.
 */
package com.melverio.game.superman.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.basic.sound.SoundManagerImpl;
import com.melverio.game.superman.GameOverActivity;
import com.melverio.game.superman.HelpActivity;
import com.melverio.game.superman.Preference;
import com.melverio.game.superman.R;

/**
 * The game: the hero jumps over one enemy at a time coming from the right. Each enemy passed
 * scores 1; touching one ends the game. Positions are in units of a WIDTH-wide field.
 */
public class GameActivity extends Activity {

    static final int TICK_MS = 40;
    static final int WIDTH = 480;
    static final int SIZE = 40;
    static final int HERO_X = 40;
    private static final int JUMP_SPEED = 20;
    private static final int GRAVITY = 2;
    private static final int ENEMY_SPEED = 8;

    private Level level;
    private boolean storyMode;
    private SoundManager _soundManager;
    private final Handler _handler = new Handler();
    private View _view;
    /**
     * heroY, enemyX and score are package-visible for the tests; heroY is height above the ground
     * and is 0 when standing.
     */
    int heroY;
    private int heroSpeed;
    /**
     * Starts at the right edge and moves left ENEMY_SPEED + score per tick, so each point scored
     * speeds the enemies up by 1.
     */
    int enemyX = WIDTH;
    long score;

    private final Runnable _tick = new Runnable() {
        public void run() {
            step();
            // gameOver calls finish inside step, so this check ends the loop rather than
            // reposting.
            if (!isFinishing()) {
                _view.invalidate();
                _handler.postDelayed(this, TICK_MS);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent, which is story mode.
        level = (Level) getIntent().getSerializableExtra("game_mode");
        storyMode = level == null;
        _soundManager = SoundManagerFactory.getInstance(this);
        _view = new GameView(this);
        _view.setBackgroundResource(level == Level.City ? R.drawable.background : R.drawable.c__background);
        setContentView(_view);
        if (!Preference.isHelpShowed(this)) {
            startActivity(new Intent(this, HelpActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        _soundManager.playBackground(level == Level.City ? SoundManagerImpl.BACKGROUND_MUSIC_NAME
                : SoundManagerImpl.C__BACKGROUND_MUSIC_NAME);
        _handler.postDelayed(_tick, TICK_MS);
    }

    @Override
    protected void onPause() {
        _handler.removeCallbacks(_tick);
        _soundManager.stopBackground();
        super.onPause();
    }

    /**
     * Only a hero standing on the ground can jump.
     */
    private void jump() {
        if (heroY == 0 && heroSpeed == 0) {
            heroSpeed = JUMP_SPEED;
            _soundManager.playSoundEffect(SoundManager.MusicType.Jump);
        }
    }

    private void step() {
        // The hero is airborne while above ground or rising. Starting at speed 20 and losing 2 per
        // tick, it peaks at 110 and lands on the 21st tick. It is at least 40 high, clear of an
        // enemy, from tick 3 to tick 18.
        if (heroY > 0 || heroSpeed > 0) {
            heroY += heroSpeed;
            heroSpeed -= GRAVITY;
            if (heroY <= 0) {
                heroY = 0;
                heroSpeed = 0;
                _soundManager.playSoundEffect(SoundManager.MusicType.Land);
            }
        }
        enemyX -= ENEMY_SPEED + score;
        // The enemy has passed once its right edge is left of the hero's left edge, that is enemyX
        // below 0. Otherwise a hit needs enemyX below 80, overlapping the hero, and heroY below
        // the enemy's height.
        if (enemyX + SIZE < HERO_X) {
            score++;
            enemyX = WIDTH;
        } else if (enemyX < HERO_X + SIZE && heroY < SIZE) {
            gameOver();
        }
    }

    private void gameOver() {
        _soundManager.playSoundEffect(SoundManager.MusicType.Die);
        // Only a strictly higher score is saved, and each mode keeps its own best.
        if (score > Preference.getBest(this, level, storyMode)) {
            Preference.setBest(this, score, level, storyMode);
            _soundManager.playSoundEffect(SoundManager.MusicType.Record);
        }
        Intent intent = new Intent(this, GameOverActivity.class);
        intent.putExtra("score", score);
        // Story mode sends no level, like SelectModeActivity's story intent; game_mode2 carries
        // the flag in both cases.
        if (!storyMode) {
            intent.putExtra("game_mode", level);
        }
        intent.putExtra("game_mode2", storyMode);
        startActivity(intent);
        finish();
    }

    private class GameView extends View {

        private final Drawable _hero = getDrawable(R.drawable.hero);
        private final Drawable _badguy = getDrawable(R.drawable.badguy);

        GameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Field units scale by width: a 960-pixel-wide view gives scale 2, so at height 600
            // the ground line is 600 - 80 = 520.
            float scale = getWidth() / (float) WIDTH;
            int ground = getHeight() - (int) (SIZE * scale);
            draw(canvas, _hero, HERO_X, heroY, scale, ground);
            draw(canvas, _badguy, enemyX, 0, scale, ground);
        }

        private void draw(Canvas canvas, Drawable drawable, int x, int y, float scale, int ground) {
            // Heights count up from the ground line, so at that scale the standing hero gets
            // bounds 80, 440, 160, 520.
            drawable.setBounds((int) (x * scale), ground - (int) ((y + SIZE) * scale),
                    (int) ((x + SIZE) * scale), ground - (int) (y * scale));
            drawable.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                jump();
            }
            return true;
        }
    }
}
