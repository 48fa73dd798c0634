package com.melverio.game.superman;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A score that counts up from 0 in about STEPS steps.
 */
public class GameOverScore extends TextView {

    private static final int STEPS = 20;
    private static final int STEP_MS = 50;

    public GameOverScore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each step is posted on the handler; the count ends on the exact score, then onFinish runs.
     */
    public void setScore(final long score, final Handler handler, final Runnable onFinish) {
        final long step = Math.max(1, (score + STEPS - 1) / STEPS);
        handler.post(new Runnable() {
            private long _shown = 0;

            public void run() {
                setText(String.valueOf(_shown));
                if (_shown >= score) {
                    onFinish.run();
                    return;
                }
                _shown = Math.min(score, _shown + step);
                handler.postDelayed(this, STEP_MS);
            }
        });
    }
}
