// Stand-in for fragmentanimations (com.labo.kaji:fragmentanimations): a 3D flip used as a fragment
// transition. Directions: UP 1, DOWN 2, LEFT 3, RIGHT 4; the entering view turns in from 90 degrees,
// the exiting one turns out to 90 degrees.
package com.labo.kaji.fragmentanimations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public static final int UP = 1, DOWN = 2, LEFT = 3, RIGHT = 4;

    private final int direction;
    private final boolean enter;
    private final Camera camera = new Camera();
    private float width, height;

    private FlipAnimation(int direction, boolean enter, long duration) {
        this.direction = direction;
        this.enter = enter;
        setDuration(duration);
    }

    public static FlipAnimation create(int direction, boolean enter, long duration) {
        return new FlipAnimation(direction, enter, duration);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float t, Transformation tr) {
        float sign = (direction == LEFT || direction == DOWN) ? -1f : 1f;
        float degrees = enter ? sign * 90f * (1f - t) : -sign * 90f * t;
        tr.setAlpha(enter ? (t < 0.5f ? 0f : 1f) : (t < 0.5f ? 1f : 0f));
        Matrix m = tr.getMatrix();
        camera.save();
        if (direction == UP || direction == DOWN) camera.rotateX(degrees); else camera.rotateY(degrees);
        camera.getMatrix(m);
        camera.restore();
        m.preTranslate(-width / 2f, -height / 2f);
        m.postTranslate(width / 2f, height / 2f);
    }
}
