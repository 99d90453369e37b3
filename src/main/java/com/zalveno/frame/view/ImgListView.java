/*
 * A ListView whose header image stretches when the list is pulled down at its top and springs back
 * on release. The constructors read the screen size and two styled attributes. Only when a header
 * image resource is given is the header built, scaled to the screen width and added; touch
 * handling starts only after that. A touch down takes a snapshot of the matrix, moves scale the
 * image by half the drag, and release hands the stretch to ImgBounceHandler through message 0.
 */
package com.zalveno.frame.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.soltebex.szgjyydj.R;
import lib.frame.core.image.ImageLoader;

@SuppressLint("HandlerLeak")
public class ImgListView extends ListView
{
	private View headerView;

	private Context context;

	private int headerImageRes;

	private int screenWidth;

	private int screenHeight;

	/**
	 * Package-private so that ImgBounceHandler can resize and move these views directly.
	 */
	RelativeLayout headerLayout;

	/**
	 * The header layout sits this far from the left and this far above the image's bottom edge.
	 */
	float bottomMargin;

	ImageView headerImage;

	private BitmapFactory.Options decodeOptions;

	/**
	 * Set only at the end of layoutHeader; while it is false, every touch goes straight to
	 * ListView.
	 */
	private boolean headerReady = false;

	float pullOffset = 0;

	float imageBaseHeight, imageBaseWidth;

	private final int dragFactor = 1;

	private PointF touchStart = new PointF();

	/**
	 * True while the bounce animation runs; a touch down is ignored until it ends.
	 */
	boolean restoring = false;

	/**
	 * The working matrix, its snapshot at touch down, and the fit-to-width resting state.
	 */
	Matrix imageMatrix = new Matrix(), pullStartMatrix = new Matrix(), originalMatrix = new Matrix();

	public View getHeaderView()
	{
		return headerView;
	}

	private int pullState = 0; // 0 无操作, 1 下拉

	private AttributeSet attrs;

	public ImgListView(Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	public ImgListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
		init();
	}

	public ImgListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		this.attrs = attrs;
		init();
	}

	/**
	 * Needs decodeOptions already filled with the image bounds. A 1080 by 1920 screen with a
	 * 540-pixel-wide image gives ratio 2, width 1080 and height 548, because 1920 * 2 / 7 is
	 * integer division.
	 */
	@SuppressLint("InflateParams")
	private void layoutHeader()
	{

		int layoutId;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			layoutId = R.layout.top_img_1;
		}
		else
		{
			layoutId = R.layout.top_img_2;
		}

		headerView = LayoutInflater.from(context).inflate(layoutId, null);
		headerLayout = (RelativeLayout) headerView.findViewById(R.id.personal_parent);
		headerImage = (ImageView) headerView.findViewById(R.id.imageView);

		ImageLoader.load(context, headerImageRes, headerImage, true);

		FrameLayout.LayoutParams param = null;
		float ratio = (float) screenWidth / decodeOptions.outWidth;
		imageMatrix.postScale(ratio, ratio, 0.0f, 0.0f);
		headerImage.setImageMatrix(imageMatrix);
		originalMatrix.set(imageMatrix);
		imageBaseHeight = screenHeight * 2 / 7;
		imageBaseWidth = decodeOptions.outWidth * ratio;
		param = new FrameLayout.LayoutParams((int) imageBaseWidth, (int) imageBaseHeight);
		headerImage.setLayoutParams(param);

		param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param.topMargin = (int) (imageBaseHeight - bottomMargin);
		param.leftMargin = (int) bottomMargin;
		param.gravity = Gravity.LEFT;
		headerLayout.setLayoutParams(param);

		addHeaderView(headerView);
		headerReady = true;
	}

	private void init()
	{
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		d.getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImgListView);
		headerImageRes = array.getResourceId(R.styleable.ImgListView_headimage, 0);
		bottomMargin = array.getDimension(R.styleable.ImgListView_bottomMargin, 0);
		array.recycle();

		if (headerImageRes != 0)
		{

			decodeOptions = new BitmapFactory.Options();
			// Decoding only the bounds fills outWidth without allocating the bitmap, and
			// layoutHeader needs that width for its scale ratio.
			decodeOptions.inJustDecodeBounds = true;

			BitmapFactory.decodeResource(getResources(), headerImageRes, decodeOptions);
			layoutHeader();
		}
	}

	@Override
	public void addHeaderView(View v)
	{
		super.addHeaderView(v);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{

		if (!headerReady)
			return super.onTouchEvent(ev);

		switch (ev.getAction() & MotionEvent.ACTION_MASK)
		{

		case MotionEvent.ACTION_DOWN:
			if (restoring)
				break;

			int pos[] = new int[2];
			headerImage.getLocationInWindow(pos);

			// Pulling is armed only when the image's top edge is not scrolled above the window's
			// top.
			if (pos[1] >= 0)
			{
				pullState = 1;
				pullStartMatrix.set(headerImage.getImageMatrix());
				touchStart.set(ev.getX(), ev.getY());
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Sent on every release; the handler shrinks any stretch back, or restores the resting
			// layout when pullOffset is not positive.
			handler.sendEmptyMessage(0);
			pullState = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			matrixHandler: if (pullState == 1)
			{

				float delta = ev.getY() - touchStart.y;
				float y = delta / 2;

				// Stretching stops once the height would pass 1.5 times the base, that is once the
				// drag exceeds the base height.
				if (imageBaseHeight + y > imageBaseHeight * 1.5)
					break matrixHandler;
				imageMatrix.set(pullStartMatrix);

				float ratio = (imageBaseHeight + y) / imageBaseHeight;

				if (y > 0)
				{

					// Stored undivided because ImgBounceHandler halves it, so its first frame
					// matches this stretch.
					pullOffset = delta;

					// The pivot is at the top centre, so the image grows downward and evenly to
					// both sides.
					imageMatrix.postScale(ratio, ratio, imageBaseWidth / 2, 0.0f);
					headerImage.setImageMatrix(imageMatrix);

					FrameLayout.LayoutParams param = new FrameLayout.LayoutParams((int) (imageBaseWidth * ratio), (int) (imageBaseHeight * ratio));
					headerImage.setLayoutParams(param);

					param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					param.topMargin = (int) (imageBaseHeight * ratio - bottomMargin);
					param.leftMargin = (int) (bottomMargin);
					param.gravity = Gravity.LEFT;
					headerLayout.setLayoutParams(param);
				}
			}
			break;

		case MotionEvent.ACTION_POINTER_UP:
			pullState = 0;
			break;
		}

		return super.onTouchEvent(ev);
	}

	Handler handler = new ImgBounceHandler(this);

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		super.setAdapter(adapter);
	}

}
