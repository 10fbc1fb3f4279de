/*
 * Holds drawing state: an anti-aliased Paint, start and end points, a Path, an offset, a scale,
 * and an alpha annotated to 0–255, which lint checks but the runtime does not.
 */
package indicator;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.IntRange;

import app.network.ApiCallback;

public final class IndicatorDrawer extends ApiCallback {

	public final Paint paint = new Paint();
	public float offset;
	public float scale;
	public final PointF startPoint;
	public final PointF endPoint;

	public final Path path;
	@IntRange(from = 0, to = 255)
	public int alpha;

	public IndicatorDrawer() {
		this.paint.setAntiAlias(true);
		this.startPoint = new PointF();
		this.endPoint = new PointF();
		this.path = new Path();
	}

}
