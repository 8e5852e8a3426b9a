/*
 * Extends an app-compat text field with a tap-to-clear icon on the right, optional left icons for
 * a normal and an error state, and an optional filter on text the input method commits. A
 * TextWatcher shows the right icon whenever the text is non-empty, and a tap near the right edge
 * empties the text, which hides the icon again. error() swaps in the error icon until the next
 * focus change restores the normal one. Touch handling also stops the parent from intercepting
 * until the finger moves far enough vertically.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;

/**
 * 清除内容 ClearEditText
 *
 */
public class ClearEditText extends AppCompatEditText {


  /**
   * Read only in onCreateInputConnection, so a change applies to the next input connection the
   * field creates, not to one already open.
   */
  private boolean               isInputChinese;
  /**
   * error icon
   */
  private int                   iconError;
  /**
   * normal icon
   */
  private int                   iconNormal;
  /**
   * drawables
   */
  private Drawable              icon;
  /**
   * Loaded on first use and then reused; each stays null when its attribute was not set.
   */
  private Drawable              drawableError;
  private Drawable              drawableNormal;

  public ClearEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEditText);
      // A missing attribute gives 0, which the > 0 checks and getDrawable treat as no icon.
      iconError = a.getResourceId(R.styleable.ClearEditText_icon_error, 0);
      iconNormal = a.getResourceId(R.styleable.ClearEditText_icon_normal, 0);
      a.recycle();
    }

    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Also runs for setText("") from a tap on the icon, so the right icon disappears as soon
        // as the field is empty.
        setClearIconVisible(s.length() > 0);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Reapplying the normal icon on every focus change is what replaces an error icon; without
        // icon_normal the error icon stays.
        if (iconNormal > 0) {
          setupNormalIcon();
        }
      }
    });

    // setupIcon goes first because it clears all compound drawables, which would otherwise remove
    // the normal icon placed next.
    setupIcon();
    if (iconNormal > 0) {
      setupNormalIcon();
    }
  }

  private void setupIcon() {
    icon = getDrawable(R.drawable.clear);
    // setCompoundDrawablesWithIntrinsicBounds later replaces these bounds with the drawable's
    // intrinsic size, and onTouchEvent measures its hit area from whichever bounds are current.
    icon.setBounds(0, 0, 80, 40);
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    setCompoundDrawablePadding(40);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  public void setInputChinese(boolean isInputChinese) {
    this.isInputChinese = isInputChinese;
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    if (isInputChinese) {
      return new mInputConnection(super.onCreateInputConnection(outAttrs), false);
    } else {
      return super.onCreateInputConnection(outAttrs);
    }
  }

  @Override
  public void onCommitCompletion(CompletionInfo completion) {
    super.onCommitCompletion(completion);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      int x = (int) event.getX();
      int iconW = icon.getBounds().width();
      // With width 600, right padding 20 and iconW 80 the hit area is x 500 to 660, reaching the
      // right edge; the test runs even while the icon is hidden.
      if (x >= (getWidth() - getPaddingRight() - iconW)
          && x <= (getWidth() + iconW - getPaddingRight())) {
        setText("");
        // Turning the event into a cancel makes the base class treat it as an abandoned gesture,
        // not a completed tap, and skips the branches below.
        event.setAction(MotionEvent.ACTION_CANCEL);
      }
    }

    // The parent may intercept, for example to scroll, only while the finger is more than 20 px
    // vertically from where it went down.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      startY = event.getY();
      getParent().requestDisallowInterceptTouchEvent(true);
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      if (Math.abs(event.getY() - startY) > 20) {
        getParent().requestDisallowInterceptTouchEvent(false);
      } else {
        getParent().requestDisallowInterceptTouchEvent(true);
      }
    }
    return super.onTouchEvent(event);
  }

  protected void setClearIconVisible(boolean visible) {
    // index 2: right compound drawable
    setCompound(2, visible ? icon : null);
  }

  /**
   * Indices follow getCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom; the other sides
   * are read back and kept.
   */
  public void setCompound(int id, Drawable d) {
    Drawable[] ds = getCompoundDrawables();
    ds[id] = d;
    setCompoundDrawablesWithIntrinsicBounds(ds[0], ds[1], ds[2], ds[3]);
  }

  public void setupErrorIcon() {
    if (drawableError == null) {
      // With no icon_error this stays null, so the call clears the left icon.
      drawableError = getDrawable(iconError);
    }

    // index 0: left compound drawable
    setCompound(0, drawableError);
  }

  public void setupNormalIcon() {
    if (drawableNormal == null) {
      drawableNormal = getDrawable(iconNormal);
    }

    // index 0: left compound drawable
    setCompound(0, drawableNormal);
  }

  public void error() {
    setupErrorIcon();
  }

  private Drawable getDrawable(int id) {
    return id > 0 ? ContextCompat.getDrawable(getContext(), id) : null;
  }

  /**
   * Y of the last ACTION_DOWN, the reference for the 20 px threshold.
   */
  float startY;
  /**
   * Only text made entirely of characters in U+4E00 to U+9FA5 is committed; anything else, mixed
   * text included, is refused by returning false, while key events and selection pass through
   * unchanged.
   */
  class mInputConnection extends InputConnectionWrapper implements InputConnection {

    public mInputConnection(InputConnection target, boolean mutable) {
      super(target, mutable);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
      if (!text.toString().matches("[\u4E00-\u9FA5]+"))
        return false;
      return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
      return super.sendKeyEvent(event);
    }

    @Override
    public boolean setSelection(int start, int end) {
      return super.setSelection(start, end);
    }
  }
}
