/*
 * A ListView that lets the user drag it past its first or last row and springs it back on release.
 * onTouchEvent turns an over-edge drag into scrollTo offsets of half the finger distance. On
 * ACTION_UP it posts the view itself as a Runnable, and run steps the offset back toward zero at a
 * rising speed, posting itself again every 10 ms until the offset crosses zero. startY, offset and
 * firstMove carry the drag between touch events; a startY of 0 means no drag start is recorded.
 */
package com.zalveno.frame.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustomListView extends ListView implements Runnable
{
	public CustomListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public CustomListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CustomListView(Context context)
	{
		super(context);
	}

	private float		startY			= 0;
	private int			offset			= 0;
	private int			speed			= 0;
	private boolean		atBottom		= false;
	private int			top;
	private int			bottom;
	private boolean		firstMove		= true;
	private int			step			= 1;

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Rows are placed in the list's own coordinates, so its edges are 0 and its height.
		this.top = 0;
		this.bottom = bottom - top;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{

		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			this.firstMove = true;
			// Tracking starts only when no spring-back is pending, since offset stays nonzero
			// while run is animating.
			if (startY == 0 && this.offset == 0)
			{
				startY = event.getRawY();
			}
			break;

		case MotionEvent.ACTION_UP:
			if (this.offset != 0)
			{
				this.speed = 1;
				this.atBottom = this.offset > 0;
				post(this);
				return true;
			}
			else
			{
				this.offset = 0;
				startY = 0;
				this.firstMove = true;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (startY != 0)
			{
				// A positive offset means the finger moved up, past the bottom; a negative one
				// means it moved down, past the top.
				this.offset = (int) (startY - event.getRawY());
				if ((this.offset < 0 - 30 && getFirstVisiblePosition() == 0
						&& getChildAt(0) != null && getChildAt(0)
						.getTop() == this.top)
						|| (this.offset > 30
								&& getLastVisiblePosition() == getCount() - 1
								&& getChildAt(
										getLastVisiblePosition() - getFirstVisiblePosition()) != null
								&& getChildAt(
										getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= this.bottom))
				{
					if (!this.firstMove)
					{
						this.offset = (this.offset / 2);
						scrollTo(0, this.offset);
						return true;// 拖动时使ListVIew拥有弹性
					}
					// The first move beyond the 30-pixel threshold at an edge only moves startY to
					// the current point, so the stretch is measured from where the edge was
					// reached.
					this.firstMove = false;
					startY = event.getRawY();
				}

			}
			// Reached only when the move was not consumed above, so ACTION_UP sees a nonzero
			// offset only after an over-edge drag.
			this.offset = 0;
			break;

		default:
			break;
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void run()
	{
		setPressed(false);
		setFocusable(false);
		setFocusableInTouchMode(false);
		offset += (offset > 0 ? -this.speed : this.speed);
		scrollTo(0, this.offset);
		if ((this.offset >= 0 && !this.atBottom)
				|| (this.atBottom && this.offset <= 0))
		{
			scrollTo(0, 0);
			this.offset = 0;
			startY = 0;
			this.speed = 0;
			this.step = 1;
		}
		else
		{
			// Speed grows 1, 3, 7, 13, 21: from offset 40 the ticks give 39, 36, 29, 16 and then
			// -5, which crosses zero and snaps to 0.
			this.speed += this.step * 2;
			this.step += 1;
			postDelayed(this, 10);// 使ListView拉动的时候有弹性
		}
	}

}
