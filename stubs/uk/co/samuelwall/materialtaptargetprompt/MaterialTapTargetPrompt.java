/*
 * Stand-in for the MaterialTapTargetPrompt library: a prompt that points at a view with a title
 * and a text. show() lays a tinted overlay with the texts over the activity; a tap on the target
 * is a focal press, a tap elsewhere a non-focal press; the listener hears each state. With auto
 * dismiss off, the prompt stays until finish() or dismiss().
 */
package uk.co.samuelwall.materialtaptargetprompt;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt builds a full-screen clickable overlay holding the two texts, and show() adds it to the
 * activity's content view. A finger lifted inside the target's visible bounds is a focal press,
 * and anywhere else is a non-focal press. setState reports each state to the listener.
 */
public class MaterialTapTargetPrompt {
    public static final int STATE_NOT_SHOWN = 0;
    public static final int STATE_REVEALING = 1;
    public static final int STATE_REVEALED = 2;
    public static final int STATE_FOCAL_PRESSED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_DISMISSING = 5;
    public static final int STATE_DISMISSED = 6;
    public static final int STATE_FINISHING = 7;
    public static final int STATE_NON_FOCAL_PRESSED = 8;

    public interface PromptStateChangeListener {
        void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state);
    }

    private final Builder builder;
    private final FrameLayout view;
    private int state = STATE_NOT_SHOWN;

    MaterialTapTargetPrompt(Builder builder) {
        this.builder = builder;
        view = new FrameLayout(builder.activity);
        view.setBackgroundColor(builder.backgroundColour);
        view.setClickable(true);
        LinearLayout texts = new LinearLayout(builder.activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(48, 48, 48, 48);
        texts.addView(text(builder.primaryText, builder.primaryTypeface, 20));
        texts.addView(text(builder.secondaryText, builder.secondaryTypeface, 16));
        view.addView(texts, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Rect bounds = new Rect();
                builder.target.getGlobalVisibleRect(bounds);
                boolean focal = bounds.contains((int) event.getRawX(), (int) event.getRawY());
                setState(focal ? STATE_FOCAL_PRESSED : STATE_NON_FOCAL_PRESSED);
                if (builder.autoDismiss) {
                    dismiss();
                }
            }
            return true;
        });
    }

    private TextView text(CharSequence text, Typeface typeface, float size) {
        TextView view = new TextView(builder.activity);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(0xFFFFFFFF);
        if (typeface != null) view.setTypeface(typeface);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return view;
    }

    public int getState() {
        return state;
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (state == STATE_REVEALING || state == STATE_REVEALED) return;
        ViewGroup parent = builder.activity.findViewById(android.R.id.content);
        parent.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Unlike the library, which animates the reveal, this stub steps through revealing and
        // revealed at once, so the listener hears both before show() returns.
        setState(STATE_REVEALING);
        setState(STATE_REVEALED);
    }

    public void finish() {
        remove(STATE_FINISHING, STATE_FINISHED);
    }

    public void dismiss() {
        remove(STATE_DISMISSING, STATE_DISMISSED);
    }

    private void remove(int going, int gone) {
        if (state == STATE_NOT_SHOWN || state == STATE_FINISHED || state == STATE_DISMISSED) return;
        setState(going);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        setState(gone);
    }

    private void setState(int state) {
        this.state = state;
        if (builder.listener != null) builder.listener.onPromptStateChanged(this, state);
    }

    public static class Builder {
        final Activity activity;
        View target;
        CharSequence primaryText;
        CharSequence secondaryText;
        Typeface primaryTypeface;
        Typeface secondaryTypeface;
        /**
         * The focal colour, focal padding, maximum text width and touch-capture flag are stored
         * but never read in this stub, while the library draws and lays out the prompt by them.
         */
        int focalColour = 0xFFFFFFFF;
        int backgroundColour = 0xF43F51B5;
        float focalPadding;
        float maxTextWidth;
        boolean autoDismiss = true;
        boolean captureTouchEventOutsidePrompt;
        PromptStateChangeListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setPrimaryText(CharSequence text) {
            this.primaryText = text;
            return this;
        }

        public Builder setSecondaryText(CharSequence text) {
            this.secondaryText = text;
            return this;
        }

        public Builder setPrimaryTextTypeface(Typeface typeface) {
            this.primaryTypeface = typeface;
            return this;
        }

        public Builder setSecondaryTextTypeface(Typeface typeface) {
            this.secondaryTypeface = typeface;
            return this;
        }

        public Builder setFocalColour(int colour) {
            this.focalColour = colour;
            return this;
        }

        public Builder setBackgroundColour(int colour) {
            this.backgroundColour = colour;
            return this;
        }

        public Builder setFocalPadding(float padding) {
            this.focalPadding = padding;
            return this;
        }

        public Builder setMaxTextWidth(float width) {
            this.maxTextWidth = width;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setCaptureTouchEventOutsidePrompt(boolean capture) {
            this.captureTouchEventOutsidePrompt = capture;
            return this;
        }

        public Builder setPromptStateChangeListener(PromptStateChangeListener listener) {
            this.listener = listener;
            return this;
        }

        /** The prompt, or null without a target or without any text. */
        public MaterialTapTargetPrompt create() {
            if (target == null || (primaryText == null && secondaryText == null)) return null;
            return new MaterialTapTargetPrompt(this);
        }

        public MaterialTapTargetPrompt show() {
            MaterialTapTargetPrompt prompt = create();
            if (prompt != null) prompt.show();
            return prompt;
        }
    }
}
