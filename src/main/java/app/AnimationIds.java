package app;

import com.miravio.screencallerid.callertheme.R;

/**
 * Animation resource ids of the promo and ads module.
 */
public final class AnimationIds {
    /**
     * Each constant equals its R.anim id; renaming the resource breaks this line at compile time.
     */
    public static final int zoom_out = R.anim.zoom_out;
    public static final int zoomin = R.anim.zoomin;
}
