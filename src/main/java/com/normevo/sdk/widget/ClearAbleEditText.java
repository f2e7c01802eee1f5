/*
 * An EditText that draws a tappable icon at its right edge: in normal mode a clear icon, shown
 * while the field is focused and non-empty, that empties the text; in password mode a visibility
 * icon that switches the input type between masked and plain text. Focus and text callbacks update
 * the icon through setVisableBtn, and onTouch hit-tests taps against the icon's width and acts on
 * ACTION_UP. The mode fields mClearType, mCurrPasVisableFlag, isAlwaysShowPasFlag and enable are
 * shared by all of these paths. Focus, selection and text events are also forwarded to an optional
 * IEditChanged listener.
 */
package com.normevo.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;

public class ClearAbleEditText extends EditText implements View.OnFocusChangeListener, View.OnTouchListener {
    /**
     * Values for mClearType: TypePas toggles password visibility and TypeNorm shows a clear
     * button; any other value leaves the right drawable empty, so onTouch passes every event on.
     */
    public static final int TypeNorm = 2;
    public static final int TypePas = 1;
    public static final String NAME = "ClearAbleEditText";
    public Drawable mCancelRightDrawble;
    /**
     * True while the password text is shown in plain form; it picks the icon in setVisableBtn and
     * getIntrinsicWidthByType and flips on each icon tap.
     */
    public boolean mCurrPasVisableFlag;
    public Drawable mPasGoneDrawble;
    public Drawable mPasVisableDrawble;
    public int mClearType = 2;
    public boolean enable = true;

    /**
     * When true, the password-mode icon stays visible even after the field loses focus or becomes
     * empty.
     */
    public boolean isAlwaysShowPasFlag = true;

    /**
     * Last focus state from onFocusChange; onTextChanged ignores edits while it is false.
     */
    public boolean isFocsAble;

    /**
     * Base input type whose TYPE_CLASS_NUMBER bits decide whether the toggled types stay numeric.
     */
    public int mXmlInputType = InputType.TYPE_CLASS_TEXT;

    public IEditChanged mEditListen = null;

    public ClearAbleEditText(Context context) {
        super(context);
        initView(context);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Only this constructor records the XML-declared input type; the other two keep
        // TYPE_CLASS_TEXT until setClearType reads it again.
        mXmlInputType = getInputType();

    }

    public ClearAbleEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Width of the icon currently at the right edge, used by onTouch as the width of the tap zone;
     * in password mode it follows mCurrPasVisableFlag, in any other mode it is the clear icon.
     */
    private int getIntrinsicWidthByType() {
        Drawable drawable;
        if (mClearType != TypePas) {
            drawable = mCancelRightDrawble;

        } else {
            drawable = mCurrPasVisableFlag ? mPasVisableDrawble : mPasGoneDrawble;
        }

        return drawable.getIntrinsicWidth();
    }

    // numeric fields stay numeric, others fall back to a plain text type
    private int getPasGoneInputType() {
        int res = InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        if (InputType.TYPE_CLASS_NUMBER == (mXmlInputType & InputType.TYPE_CLASS_NUMBER)) {
            res = InputType.TYPE_CLASS_NUMBER;
        }
        return res;
    }

    /**
     * Masked type for the password toggle: numeric fields get the number-password variation, all
     * others text-password.
     */
    private int getPasVisableInputType() {
        int res = InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT;
        if (InputType.TYPE_CLASS_NUMBER == (mXmlInputType & InputType.TYPE_CLASS_NUMBER)) {
            res = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        }
        return res;
    }

    /**
     * Registers this view as its own focus and touch listener and loads the three icons; the
     * constructors call it after the field initializers have run, so enable is true at that point.
     */
    private void initView(Context context) {
        if (enable) {
            setOnFocusChangeListener(this);
            setOnTouchListener(this);

            // The right padding is set in a posted task that runs later on the UI thread, so it
            // replaces any right padding applied during construction, such as from XML attributes.
            this.post(new Runnable() {

                @Override
                public void run() {
                    int rightPadding = (int) ResourceUtils.getDimension(AppContext.INSTANCE, 1, 10.0F);
                    ClearAbleEditText.this.setPadding(
                            ClearAbleEditText.this.getPaddingLeft(),
                            ClearAbleEditText.this.getPaddingTop(),
                            rightPadding,
                            ClearAbleEditText.this.getPaddingBottom());
                }
            });

            mCancelRightDrawble = getResources().getDrawable(ResourceUtils.getDrawableId(AppContext.INSTANCE, "aw_base_ic_input_delete"));
            mPasGoneDrawble = getResources().getDrawable(ResourceUtils.getDrawableId(AppContext.INSTANCE, "aw_base_ic_input_invisible"));
            mPasVisableDrawble = getResources().getDrawable(ResourceUtils.getDrawableId(AppContext.INSTANCE, "aw_base_ic_input_visible"));

        }
    }

    public int getClearType() {
        return mClearType;
    }

    public boolean isAlwaysShowPasFlag() {
        return isAlwaysShowPasFlag;
    }

