/*
 * Robolectric tests that open MyCustomDialog and launchDialog on a bare activity and check them
 * through their views and synthetic events. open builds each dialog with the prefill "abc" and a
 * capturing listener, and every dialog must stay open after an outside touch.
 */
package com.tq.env;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nd.ahzh.baidu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	String got;
	Dialog dialog;

	EditText open(int keyboardtype) {
		// The listener appends to got, so each test resets got just before the triggering action.
		dialog = new MyCustomDialog(activity, "abc", 8, keyboardtype, text -> got += text);
		dialog.show();
		assertTrue(staysOpenOnTouchOutside(dialog));
		return dialog.findViewById(com.lh.cn.R.id.edit);
	}

	static boolean staysOpenOnTouchOutside(Dialog d) {
		// Sends an outside touch at the origin and reports whether the dialog survived it.
		d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		return d.isShowing();
	}

	@Test
	public void textEntryHandsTextToListenerAndCloses() {
		// Key 0 stands for clicking the button; Enter and Back are each sent as a down-then-up
		// pair.
		for (int key : new int[] {0, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_BACK}) {
			EditText edit = open(0);
			assertEquals("abc", edit.getText().toString());
			assertTrue(edit.isFocused());
			edit.setText("typed" + key);
			got = "";
			if (key == 0) dialog.findViewById(R.id.clickbtn).performClick();
			else for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
				edit.dispatchKeyEvent(new KeyEvent(action, key));
			assertEquals("typed" + key, got);
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void keyboardTypes() {
		assertTrue(open(1).getTransformationMethod() instanceof PasswordTransformationMethod);
		// Keyboard types 2 and 3 both map to numeric input, while 1 masks the text.
		assertEquals(InputType.TYPE_CLASS_NUMBER, open(2).getInputType());
		assertEquals(InputType.TYPE_CLASS_NUMBER, open(3).getInputType());
		assertEquals(InputType.TYPE_CLASS_TEXT, open(4).getInputType());
	}

	@Test
	public void launchDialogShowsLaunchLayout() {
		launchDialog d = new launchDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		d.show();
		ViewGroup content = d.findViewById(android.R.id.content);
		// The launch layout's root view, the first child of the content frame, must carry this
		// solid background color.
		assertEquals(0xFF1565C0, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertTrue(staysOpenOnTouchOutside(d));
	}
}
