/*
 * A themed dialog that shows the launch layout and stays open when the user touches outside it.
 */
package com.tq.env;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.nd.ahzh.baidu.R;

public class launchDialog extends Dialog {
	
	public launchDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.launch);
		setCanceledOnTouchOutside(false);
	}
	
}