    public boolean isClearnEnable() {
        return enable;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The listener hears every focus change, before the enable check.
        if (mEditListen != null) {
            mEditListen.onFocusChange(this, hasFocus);
        }

        this.isFocsAble = hasFocus;
        if (enable) {
            if (isFocsAble) {
                // Gaining focus shows the icon only if there is text; losing focus asks for it
                // hidden, which in password mode still keeps it while isAlwaysShowPasFlag is set.
                setVisableBtn(!TextUtils.isEmpty(getEditableText().toString()));
            } else {
                setVisableBtn(false);
            }
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mEditListen != null) {
            mEditListen.onSelectionChanged(this, selStart, selEnd);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore,
                              int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Changes made while unfocused, such as setText from code, update neither the icon nor the
        // listener.
        if (!isFocsAble) {
            return;
        }
        if (enable) {
            setVisableBtn(!TextUtils.isEmpty(text));
        }

        if (mEditListen != null) {
            mEditListen.onTextChanged(this, text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isClearnEnable() && getCompoundDrawables()[2] != null) {
            float eventX = event.getX();
            // The tap zone is everything right of the icon's left edge. Example: width 300, right
            // padding 10, icon 40 wide gives taps with x above 250.
            boolean isInnerWidth = (eventX > (getWidth() - getPaddingRight() - getIntrinsicWidthByType()));

            if (isInnerWidth) {
                // Down and move events inside the zone are consumed without action; only the
                // release toggles or clears.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mClearType == TypePas) {
                        int inputType;
                        // Plain to masked sets the flag false and a password type; masked to plain
                        // sets it true and the visible type from getPasGoneInputType.
                        if (mCurrPasVisableFlag) {
                            mCurrPasVisableFlag = false;
                            inputType = getPasVisableInputType();
                        } else {
                            mCurrPasVisableFlag = true;
                            inputType = getPasGoneInputType();
                        }
                        setInputType(inputType);
                        setVisableBtn(true);
                        // Puts the cursor back at the end of the text after the input type change.
                        setSelection(getText().length());

                    } else if (mClearType == TypeNorm) {
                        getEditableText().clear();

                    }
                }
                return true;

            }
        }
        // Taps outside the zone, or while disabled or without a right icon, go to the view's
        // normal touch handling.
        return super.onTouchEvent(event);
    }

    public void setAlwaysShowPasFlag(boolean alwaysShowPasFlag) {
        this.isAlwaysShowPasFlag = alwaysShowPasFlag;
    }

    /**
     * The input type in effect at this call becomes the base for the toggle types; switching to
     * TypePas starts in masked form with the icon shown.
     */
    public void setClearType(int type) {
        mClearType = type;
        mXmlInputType = getInputType();
        AWLog.d(NAME, "2iType=" + type + ",xmlInputType=" + mXmlInputType);
        if (type == TypePas) {
            setInputType(getPasVisableInputType());
            setAlwaysShowPasFlag(true);
            setVisableBtn(true);
        }

    }

    /**
     * Disabling removes the right icon at once; later focus and text events leave it absent, and
     * onTouch passes every event through.
     */
    public void setClearnEnable(boolean enable) {
        this.enable = enable;
        if (!this.enable) {
            initView(getContext());
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
            this.invalidate();
        }
    }

    public void setEditChangedListener(IEditChanged editListen) {
        this.mEditListen = editListen;
    }

    /**
     * Replaces only the right compound drawable (index 2) and keeps the other three. Password mode
     * picks the icon by mCurrPasVisableFlag and hides it only when isShowVis and
     * isAlwaysShowPasFlag are both false; normal mode shows the clear icon when isShowVis is true;
     * other modes show none.
     */
    public void setVisableBtn(boolean isShowVis) {
        Drawable cancelRightDraw = null;
        if (mClearType == TypePas) {
            cancelRightDraw = mCurrPasVisableFlag ? mPasVisableDrawble : mPasGoneDrawble;
            if (!isShowVis && !isAlwaysShowPasFlag) {
                cancelRightDraw = null;
            }

        } else if (mClearType == TypeNorm && isShowVis) {
            cancelRightDraw = mCancelRightDrawble;

        }

        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                getCompoundDrawables()[1], cancelRightDraw,
                getCompoundDrawables()[3]);
    }

    /**
     * Optional callbacks set through setEditChangedListener; onTextChanged reaches it only while
     * the field is focused.
     */
    public interface IEditChanged {
        void onFocusChange(EditText editText, boolean hasFocus);

        void onSelectionChanged(EditText editText, int selStart, int selEnd);

        void onTextChanged(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
    }

    /**
     * Empty implementation of every callback, usable as a base that overrides just some of them.
     */
    public static class DefaultIEditChanged implements IEditChanged {
        @Override
        public void onFocusChange(EditText et, boolean hasFocus) {

        }

        @Override
        public void onSelectionChanged(EditText editText, int selStart, int selEnd) {

        }

        @Override
        public void onTextChanged(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {

        }
    }
}
