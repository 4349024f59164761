// Stand-in for the cocos2d engine's director (nothing is drawn here, and there is no GL thread);
// written for this game's calls.
package org.cocos2d.f;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * Runs one scene at a time. Its frame loop is a Runnable on the main thread's Handler, so the main
 * looper's clock drives every action and scheduled callback.
 */
public class b {
	private static final b director = new b();

	private CCGLSurfaceView view;
	private float width, height;
	private long interval = 16;
	private Handler handler;
	private org.cocos2d.d.c running, next;
	private boolean paused;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, interval);
			drawFrame();
		}
	};

	public static b e() {
		return director;
	}

	public void a(CCGLSurfaceView view) {
		this.view = view;
	}

	/**
	 * The activity of the attached view.
	 */
	public Activity b() {
		return (Activity) view.getContext();
	}

	/**
	 * The design size, y up, that the layers place their nodes in.
	 */
	public void a(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Shows the frame rate: nothing is drawn here.
	 */
	public void a(boolean show) {
	}

	public void a(double seconds) {
		interval = Math.max(1, Math.round(seconds * 1000));
	}

	/**
	 * Runs the first scene and starts the frame loop, taking over from any earlier scene and loop.
	 */
	public void a(org.cocos2d.d.c scene) {
		stopLoop();
		if (running != null) {
			running.onExit();
		}
		next = null;
		running = scene;
		scene.onEnter();
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, interval);
	}

	/**
	 * Replaces the running scene at the next frame.
	 */
	public void b(org.cocos2d.d.c scene) {
		next = scene;
	}

	public org.cocos2d.d.c d() {
		return running;
	}

	/**
	 * A point in view pixels (y down) in the design space (y up).
	 */
	public org.cocos2d.j.c a(org.cocos2d.j.c point) {
		return org.cocos2d.j.c.c(point.a * width / view.getWidth(), height - point.b * height / view.getHeight());
	}

	public void k() {
		paused = true;
	}

	public void l() {
		paused = false;
	}

	public void i() {
		stopLoop();
		if (running != null) {
			running.onExit();
		}
		running = null;
		next = null;
	}

	private void stopLoop() {
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
	}

	private void drawFrame() {
		if (next != null) {
			org.cocos2d.d.c old = running;
			running = next;
			next = null;
			old.onExit();
			running.onEnter();
		}
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000.0f;
		lastFrame = now;
		if (paused) {
			return;
		}
		ArrayList<f> nodes = new ArrayList<f>();
		((f) running).collect(nodes);
		for (f node : nodes) {
			node.tick(dt);
		}
	}

	/**
	 * Hands a touch down to every layer of the running scene that takes touches, runs and is
	 * shown. A layer may switch scenes or remove nodes, so each is checked again before its turn.
	 */
	public void touchesBegan(MotionEvent event) {
		if (running == null) {
			return;
		}
		ArrayList<f> nodes = new ArrayList<f>();
		((f) running).collect(nodes);
		for (f node : nodes) {
			if (node instanceof org.cocos2d.d.b && ((org.cocos2d.d.b) node).isTouchEnabled() && shown(node)) {
				((org.cocos2d.d.b) node).ccTouchesBegan(event);
			}
		}
	}

	private static boolean shown(f node) {
		for (f n = node; n != null; n = n.parent) {
			if (!n.visible) {
				return false;
			}
		}
		return node.running;
	}
}
