/*
 * A compound view that inflates its own layout of a minus button, a value label and a plus button,
 * binds them with ButterKnife, and keeps an integer value that the buttons move by a fixed step
 * inside a minimum and maximum. Clicks reach remove and add, which change the value only when the
 * result stays in range, then updateValue refreshes the label and calls the listener with the new
 * and old values. The value setters write the label directly, with no range check and no listener
 * call. Until set otherwise, the minimum is 0, the maximum 100 and the step 1.
 */
package com.ixberio.klikinapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

public class NumberPicker extends LinearLayout {

    private int mMinValue;
    private int mMaxValue;
    /**
     * Only add and remove enforce the bounds, and only relative to the current value, so a value
     * set outside the range stays there until a click brings it back inside.
     */
    private int mCurrentValue;
    private int mStep;

    @BindView(R.id.plus_button)
    protected Button mPlusButton;
    @BindView(R.id.minus_button)
    protected Button mMinusButton;
    @BindView(R.id.value_text_view)
    protected TextView mTextView;

    private ValueChangedListener mOnValueChangedListener;

    public interface ValueChangedListener {
        /**
         * Called upon a value change.
         *
         * @param newValue The new value.
         * @param oldValue The previous value.
         */
        void onValueChanged(int newValue, int oldValue);
    }

    public NumberPicker(Context context) {
        super(context);
        initializeView(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    public int getCurrentValue() {
        return mCurrentValue;
    }

    /**
     * Does not clamp to the bounds and does not notify the listener.
     */
    public void setCurrentValue(int currentValue) {
        mCurrentValue = currentValue;
        mTextView.setText(String.valueOf(mCurrentValue));
    }

    public int getMinValue() {
        return mMinValue;
    }

    /**
     * Also resets the current value to the new minimum, so call it before setCurrentValue or the
     * value set there is overwritten.
     */
    public void setMinValue(int minValue) {
        mMinValue = minValue;
        mCurrentValue = mMinValue;
        mTextView.setText(String.valueOf(mMinValue));
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    /**
     * Leaves the current value untouched even if it is now above the new maximum.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    public int getStep() {
        return mStep;
    }

    public void setStep(int step) {
        mStep = step;
    }

    public ValueChangedListener getOnValueChangedListener() {
        return mOnValueChangedListener;
    }

    /**
     * Set the picker in "Only buttons mode"
     *
     * @param onlyButtonsMode true: The text view is hidden
     *                        false: The text view is showed
     */
    public void setOnlyButtonsMode(boolean onlyButtonsMode) {
        if (onlyButtonsMode) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the callback that indicates when the value of the number picker changes.
     *
     * @param onValueChListener The callback.
     */
    public void setOnValueChangedListener(ValueChangedListener onValueChListener) {
        mOnValueChangedListener = onValueChListener;
    }

    /**
     * Inflating into this attaches the children to the picker, and binding must follow the inflate
     * so the three views exist; every setter that writes mTextView depends on this having run.
     */
    private void initializeView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_number_picker, this);
        ButterKnife.bind(this);

        // Default values
        this.mMaxValue = 100;
        setStep(1);
    }

    @OnClick(R.id.minus_button)
    void remove() {
        int oldValue = this.mCurrentValue;
        // For example, with value 1, step 1 and minimum 0 the value drops to 0, but a further
        // click would give -1, so nothing changes and the listener is not called.
        if (this.mCurrentValue - this.mStep >= this.mMinValue) {
            this.mCurrentValue -= this.mStep;
            updateValue(oldValue);
        }
    }

    @OnClick(R.id.plus_button)
    void add() {
        int oldValue = this.mCurrentValue;
        // With value 99, step 2 and maximum 100, 101 is out of range, so the value stays at 99
        // even though 100 is allowed.
        if (this.mCurrentValue + this.mStep <= this.mMaxValue) {
            this.mCurrentValue += this.mStep;
            updateValue(oldValue);
        }
    }

    /**
     * Update the view and call the listener with the new values.
     *
     * @param oldValue The old value.
     */
    private void updateValue(int oldValue) {
        // The label is updated before the listener runs, so the listener sees the new text already
        // shown.
        mTextView.setText(String.valueOf(mCurrentValue));
        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.onValueChanged(mCurrentValue, oldValue);
        }
    }
}
