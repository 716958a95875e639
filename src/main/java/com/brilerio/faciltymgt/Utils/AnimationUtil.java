package com.brilerio.faciltymgt.Utils;

import android.view.View;
import android.view.animation.AnimationUtils;

/** Shows or hides a view, playing an animation resource on the way when one is given. */
public class AnimationUtil {

    private static final AnimationUtil INSTANCE = new AnimationUtil();

    public static AnimationUtil getInstance() {
        return INSTANCE;
    }

    public void setAnimationVisibility(View view, int visibility, int animationId) {
        if (view == null || view.getVisibility() == visibility)
            return;
        if (animationId != 0)
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationId));
        view.setVisibility(visibility);
    }
}
