/*
 * Builds a full-window overlay that darkens the screen except for a circle around a target point,
 * with a centred text card and a button at the bottom right. The Builder creates the view and
 * collects the target, texts, style colours and click listener. build adds the view to the
 * activity's decor view, places the circle without animation and fades the overlay in. Each draw
 * repaints an offscreen bitmap through the drawer before the child views draw on top.
 * setShowcasePoint is where the point changes, and it invalidates the view so the next draw uses
 * the new point. hide fades the overlay out and detaches it.
 */
package com.example.jav;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jav.targets.Target;
import com.gardenix.HijabTipsdanTutorial.R;

/**
 * Walkthrough overlay laid over an activity's window: a dimmed backdrop with a clear circle at the
 * target, a title, a text and one button whose clicks go to the listener given to the Builder.
 */
public class ShowcaseView extends RelativeLayout {

    /**
     * Length in milliseconds of both the fade-in in build and the fade-out in hide.
     */
    private static final long FADE_MILLIS = 300;

    private final ShowcaseDrawer showcaseDrawer;
    private final AnimationFactory animationFactory = new AnimatorAnimationFactory();
    private final TextView titleView;
    private final TextView textView;
    private final Button button;
    /**
     * Offscreen buffer holding the backdrop and the circle; it is created on the first draw and
     * replaced only when the view's size changes.
     */
    private Bitmap bitmapBuffer;
    /**
     * Circle centre in this view's coordinates; while it is null, no circle is drawn.
     */
    private Point showcasePoint;

    private ShowcaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // The circle radius is 48 dp in pixels; for example, a density of 2 gives 96 px.
        showcaseDrawer = new StandardShowcaseDrawer(48 * density);
        setWillNotDraw(false);
        // 16 dp of padding on every side keeps the card and the button off the screen edges.
        int padding = (int) (16 * density);
        setPadding(padding, padding, padding, padding);
        // The backdrop takes every touch, so the screen below waits until the tour ends.
        setClickable(true);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(24);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        card.addView(titleView);
        card.addView(textView);
        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The card spans the width and sits in the vertical centre, whatever the circle's
        // position.
        cardParams.addRule(CENTER_VERTICAL);
        addView(card, cardParams);

        button = new Button(context);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(ALIGN_PARENT_RIGHT);
        addView(button, buttonParams);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Before the first layout the size is zero, and Bitmap.createBitmap rejects a zero width
        // or height, so drawing is skipped until then.
        if (getWidth() > 0 && getHeight() > 0) {
            if (bitmapBuffer == null || bitmapBuffer.getWidth() != getWidth()
                    || bitmapBuffer.getHeight() != getHeight()) {
                bitmapBuffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
            // The backdrop colour refills the whole buffer on every frame, so the circle at the
            // previous point does not stay visible after a move.
            showcaseDrawer.erase(bitmapBuffer);
            if (showcasePoint != null) {
                showcaseDrawer.drawShowcase(bitmapBuffer, showcasePoint.x, showcasePoint.y, 1f);
            }
            showcaseDrawer.drawToCanvas(canvas, bitmapBuffer);
        }
        // Runs after the backdrop has been drawn, so the card and the button appear on top of the
        // darkened layer.
        super.dispatchDraw(canvas);
    }

    /**
     * Moves the circle to the target's point, sliding there when animate is true.
     */
    public void setShowcase(Target target, boolean animate) {
        if (animate) {
            // The target's point is read once, here; the circle does not follow a target that
            // moves later.
            animationFactory.animateTargetToPoint(this, target.getPoint());
        } else {
            setShowcasePoint(target.getPoint());
        }
    }

    Point getShowcasePoint() {
        return showcasePoint;
    }

    void setShowcasePoint(Point point) {
        showcasePoint = point;
        // Schedules the redraw in which dispatchDraw paints the circle at the new point.
        invalidate();
    }

    public void setContentTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContentText(CharSequence text) {
        textView.setText(text);
    }

    public void setButtonText(CharSequence text) {
        button.setText(text);
    }

    /**
     * Fades the overlay out, then takes it off the window.
     */
    public void hide() {
        // The overlay is taken off the window only in the end callback, so it stays attached and
        // visible while it fades.
        animationFactory.fadeOutView(this, FADE_MILLIS, new AnimationFactory.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                setVisibility(GONE);
                ((ViewGroup) getParent()).removeView(ShowcaseView.this);
            }
        });
    }

    public static class Builder {

        private final Activity activity;
        private final ShowcaseView showcaseView;
        /**
         * Unless setTarget is called, NONE yields a null point and the overlay shows only its card
         * and button.
         */
        private Target target = Target.NONE;

        public Builder(Activity activity) {
            this.activity = activity;
            this.showcaseView = new ShowcaseView(activity);
        }

        public Builder setTarget(Target target) {
            this.target = target;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            // The listener goes to the button only; clicks on the backdrop are consumed by the
            // overlay itself.
            showcaseView.button.setOnClickListener(listener);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            showcaseView.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.setContentText(text);
            return this;
        }

        /**
         * Takes the backdrop and circle colours from a style holding the ShowcaseView attributes.
         */
        public Builder setStyle(int theme) {
            // Any attribute missing from the style falls back here: the backdrop becomes opaque
            // black, replacing the drawer's translucent default, and the ring becomes white.
            TypedArray styled = activity.obtainStyledAttributes(theme, R.styleable.ShowcaseView);
            showcaseView.showcaseDrawer.setBackgroundColour(
                    styled.getColor(R.styleable.ShowcaseView_sv_backgroundColor, Color.BLACK));
            showcaseView.showcaseDrawer.setShowcaseColour(
                    styled.getColor(R.styleable.ShowcaseView_sv_showcaseColor, Color.WHITE));
            // The TypedArray is recycled only after both colours have been read from it.
            styled.recycle();
            return this;
        }

        /**
         * Lays the overlay over the activity's window and fades it in.
         */
        public ShowcaseView build() {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(showcaseView,
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Placed without animation, because the new overlay has no previous point to slide
            // from.
            showcaseView.setShowcase(target, false);
            // The overlay stays INVISIBLE until the fade-in starts and its listener makes it
            // VISIBLE, so it never flashes at full alpha first.
            showcaseView.setVisibility(INVISIBLE);
            showcaseView.animationFactory.fadeInView(showcaseView, FADE_MILLIS,
                    new AnimationFactory.AnimationStartListener() {
                        @Override
                        public void onAnimationStart() {
                            showcaseView.setVisibility(VISIBLE);
                        }
                    });
            // The caller keeps this instance to move the target later or to call hide.
            return showcaseView;
        }
    }
}
