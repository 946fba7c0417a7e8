package com.ralmero.dessertdashfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device's part, for the tests and the Play start: it launches the game as the launcher does,
 * starts and finishes the game's activities as the system does, runs the frames on the test clock,
 * delivers taps to the render view and Back as a key, and reads what is on screen. It holds no
 * game logic.
 */
class Device {
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** What was asked of other apps (the store page, the mail app), in order. */
	final List<Intent> otherApps = new ArrayList<>();

	static Device launch() {
		Device device = new Device();
		Application app = RuntimeEnvironment.getApplication();
		device.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app, SplashScreen.class));
		for (int i = 0; i < 600 && !(device.scene() instanceof MainMenu); i++)
			device.run(0.05);
		device.run(3);
		return device;
	}

	void start(Intent intent) {
		ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (below != null)
			below.pause();
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			stack.add(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (below != null)
			below.stop();
	}

	Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	Engine engine() {
		return ((LayoutGameActivity) top()).getEngine();
	}

	Scene scene() {
		return stack.isEmpty() ? null : engine().getScene();
	}

	/** Runs the game for this many seconds of the test clock, following started and finished activities. */
	void run(double seconds) {
		long end = SystemClock.uptimeMillis() + (long) (seconds * 1000);
		while (SystemClock.uptimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, end - SystemClock.uptimeMillis())));
			follow();
		}
	}

	private void follow() {
		for (boolean changed = true; changed && !stack.isEmpty();) {
			changed = false;
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				changed = true;
				if (next.getComponent() != null && next.getComponent().getPackageName().equals(top().getPackageName()))
					start(next);
				else
					otherApps.add(next);
			} else if (top().isFinishing()) {
				changed = true;
				stack.remove(stack.size() - 1).pause().stop().destroy();
				if (!stack.isEmpty())
					stack.get(stack.size() - 1).restart().resume();
			}
		}
	}

	/** A quick finger's tap (down, then up, a few frames after each) at this point of the camera. */
	void touch(float x, float y) {
		View view = top().findViewById(R.id.xmllayoutRenderSurfaceView);
		float sx = view.getWidth() > 0 ? view.getWidth() / (float) SplashScreen.CAMERA_WIDTH : 1;
		float sy = view.getHeight() > 0 ? view.getHeight() / (float) SplashScreen.CAMERA_HEIGHT : 1;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
			run(0.05);
		}
	}

	/** A quick tap on the middle of the visible touch area showing this image. */
	void touch(String image) {
		Shape area = area(image);
		if (area == null)
			throw new AssertionError("no visible " + image + " on " + screen());
		float[] b = bounds(area);
		touch(b[0] + b[2] / 2, b[1] + b[3] / 2);
	}

	/** A tap, then a second of frames. */
	void tap(float x, float y) {
		touch(x, y);
		run(1);
	}

	void tap(String image) {
		touch(image);
		run(1);
	}

	void back() {
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(1);
	}

	static AlertDialog dialog() {
		return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				? (AlertDialog) ShadowDialog.getLatestDialog() : null;
	}

	/** Presses the open dialog's button with this label. */
	void press(String label) {
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			Button button = dialog() == null ? null : dialog().getButton(which);
			if (button != null && button.getText().toString().equals(label)) {
				button.performClick();
				run(1);
				return;
			}
		}
		throw new AssertionError("no dialog button " + label + " on " + screen());
	}

	/** One input as the Play start takes it: x,y, back, wait:N or dialog:Label (_ for a space). */
	void input(String token) {
		if (token.equals("back"))
			back();
		else if (token.startsWith("wait:"))
			run(Double.parseDouble(token.substring(5)));
		else if (token.startsWith("dialog:"))
			press(token.substring(7).replace('_', ' '));
		else {
			String[] xy = token.split(",");
			tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
		}
	}

	/** The visible registered touch areas of the current scene. */
	List<Shape> areas() {
		List<Shape> shown = new ArrayList<>();
		if (scene() != null)
			for (Scene.ITouchArea area : scene().getTouchAreas())
				if (area instanceof Shape && visible((Shape) area))
					shown.add((Shape) area);
		return shown;
	}

	Shape area(String image) {
		Shape found = null;
		for (Shape area : areas())
			if (image.equals(image(area)))
				found = area;
		return found;
	}

	private static boolean visible(IEntity entity) {
		for (; entity != null; entity = entity.getParent())
			if (!entity.isVisible())
				return false;
		return true;
	}

	static String image(Shape area) {
		if (area instanceof Sprite)
			return ((Sprite) area).getTextureRegion().getAssetPath();
		if (area instanceof AnimatedSprite)
			return ((AnimatedSprite) area).getTextureRegion().getAssetPath();
		return area.getClass().getName();
	}

	/** Left, top, width and height in the camera, as the engine hit-tests them. */
	static float[] bounds(Shape area) {
		float x = area.getX(), y = area.getY();
		for (IEntity parent = area.getParent(); parent != null; parent = parent.getParent()) {
			x += parent.getX();
			y += parent.getY();
		}
		return new float[] { x + (area.getWidth() - area.getWidthScaled()) / 2,
				y + (area.getHeight() - area.getHeightScaled()) / 2, area.getWidthScaled(), area.getHeightScaled() };
	}

	/** The preferences SplashScreen keeps the player's totals in. */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("R.values.prefs", 0);
	}

	/** What a ChangeableText shows (the game never reads it back, so the engine keeps it private). */
	static String text(ChangeableText text) {
		return (String) field(ChangeableText.class, "mText", text);
	}

	private static Object field(Class<?> type, String name, Object owner) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The images of the score popups under this entity, in order. */
	static List<String> scoreUps(IEntity entity) {
		List<String> shown = new ArrayList<>();
		if (entity instanceof ScoreUp)
			shown.add(((ScoreUp) entity).getTextureRegion().getAssetPath());
		for (int i = 0; i < entity.getChildCount(); i++)
			shown.addAll(scoreUps(entity.getChild(i)));
		return shown;
	}

	/**
	 * What this entity and its children show, in draw order, one line per image or text; hidden ones
	 * and their children are left out, as is a shape faded to nothing (alpha 0 or below; not its children).
	 */
	private static void shown(IEntity entity, StringBuilder out) {
		if (!entity.isVisible())
			return;
		boolean faded = entity instanceof Shape && (Float) field(Shape.class, "mAlpha", entity) <= 0;
		if (!faded && entity instanceof ChangeableText)
			out.append("  text   \"").append(text((ChangeableText) entity).replace("\n", " / ")).append("\"\n");
		else if (!faded && (entity instanceof Sprite || entity instanceof AnimatedSprite)) {
			out.append("  image  ").append(placed((Shape) entity));
			if (entity instanceof AnimatedSprite)
				out.append("  tile ").append(((AnimatedSprite) entity).getCurrentTileIndex());
			out.append('\n');
		}
		for (int i = 0; i < entity.getChildCount(); i++)
			shown(entity.getChild(i), out);
	}

	/** A shape's image, position and size, as a line of the print shows them. */
	private static String placed(Shape shape) {
		float[] b = bounds(shape);
		return String.format("%-22s at %4.0f,%4.0f  size %4.0f x %4.0f", image(shape), b[0], b[1], b[2], b[3]);
	}

	String screen() {
		StringBuilder out = new StringBuilder();
		if (stack.isEmpty())
			return "the game has closed\n";
		out.append(top().getClass().getSimpleName()).append(" | scene ")
				.append(scene() == null ? "none" : scene().getClass().getSimpleName()).append('\n');
		for (Shape area : areas())
			out.append("  ").append(placed(area)).append('\n');
		if (scene() != null)
			shown(scene(), out);
		AlertDialog dialog = dialog();
		if (dialog != null) {
			out.append("  dialog \"").append(shadowOf(dialog).getTitle()).append("\": ")
					.append(shadowOf(dialog).getMessage());
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL })
				if (dialog.getButton(which) != null && dialog.getButton(which).getVisibility() == View.VISIBLE)
					out.append(" [").append(dialog.getButton(which).getText()).append(']');
			out.append('\n');
		}
		for (Intent intent : otherApps)
			out.append("  asked another app: ").append(intent).append('\n');
		return out.toString();
	}
}
