/*
 * Shows the technical-support page: BaseActivity inflates the layout from getPageId, and
 * initContentView sets the title text.
 */
package com.soltebex.szgjyydj.user.activity;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;

public class AboutUsActivity extends BaseActivity {
	@Override
	public int getPageId() { return R.layout.activity_about_us; }

	@Override
	public void initContentView() {
		titleView.setText("技术支持");
	}

}
