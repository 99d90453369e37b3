/*
 * Drives the spring-back of ImgListView's stretched header image after the finger lifts. Each
 * message 0 rescales the image and moves the header layout according to the list's pullOffset,
 * then halves that offset and sends itself another message 0 after 20 ms. Once the offset is no
 * longer positive, it restores the base size and the original matrix and clears the restoring
 * flag. It reads and writes the list's package-private fields directly.
 */
package com.zalveno.frame.view;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

class ImgBounceHandler extends Handler {

	final ImgListView listView;

	ImgBounceHandler(ImgListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 0) {

			// Half the offset is used, which matches the ratio the list applied during the drag.
			float ratio = (listView.imageBaseHeight + listView.pullOffset / 2)
					/ listView.imageBaseHeight;

			if (listView.pullOffset > 0.0) {

				listView.restoring = true;

				listView.imageMatrix.set(listView.pullStartMatrix);

				FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
						(int) (listView.imageBaseWidth * ratio),
						(int) (listView.imageBaseHeight * ratio));
				listView.headerImage.setLayoutParams(param);

				param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				param.topMargin = (int) (listView.imageBaseHeight * ratio - listView.bottomMargin);
				param.leftMargin = (int) (listView.bottomMargin);
				param.gravity = Gravity.LEFT;
				listView.headerLayout.setLayoutParams(param);

				listView.imageMatrix.postScale(ratio, ratio,
						listView.imageBaseWidth / 2, 0.0f);
				listView.headerImage.setImageMatrix(listView.imageMatrix);

				// With base height 400 and offset 200 the ratio is 1.25, then the offsets run 99,
				// 48.5, 23.25 and so on. The minus one drives the offset below zero after eight
				// frames instead of only approaching it.
				listView.pullOffset = listView.pullOffset / 2 - 1;
				listView.handler.sendEmptyMessageDelayed(0, 20);

			} else {
				listView.pullOffset = 0;
				FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
						(int) listView.imageBaseWidth,
						(int) (listView.imageBaseHeight));
				listView.headerImage.setLayoutParams(param);

				param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				param.topMargin = (int) (listView.imageBaseHeight - listView.bottomMargin);
				param.leftMargin = (int) (listView.bottomMargin);
				param.gravity = Gravity.LEFT;
				listView.headerLayout.setLayoutParams(param);

				listView.imageMatrix.set(listView.originalMatrix);
				listView.headerImage.setImageMatrix(listView.imageMatrix);

				listView.restoring = false;
			}
		}
		super.handleMessage(msg);
	}
}
