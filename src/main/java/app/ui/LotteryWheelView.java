/*
 * Circular prize wheel: a background image at child index 0 with one rotated item view per prize
 * laid over it. The constructor builds an endlessly repeating linear full turn. setMPrizeList lays
 * the prize items out around the centre and starts that spin. While the spin runs,
 * RotateProgressAnimation writes its progress into angle. onDetachedFromWindow detaches listeners
 * and cancels both animations.
 */
package app.ui;

import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.normevo.box.R;

import kotlin.collections.CollectionsKt;

import ui.fixedsize.custom.PrizeItemView;

import java.util.List;

import kotlin.Pair;

/**
 * 圆盘view
 */
public final class LotteryWheelView extends FrameLayout {
    public final long duration = 15000L;
    public final RotateProgressAnimation spinAnimation;
    /**
     * Holds the interpolated progress from 0 to 1 of the current turn, not degrees.
     */
    public float angle;
    public RotateAnimation pendingAnimation;
    public List<Pair<String,String>> prizeList;

    public final void setMPrizeList(List<Pair<String,String>> value) {
        if (value == null) {
            return;
        }
        prizeList = value;
        double width = getMeasuredWidth();
        double degree = 30;
        double radian = Math.toRadians(degree);
        // Item width is tan(30°) times the wheel width, which spans a 60° slice. A 600 px wide
        // wheel, for example, gives about 346 px. Measured sizes must already be known here, or
        // every item comes out 0 wide.
        double itemWidth = Math.tan(radian) * width;
        int height = getMeasuredHeight() / 2;
        List data = (List)prizeList;
        // A new list replaces the previous one's items; the background stays, at index 0.
        removeViews(1, getChildCount() - 1);
        if (data != null) {
            int index = 0;
            for (Object element : data) {
                int it = index++;
                // After increments, the index can only be negative if the int has overflowed, and
                // that case raises an error.
                if (it < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Context ctx = getContext();
                PrizeItemView itemView = new PrizeItemView(ctx);
                // Gravity 1 is center horizontal. With the pivot at the item's bottom centre,
                // height/2 places that pivot on the wheel's centre.
                itemView.setLayoutParams(new FrameLayout.LayoutParams((int)itemWidth, height, 1));
                itemView.setMPrize((Pair) element);
                itemView.setPivotX((float)(itemWidth / (double)2));
                itemView.setPivotY(height);
                // Items are rotated 30°, 90°, 150° and so on, one 60° sector each, so six prizes
                // fill the circle.
                itemView.setRotation(60.0F * it + 30.0F);
                addView(itemView);
            }
        }
        startAnimation(spinAnimation);
    }

    public final List<Pair<String,String>> getMPrizeList() {
        return prizeList;
    }

    @Override
    public void onDetachedFromWindow() {
        // Listeners are cleared before cancel, so an end callback that cancel may deliver cannot
        // restart the spin.
        spinAnimation.setAnimationListener(null);
        spinAnimation.cancel();
        RotateAnimation animation = pendingAnimation;
        if (animation != null) {
            animation.setAnimationListener(null);
        }

        animation = pendingAnimation;
        if (animation != null) {
            animation.cancel();
        }

        super.onDetachedFromWindow();
    }

    public LotteryWheelView(Context context) {
        super(context, null, 0);
        // Type 1 is RELATIVE_TO_SELF, so 0.5 and 0.5 rotate around the view's centre.
        RotateProgressAnimation animation = new RotateProgressAnimation(this, 0.0F, 360.0F, 1, 0.5F, 1, 0.5F);   //旋转动画
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        animation.setRepeatCount(-1);   //循环播放动画
        spinAnimation = animation;
        ImageView image = new ImageView(this.getContext());
        image.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        image.setImageResource(R.drawable.circle_lottery_pannel);
        addView(image);
    }
}
