/*
 * Flips a view in 3D around the X or Y axis. The angle is interpolated linearly between two degree
 * values, a Camera turns that angle into a perspective matrix, and the matrix is shifted so the
 * turn happens about the given pivot. initialize must run before applyTransformation, because it
 * creates the Camera.
 */
package com.veldazo.mobile.tools.animations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

    public static enum Axis {
        X, Y
    }

    private Axis axis;

    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private Camera camera;


    public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, Axis axis) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.axis = axis;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // For example, from 0 to 180 at interpolatedTime 0.5 gives 90 degrees.
        final float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;

        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep the Camera's own state clean, so each frame rotates from zero
        // rather than adding to the last frame.
        camera.save();

        if (axis == Axis.X) {
            camera.rotateX(degrees);
        } else {
            camera.rotateY(degrees);
        }

        camera.getMatrix(matrix);

        camera.restore();

        // The pivot is moved to the origin before the camera matrix and back after it, so the
        // rotation centres on the pivot rather than the view's top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);

    }

}
