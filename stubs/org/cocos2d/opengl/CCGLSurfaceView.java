// Stand-in for the cocos2d engine's GL view: a plain View that draws nothing and hands each touch
// down to the director.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only presses are passed on; the engine's view also passes on moves, lifts and cancels.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			org.cocos2d.f.b.e().touchesBegan(event);
		}
		return true;
	}
}
