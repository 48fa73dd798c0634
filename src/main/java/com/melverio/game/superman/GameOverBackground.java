/*
 * Builds the backdrop as one four-layer drawable set on this image view. The first resource fills
 * the view, the second stretches across the bottom, and the third and fourth stretch down the left
 * and right edges. Later layers draw over earlier ones.
 */
package com.melverio.game.superman;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * The result screen's backdrop: a filling background, a strip along the bottom and a border down
 * each side.
 */
public class GameOverBackground extends ImageView {

    public GameOverBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawRes(int background, int background0, int border, int border1) {
        Context context = getContext();
        LayerDrawable layers = new LayerDrawable(new Drawable[] {
                context.getDrawable(background), context.getDrawable(background0),
                context.getDrawable(border), context.getDrawable(border1) });
        // Layer indexes follow the array order above, so swapping two arguments moves that art to
        // another edge.
        layers.setLayerGravity(0, Gravity.FILL);
        layers.setLayerGravity(1, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        layers.setLayerGravity(2, Gravity.LEFT | Gravity.FILL_VERTICAL);
        layers.setLayerGravity(3, Gravity.RIGHT | Gravity.FILL_VERTICAL);
        setImageDrawable(layers);
    }
}
