/*
 * A text-entry dialog that pre-fills an edit field with the given string, applies an optional
 * length cap and a keyboard mode, requests the soft keyboard after a short delay, and passes the
 * typed text to the listener's back callback before closing. The confirm button, the Enter key and
 * the Back key each lead to the same callback-then-dismiss step, so the listener receives the text
 * on each of these paths.
 */
package com.tq.env;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nd.ahzh.baidu.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyCustomDialog extends Dialog {
	
	private String name;
	/**
	 * Maximum number of characters; zero or a negative value leaves the field unlimited.
	 */
	int nLenLimit;
	/**
	 * 1 selects a masked password field, 2 or 3 a numeric one, and any other value plain text.
	 */
	int nKeyboardType;
	EditText etName;
	
	public interface OnCustomDialogListener{
		public void back(String name);
	}
	
	private OnCustomDialogListener customDialogListener; 
	
	public MyCustomDialog(Context context, String name, int lenlimit, int keyboardtype, OnCustomDialogListener customDialogListener) {
		super(context);
		this.name = name;
		nLenLimit = lenlimit;
		nKeyboardType = keyboardtype;
		this.customDialogListener=customDialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		setCanceledOnTouchOutside(false);
		setTitle("请输入内容：");
		
		etName = this.findViewById(com.lh.cn.R.id.edit);
		etName.setText(name);
		if (nLenLimit > 0) etName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(nLenLimit)});
		this.findViewById(R.id.clickbtn).setOnClickListener(clickListener);
		
		if(1 == nKeyboardType){
			etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}else if(2 == nKeyboardType || 3 == nKeyboardType){
			etName.setInputType(InputType.TYPE_CLASS_NUMBER);
		}else {
			etName.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		etName.setFocusable(true);
		etName.setFocusableInTouchMode(true);  
		etName.requestFocus();  
		// 延迟弹出软键盘
		Timer t = new Timer();   
		// Requests the keyboard once after 500 ms; the timer cancels itself after that single run
		// so its thread ends.
		t.schedule(new TimerTask() {   
		    public void run() {   
		        InputMethodManager inputManager = (InputMethodManager)etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		        inputManager.showSoftInput(etName, 0);   
		        t.cancel();
		    }   
		}, 500);	
		
		//设置回车键和返回键为确定按钮
		etName.setOnKeyListener(new View.OnKeyListener() {
		
		    @Override   
		    public boolean onKey(View v, int keyCode, KeyEvent event) {   
		        // Only key-down events act, so one key press submits once rather than on both its
		        // down and up events.
		        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
		        switch(keyCode)
		        {
		        case KeyEvent.KEYCODE_ENTER:
		        	customDialogListener.back(String.valueOf(etName.getText()));
		        	dismiss();
		            break; 
		        // Back also submits the current text rather than discarding it.
		        case KeyEvent.KEYCODE_BACK:
		        	customDialogListener.back(String.valueOf(etName.getText()));
		        	dismiss();
		        	break;
		        }

		        return false;
		    }   
		});         

	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			customDialogListener.back(String.valueOf(etName.getText()));
			dismiss();
		}
		
	};
}
