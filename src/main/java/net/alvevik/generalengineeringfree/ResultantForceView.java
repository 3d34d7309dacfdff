/*
 * Draws a two-force diagram around the view centre. The F1 arrow lies along the positive x axis,
 * and the F2 and resultant arrows are each rotated by their own angle. A filled wedge marks the
 * F1–F2 angle, and both angles are printed as text. Each setter stores its angle and invalidates
 * the view, so onDraw repaints from the stored fields. The rotation matrices and the paint are
 * kept as fields and reused on every draw.
 */
package net.alvevik.generalengineeringfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ResultantForceView extends View {

	Bitmap 
	    force_f1_vector_bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.force_1_vector),
	    force_f2_vector_bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.force_2_vector),
	    force_resultant_vector_bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.force_resultant_vector);

	Paint paint=new Paint();

	Matrix  force_f2_vector_rotation_matrix=new Matrix();
	Matrix  force_resultant_vector_rotation_matrix=new Matrix();

	float angle_between_f1_and_f2=0;
	float resultant_force_angle=0;

	RectF rectF=new RectF(-25, -25, 25, 25);
	
    public ResultantForceView(Context context) {
        super(context);
    }

    public ResultantForceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultantForceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAngleBetweenF1andF2(float angle_between_f1_and_f2) {
	    this.angle_between_f1_and_f2=angle_between_f1_and_f2;
	    this.invalidate();
	}

    public void setResultantForceAngle(float resultant_force_angle) {
	    this.resultant_force_angle=resultant_force_angle;
	    this.invalidate();
	}

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center_x=this.getWidth()/2;
        int center_y=this.getHeight()/2;
        canvas.translate(center_x,center_y);
        // Start angle 0 is the positive x axis. The negative sweep turns counterclockwise on
        // screen because canvas y grows downward, which matches the negative rotation given to F2:
        // an angle of 90 fills the wedge from the x axis up to F2.
        canvas.drawArc(rectF, 0,  -angle_between_f1_and_f2, true, paint);
        canvas.drawBitmap(force_f1_vector_bitmap, 0, -force_f1_vector_bitmap.getHeight()/2, paint);
        // The matrices persist across draws and pre-operations compound on their current value, so
        // both must be reset first.
        force_f2_vector_rotation_matrix.reset();
        force_resultant_vector_rotation_matrix.reset();
        force_f2_vector_rotation_matrix.preRotate(-angle_between_f1_and_f2, 0, 0);
        // Pre-concatenation applies this translate to the bitmap before the rotation, so the arrow
        // is centred vertically on the x axis and then swung about the origin, keeping its tail at
        // the view centre.
        force_f2_vector_rotation_matrix.preTranslate(0,-force_f2_vector_bitmap.getHeight()/2);
        force_resultant_vector_rotation_matrix.preRotate(-resultant_force_angle, 0, 0);
        force_resultant_vector_rotation_matrix.preTranslate(0,-force_resultant_vector_bitmap.getHeight()/2);
        canvas.drawBitmap(force_resultant_vector_bitmap, force_resultant_vector_rotation_matrix, paint);
        canvas.drawBitmap(force_f2_vector_bitmap, force_f2_vector_rotation_matrix, paint);
        // Scaling after the shapes enlarges only the text: size 10 renders as 20, and a label at
        // (30, -50) lands at (60, -100) from the centre.
        canvas.scale(2.0f, 2.0f);
        paint.setTextSize(10);
        canvas.drawText("angle(F1,F2)="+ angle_between_f1_and_f2+ "\u00B0", 30, -50, paint);
        canvas.drawText("angle(R,F1)="+ resultant_force_angle+ "\u00B0", 30, -30, paint);
    }

}
